package com.oblatro.bankfusion.common.command;

/**
 * The header that travels with a command request and its response. This is the part of the
 * header the command senders use; the full header is
 * {@link com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader}.
 */
public interface IMessagingHeader {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns the id of the command.
     */
    public int getCommandID();

    /**
     * Returns the user locator (the string form of the logged-in user's locator).
     */
    public String getUserLocator();

    /**
     * Sets the user locator.
     */
    public void setUserLocator(String userLocator);

    /**
     * Copies the values of the given header into this one.
     */
    public void cloneNew(com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader receivedHeader);
}
