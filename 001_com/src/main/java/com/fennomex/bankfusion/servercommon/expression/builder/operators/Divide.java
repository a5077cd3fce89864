/*
 * Subclass of the runtime toolkit Divide operator that adds no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.operators;

public class Divide extends
        com.oblatro.bankfusion.common.runtime.toolkit.expression.operator.Divide {
}
