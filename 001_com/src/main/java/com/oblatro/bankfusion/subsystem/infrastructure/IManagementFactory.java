package com.oblatro.bankfusion.subsystem.infrastructure;

import com.fennomex.bankfusion.gateway.ISubsystemFactory;

/**
 * Factory of the management subsystem (subsystem 109), handed out by
 * {@link com.fennomex.bankfusion.gateway.SubsystemFactory}.
 */
public interface IManagementFactory extends ISubsystemFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";
}
