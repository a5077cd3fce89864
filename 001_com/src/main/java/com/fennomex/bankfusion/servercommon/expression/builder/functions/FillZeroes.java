/*
 * Subclass of the toolkit FillZeroes; all behaviour is inherited.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class FillZeroes extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.FillZeroes{

}
