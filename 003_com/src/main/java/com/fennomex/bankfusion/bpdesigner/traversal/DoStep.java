/*
 * PairedStep subtype; MFTreeHelper opens an iteration scope on it unless its pair already has one
 * recorded.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class DoStep extends PairedStep {
	
	public static final String cvsRevision = "$Revision: 1.2 $";
	
	static {
		Tracer.register(cvsRevision);
	}
	
    public DoStep(Wrapper step) {
        super(step);
    }

}
