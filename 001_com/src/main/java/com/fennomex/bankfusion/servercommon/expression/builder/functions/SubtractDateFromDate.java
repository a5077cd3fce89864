/*
 * Makes the inherited SubtractDateFromDate function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class SubtractDateFromDate extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.SubtractDateFromDate {

}
