package com.oblatro.bankfusion.common.runtime.toolkit.expression.function;

import com.fennomex.bankfusion.utils.GUIDGen;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Generates and returns a unique number which can be used to identify objects
 *
 *
 *
 *
 */
public class UniqueID {

	public static final String			cvsRevision						= "$Revision: 1.3 $"; //$NON-NLS-1$

	static
	{
		Tracer.register(cvsRevision);
	}

	/**
	 * Every call asks GUIDGen for a fresh value, and nothing is cached or reused here.
	 */
	public static String run() {
		return GUIDGen.getNewGUID();
	}
}
