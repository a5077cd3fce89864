/*
 * Extends the toolkit AddSecondsToTime; only the implicit constructor exists.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class AddSecondsToTime extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AddSecondsToTime{

}
