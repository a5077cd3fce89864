/*
 * Subclass of the toolkit DayOfWeek with no members of its own.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class DayOfWeek extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.DayOfWeek {

}
