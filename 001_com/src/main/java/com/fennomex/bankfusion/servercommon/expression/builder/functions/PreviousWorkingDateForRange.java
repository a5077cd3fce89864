/*
 * Re-exposes the inherited PreviousWorkingDateForRange function here, adding no members of its
 * own.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class PreviousWorkingDateForRange extends com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function.PreviousWorkingDateForRange {

}
