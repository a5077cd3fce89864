/*
 * Extends the toolkit IsNull function; all behaviour is inherited.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class IsNull extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.IsNull{

}
