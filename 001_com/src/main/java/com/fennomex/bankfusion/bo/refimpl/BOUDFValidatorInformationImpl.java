package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

/**
 * Persistent record of a UDF validator. It declares no finders of its own, so every lookup goes to
 * the inherited map.
 */
public class BOUDFValidatorInformationImpl extends SimplePersistentObjectImpl implements IBOUDFValidatorInformation {

    private java.lang.String f_UDFNAME = "";

    private java.lang.String f_SERVICEID = "";

    private java.lang.String f_VALIDATORNAME = "";

    /**
     * This stays false unless a setter or updateFromMap supplies a value.
     */
    private boolean f_ISCUSTOMVALIDATOR = false;

    private java.lang.String f_ASSOCIATEDBO = "";

    /**
     * This property has getter and setter.This field holds the UDF name.
     */
    public java.lang.String getF_UDFNAME() {

        return f_UDFNAME;
    }

    /**
     * <p>
     * Setter method for f_UDFNAME
     * </p>
     */
    public void setF_UDFNAME(java.lang.String param) {
        // The old value is passed before the assignment below replaces it. Reversing the lines
        // would report the new value as the old one.
        FieldChangeHelper.setFieldValue(this, "f_UDFNAME", this.f_UDFNAME,// NOPMD
                param);
        this.f_UDFNAME = param;// NOPMD
    }

    /**
     * This property has getter and setter.This field holds the service Id.
     */
    public java.lang.String getF_SERVICEID() {

        return f_SERVICEID;
    }

    /**
     * <p>
     * Setter method for f_SERVICEID
     * </p>
     */
    public void setF_SERVICEID(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this, "f_SERVICEID", this.f_SERVICEID,// NOPMD
                param);
        this.f_SERVICEID = param;// NOPMD
    }

    /**
     * This property has getter and setter.This field holds the validator name.
     */
    public java.lang.String getF_VALIDATORNAME() {

        return f_VALIDATORNAME;
    }

    /**
     * <p>
     * Setter method for f_VALIDATORNAME
     * </p>
     */
    public void setF_VALIDATORNAME(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this, "f_VALIDATORNAME", this.f_VALIDATORNAME,// NOPMD
                param);
        this.f_VALIDATORNAME = param;// NOPMD
    }

    /**
     * This property has getter and setter.flag to indicate whether the validator is a custom validator
     */
    public boolean isF_ISCUSTOMVALIDATOR() {

        return f_ISCUSTOMVALIDATOR;
    }

    /**
     * <p>
     * Setter method for f_ISCUSTOMVALIDATOR
     * </p>
     */
    public void setF_ISCUSTOMVALIDATOR(boolean param) {
        FieldChangeHelper.setFieldValue(this, "f_ISCUSTOMVALIDATOR", this.f_ISCUSTOMVALIDATOR,// NOPMD
                param);
        this.f_ISCUSTOMVALIDATOR = param;// NOPMD
    }

    /**
     * This property has getter and setter.ID
     */
    public java.lang.String getF_ID() {
        // This reads boID directly, so f_ID and boID always agree.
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

    /**
     * This property has getter and setter.this field holds the associated BO for this validation
     */
    public java.lang.String getF_ASSOCIATEDBO() {

        return f_ASSOCIATEDBO;
    }

    /**
     * <p>
     * Setter method for f_ASSOCIATEDBO
     * </p>
     */
    public void setF_ASSOCIATEDBO(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this, "f_ASSOCIATEDBO", this.f_ASSOCIATEDBO,// NOPMD
                param);
        this.f_ASSOCIATEDBO = param;// NOPMD
    }

    public java.lang.String getBOName() {
        return "UDFValidatorInformation";
    }

    public java.util.Map getFinderMethods() {
        java.util.Map methods = super.getFinderMethods();
        return methods;
    }

    public RuntimeBOMethod getFinderMethod(java.lang.String methodName) {
        // A name with no entry yields null from the map lookup.
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    public java.util.Map getDataMap() {
        java.util.Map props = super.getDataMap();
        props.put("f_UDFNAME", this.f_UDFNAME);
        props.put("f_SERVICEID", this.f_SERVICEID);
        props.put("f_VALIDATORNAME", this.f_VALIDATORNAME);
        // The boolean is boxed, and the key matches the one read back in updateFromMap.
        props.put("f_ISCUSTOMVALIDATOR", new Boolean(this.f_ISCUSTOMVALIDATOR));
        props.put("boID", getBoID());
        props.put("f_ASSOCIATEDBO", this.f_ASSOCIATEDBO);
        return props;
    }

    public void updateFromMap(java.util.Map props) throws BankFusionException {
        // Only keys present in the map are applied. An absent key keeps the current value.
        if (props.containsKey("f_UDFNAME")) {
            this.setF_UDFNAME(this.getSTRINGValue(props.get("f_UDFNAME")));// NOPMD
        }

        if (props.containsKey("f_SERVICEID")) {
            this.setF_SERVICEID(this.getSTRINGValue(props.get("f_SERVICEID")));// NOPMD
        }

        if (props.containsKey("f_VALIDATORNAME")) {
            this.setF_VALIDATORNAME(this.getSTRINGValue(props.get("f_VALIDATORNAME")));// NOPMD
        }

        if (props.containsKey("f_ISCUSTOMVALIDATOR")) {
            this.setF_ISCUSTOMVALIDATOR(this.getBOOLEANValue(props.get("f_ISCUSTOMVALIDATOR")));// NOPMD
        }

        // When both keys are present, boID takes precedence over f_ID.
        if (props.containsKey("boID")) {
            this.setBoID(this.getSTRINGValue(props.get("boID")));// NOPMD
        } else if (props.containsKey("f_ID")) {
            this.setBoID(this.getSTRINGValue(props.get("f_ID")));// NOPMD
        }

        if (props.containsKey("f_ASSOCIATEDBO")) {
            this.setF_ASSOCIATEDBO(this.getSTRINGValue(props.get("f_ASSOCIATEDBO")));// NOPMD
        }

    }
}
