/*
 * Holds a revision string and passes it to Tracer.register once, when the class is first
 * initialized.
 */
package com.oblatro.bankfusion.bpdesigner.helper;

import com.fennomex.bankfusion.utils.Tracer;

public class AttributeHelper
{

	public static final String cvsRevision = "$Revision: 1.1 $";

	// Register with revision version control
	static
	{
		Tracer.register(cvsRevision);
	}

}
