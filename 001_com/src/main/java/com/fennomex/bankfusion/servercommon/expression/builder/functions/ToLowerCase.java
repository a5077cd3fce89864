/*
 * Makes the inherited ToLowerCase expression function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class ToLowerCase extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.ToLowerCase {
}
