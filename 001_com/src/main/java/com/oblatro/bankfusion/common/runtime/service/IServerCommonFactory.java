package com.oblatro.bankfusion.common.runtime.service;

import com.fennomex.bankfusion.gateway.ISubsystemFactory;

/**
 * Factory of the server common subsystem.
 */
public interface IServerCommonFactory extends ISubsystemFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";
}
