/*
 * Subtype of Step that adds nothing; the constructor passes the wrapper to Step unchanged.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class BusinessProcessStep extends Step {
	
	public static final String cvsRevision = "$Revision: 1.1 $";
	
	static {
		Tracer.register(cvsRevision);
	}

	public BusinessProcessStep(Wrapper step) {
		super(step);
	}

}
