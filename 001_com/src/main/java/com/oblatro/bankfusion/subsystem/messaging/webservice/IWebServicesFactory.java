package com.oblatro.bankfusion.subsystem.messaging.webservice;

import com.fennomex.bankfusion.gateway.ISubsystemFactory;
import com.fennomex.bankfusion.utils.IEventCodes;

/**
 * Abstract factory of the web services subsystem (subsystem id 116).
 */
public interface IWebServicesFactory extends ISubsystemFactory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return the event codes (and message bundle) of the web services subsystem
     */
    public IEventCodes getEventCodes();
}
