package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data;

/**
 * 
 *         Extension of SyncInfo for new screen's change requests for the 
 *         registered actions.
 */
public class SyncActionInfo extends SyncEventInfo {
    
    /** The action name */
    private String actionName = null;
    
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
	 * @param actionName -
	 *            the action name
	 */
	public SyncActionInfo(String operationName, String componentName, String fromComponentName, String eventName, String actionName) {
		// call parent constructor
		super (operationName, componentName, fromComponentName, eventName);
		// store the action name
		this.actionName = actionName;
	}

	/**
	 * @return the actionName
	 */
	public String getActionName() {
		return actionName;
	}

	/**
	 * @param actionName the actionName to set
	 */
	public void setActionName(String actionName) {
		this.actionName = actionName;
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
		// Builds "from[event, action]": from "btnOk", event "onClick" and action "save" give
		// "btnOk[onClick, save]". A null part is appended as the text "null".
		StringBuilder locationBuilder = new StringBuilder();
		// The result is never empty, so getMessage always adds the location, and equals and
		// hashCode depend on it.
		locationBuilder.append(getFromComponentName());
		locationBuilder.append("[");
		locationBuilder.append(getEventName()).append(", ").append(actionName);
		locationBuilder.append("]");
		return locationBuilder.toString();
	}
}
