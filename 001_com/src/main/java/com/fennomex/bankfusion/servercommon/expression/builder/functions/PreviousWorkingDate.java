/*
 * Re-exposes the inherited PreviousWorkingDate function here, adding no members of its own.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class PreviousWorkingDate extends com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function.PreviousWorkingDate {

}
