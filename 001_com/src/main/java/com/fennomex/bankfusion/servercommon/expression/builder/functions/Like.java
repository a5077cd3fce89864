/*
 * Extends the toolkit Like function; the body adds nothing.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class Like extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.Like{
}
