/*
 * Re-exposes the inherited PreviousWorkingDateForDate function here, adding no members of its own.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class PreviousWorkingDateForDate extends com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function.PreviousWorkingDateForDate {

}
