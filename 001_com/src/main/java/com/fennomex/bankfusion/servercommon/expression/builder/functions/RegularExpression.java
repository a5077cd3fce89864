/*
 * Makes the inherited RegularExpression function available in this package unchanged.
 */
package com.fennomex.bankfusion.servercommon.expression.builder.functions;

public class RegularExpression extends com.oblatro.bankfusion.common.runtime.toolkit.expression.function.RegularExpression {
}
