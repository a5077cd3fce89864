package com.fennomex.bankfusion.composer.edit;

import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.Wrapper;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * This abstract class defines an interface that all <code>Properties</code> objects must use for
 * the Property Sheets view. In therory this is never instantiated by itself, instead one of it's
 * sub-classes is instantiated.
 * 
 */


public abstract class WrapperProperties implements IPropertySource
{
	protected Wrapper wrapper;
	/**
	 * Integer codes used for boolean properties: 1 for true, while false reuses
	 * CommonConstants.INTEGER_ZERO. Both fields are public and not final, so any code can reassign
	 * them.
	 */
	public static Integer BOOLEAN_FALSE = CommonConstants.INTEGER_ZERO;
	public static Integer BOOLEAN_TRUE = new Integer(1);
	/**
	 * As the interface is implemented by the sub-classes, the descriptors of the different
	 * properties only need to be created once
	 */
	protected static IPropertyDescriptor[] propertyDescriptors;

	/**
	 * A constructor
	 * 
	 * @param activityStep
	 */
	public WrapperProperties(Wrapper activityStep) {
		// The wrapper is stored as given; nothing here checks it for null.
		wrapper = activityStep;
	}

	/**
     * Implements IPropertySource#getEditableValue()
	 * 
	 * @return the instance
	 */
	public Object getEditableValue() {
		return this;
	}

	/**
     * Implements IPropertySource#getPropertyDescriptors()
	 * 
	 * @return the property descriptors
	 */
	public IPropertyDescriptor[] getPropertyDescriptors() {
		// The descriptor array is static, so every instance of every subclass shares it; whichever
		// code assigns it last decides what all of them return, and it stays null until some
		// subclass assigns it.
		return propertyDescriptors;
	}

	/**
     * Implements IPropertySource#getPropertyValue(Object)
     * 
	 * @param id
	 * @return the value of the specified property
	 */
	public abstract Object getPropertyValue(Object id);

	/**
     * Implements IPropertySource#isPropertySet(Object)
	 * 
	 * @param id
	 * @return true if value has been changed
	 */
	public boolean isPropertySet(Object id) {
		// Always false, so no property is ever reported as changed from its default.
		return false;
	}

	/**
     * Implements IPropertySource#resetPropertyValue(Object)
     * 
	 * @param id
	 */
	public void resetPropertyValue(Object id) {
		// not used
	}

	/**
     * Implements IPropertySource#setPropertyValue(Object, Object)
     * 
	 * @param id
	 * @param value
	 */
	public abstract void setPropertyValue(Object id, Object value);

	/**
	 * The parent has to be set explicitly when calling
	 * 
	 * @see WrapperProperties#WrapperProperties(Wrapper)
	 * @return the Wrapper associated with these properties
	 */
	public Wrapper getWrapper() {
		return wrapper;
	}

	/**
	 * @param wrapper the wrapper to set
	 */
	public void setWrapper(Wrapper wrapper) {
		this.wrapper = wrapper;
	}

}
