/*
 * Makes the inherited RandomWithinRange expression function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class RandomWithinRange extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.RandomWithinRange {
}
