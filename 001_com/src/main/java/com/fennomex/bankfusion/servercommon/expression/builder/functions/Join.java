/*
 * Extends the toolkit Join function without adding any members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class Join extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.Join{
}
