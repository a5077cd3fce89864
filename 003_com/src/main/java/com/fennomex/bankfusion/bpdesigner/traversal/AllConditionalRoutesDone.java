package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Marks the point where all routes of the last conditional split step
 * traversed are done
 * 
 */
public class AllConditionalRoutesDone extends Step {
	public static final String cvsRevision = "$Revision: 1.2 $";
	static {
		Tracer.register(cvsRevision);
	}
	
	/**
	 * Adds no state of its own; all fields come from the Step constructor.
	 */
	public AllConditionalRoutesDone(Wrapper step) {
		super(step);
	}
}
