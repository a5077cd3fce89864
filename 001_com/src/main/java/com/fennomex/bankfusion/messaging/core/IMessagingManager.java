package com.fennomex.bankfusion.messaging.core;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;

/**
 * Runs command requests against the runtime and hands back their replies.
 */
public interface IMessagingManager {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Runs the command and waits for its reply.
     * 
     * @param commandRequest the command to run
     * @return the reply data of the command; a failure of the command is returned, not thrown
     */
    public Object executeCommandSync(ICommandRequest commandRequest);
}
