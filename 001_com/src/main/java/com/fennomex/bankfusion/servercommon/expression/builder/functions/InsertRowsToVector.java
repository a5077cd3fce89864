/*
 * Re-exposes the toolkit InsertRowsToVector here, declaring nothing itself.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class InsertRowsToVector extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.InsertRowsToVector{

}
