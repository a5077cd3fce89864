/*
 * Inherits all behaviour from the toolkit AddMonthsToDate function.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class AddMonthsToDate extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AddMonthsToDate {

}
