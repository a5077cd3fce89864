/*
 * Holds one PermissionUserView row in memory: seven String attributes plus the inherited key,
 * moved in and out in bulk through getDataMap and updateFromMap. Each setter hands the old and new
 * value to FieldChangeHelper before it stores the new one. Because updateFromMap calls those
 * setters, bulk updates are recorded the same way as single ones. The map keys, the strings passed
 * to FieldChangeHelper and the field arguments in BOPermissionUserViewHBM are all the same field
 * names.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "PermissionUserView", mapped onto BANKFUSION.BFTB_PERMISSIONUSERVIEW
 * by {@link BOPermissionUserViewHBM}. Its key ID is the inherited boID; every other attribute is a
 * field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOPermissionUserViewImpl extends SimplePersistentObjectImpl implements IBOPermissionUserView {

    /**
     * The static block below runs once, when the class is loaded, and hands this revision string
     * to Tracer.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Every String attribute starts as "" rather than null, so on a fresh object the getters and
     * getDataMap give empty strings until a setter is called.
     */
    private String f_USERID = "";

    private String f_ENTITLEMENTTYPE = "";

    private String f_PERMISSIONNAME = "";

    private String f_PERMISSIONID = "";

    private String f_ENTITLEMENTVALUE = "";

    private String f_USERNAME = "";

    private String f_APPLICATIONID = "";

    public String getF_USERID() {
        return f_USERID;
    }

    /**
     * The old value is read from the field before the assignment below; if the two lines were
     * swapped, FieldChangeHelper would receive the new value as both old and new.
     */
    public void setF_USERID(String f_USERID) {
        FieldChangeHelper.setFieldValue(this, "f_USERID", this.f_USERID, f_USERID);
        this.f_USERID = f_USERID;
    }

    public String getF_ENTITLEMENTTYPE() {
        return f_ENTITLEMENTTYPE;
    }

    public void setF_ENTITLEMENTTYPE(String f_ENTITLEMENTTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_ENTITLEMENTTYPE", this.f_ENTITLEMENTTYPE, f_ENTITLEMENTTYPE);
        this.f_ENTITLEMENTTYPE = f_ENTITLEMENTTYPE;
    }

    public String getF_PERMISSIONNAME() {
        return f_PERMISSIONNAME;
    }

    public void setF_PERMISSIONNAME(String f_PERMISSIONNAME) {
        FieldChangeHelper.setFieldValue(this, "f_PERMISSIONNAME", this.f_PERMISSIONNAME, f_PERMISSIONNAME);
        this.f_PERMISSIONNAME = f_PERMISSIONNAME;
    }

    public String getF_PERMISSIONID() {
        return f_PERMISSIONID;
    }

    public void setF_PERMISSIONID(String f_PERMISSIONID) {
        FieldChangeHelper.setFieldValue(this, "f_PERMISSIONID", this.f_PERMISSIONID, f_PERMISSIONID);
        this.f_PERMISSIONID = f_PERMISSIONID;
    }

    public String getF_ENTITLEMENTVALUE() {
        return f_ENTITLEMENTVALUE;
    }

    public void setF_ENTITLEMENTVALUE(String f_ENTITLEMENTVALUE) {
        FieldChangeHelper.setFieldValue(this, "f_ENTITLEMENTVALUE", this.f_ENTITLEMENTVALUE, f_ENTITLEMENTVALUE);
        this.f_ENTITLEMENTVALUE = f_ENTITLEMENTVALUE;
    }

    public String getF_USERNAME() {
        return f_USERNAME;
    }

    public void setF_USERNAME(String f_USERNAME) {
        FieldChangeHelper.setFieldValue(this, "f_USERNAME", this.f_USERNAME, f_USERNAME);
        this.f_USERNAME = f_USERNAME;
    }

    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    public void setF_APPLICATIONID(String f_APPLICATIONID) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", this.f_APPLICATIONID, f_APPLICATIONID);
        this.f_APPLICATIONID = f_APPLICATIONID;
    }

    public String getBOName() {
        return "PermissionUserView";
    }

    /**
     * PermissionUserView has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited getFinderMethods() map and casts the entry to
        // RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The entries put below replace any base entry under the same key, so the "boID" written
        // here wins over one that comes from super.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        // Values go in exactly as stored, so a field that was set to null appears as a null entry
        // rather than being left out.
        dataMap.put("f_USERID", this.f_USERID);
        dataMap.put("f_ENTITLEMENTTYPE", this.f_ENTITLEMENTTYPE);
        dataMap.put("f_PERMISSIONNAME", this.f_PERMISSIONNAME);
        dataMap.put("f_PERMISSIONID", this.f_PERMISSIONID);
        dataMap.put("f_ENTITLEMENTVALUE", this.f_ENTITLEMENTVALUE);
        dataMap.put("f_USERNAME", this.f_USERNAME);
        dataMap.put("f_APPLICATIONID", this.f_APPLICATIONID);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Each key is tested with containsKey rather than by a null check on get, so a key mapped
        // to null still reaches its setter through getSTRINGValue. For a map that holds only
        // f_USERNAME, only setF_USERNAME runs, and the key and the other six fields keep their
        // values.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_USERID")) {
            setF_USERID(getSTRINGValue(dataMap.get("f_USERID")));
        }
        if (dataMap.containsKey("f_ENTITLEMENTTYPE")) {
            setF_ENTITLEMENTTYPE(getSTRINGValue(dataMap.get("f_ENTITLEMENTTYPE")));
        }
        if (dataMap.containsKey("f_PERMISSIONNAME")) {
            setF_PERMISSIONNAME(getSTRINGValue(dataMap.get("f_PERMISSIONNAME")));
        }
        if (dataMap.containsKey("f_PERMISSIONID")) {
            setF_PERMISSIONID(getSTRINGValue(dataMap.get("f_PERMISSIONID")));
        }
        if (dataMap.containsKey("f_ENTITLEMENTVALUE")) {
            setF_ENTITLEMENTVALUE(getSTRINGValue(dataMap.get("f_ENTITLEMENTVALUE")));
        }
        if (dataMap.containsKey("f_USERNAME")) {
            setF_USERNAME(getSTRINGValue(dataMap.get("f_USERNAME")));
        }
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }
    }
}
