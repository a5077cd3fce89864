package com.oblatro.bankfusion.subsystem.messaging.runtime.impl;

import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * Receives the reply of a command that was sent without waiting for it.
 */
public abstract class AbstractResponseHandler {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Called once, when the command has been answered.
     * 
     * @param messagingHeader the header of the reply
     * @param data the reply data; a failure of the command is given here as the exception
     */
    public abstract void handleResponse(IMessagingHeader messagingHeader, Object data);
}
