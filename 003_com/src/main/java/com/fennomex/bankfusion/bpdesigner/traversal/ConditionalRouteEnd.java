/*
 * Step subtype that adds nothing; when MFTreeHelper visits it, the tree returns to the list
 * holding the split.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class ConditionalRouteEnd extends Step {
	
	public static final String cvsRevision = "$Revision: 1.1 $";
	
	static {
		Tracer.register(cvsRevision);
	}
	
	public ConditionalRouteEnd(Wrapper step) {
		super(step);
	}
}
