/*
 * Abstract subclass of the toolkit AbstractExpression that declares no members.
 */
package com.fennomex.bankfusion.servercommon.expression;

public abstract class AbstractExpression extends com.oblatro.bankfusion.common.runtime.toolkit.expression.AbstractExpression {   
}
