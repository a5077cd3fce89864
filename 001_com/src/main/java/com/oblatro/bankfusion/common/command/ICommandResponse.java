package com.oblatro.bankfusion.common.command;

/**
 * The response to a command request: the header of the request it answers (with the values the
 * server set, such as the user locator after a login) and its data, which is the result of the
 * command (usually a map of named values) or the exception that made it fail.
 */
public interface ICommandResponse {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns the result of the command, or the exception that made it fail.
     */
    public Object getData();

    /**
     * Returns the messaging header of the response.
     */
    public com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader getHeader();
}
