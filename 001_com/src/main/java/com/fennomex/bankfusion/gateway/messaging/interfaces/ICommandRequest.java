package com.fennomex.bankfusion.gateway.messaging.interfaces;

import java.util.HashMap;

/**
 * A request for a server command: the messaging header (command id, user locator, microflow ids,
 * ...) and the data of the command, a map of named values.
 */
public interface ICommandRequest extends com.oblatro.bankfusion.common.command.ICommandRequest {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns the data of the command.
     */
    public HashMap getData();

    /**
     * Replaces the data of the command.
     */
    public void setData(HashMap data);

    /**
     * Returns the id of the command to execute.
     */
    public int getCommandID();

    /**
     * Returns the messaging header of the request.
     */
    public IMessagingHeader getHeader();

    /**
     * Sets the messaging header of the request.
     */
    public void setHeader(IMessagingHeader header);
}
