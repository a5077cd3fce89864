/*
 * Contributes no change of its own. It casts its parent's context to BOConfig and hands on that
 * config's attributes as its own context, for child customisations to read and modify.
 * assessConflict and apply do nothing.
 */
package com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.bo;

import com.oblatro.bankfusion.subsystem.persistence.common.impl.BOConfig;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.ConflictException;
import com.fennomex.bankfusion.bpdesigner.resourcebundle.customisation.CustomisationImpl;
import com.fennomex.bankfusion.utils.Tracer;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BONode extends CustomisationImpl {

	 public static final String CVS_REVISION = "$Revision: 1.2 $";
	 
	 static {
		    Tracer.register(CVS_REVISION);
		 }
	/**
	 * Logger for this class
	 */
	private static final transient Log logger = LogFactory
			.getLog(BONode.class.getName());

	public Object getContext() throws ConflictException {
		// The parent context must be a BOConfig, or this cast throws ClassCastException.
		BOConfig boConfig = (BOConfig) getParent().getContext();
		return boConfig.getAttributes();
	}

	public void assessConflict() throws ConflictException {

	}

	public void apply() throws ConflictException {
		// Nothing to do.

	}

}
