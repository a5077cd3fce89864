package com.oblatro.bankfusion.common.command;

import java.util.HashMap;

/**
 * A request for a server command: its header and its data, a map of named values. This is the
 * part of the request the command senders use; the full request is
 * {@link com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest}.
 */
public interface ICommandRequest {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns the data of the command.
     */
    public HashMap getData();

    /**
     * Returns the messaging header of the request.
     */
    public com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader getHeader();
}
