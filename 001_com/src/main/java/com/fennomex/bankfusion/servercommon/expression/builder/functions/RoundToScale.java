/*
 * Makes the inherited RoundToScale expression function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class RoundToScale extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.RoundToScale {
}
