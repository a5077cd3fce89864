package com.fennomex.bankfusion.utils;

import java.io.Serializable;

/**
 * One UI property of an attribute type, a name and its value, as read from an attribute type
 * template, e.g. "Display Type" with "checkbox".
 */
public class AttrTypeUIProperty implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private String propertyName;

    private String propertyValue;

    /**
     * @return Returns the propertyName.
     */
    public String getPropertyName() {
        return propertyName;
    }

    /**
     * @param propertyName The propertyName to set.
     */
    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    /**
     * @return Returns the propertyValue.
     */
    public String getPropertyValue() {
        return propertyValue;
    }

    /**
     * @param propertyValue The propertyValue to set.
     */
    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }
}
