package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictImpl;
import com.fennomex.bankfusion.utils.Tracer;

/**
 *
 * This conflict is handled when a mapping with the given name already exists.
 *
 */
public class MappingAlreadyExists extends ConflictImpl {
	
	static {
		 // This relies on CVS_REVISION being a compile-time constant.
		 Tracer.register( MappingAlreadyExists.CVS_REVISION );
		 }

	public static final String CVS_REVISION = "$Revision: 1.2 $";
	
	private String name;

	public MappingAlreadyExists(String name) {
		super();
		this.name = name;
		// A null name still builds a description, ending in "null".
		setDescription("Mapping already exists: " + name);
	}

		
	
}
