/*
 * Makes the inherited NextWorkingDate expression function available under this package, adding
 * nothing.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class NextWorkingDate extends
        com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function.NextWorkingDate {
}
