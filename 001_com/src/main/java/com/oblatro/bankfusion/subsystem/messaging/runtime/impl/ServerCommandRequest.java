package com.oblatro.bankfusion.subsystem.messaging.runtime.impl;

import com.fennomex.bankfusion.gateway.messaging.interfaces.ICommandRequest;
import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Specific incarnation of the CommandRequest class to support the Server
 */
public class ServerCommandRequest implements ICommandRequest, Serializable {
    
    /** Internal Identifier used for Serialisation */
    public static final long serialVersionUID = 3412324L;

    /** Internal Identifier used to hold the Request data */
    private HashMap data = null;
    /** Internal Identifier used to hold the messaging Header Information */
    private IMessagingHeader header = null;

    /**
     * {@inheritDoc}
     */
    public HashMap getData() {
        // Returns the live map rather than a copy, so a caller's changes show up in this request.
        return data;
    }

    /**
     * {@inheritDoc}
     */
    public void setData(HashMap val) {
        this.data = val;
    }

    /**
     * {@inheritDoc}
     */
    public int getCommandID() {
        // Delegates to the header, so a header must be present; after setHeader(null) this call
        // fails.
        return header.getCommandID();
    }

    /**
     * Basic Constructor
     * 
     * @param newCommandID command identifier
     */
    public ServerCommandRequest(int newCommandID) {

        // Construct the Data Map
        data = new HashMap();
        // The header is built with newInstance false, so no correlation or application ID is
        // generated and the source ID stays empty.
        header = new ServerMessagingHeader(false, IInvocationMode.SERVER_START);
        header.setCommandID(newCommandID);

    }

    /**
     * {@inheritDoc}
     */
    public String toString() {
        // Goes through getCommandID(), so it also needs a non-null header.
        return new StringBuilder("CommandID: ").append(getCommandID()).append(", Data: ").append(data).toString();
    }

    /**
     * {@inheritDoc}
     */
    public IMessagingHeader getHeader() {
        return header;
    }

    public void setHeader(IMessagingHeader mHeader) {
        header = mHeader;
    }
}
