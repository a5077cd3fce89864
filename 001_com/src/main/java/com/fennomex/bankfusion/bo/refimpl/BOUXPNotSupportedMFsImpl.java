/*
 * Holds an artefact ID and an application ID, plus the identifier kept by the superclass. It
 * converts them to and from a string-keyed map using matching keys. Setters report the old and new
 * values to FieldChangeHelper before assigning.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

public class BOUXPNotSupportedMFsImpl extends SimplePersistentObjectImpl implements IBOUXPNotSupportedMFs {

    private java.lang.String f_ARTEFACTID = "";

    private java.lang.String f_APPLICATIONID = "";

    public java.lang.String getF_ARTEFACTID() {

        return f_ARTEFACTID;
    }

    /**
     * <p>
     * Setter method for f_ARTEFACTID
     * </p>.
     */
    public void setF_ARTEFACTID(java.lang.String param) {
        // Called before the assignment so the helper receives the value being replaced, not the
        // new one.
        FieldChangeHelper.setFieldValue(this, "f_ARTEFACTID", this.f_ARTEFACTID, // NOPMD
                param);
        this.f_ARTEFACTID = param; // NOPMD
    }

    public java.lang.String getF_APPLICATIONID() {

        return f_APPLICATIONID;
    }

    /**
     * <p>
     * Setter method for f_APPLICATIONID
     * </p>.
     */
    public void setF_APPLICATIONID(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", this.f_APPLICATIONID, // NOPMD
                param);
        this.f_APPLICATIONID = param; // NOPMD
    }

    /**
     * This property has getter and setter.
     */
    public java.lang.String getF_ID() {
        // Backed by the superclass identifier rather than a field, so f_ID and boID always hold
        // the same value.
        return getBoID();
    }

    /**
     * <p>
     * Setter method for f_ID
     * </p>
     */
    public void setF_ID(java.lang.String param) {
        this.setBoID(param);
    }

    public java.lang.String getBOName() {
        return "UXPNotSupportedMFs";
    }

    public java.util.Map getFinderMethods() {
        java.util.Map methods = super.getFinderMethods();
        return methods;
    }

    public RuntimeBOMethod getFinderMethod(java.lang.String methodName) {
        // Every finder name is resolved in the superclass map; this class registers none.
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    public java.util.Map getDataMap() {
        java.util.Map props = super.getDataMap();
        props.put("f_ARTEFACTID", this.f_ARTEFACTID);
        props.put("f_APPLICATIONID", this.f_APPLICATIONID);
        // The identifier is written under boID; updateFromMap also accepts f_ID, but getDataMap
        // never emits that key.
        props.put("boID", getBoID());
        return props;
    }

    public void updateFromMap(java.util.Map props) throws BankFusionException {
        if (props.containsKey("f_ARTEFACTID")) {
            this.setF_ARTEFACTID(this.getSTRINGValue(props.get("f_ARTEFACTID"))); // NOPMD
        }

        if (props.containsKey("f_APPLICATIONID")) {
            this.setF_APPLICATIONID(this.getSTRINGValue(props.get("f_APPLICATIONID"))); // NOPMD
        }

        // When both boID and f_ID are present, boID is used and f_ID is ignored; with neither, the
        // identifier keeps its current value.
        if (props.containsKey("boID")) {
            this.setBoID(this.getSTRINGValue(props.get("boID"))); // NOPMD
        } else if (props.containsKey("f_ID")) {
            this.setBoID(this.getSTRINGValue(props.get("f_ID"))); // NOPMD
        }

    }
}
