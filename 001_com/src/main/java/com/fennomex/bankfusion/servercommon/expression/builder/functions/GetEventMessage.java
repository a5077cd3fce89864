/*
 * Re-exposes the toolkit GetEventMessage here with an empty body.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class GetEventMessage extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.GetEventMessage{

}
