/*
 * Subclass of the runtime toolkit Times operator that adds no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.operators;

public class Times extends
        com.oblatro.bankfusion.common.runtime.toolkit.expression.operator.Times {
}
