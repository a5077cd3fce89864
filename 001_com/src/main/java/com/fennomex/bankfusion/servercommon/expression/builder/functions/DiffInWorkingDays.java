/*
 * Re-exposes the working-day DiffInWorkingDays function here, adding nothing.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class DiffInWorkingDays extends com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function.DiffInWorkingDays{

}
