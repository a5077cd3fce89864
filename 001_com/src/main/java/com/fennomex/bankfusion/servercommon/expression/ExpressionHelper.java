/*
 * Extends the toolkit ExpressionHelper in this package, adding no members.
 */
package com.fennomex.bankfusion.servercommon.expression;

public class ExpressionHelper extends com.oblatro.bankfusion.common.runtime.toolkit.expression.ExpressionHelper {

}
