package com.fennomex.bankfusion.bpdesigner.syncutils.screensynchronizer.ui.data;

/**
 * 
 *         Class to provide a storage for the info of a new screen's change
 *         request. The default SyncInfo can only handle operations on a
 *         component level. For specific objects like events and actions, more
 *         detailed info must be provided via appropriate sub classes.
 */
public class SyncInfo {

	/** The operation name */
	private String operationName = null;

	/** The component name */
	private String componentName = null;

	/** Message seperator */
	private static final String MESSAGE_SEPERATOR = " -- ";

	/**
	 * Constructor
	 * 
	 * @param operationName -
	 *            the operation name
	 * @param componentName -
	 *            the changed component reference
	 */
	public SyncInfo(String operationName, String componentName) {
		// store the operation name
		this.operationName = operationName;
		// store the component name
		this.componentName = componentName;
	}

	/**
	 * @return the operationName
	 */
	public String getOperationName() {
		return operationName;
	}

	/**
	 * @param operationName the operationName to set
	 */
	public void setOperationName(String operationName) {
		this.operationName = operationName;
	}

	/**
	 * @return the componentName
	 */
	public String getComponentName() {
		return componentName;
	}

	/**
	 * @param componentName the componentName to set
	 */
	public void setComponentName(String componentName) {
		this.componentName = componentName;
	}

	/**
	 * @return the location of the changed component in the screen xml
	 * 
	 * @note Needs to be implemented by all subclasses
	 */
	public String getLocation() {
		// An empty location tells getMessage to omit the " From " section, so a plain SyncInfo
		// shows only operation and component.
		return "";
	}
	
	/**
	 * 
	 * @return the message for display
	 * 
	 * @note Do not overwrite method but use method getLocation 
	 */
	public String getMessage() {
		// Format is op, separator, component, then optionally separator, " From ", separator,
		// location. For "Add", "btnOk" and location "panel1" this gives "Add -- btnOk --  From  --
		// panel1", with the doubled spaces around From.
		StringBuilder messageBuilder = new StringBuilder();
		messageBuilder.append(operationName).append(MESSAGE_SEPERATOR).append(componentName);
		// get location
		String location = getLocation();
		if ((location != null) && (!location.equals(""))) {
			messageBuilder.append(MESSAGE_SEPERATOR).append(" From ")
				.append(MESSAGE_SEPERATOR).append(location);
		}
		return messageBuilder.toString();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 * 
	 * Equal means same message
	 */
	public boolean equals(Object obj) {
		// Equality is only the rendered message, so instances of different subclasses are equal
		// when their text matches. Every setter changes the message, so mutating a stored instance
		// breaks set and map lookups.
		if (obj instanceof SyncInfo) {
			// get own message
			String message = getMessage();
			// get compare objects message
			SyncInfo compareObject = (SyncInfo) obj;
			String compareMessage = compareObject.getMessage();
			return (message.equals(compareMessage));
		}
		return false;
	}

	/*
	 *  (non-Javadoc) 
	 *  
	 * @see java.lang.Object#hashCode()
	 * 
	 * hash code is the hash code of the message
	 * 
	 */
	public int hashCode() {
		// Must hash the same string that equals compares, or equal objects would land in different
		// buckets.
		String message = getMessage();
		return message.hashCode();
	}	
}
