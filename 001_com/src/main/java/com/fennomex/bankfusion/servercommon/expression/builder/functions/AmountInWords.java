/*
 * Inherits the toolkit AmountInWords function unchanged in this package.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class AmountInWords extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.AmountInWords{

}
