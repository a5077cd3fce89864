package com.oblatro.bankfusion.subsystem.persistence.workbench.impl;

import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;

/**
 * One unique key of a BO definition: its name, the comma separated IDs of the attributes that
 * make it up, and whether the BO inherits it from the BO it extends.
 */
public class UniqueKeyEntry implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final String CVS_REVISION = "$Revision: 1.1 $";

    static {
        Tracer.register(CVS_REVISION);
    }

    private String uniqueKeyName;

    private String attributeNames;

    private boolean inherited;

    public String getUniqueKeyName() {
        return uniqueKeyName;
    }

    public void setUniqueKeyName(String uniqueKeyName) {
        this.uniqueKeyName = uniqueKeyName;
    }

    /**
     * @return the attribute IDs of the key, separated by commas
     */
    public String getAttributeNames() {
        return attributeNames;
    }

    public void setAttributeNames(String attributeNames) {
        this.attributeNames = attributeNames;
    }

    /**
     * @return true when the key comes from the BO this BO extends
     */
    public boolean isInherited() {
        return inherited;
    }

    public void setInherited(boolean inherited) {
        this.inherited = inherited;
    }
}
