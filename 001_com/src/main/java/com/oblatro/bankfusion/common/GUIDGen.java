package com.oblatro.bankfusion.common;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * Globally unique ids, as {@link com.fennomex.bankfusion.utils.GUIDGen} makes them.
 */
public final class GUIDGen {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	private GUIDGen() {
	}

	/**
	 * @return a new globally unique id
	 */
	public static String getNewGUID() {
		return com.fennomex.bankfusion.utils.GUIDGen.getNewGUID();
	}
}
