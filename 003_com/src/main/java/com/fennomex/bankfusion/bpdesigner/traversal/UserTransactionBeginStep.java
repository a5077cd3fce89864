/*
 * Marks the step that begins a user transaction. StepTraversor creates it for a
 * BeginTransactionFatom resource, and it adds no behaviour to Step.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class UserTransactionBeginStep extends Step {
    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        Tracer.register(cvsRevision);
    }

    public UserTransactionBeginStep(Wrapper step) {
        super(step);
    }

}
