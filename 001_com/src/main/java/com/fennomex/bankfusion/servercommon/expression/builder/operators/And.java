/*
 * Subclass of the runtime toolkit And operator that adds no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.operators;

public class And extends
        com.oblatro.bankfusion.common.runtime.toolkit.expression.operator.And {
}
