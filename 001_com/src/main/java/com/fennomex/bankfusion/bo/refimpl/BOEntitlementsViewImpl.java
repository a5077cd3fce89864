/*
 * Holds one row of the EntitlementsView object: five String attributes plus the inherited key,
 * which it moves between Java fields and a generic map. Each setter passes the old and new value
 * to FieldChangeHelper and only then assigns, so change tracking sees each update. getDataMap and
 * updateFromMap use the same key strings, so a map read from one instance can be applied to
 * another. To add an attribute, extend the field list, its getter and setter, and both map
 * methods, all with the same key.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "EntitlementsView", mapped onto BANKFUSION.BFTB_ENTITLEMENTSVIEW by
 * {@link BOEntitlementsViewHBM}. Its key ID is the inherited boID; every other attribute is a
 * field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOEntitlementsViewImpl extends SimplePersistentObjectImpl implements IBOEntitlementsView {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once, when the class is loaded, and passes the revision constant to Tracer before
        // any instance exists.
        Tracer.register(cvsRevision);
    }

    /**
     * Set explicitly, so Java serialization does not derive the ID from the class shape. Adding or
     * removing fields leaves it at 1 unless it is changed here.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Each attribute starts as a non-null literal, so getDataMap on a fresh instance holds no
     * nulls until a setter stores one.
     */
    private String f_ENTITLEMENTTYPE = "";

    private String f_APPLICATIONID = "";

    private String f_USERNAME = "";

    private String f_GROUPNAME = "";

    private String f_ENTITLEMENTVALUE = "";

    public String getF_ENTITLEMENTTYPE() {
        return f_ENTITLEMENTTYPE;
    }

    public void setF_ENTITLEMENTTYPE(String f_ENTITLEMENTTYPE) {
        // The helper is called before the assignment so that its third argument is still the
        // previous value. With the two lines swapped, the old and new arguments would be the same
        // object. Every setter in this class keeps this order.
        FieldChangeHelper.setFieldValue(this, "f_ENTITLEMENTTYPE", this.f_ENTITLEMENTTYPE, f_ENTITLEMENTTYPE);
        this.f_ENTITLEMENTTYPE = f_ENTITLEMENTTYPE;
    }

    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    public void setF_APPLICATIONID(String f_APPLICATIONID) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", this.f_APPLICATIONID, f_APPLICATIONID);
        this.f_APPLICATIONID = f_APPLICATIONID;
    }

    public String getF_USERNAME() {
        return f_USERNAME;
    }

    public void setF_USERNAME(String f_USERNAME) {
        FieldChangeHelper.setFieldValue(this, "f_USERNAME", this.f_USERNAME, f_USERNAME);
        this.f_USERNAME = f_USERNAME;
    }

    public String getF_GROUPNAME() {
        return f_GROUPNAME;
    }

    public void setF_GROUPNAME(String f_GROUPNAME) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPNAME", this.f_GROUPNAME, f_GROUPNAME);
        this.f_GROUPNAME = f_GROUPNAME;
    }

    public String getF_ENTITLEMENTVALUE() {
        return f_ENTITLEMENTVALUE;
    }

    public void setF_ENTITLEMENTVALUE(String f_ENTITLEMENTVALUE) {
        FieldChangeHelper.setFieldValue(this, "f_ENTITLEMENTVALUE", this.f_ENTITLEMENTVALUE, f_ENTITLEMENTVALUE);
        this.f_ENTITLEMENTVALUE = f_ENTITLEMENTVALUE;
    }

    public String getBOName() {
        return "EntitlementsView";
    }

    /**
     * EntitlementsView has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // The lookup is left wholly to the map from getFinderMethods(); whatever that map holds
        // for methodName is cast and returned.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        // Put after the base entries, so this value replaces any boID the base map already held.
        dataMap.put("boID", getBoID());
        dataMap.put("f_ENTITLEMENTTYPE", this.f_ENTITLEMENTTYPE);
        dataMap.put("f_APPLICATIONID", this.f_APPLICATIONID);
        dataMap.put("f_USERNAME", this.f_USERNAME);
        dataMap.put("f_GROUPNAME", this.f_GROUPNAME);
        dataMap.put("f_ENTITLEMENTVALUE", this.f_ENTITLEMENTVALUE);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // A key's presence decides, not its value: a key mapped to null still calls the setter
        // with whatever getSTRINGValue gives for null. Entries go through the setters in this
        // fixed order, so each is change-tracked. If a conversion throws BankFusionException
        // partway through, the entries already applied stay set.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_ENTITLEMENTTYPE")) {
            setF_ENTITLEMENTTYPE(getSTRINGValue(dataMap.get("f_ENTITLEMENTTYPE")));
        }
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }
        if (dataMap.containsKey("f_USERNAME")) {
            setF_USERNAME(getSTRINGValue(dataMap.get("f_USERNAME")));
        }
        if (dataMap.containsKey("f_GROUPNAME")) {
            setF_GROUPNAME(getSTRINGValue(dataMap.get("f_GROUPNAME")));
        }
        if (dataMap.containsKey("f_ENTITLEMENTVALUE")) {
            setF_ENTITLEMENTVALUE(getSTRINGValue(dataMap.get("f_ENTITLEMENTVALUE")));
        }
    }
}
