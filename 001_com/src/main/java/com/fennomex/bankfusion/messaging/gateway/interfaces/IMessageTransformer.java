package com.fennomex.bankfusion.messaging.gateway.interfaces;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;

/**
 * Hands a command class the request it is to execute, as the messaging received it.
 */
public interface IMessageTransformer {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * @return the command request: command id, header and data
     */
    public ICommandRequest getCommandRequest();
}
