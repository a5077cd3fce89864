/*
 * Conflict raised when a property does not exist. It carries only the fixed description set in its
 * constructor and registers its revision string with Tracer at class load.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictImpl;
import com.fennomex.bankfusion.utils.Tracer;

/**
 *
 * This conflict is handled when a property does not exist
 *
 */
public class PropertyDoesNotExist extends ConflictImpl {
	
	static {
		 Tracer.register( PropertyDoesNotExist.CVS_REVISION );
		 }

	public static final String CVS_REVISION = "$Revision: 1.2 $";

	public PropertyDoesNotExist() {
		super();
		setDescription("Property does not exist");
	}

		
	
}
