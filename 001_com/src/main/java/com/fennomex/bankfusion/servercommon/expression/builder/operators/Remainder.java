/*
 * Subclass of the runtime toolkit Remainder operator that adds no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.operators;

public class Remainder extends
        com.oblatro.bankfusion.common.runtime.toolkit.expression.operator.Remainder {
}
