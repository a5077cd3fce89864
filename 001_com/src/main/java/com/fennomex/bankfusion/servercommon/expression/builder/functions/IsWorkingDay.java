/*
 * Subclass of the working-day IsWorkingDay function with an empty body.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class IsWorkingDay extends com.oblatro.bankfusion.subsystem.workingday.runtime.toolkit.expression.function.IsWorkingDay{

}
