/*
 * Conflict raised when an attribute already exists. It holds only the fixed description set in its
 * constructor, and it registers its revision string with Tracer when the class loads.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictImpl;
import com.fennomex.bankfusion.utils.Tracer;

/**
 *
 * This conflict is handled when an attribute already exists.
 *
 */
public class AttributeAlreadyExists extends ConflictImpl {
	
	static {
		 Tracer.register( AttributeAlreadyExists.CVS_REVISION );
		 }

	public static final String CVS_REVISION = "$Revision: 1.2 $";

	public AttributeAlreadyExists() {
		super();
		setDescription("Attribute already exists");
	}

		
	
}
