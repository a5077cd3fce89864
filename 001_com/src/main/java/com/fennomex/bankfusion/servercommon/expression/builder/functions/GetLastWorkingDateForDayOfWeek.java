/*
 * Inherits the working-day GetLastWorkingDateForDayOfWeek function, adding nothing at all.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class GetLastWorkingDateForDayOfWeek extends com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function.GetLastWorkingDateForDayOfWeek {

}
