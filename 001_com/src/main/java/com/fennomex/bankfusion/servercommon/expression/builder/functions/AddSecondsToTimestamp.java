/*
 * Re-exposes the toolkit AddSecondsToTimestamp here with no added members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class AddSecondsToTimestamp extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AddSecondsToTimestamp{

}
