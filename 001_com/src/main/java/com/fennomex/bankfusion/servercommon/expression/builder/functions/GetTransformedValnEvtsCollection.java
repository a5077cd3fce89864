/*
 * Subclass of the toolkit GetTransformedValnEvtsCollection that declares no members itself.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class GetTransformedValnEvtsCollection extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.GetTransformedValnEvtsCollection{

}
