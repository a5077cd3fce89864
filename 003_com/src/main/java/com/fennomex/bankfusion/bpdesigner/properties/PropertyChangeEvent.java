package com.fennomex.bankfusion.bpdesigner.properties;

import com.fennomex.bankfusion.utils.Tracer;

/**
 * A property change event for the objects on the diagram. An instance object is used to report
 * that a property has changed on a particual object
 */
public class PropertyChangeEvent {
    public static final String cvsRevision = "$Revision: 1.3 $";
	Object propertyId;
	Object oldValue;
	Object newValue;

	static {
		Tracer.register("$Revision: 1.3 $");
	}

	/**
	 * @param propertyId
	 * @param newValue
	 * @param oldValue
	 */
	public PropertyChangeEvent(Object propertyId, Object newValue, Object oldValue) {
		super();
		this.propertyId = propertyId;
		this.newValue = newValue;
		this.oldValue = oldValue;
	}

}
