/*
 * StepTraversor builds this for a WhileFatom resource. It takes all its behaviour from PairedStep
 * and passes its wrapper straight up.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class WhileStep extends PairedStep {
    public static final String cvsRevision = "$Revision: 1.2 $";
    static {
        Tracer.register(cvsRevision);
    }
	private Wrapper bpStep;
	public WhileStep(Wrapper step) {
		super(step);
	}

}
