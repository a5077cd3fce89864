/*
 * Inherits the toolkit LastCalendarDayOfMonth function unchanged in this package.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class LastCalendarDayOfMonth extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.LastCalendarDayOfMonth{

}
