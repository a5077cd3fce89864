/*
 * Makes the inherited SubtractDateFromDateAsMonths function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class SubtractDateFromDateAsMonths extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.SubtractDateFromDateAsMonths {

}
