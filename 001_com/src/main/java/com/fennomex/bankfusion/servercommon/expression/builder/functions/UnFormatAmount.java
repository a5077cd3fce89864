/*
 * Makes the inherited UnFormatAmount expression function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class UnFormatAmount extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.UnFormatAmount {

}
