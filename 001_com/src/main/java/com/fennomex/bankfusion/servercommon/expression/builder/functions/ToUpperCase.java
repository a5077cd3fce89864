/*
 * Makes the inherited ToUpperCase expression function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class ToUpperCase extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.ToUpperCase {
}
