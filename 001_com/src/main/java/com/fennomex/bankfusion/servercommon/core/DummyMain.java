package com.fennomex.bankfusion.servercommon.core;

import com.fennomex.bankfusion.utils.Tracer;

/**
* DummyMain Class provides an entry point that does nothing.
*/
public class DummyMain {

	/**
	 * Attribute is for CVS revision
	 */
	public static final String cvsRevision = "$Revision: 1.3 $";
	static {
		// Runs during class initialisation, which includes the case where main is invoked as the
		// entry point.
		Tracer.register(cvsRevision);
	}
	/**
	 * Dummy Main method that does nothing
	 */
	public static void main(String[] args) {
	}
}
