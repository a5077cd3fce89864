/*
 * Makes the inherited NotIn expression function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class NotIn extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.NotIn {
}
