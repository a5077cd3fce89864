/*
 * Extends the toolkit GetTime function; only the implicit constructor exists.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class GetTime extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.GetTime{

}
