/*
 * Wraps an Attribute as a tree item. Its label is a fixed property of that attribute, and
 * subclasses supply the adapter lookup. Two holders are equal only when their attributes compare
 * equal and also match on data type, name, description and value, each checked one by one, so
 * equality is stricter than Attribute.equals alone. Swapping the attribute through setAttribute
 * changes both the label and the equality result.
 */
package com.fennomex.bankfusion.composer;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * This object adapts the <code>Attribute</code> to the <code>IAdaptable</code> interface.
 * 
 */


public abstract class AttributeHolder extends ItemHolder
{
    public static final String cvsRevision = "$Revision: 1.5 $";

    /**
     * Runs once when the class is loaded and passes the revision string to Tracer.
     */
    static
    {
        Tracer.register(cvsRevision);
    }

    protected Attribute attribute;

    /**
     * A Java constructor
     * 
     * @param attr Attribute object
     */
    public AttributeHolder(Attribute attr)
    {
        attribute = attr;
    }

    /**
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // The cast is unchecked, so a non-String property value throws ClassCastException here. A
        // missing property gives an empty label, which sorts first under ItemHolder.compareTo.
        String str = (String) attribute.getProperty("004");
        return str != null ? str : "";
    }
    
    
    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object obj) {
    	if(this == obj) {
    		return true;
    	}
    	// Any object that is not an AttributeHolder, null included, falls through to false.
    	if (obj instanceof AttributeHolder ) {

    		AttributeHolder attribHolder = (AttributeHolder) obj;
    		Attribute attribCompare = attribHolder.getAttribute();
    		
    		// Test all the properties of the Attribute.
    		if(attribCompare.equals(this.attribute)) {
    			
    			DataType dataTypeOriginal = this.attribute.getDataType();
    			DataType dataTypeCompare = attribCompare.getDataType();
    			// The reference check comes first, so two nulls or the same instance count as a
    			// match. Equals is called only when the references differ, and a null on this side
    			// alone is a mismatch. The same pattern is used for name and description.
    			if (dataTypeOriginal != dataTypeCompare) {
    				if (dataTypeOriginal == null
    						|| !dataTypeOriginal.equals(dataTypeCompare)) {
    						return false;
    				}
    				
    			}
    			String strOriginal = this.attribute.getName();
    			String strCompare = attribCompare.getName();
    			if (strOriginal != strCompare) {
    				if (strOriginal == null
    						|| !strOriginal.equals(strCompare)) {
    						return false;
    				}
    				
    			}
    			strOriginal = this.attribute.getDescription();
    			strCompare = attribCompare.getDescription();
    			if (strOriginal != strCompare) {
    				if (strOriginal == null
    						|| !strOriginal.equals(strCompare)) {
    						return false;
    				}
    			}
    			Object value = this.attribute.getValue();
    			Object valueCompare = attribCompare.getValue();
    			// Identical references, both null included, are equal at once. Strings are
    			// compared with compareTo, so "abc" against "abc" gives 0 and passes, while a
    			// String against any non-String fails.
    			if (value == valueCompare) {
    				return true;
    			} else if (value instanceof String) {
    				if (!(valueCompare instanceof String)) {
    					return false;
    				} else {
    					if (((String) value)
    							.compareTo((String) valueCompare) != 0) {
    						return false;
    					}
    				}
    			} else if (!value.equals(valueCompare)) {
    				return false;
    			}
    			return true;    // Identical values 
    			
    		}
    	}
    	return false;
    }

	/**
     * @see org.eclipse.core.runtime.IAdaptable#getAdapter(Class)
     */
    public abstract Object getAdapter(Class adapterType);

    /**
     * An accessor
     * 
     * @return the Attribute object
     */
    public Attribute getAttribute()
    {
        return attribute;
    }

    /**
     * A mutator
     * 
     * @param attribute
     */
    public void setAttribute(Attribute attribute)
    {
        this.attribute = attribute;
    }

}
