/*
 * Makes the inherited Year expression function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class Year extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.Year {
}
