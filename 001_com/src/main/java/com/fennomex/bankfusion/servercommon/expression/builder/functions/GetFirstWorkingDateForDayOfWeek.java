/*
 * Subclass of the working-day GetFirstWorkingDateForDayOfWeek with no members of its own.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class GetFirstWorkingDateForDayOfWeek extends com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function.GetFirstWorkingDateForDayOfWeek{

}
