/*
 * Subclass of the runtime toolkit Plus operator that adds no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.operators;

public class Plus extends
        com.oblatro.bankfusion.common.runtime.toolkit.expression.operator.Plus {
}
