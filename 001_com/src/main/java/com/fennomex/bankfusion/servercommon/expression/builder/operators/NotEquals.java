/*
 * Subclass of the runtime toolkit NotEquals operator that adds no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.operators;

public class NotEquals extends
        com.oblatro.bankfusion.common.runtime.toolkit.expression.operator.NotEquals {
}
