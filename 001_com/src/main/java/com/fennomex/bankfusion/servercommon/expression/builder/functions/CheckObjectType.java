/*
 * Subclass of the toolkit CheckObjectType that declares nothing itself.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class CheckObjectType extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.CheckObjectType{
	
	
}
