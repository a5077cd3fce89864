package com.oblatro.bankfusion.common;

/**
 * Source of the formatted event messages that an event support uses (see
 * {@link BankFusionMessages}).
 */
public interface IBankFusionMessages {
}
