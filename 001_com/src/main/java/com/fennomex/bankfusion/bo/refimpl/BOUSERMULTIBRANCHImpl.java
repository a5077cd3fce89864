package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

/**
 * Holds one user-to-branch record: zone, user name and branch sort code strings, plus the
 * superclass identifier. It converts the record to and from a string-keyed map. An instance
 * initializer runs after the superclass constructor and before this class's field initializers. On
 * every new instance it puts an IDGenerator class name under key 131 into the inherited
 * extensionPoints map. Setters give the old and new values to FieldChangeHelper before assigning.
 */
public class BOUSERMULTIBRANCHImpl extends SimplePersistentObjectImpl implements IBOUSERMULTIBRANCH {

    {
        // executed before constructor but after superConstructor
        extensionPoints.put("131", "com.fennomex.bankfusion.servercommon.extensionpoints.IDGenerator");
    }

    private java.lang.String f_ZONE = "";

    private java.lang.String f_USERNAME = "";

    private java.lang.String f_BRANCHSORTCODE = "";

    /**
     * This property has getter and setter.
     */
    public java.lang.String getF_ID() {
        // f_ID has no backing field here; it reads and writes the superclass identifier, which
        // getDataMap exposes as boID.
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
     * This property has getter and setter.
     */
    public java.lang.String getF_ZONE() {

        return f_ZONE;
    }

    /**
     * <p>
     * Setter method for f_ZONE
     * </p>
     */
    public void setF_ZONE(java.lang.String param) {
        // The helper call comes first so that it still sees the current value as the old value;
        // only then is the field overwritten.
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, // NOPMD
                param);
        this.f_ZONE = param; // NOPMD
    }

    /**
     * This property has getter and setter.
     */
    public java.lang.String getF_USERNAME() {

        return f_USERNAME;
    }

    /**
     * <p>
     * Setter method for f_USERNAME
     * </p>
     */
    public void setF_USERNAME(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this, "f_USERNAME", this.f_USERNAME, // NOPMD
                param);
        this.f_USERNAME = param; // NOPMD
    }

    /**
     * This property has getter and setter.
     */
    public java.lang.String getF_BRANCHSORTCODE() {

        return f_BRANCHSORTCODE;
    }

    /**
     * <p>
     * Setter method for f_BRANCHSORTCODE
     * </p>
     */
    public void setF_BRANCHSORTCODE(java.lang.String param) {
        FieldChangeHelper.setFieldValue(this, "f_BRANCHSORTCODE", this.f_BRANCHSORTCODE, // NOPMD
                param);
        this.f_BRANCHSORTCODE = param; // NOPMD
    }

    public java.lang.String getBOName() {
        return "USERMULTIBRANCH";
    }

    public java.util.Map getFinderMethods() {
        java.util.Map methods = super.getFinderMethods();
        return methods;
    }

    public RuntimeBOMethod getFinderMethod(java.lang.String methodName) {
        // No finders of its own: lookups go straight to the superclass map, so this class adds no
        // extra names.
        return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
    }

    public java.util.Map getDataMap() {
        java.util.Map props = super.getDataMap();
        // The identifier is stored under boID, and updateFromMap reads that key first, so a map
        // from getDataMap round-trips its identifier.
        props.put("boID", getBoID());
        props.put("f_ZONE", this.f_ZONE);
        props.put("f_USERNAME", this.f_USERNAME);
        props.put("f_BRANCHSORTCODE", this.f_BRANCHSORTCODE);
        return props;
    }

    public void updateFromMap(java.util.Map props) throws BankFusionException {
        // boID wins over f_ID when both keys are present; with neither, the identifier stays as it
        // was. Keys missing for the other fields leave those fields unchanged.
        if (props.containsKey("boID")) {
            this.setBoID(this.getSTRINGValue(props.get("boID"))); // NOPMD
        } else if (props.containsKey("f_ID")) {
            this.setBoID(this.getSTRINGValue(props.get("f_ID"))); // NOPMD
        }

        if (props.containsKey("f_ZONE")) {
            this.setF_ZONE(this.getSTRINGValue(props.get("f_ZONE"))); // NOPMD
        }

        if (props.containsKey("f_USERNAME")) {
            this.setF_USERNAME(this.getSTRINGValue(props.get("f_USERNAME"))); // NOPMD
        }

        if (props.containsKey("f_BRANCHSORTCODE")) {
            this.setF_BRANCHSORTCODE(this.getSTRINGValue(props.get("f_BRANCHSORTCODE"))); // NOPMD
        }

    }
}
