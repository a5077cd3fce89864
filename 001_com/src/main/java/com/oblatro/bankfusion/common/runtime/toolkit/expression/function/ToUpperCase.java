/*
 * Returns the string uppercased under the default locale's rules; a null argument throws
 * NullPointerException.
 */
package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Converts a string to its uppercase equivalent.
 *
 *
 *
 *
 */
public class ToUpperCase
{

	public static final String	cvsRevision						= "$Revision: 1.3 $"; //$NON-NLS-1$

	static
	{
		Tracer.register(cvsRevision);
	}

	public static java.lang.String run(java.lang.String string)
	{
		return string.toUpperCase();
	}
}
