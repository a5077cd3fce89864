/*
 * Extends the toolkit AddHoursToTime function without adding any behaviour.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class AddHoursToTime extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AddHoursToTime {

}
