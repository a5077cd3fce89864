/*
 * Logical AND for the expression toolkit, with one overload for each mix of boxed and primitive
 * Boolean operands, each returning a new Boolean.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.operator;

public class And {
    public static final String cvsRevision = "$Revision: 1.3 $";

    static {
        com.fennomex.bankfusion.utils.Tracer.register(cvsRevision);
    }

	public static Boolean run(Boolean lhs, Boolean rhs){
		// With &&, a false lhs skips rhs.booleanValue(), so a null rhs only throws when lhs is
		// true.
		return new Boolean(lhs.booleanValue() && rhs.booleanValue());
	}
	public static Boolean run(Boolean lhs, boolean rhs){
		return new Boolean(lhs.booleanValue() && rhs);
	}
	public static Boolean run(boolean lhs, Boolean rhs){
		return new Boolean(lhs && rhs.booleanValue());
	}
	public static Boolean run(boolean lhs, boolean rhs){
		return new Boolean(lhs && rhs);
	}
}
