/*
 * Makes the inherited Random expression function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class Random extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.Random {
}
