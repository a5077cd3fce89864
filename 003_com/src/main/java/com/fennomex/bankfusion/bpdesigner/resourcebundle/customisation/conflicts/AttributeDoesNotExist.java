package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictImpl;
import com.fennomex.bankfusion.utils.Tracer;

/**
 *
 * This conflict is handled when a tag does not exist in the upgrade 
 *
 */
public class AttributeDoesNotExist extends ConflictImpl {
	
	static {
		 // This registration works only because CVS_REVISION is a compile-time constant declared
		 // below.
		 Tracer.register( AttributeDoesNotExist.CVS_REVISION );
		 }

	public static final String CVS_REVISION = "$Revision: 1.2 $";

	public AttributeDoesNotExist() {
		super();
		setDescription("Tag does not exist in upgrade");
	}

	
}
