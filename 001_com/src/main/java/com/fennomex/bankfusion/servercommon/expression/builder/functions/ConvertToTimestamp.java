/*
 * Subclass of the toolkit ConvertToTimestamp that declares nothing itself.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class ConvertToTimestamp extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.ConvertToTimestamp{

}
