/*
 * Compares two strings ignoring case; a null first string throws NullPointerException.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

public class IsEqualsIgnoreCase {
	public static boolean run(String string1, String string2) {
		return string1.equalsIgnoreCase(string2) ? Boolean.TRUE : Boolean.FALSE;
	}
}
