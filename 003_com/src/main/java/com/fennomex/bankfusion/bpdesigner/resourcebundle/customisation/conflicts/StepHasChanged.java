package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictImpl;
import com.fennomex.bankfusion.utils.Tracer;

/**
 *
 * This conflict is handled when a step has changed in the upgrade
 *
 */
public class StepHasChanged extends ConflictImpl {
	
	static {
		 // This works only while CVS_REVISION stays a compile-time constant.
		 Tracer.register( StepHasChanged.CVS_REVISION );
		 }

	public static final String CVS_REVISION = "$Revision: 1.2 $";

	public StepHasChanged() {
		super();
		setDescription("Step has changed");
	}

		
	
}
