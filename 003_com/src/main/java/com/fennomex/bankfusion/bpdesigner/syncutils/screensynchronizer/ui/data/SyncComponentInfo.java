package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data;

/**
 * 
 *         Extension of SyncInfo for new screen's change requests for the 
 *         components.
 */
public class SyncComponentInfo extends SyncInfo {
    
    /** The component reference from which the current component was called */
    private String fromComponentName = null;
    
	/** 
	 * Constructor
	 * 
	 * @param operationName - 
	 *            the operation name
	 * @param componentName -
	 * 			  the changed component reference
	 * @param fromComponentName -
	 * 			  the preceding component reference
	 */
	public SyncComponentInfo(String operationName, String componentName, String fromComponentName) {
		// call parent constructor
		super(operationName, componentName);
		// store the from component name
		this.fromComponentName = fromComponentName;
	}

	/**
	 * @return the fromComponentName
	 */
	public String getFromComponentName() {
		// A null or empty value here makes getLocation return nothing usable, and getMessage then
		// leaves out the " From " part.
		return fromComponentName;
	}

	/**
	 * @param fromComponentName the fromComponentName to set
	 */
	public void setFromComponentName(String fromComponentName) {
		// This value is part of the message that equals and hashCode use, so don't change it while
		// the object is held in a hashed collection.
		this.fromComponentName = fromComponentName;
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
		// The location is the preceding component name itself; null or "" means no location in the
		// message.
		return fromComponentName;
	}
}
