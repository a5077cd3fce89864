/*
 * Subclass of the runtime toolkit GreaterEquals operator that adds no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.operators;

public class GreaterEquals
        extends
        com.oblatro.bankfusion.common.runtime.toolkit.expression.operator.GreaterEquals {
}
