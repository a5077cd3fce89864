/*
 * Subclass of the toolkit GetDate that declares nothing itself.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class GetDate extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.GetDate{

}
