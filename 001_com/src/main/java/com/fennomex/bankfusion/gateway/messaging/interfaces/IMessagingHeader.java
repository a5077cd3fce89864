package com.fennomex.bankfusion.gateway.messaging.interfaces;

/**
 * The header that travels with a command request and its response: which command, for which
 * user (user locator), from which source and application, with the correlation id and the
 * (runtime) microflow ids the request belongs to.
 */
public interface IMessagingHeader extends com.oblatro.bankfusion.common.command.IMessagingHeader {

    public static final String cvsRevision = "$Revision: 1.1 $";

    /**
     * Returns the id of the command.
     */
    public int getCommandID();

    /**
     * Sets the id of the command.
     */
    public void setCommandID(int commandID);

    /**
     * Returns the id of the source (channel) that sent the request.
     */
    public String getSourceID();

    /**
     * Sets the id of the source that sent the request.
     */
    public void setSourceID(String sourceID);

    /**
     * Returns the id of the application that sent the request.
     */
    public String getAppID();

    /**
     * Sets the id of the application that sent the request.
     */
    public void setAppID(String appID);

    /**
     * Returns the id correlating a response with its request.
     */
    public String getCorrelationID();

    /**
     * Sets the id correlating a response with its request.
     */
    public void setCorrelationID(String correlationID);

    /**
     * Returns the id of the microflow the request is for.
     */
    public String getMfID();

    /**
     * Sets the id of the microflow the request is for.
     */
    public void setMfID(String mfID);

    /**
     * Returns the runtime id of the running microflow instance the request belongs to.
     */
    public String getRuntimeMFID();

    /**
     * Sets the runtime id of the running microflow instance the request belongs to.
     */
    public void setRuntimeMFID(String runtimeMFID);

    /**
     * Returns the user locator (the string form of the logged-in user's locator).
     */
    public String getUserLocator();

    /**
     * Sets the user locator.
     */
    public void setUserLocator(String userLocator);

    /**
     * Returns the type of the message.
     */
    public String getMessageType();

    /**
     * Returns true when the response is to be sent as XML.
     */
    public boolean isRespondViaXML();

    /**
     * Copies the values of the given header into this one.
     */
    public void cloneNew(IMessagingHeader receivedHeader);
}
