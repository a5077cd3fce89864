package com.fennomex.bankfusion.bpdesigner.properties;

/**
 * Interface to be implemented by classes interested in any property change events 
 * fired by a PropertySource object 
 * 
 */
public interface IPropertyChangeListener {
    public static final String cvsRevision = "$Revision: 1.3 $";
	/**
	 * Called synchronously, in registration order, from PropertySource.firePropertyChanged.
	 */
	public void propertyChanged(PropertyChangeEvent event);
}
