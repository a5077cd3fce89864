/*
 * Subclass of the runtime toolkit Greater operator that adds no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.operators;

public class Greater extends
        com.oblatro.bankfusion.common.runtime.toolkit.expression.operator.Greater {
}
