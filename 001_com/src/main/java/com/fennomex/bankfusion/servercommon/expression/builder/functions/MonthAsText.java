/*
 * Inherits the toolkit MonthAsText function with an empty body.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class MonthAsText extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.MonthAsText {
}
