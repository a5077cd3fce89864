package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data;

/**
 * 
 *         Extension of SyncInfo for new screen's change requests for the 
 *         registered events.
 */
public class SyncEventInfo extends SyncComponentInfo {
    
    /** The event name */
    private String eventName = null;
    
	/**
	 * Constructor
	 * 
	 * @param operationName -
	 *            the operation name
	 * @param componentName -
	 *            the changed component reference
	 * @param fromComponentName -
	 *            the preceding component reference
	 * @param eventName -
	 *            the event name
	 */
	public SyncEventInfo(String operationName, String componentName, String fromComponentName, String eventName) {
		// call parent constructor
		super (operationName, componentName, fromComponentName);
		// store the event name
		this.eventName = eventName;
	}

	/**
	 * @return the eventName
	 */
	public String getEventName() {
		return eventName;
	}

	/**
	 * @param eventName the eventName to set
	 */
	public void setEventName(String eventName) {
		// Changing the event changes the message, and with it equals and hashCode.
		this.eventName = eventName;
	}

	/*
	 *  (non-Javadoc) 
	 *  
	 * @see com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data.SyncInfo#getLocation()
	 * 
	 * Return the location from which the component was referenced
	 * 
	 */
	public String getLocation() {
		// Builds "from[event]": from "btnOk" and event "onClick" give "btnOk[onClick]".
		StringBuilder locationBuilder = new StringBuilder();
		// A null from name still yields "null[onClick]", so the location is never empty and
		// getMessage always includes it.
		locationBuilder.append(getFromComponentName());
		locationBuilder.append("[").append(eventName).append("]");
		return locationBuilder.toString();
	}
}
