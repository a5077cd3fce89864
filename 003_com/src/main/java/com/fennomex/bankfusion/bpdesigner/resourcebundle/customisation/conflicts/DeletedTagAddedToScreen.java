package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.conflicts;

import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictImpl;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This conflict is handled when a deleted tag was added to the screen in the upgrade.
 */
public class DeletedTagAddedToScreen extends ConflictImpl {
	
	static {
		 // This relies on CVS_REVISION staying a compile-time constant; otherwise this block would
		 // pass null.
		 Tracer.register( DeletedTagAddedToScreen.CVS_REVISION );
		 }
	
	public static final String CVS_REVISION = "$Revision: 1.1 $";

	private final static transient Log logger = LogFactory.getLog(DeletedTagAddedToScreen.class.getName());

	public DeletedTagAddedToScreen() {
		super();
		// This fixed text is the only detail this conflict carries.
		setDescription("The tag deleted was added to the screen in the upgrade");
	}

		
	
}
