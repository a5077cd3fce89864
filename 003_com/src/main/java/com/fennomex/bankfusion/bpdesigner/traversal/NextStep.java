/*
 * Step subtype that also keeps the wrapper it was built from, not only the parts Step extracts.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class NextStep extends Step {

	public static final String cvsRevision = "$Revision: 1.2 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * The constructor argument itself, while Step's stepWrapper is its "023" property.
	 */
	private Wrapper bpStep;

	public NextStep(Wrapper step) {
		super(step);
		this.bpStep = step;
	}

	/**
	 * @return Returns the bpStep.
	 */
	public Wrapper getBpStep() {
		return bpStep;
	}
}
