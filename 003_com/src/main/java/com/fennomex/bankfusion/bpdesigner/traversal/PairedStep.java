/*
 * Step subtype that also keeps its source wrapper and its partner's ID, which MFTreeHelper uses to
 * tell a loop's start from its end.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class PairedStep extends Step {
	
	public static final String cvsRevision = "$Revision: 1.1 $";
	
	static {
		Tracer.register(cvsRevision);
	}

	private Wrapper bpStep;
	private Object pairStepID;
	
	public PairedStep(Wrapper step) {
		super(step);
		this.bpStep = step;
		// pairStepID stays null without "030"; otherwise it is the "027" value of the "030"
		// property's "023" wrapper.
		if (step.getMetaData().containsKey("030")){
			pairStepID = ((Wrapper)((Wrapper)step.getProperty("030")).getProperty("023")).getProperty("027");
		}
	}
	
	public Wrapper getBpStep() {
		return bpStep;
	}
	
	public Object getPairStepID() {
		return pairStepID;
	}
}
