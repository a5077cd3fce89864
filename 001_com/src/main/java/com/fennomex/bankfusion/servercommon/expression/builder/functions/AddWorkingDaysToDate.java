/*
 * Extends the toolkit AddWorkingDaysToDate function, adding no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class AddWorkingDaysToDate extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AddWorkingDaysToDate {
}
