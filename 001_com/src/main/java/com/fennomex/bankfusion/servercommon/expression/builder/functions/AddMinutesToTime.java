/*
 * Subclass of the toolkit AddMinutesToTime with an empty body.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class AddMinutesToTime extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AddMinutesToTime {

}
