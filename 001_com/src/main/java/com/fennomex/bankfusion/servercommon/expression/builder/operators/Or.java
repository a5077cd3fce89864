/*
 * Subclass of the runtime toolkit Or operator that adds no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.operators;

public class Or extends
        com.oblatro.bankfusion.common.runtime.toolkit.expression.operator.Or {
}
