/*
 * StepTraversor creates this for a RollbackTransactionFatom resource and sends it to the visitor's
 * UserTransactionEndStep overload. It adds no behaviour to Step.
 */
package com.fennomex.bankfusion.bpdesigner.traversal;

import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.utils.Tracer;

public class UserTransactionEndStep extends Step {
    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        Tracer.register(cvsRevision);
    }

    public UserTransactionEndStep(Wrapper step) {
        super(step);
    }
}
