package com.oblatro.bankfusion.subsystem.workingday;

import com.oblatro.bankfusion.subsystem.workingday.runtime.impl.PolicyManager;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Access point to working days persistent implementation
 *
 */
public final class WorkingDaysFactory implements IWorkingDaysFactory{
    static{
        // The static block registers the revision with Tracer at class load. cvsRevision is a
        // compile-time constant, so it is already set even though it is declared below.
        Tracer.register(WorkingDaysFactory.cvsRevision);
    }
    /*(non-Javadoc)
     * @see com.oblatro.bankfusion.subsystem.workingday.IWorkingDaysFactory#getPolicyManager()
     */
    @Override
    public IPolicyManager getPolicyManager(){
        // Delegates to PolicyManager.getInstance. No manager is created or cached here.
        return PolicyManager.getInstance();
    }
    //Revision number of last commit.
    final static public String cvsRevision = "$Revision: 1.2 $";
}
