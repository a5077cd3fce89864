/*
 * Makes the inherited SubtractDaysFromDate function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class SubtractDaysFromDate extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.SubtractDaysFromDate {
}
