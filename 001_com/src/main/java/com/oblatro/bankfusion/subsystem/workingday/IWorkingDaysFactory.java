package com.oblatro.bankfusion.subsystem.workingday;

import com.fennomex.bankfusion.gateway.ISubsystemFactory;

/**
 * Factory of the working days subsystem (subsystem id 117).
 */
public interface IWorkingDaysFactory extends ISubsystemFactory {

    public final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return the policy manager of the working days subsystem
     */
    public IPolicyManager getPolicyManager();
}
