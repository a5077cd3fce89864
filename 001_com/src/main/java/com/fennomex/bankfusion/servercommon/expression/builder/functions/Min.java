/*
 * Subclass of the toolkit Min; all behaviour comes from the parent.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class Min extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.Min{
}
