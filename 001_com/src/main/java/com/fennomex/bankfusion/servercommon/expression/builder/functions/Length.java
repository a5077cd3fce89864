/*
 * Subclass of the toolkit Length that declares nothing itself.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class Length extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.Length{

}
