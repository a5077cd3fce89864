/*
 * PairedStep subtype that adds nothing; MFTreeHelper's visit for it opens an iteration scope named
 * by the step's "027" value.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class ComplexIterationStartStep extends PairedStep {

	public static final String cvsRevision = "$Revision: 1.2 $";
	
	static {
		Tracer.register(cvsRevision);
	}	

    public ComplexIterationStartStep(Wrapper step) {
        super(step);
    }
}
