/*
 * Subclass of the toolkit ConvertToCurrency with no added members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class ConvertToCurrency extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.ConvertToCurrency {

}
