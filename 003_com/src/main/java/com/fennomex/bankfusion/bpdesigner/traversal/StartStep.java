/*
 * Step subtype that adds nothing beyond its type; the wrapper is passed to Step unchanged.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class StartStep extends Step {

	public static final String cvsRevision = "$Revision: 1.2 $";

	static {
		Tracer.register(cvsRevision);
	}

	public StartStep(Wrapper wrapper) {
		super(wrapper);
	}
}
