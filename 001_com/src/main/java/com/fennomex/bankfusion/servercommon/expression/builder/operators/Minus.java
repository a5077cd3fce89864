/*
 * Subclass of the runtime toolkit Minus operator that adds no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.operators;

public class Minus extends
        com.oblatro.bankfusion.common.runtime.toolkit.expression.operator.Minus {
}
