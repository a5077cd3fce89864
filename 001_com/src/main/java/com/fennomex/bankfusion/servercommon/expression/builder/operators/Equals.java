/*
 * Subclass of the runtime toolkit Equals operator that adds no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.operators;

public class Equals extends
        com.oblatro.bankfusion.common.runtime.toolkit.expression.operator.Equals {
}
