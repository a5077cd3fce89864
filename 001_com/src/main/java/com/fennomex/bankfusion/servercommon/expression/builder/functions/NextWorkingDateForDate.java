/*
 * Re-exposes the inherited NextWorkingDateForDate function in this package with no added members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class NextWorkingDateForDate extends
        com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function.NextWorkingDateForDate {
}
