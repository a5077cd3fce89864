/*
 * Makes the inherited WeekOfYear expression function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class WeekOfYear extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.WeekOfYear {

}
