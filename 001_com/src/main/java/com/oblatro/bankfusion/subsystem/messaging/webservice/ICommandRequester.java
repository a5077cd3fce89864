package com.oblatro.bankfusion.subsystem.messaging.webservice;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.oblatro.bankfusion.subsystem.messaging.runtime.impl.AbstractResponseHandler;

/**
 * Sends the command request that a commander request has built. Each commander request is given
 * one requester when it is created; the requester decides how the command reaches the runtime, and
 * the reply comes back only through the given response handler.
 */
public interface ICommandRequester {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Sends the command. The call may return before the command has completed.
     * 
     * @param commandRequest the command to run (command id, header and data)
     * @param responseHandler receives the reply header and the reply data
     */
    public void executeCommand(ICommandRequest commandRequest, AbstractResponseHandler responseHandler);
}
