package com.oblatro.bankfusion.subsystem.infrastructure.common.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;

/**
 * The run-time amount in a currency that the expression operators work on.
 */
public class CurrencyValue extends com.fennomex.bankfusion.core.CurrencyValue {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Creates an amount in a currency.
     * 
     * @param currencyCode
     *            the ISO currency code
     * @param amount
     *            the amount; its value and scale are kept
     */
    public CurrencyValue(String currencyCode, BigDecimal amount) {
        super(currencyCode, amount);
    }
}
