/*
 * Step subtype that adds nothing beyond its type; the wrapper is passed to Step unchanged.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class EndStep extends Step {

	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	public EndStep(Wrapper step) {
		super(step);
	}
}
