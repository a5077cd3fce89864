/*
 * Inherits the toolkit IsRowSelected; only the implicit constructor exists.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class IsRowSelected extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.IsRowSelected{

}
