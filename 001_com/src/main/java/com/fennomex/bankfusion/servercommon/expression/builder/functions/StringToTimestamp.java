/*
 * Makes the inherited StringToTimestamp function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class StringToTimestamp extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.StringToTimestamp {

}
