/*
 * Tests whether a value occurs in an array, returning TRUE on the first match and FALSE for an
 * empty array. Object values match by equals, while BigDecimal and Integer values match
 * numerically through compareTo, so an Integer 5 matches a BigDecimal 5.00. The overload is chosen
 * from the declared type at the call site.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

import java.math.BigDecimal;

public class In {
	public static final String cvsRevision = "$Revision: 1.3 $";
	static {
		Tracer.register(cvsRevision);
	}

	public static Boolean run(Object param, Object[] as) {

		for (int i = 0; i < as.length; i++) {

			if (param.equals(as[i]))

				return Boolean.TRUE;

		}

		return Boolean.FALSE;

	}

	public static Boolean run(BigDecimal param, Object[] as) {

		for (int i = 0; i < as.length; i++) {

			if (compareTo(param, as[i]) == 0)

				return Boolean.TRUE;

		}

		return Boolean.FALSE;

	}

	public static Boolean run(Integer param, Object[] as) {

		BigDecimal bd = new BigDecimal(param.intValue());

		return run(bd, as);

	}

	private static int compareTo(BigDecimal bd, Integer val) {

		return bd.compareTo(new BigDecimal(val.intValue()));

	}

	private static int compareTo(BigDecimal val1, BigDecimal val2) {

		return val1.compareTo(val2);

	}

	/**
	 * Array elements that are neither BigDecimal nor Integer yield -1, so they never match a
	 * numeric value; a String "5" is one example.
	 */
	private static int compareTo(BigDecimal val1, Object val2) {

		if (val2 instanceof BigDecimal)

			return compareTo(val1, (BigDecimal) val2);

		else if (val2 instanceof Integer)

			return compareTo(val1, (Integer) val2);

		else
			return -1;

	}
}
