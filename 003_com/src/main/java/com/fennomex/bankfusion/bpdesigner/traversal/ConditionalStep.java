package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Marks the beginning of the last conditional split step traversed
 * 
 */
public class ConditionalStep extends Step {
	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	/**
	 * MFTreeHelper stores this step as a CondSplitHolder rather than its plain ID.
	 */
	public ConditionalStep(Wrapper step) {
		super(step);
	}
}
