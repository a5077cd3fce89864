/*
 * Re-exposes the inherited NextWorkingDateForRange function in this package with no added members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class NextWorkingDateForRange extends
        com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function.NextWorkingDateForRange {
}
