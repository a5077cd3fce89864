/*
 * Gives Eclipse property sheets a base IPropertySource. The editable value is the object itself,
 * no property is ever reported as set, and reset does nothing. Subclasses supply the descriptors
 * and the get and set of values by id.
 */
package com.fennomex.bankfusion.composer.edit;

import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/*
 * Implements the Property Source interface, delegating the work to sub-classes.
 * 
 */


public abstract class ItemProperties implements IPropertySource
{
    /**
     * @see org.eclipse.ui.views.properties.IPropertySource#getEditableValue()
     */
    public Object getEditableValue()
    {
        // Returning this makes the property source itself the editable value, with no separate
        // model object.
        return this;
    }

    /**
     * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyDescriptors()
     */
    public abstract IPropertyDescriptor[] getPropertyDescriptors();

    /**
     * @see org.eclipse.ui.views.properties.IPropertySource#getPropertyValue(Object)
     */
    public abstract Object getPropertyValue(Object id);

    /**
     * @see org.eclipse.ui.views.properties.IPropertySource#isPropertySet(Object)
     */
    public boolean isPropertySet(Object id)
    {
        // Always false for any id, so the sheet treats no property as changed from a default.
        return false;
    }

    /**
     * @see org.eclipse.ui.views.properties.IPropertySource#resetPropertyValue(Object)
     */
    public void resetPropertyValue(Object id)
    {
    // not used
    }

    /**
     * @see org.eclipse.ui.views.properties.IPropertySource#setPropertyValue(Object,Object)
     */
    public abstract void setPropertyValue(Object id, Object value);

}
