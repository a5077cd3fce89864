/*
 * Subclass of the toolkit AddPeriodToDate that declares nothing itself.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class AddPeriodToDate extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AddPeriodToDate {

}
