/*
 * Subclass of the runtime toolkit Less operator that adds no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.operators;

public class Less extends
        com.oblatro.bankfusion.common.runtime.toolkit.expression.operator.Less {
}
