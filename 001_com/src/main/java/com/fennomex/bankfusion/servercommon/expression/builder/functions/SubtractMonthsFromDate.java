/*
 * Makes the inherited SubtractMonthsFromDate function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class SubtractMonthsFromDate extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.SubtractMonthsFromDate {
}
