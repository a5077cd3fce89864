package com.oblatro.bankfusion.subsystem.messaging.runtime.impl;

import com.fennomex.bankfusion.gateway.messaging.interfaces.IMessagingHeader;
import com.fennomex.bankfusion.messaging.gateway.interfaces.IInvocationMode;
import com.fennomex.bankfusion.utils.GUIDGen;

import java.io.Serializable;

/**
 * Serializable messaging header. A String field that is never set stays empty, and the command ID
 * stays -1.
 */
public class ServerMessagingHeader implements IMessagingHeader, Serializable {
    
    /** Internal Identifier used for Serialisation */
	public static final long serialVersionUID = 351234579L;
    /** Internal Identifier used to store the Command ID */
	private int commandID = -1;
	/** Internal Identifier used to store the Source System ID */
	private String sourceID = "";
	/** Internal Identifier used to store the Application ID */
	private String appID = "";
	/** Internal Identifier used to store the Correlation ID */
	private String correlationID = "";
	/** Internal Identifier used to store the Microflow ID */
	private String mfID = "";
	/** Internal Identifier used to store the Runtime Microflow ID */
	private String runtimeMFID = "";
	/** Internal Identifier used to store the User Locator */
	private String userLocator = "";
	/** Internal Identifier used to store the alternative User Locator */
	private String altUserLocator;
	/** Internal Identifier used to store the Message Type (webservice method name)*/
	private String messageType = "";
	/** 
	 * Internal Identifier used to store whether the source system's response
	 * will be validated via Microflow or XML Schema (XSD) */
	private boolean respondViaXML;
	
    
	/** Basic Constructor */
    public ServerMessagingHeader(boolean newInstance, IInvocationMode invocationMode) {
        // IDs are generated only for a new instance. The source ID is assigned first because the
        // correlation ID is derived from it.
        if(newInstance){
        	// With no invocation mode the source ID stays empty, and the correlation ID is
        	// generated from that empty value.
        	if (invocationMode!=null){
        		sourceID = invocationMode.getSourceID();
        	}
        	correlationID = GUIDGen.getNewGUID(sourceID);
        	appID = GUIDGen.getNewGUID();
        }
	}
    
	/**
	 * {@inheritDoc}
	 */
	public int getCommandID() {
		return commandID;
	}

    /**
     * {@inheritDoc}
     */
    public String getSourceID() {
        return sourceID;
    }
    
	/**
	 * {@inheritDoc}
	 */
	public void setCommandID(int aCommandID) {
        commandID = aCommandID;
	}
    /**
     * {@inheritDoc}
     */
    public void setSourceID(String string) {
        sourceID = string;
    }
    
    /**
     * {@inheritDoc}
     */
    public String getAppID() {
        return appID;
    }
    
	/**
	 * {@inheritDoc}
	 */
	public String getCorrelationID() {
        return correlationID;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getMfID() {
        return mfID;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setAppID(String string) {
        appID = string;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setCorrelationID(String string) {
        correlationID = string;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setMfID(String string) {
        mfID = string;
	}

	/**
	 * {@inheritDoc}
	 */
	public String getUserLocator() {
        // Should always return alternative if one exists
        if(altUserLocator!=null) {
            return altUserLocator;
        }

        return userLocator;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setUserLocator(String userLocator) {
        this.userLocator = userLocator;
        
	}

	/**
	 * {@inheritDoc}
	 */
	public void cloneNew(IMessagingHeader receivedHeader) {
        // Copies every field except the alternative locator. The received getUserLocator() already
        // prefers its own alternative, so that value lands here as the plain user locator, while
        // any alternative set on this header still takes precedence.
        setAppID(receivedHeader.getAppID());
        setMessageType(receivedHeader.getMessageType());
        setCommandID(receivedHeader.getCommandID());
        setCorrelationID(receivedHeader.getCorrelationID());
        setMfID(receivedHeader.getMfID());
        setRuntimeMFID(receivedHeader.getRuntimeMFID());
        setSourceID(receivedHeader.getSourceID());
        setUserLocator(receivedHeader.getUserLocator());
        setRespondViaXML(receivedHeader.isRespondViaXML());
	}

	/**
	 * {@inheritDoc}
	 */
	public String getRuntimeMFID() {
        return runtimeMFID;
	}

	/**
	 * Mutator method to set the Runtime Microflow ID
	 */
	public void setRuntimeMFID(String string) {
        runtimeMFID = string;
	}
    
    
    /**
     * Mutator method to set the alternative User Locator Field.
     * 
     * When set, this value takes precedence over the standard User Locator.
     * 
     */
    
    public void setAltUserLocator(String altUserLocator) {
        this.altUserLocator = altUserLocator;
    }
	/**
	 * {@inheritDoc}
	 */
    public String toString() {
        // Uses getUserLocator(), so it shows the alternative locator when one is set. The
        // alternative locator and the respond-via-XML flag are not listed.
        StringBuilder sb = new StringBuilder();
        sb.append("Header").append(": ");
        sb.append("Command").append(": ").append(this.getCommandID()).append(", ");
        sb.append("App ID").append(": ").append(this.getAppID()).append(", ");
        sb.append("Microflow ID").append(": ").append(this.getMfID()).append(", ");
        sb.append("Runtime MF ID").append(this.getRuntimeMFID()).append(", ");
        sb.append("User Locator").append(": ").append(this.getUserLocator()).append(", ");
        sb.append("Source ID").append(": ").append(this.getSourceID());
        return sb.toString();
    }

    
    public boolean isRespondViaXML() {
        return respondViaXML;
    }

    
    public void setRespondViaXML(boolean respondViaXML) {
        this.respondViaXML = respondViaXML;
    }

	/**
	 * Returns message type.
	 * @return message type
	 */
	public String getMessageType() {
		return messageType;
	}

	/**
	 * Sets the message type.
	 * @param msgType message type
	 */
	public void setMessageType(String msgType) {
		messageType = msgType;
		
	}
}
