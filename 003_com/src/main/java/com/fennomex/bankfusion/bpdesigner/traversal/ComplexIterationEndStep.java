/*
 * PairedStep subtype that adds nothing; MFTreeHelper's visit for it records the step, then closes
 * the current iteration scope.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class ComplexIterationEndStep extends PairedStep {
	
	public static final String cvsRevision = "$Revision: 1.2 $";
	
	static {
		Tracer.register(cvsRevision);
	}
	
	public ComplexIterationEndStep(Wrapper step) {
		super(step);
	}
}
