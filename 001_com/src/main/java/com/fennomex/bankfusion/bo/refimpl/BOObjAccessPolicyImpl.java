/*
 * Holds one ObjAccessPolicy row as seven typed fields plus the inherited key, and converts it to
 * and from a map keyed by field name. Every setter reports the old and new value to
 * FieldChangeHelper and then stores the new one, so changes made through setters or updateFromMap
 * are all reported. Direct field writes inside the class would bypass that report. Finder lookups
 * use the inherited finder table.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "ObjAccessPolicy", mapped onto BANKFUSION.BFTB_OBJACCESSPOLICY by
 * {@link BOObjAccessPolicyHBM}. Its key ID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOObjAccessPolicyImpl extends SimplePersistentObjectImpl implements IBOObjAccessPolicy {

    /**
     * Passed to Tracer.register once, in the static initializer, when the class is first
     * initialized.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Kept fixed so serialization checks this number rather than one derived from the class
     * structure.
     */
    private static final long serialVersionUID = 1L;

    private String f_COMPARATOR = "";

    private String f_ATTRNAME = "";

    private String f_VALUE = "";

    /**
     * Starts at 0 and each string field at an empty string, so a new instance returns no null from
     * its getters until a setter stores one.
     */
    private int f_FLAG = 0;

    private String f_OBJNAME = "";

    private String f_PERMISSIONNAME = "";

    private String f_GROUPNAME = "";

    public String getF_COMPARATOR() {
        return f_COMPARATOR;
    }

    public void setF_COMPARATOR(String f_COMPARATOR) {
        // Reading this.f_COMPARATOR before the assignment gives the helper the previous value;
        // moving the assignment first would report the new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_COMPARATOR", this.f_COMPARATOR, f_COMPARATOR);
        this.f_COMPARATOR = f_COMPARATOR;
    }

    public String getF_ATTRNAME() {
        return f_ATTRNAME;
    }

    public void setF_ATTRNAME(String f_ATTRNAME) {
        FieldChangeHelper.setFieldValue(this, "f_ATTRNAME", this.f_ATTRNAME, f_ATTRNAME);
        this.f_ATTRNAME = f_ATTRNAME;
    }

    public String getF_VALUE() {
        return f_VALUE;
    }

    public void setF_VALUE(String f_VALUE) {
        FieldChangeHelper.setFieldValue(this, "f_VALUE", this.f_VALUE, f_VALUE);
        this.f_VALUE = f_VALUE;
    }

    public int getF_FLAG() {
        return f_FLAG;
    }

    public void setF_FLAG(int f_FLAG) {
        // The int values are boxed for the helper call, which happens even when the new value
        // equals the old one.
        FieldChangeHelper.setFieldValue(this, "f_FLAG", this.f_FLAG, f_FLAG);
        this.f_FLAG = f_FLAG;
    }

    public String getF_OBJNAME() {
        return f_OBJNAME;
    }

    public void setF_OBJNAME(String f_OBJNAME) {
        FieldChangeHelper.setFieldValue(this, "f_OBJNAME", this.f_OBJNAME, f_OBJNAME);
        this.f_OBJNAME = f_OBJNAME;
    }

    public String getF_PERMISSIONNAME() {
        return f_PERMISSIONNAME;
    }

    public void setF_PERMISSIONNAME(String f_PERMISSIONNAME) {
        FieldChangeHelper.setFieldValue(this, "f_PERMISSIONNAME", this.f_PERMISSIONNAME, f_PERMISSIONNAME);
        this.f_PERMISSIONNAME = f_PERMISSIONNAME;
    }

    public String getF_GROUPNAME() {
        return f_GROUPNAME;
    }

    public void setF_GROUPNAME(String f_GROUPNAME) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPNAME", this.f_GROUPNAME, f_GROUPNAME);
        this.f_GROUPNAME = f_GROUPNAME;
    }

    public String getBOName() {
        return "ObjAccessPolicy";
    }

    /**
     * ObjAccessPolicy has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Reads from the inherited getFinderMethods() table by name; an entry of another type
        // would fail this cast with ClassCastException.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The inherited entries are collected first, and the puts below overwrite any of them that
        // share a key.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_COMPARATOR", this.f_COMPARATOR);
        dataMap.put("f_ATTRNAME", this.f_ATTRNAME);
        dataMap.put("f_VALUE", this.f_VALUE);
        // The int field is stored as a boxed Integer.
        dataMap.put("f_FLAG", this.f_FLAG);
        dataMap.put("f_OBJNAME", this.f_OBJNAME);
        dataMap.put("f_PERMISSIONNAME", this.f_PERMISSIONNAME);
        dataMap.put("f_GROUPNAME", this.f_GROUPNAME);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Only keys present in the map are applied, in this fixed order with boID first. A key
        // present with a null value still goes through its converter and setter. Example: feeding
        // back the map from getDataMap after changing only its f_FLAG entry to 2 sets all eight
        // values, but only f_FLAG differs.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_COMPARATOR")) {
            setF_COMPARATOR(getSTRINGValue(dataMap.get("f_COMPARATOR")));
        }
        if (dataMap.containsKey("f_ATTRNAME")) {
            setF_ATTRNAME(getSTRINGValue(dataMap.get("f_ATTRNAME")));
        }
        if (dataMap.containsKey("f_VALUE")) {
            setF_VALUE(getSTRINGValue(dataMap.get("f_VALUE")));
        }
        if (dataMap.containsKey("f_FLAG")) {
            // f_FLAG is the one attribute converted with getINTEGERValue; all the others use
            // getSTRINGValue.
            setF_FLAG(getINTEGERValue(dataMap.get("f_FLAG")));
        }
        if (dataMap.containsKey("f_OBJNAME")) {
            setF_OBJNAME(getSTRINGValue(dataMap.get("f_OBJNAME")));
        }
        if (dataMap.containsKey("f_PERMISSIONNAME")) {
            setF_PERMISSIONNAME(getSTRINGValue(dataMap.get("f_PERMISSIONNAME")));
        }
        if (dataMap.containsKey("f_GROUPNAME")) {
            setF_GROUPNAME(getSTRINGValue(dataMap.get("f_GROUPNAME")));
        }
    }
}
