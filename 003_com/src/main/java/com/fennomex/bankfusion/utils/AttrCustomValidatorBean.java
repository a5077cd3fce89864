/*
 * Serializable bean holding one microflow ID string; its revision constant is passed to
 * Tracer.register when the class loads.
 */
package com.fennomex.bankfusion.utils;

import java.io.Serializable;

public class AttrCustomValidatorBean implements Serializable {

    public static final String cvsRevision = "$Revision: 1.1 $";

    private String             microflowID;

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * @return Returns the microflowID.
     */
    public String getMicroflowID() {
        return microflowID;
    }

    /**
     * @param microflowID The microflowID to set.
     */
    public void setMicroflowID(String microflowID) {
        this.microflowID = microflowID;
    }
}
