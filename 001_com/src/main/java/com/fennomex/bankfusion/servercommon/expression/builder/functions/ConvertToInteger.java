/*
 * Extends the toolkit ConvertToInteger; only the implicit constructor exists.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class ConvertToInteger extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.ConvertToInteger {

}
