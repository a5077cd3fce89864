/*
 * Returns the absolute value of its argument: Integer and int inputs give an Integer, while
 * BigDecimal and double inputs give a BigDecimal, the double one built with BigDecimal.valueOf.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;

public class Abs {

	public static final String cvsRevision = "$Revision: 1.3 $";

	static {
		Tracer.register(cvsRevision);
	}

	public static Integer run(Integer anInt) {
		return new Integer(Math.abs(anInt.intValue()));
	}

	public static BigDecimal run(BigDecimal bd) {
		return (bd.abs());
	}

	public static Integer run(int i) {
		return new Integer(Math.abs(i));
	}

	public static BigDecimal run(double d) {
		return BigDecimal.valueOf(Math.abs(d));
	}
}
