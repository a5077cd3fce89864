/*
 * Extends the toolkit AppendColumnToVector; all behaviour is inherited.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class AppendColumnToVector extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AppendColumnToVector {

}
