/*
 * Subclass of the runtime toolkit LessEquals operator that adds no members.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.operators;

public class LessEquals extends
        com.oblatro.bankfusion.common.runtime.toolkit.expression.operator.LessEquals {
}
