/*
 * Makes the inherited UniqueID expression function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class UniqueID extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.UniqueID {
}
