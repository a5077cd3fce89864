/*
 * Holds one AuditDetails row in memory as a key plus six attributes: two boolean flags and four
 * strings. Each setter reports the old and new value to FieldChangeHelper before storing the new
 * one. getDataMap flattens the state into a map keyed by field name. updateFromMap writes such a
 * map back through the same setters, so changes made from a map are reported the same way as
 * direct setter calls.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "AuditDetails", mapped onto BANKFUSION.BFTB_AUDITDETAILS by {@link
 * BOAuditDetailsHBM}. Its key AUDITDETAILID is the inherited boID; every other attribute is a
 * field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOAuditDetailsImpl extends SimplePersistentObjectImpl implements IBOAuditDetails {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once, when the class is initialized and before any instance exists, to register
        // this class's revision string.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Starts false, and the string attributes start empty rather than null, so a fresh object's
     * getDataMap yields false and "" instead of nulls.
     */
    private boolean f_ISNEWCOLUMNBLOB = false;

    private String f_NEWVALUE = "";

    private String f_KEYNAME = "";

    private String f_OLDVALUE = "";

    private boolean f_ISOLDCOLUMNBLOB = false;

    private String f_HEADERID = "";

    public boolean isF_ISNEWCOLUMNBLOB() {
        return f_ISNEWCOLUMNBLOB;
    }

    public void setF_ISNEWCOLUMNBLOB(boolean f_ISNEWCOLUMNBLOB) {
        // The helper receives the current field value before the next line overwrites it; swapping
        // the two lines would hand it the new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_ISNEWCOLUMNBLOB", this.f_ISNEWCOLUMNBLOB, f_ISNEWCOLUMNBLOB);
        this.f_ISNEWCOLUMNBLOB = f_ISNEWCOLUMNBLOB;
    }

    public String getF_NEWVALUE() {
        return f_NEWVALUE;
    }

    public void setF_NEWVALUE(String f_NEWVALUE) {
        FieldChangeHelper.setFieldValue(this, "f_NEWVALUE", this.f_NEWVALUE, f_NEWVALUE);
        this.f_NEWVALUE = f_NEWVALUE;
    }

    public String getF_KEYNAME() {
        return f_KEYNAME;
    }

    public void setF_KEYNAME(String f_KEYNAME) {
        FieldChangeHelper.setFieldValue(this, "f_KEYNAME", this.f_KEYNAME, f_KEYNAME);
        this.f_KEYNAME = f_KEYNAME;
    }

    public String getF_OLDVALUE() {
        return f_OLDVALUE;
    }

    public void setF_OLDVALUE(String f_OLDVALUE) {
        FieldChangeHelper.setFieldValue(this, "f_OLDVALUE", this.f_OLDVALUE, f_OLDVALUE);
        this.f_OLDVALUE = f_OLDVALUE;
    }

    public boolean isF_ISOLDCOLUMNBLOB() {
        return f_ISOLDCOLUMNBLOB;
    }

    public void setF_ISOLDCOLUMNBLOB(boolean f_ISOLDCOLUMNBLOB) {
        FieldChangeHelper.setFieldValue(this, "f_ISOLDCOLUMNBLOB", this.f_ISOLDCOLUMNBLOB, f_ISOLDCOLUMNBLOB);
        this.f_ISOLDCOLUMNBLOB = f_ISOLDCOLUMNBLOB;
    }

    public String getF_HEADERID() {
        return f_HEADERID;
    }

    public void setF_HEADERID(String f_HEADERID) {
        FieldChangeHelper.setFieldValue(this, "f_HEADERID", this.f_HEADERID, f_HEADERID);
        this.f_HEADERID = f_HEADERID;
    }

    public String getBOName() {
        return "AuditDetails";
    }

    /**
     * AuditDetails has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited finder-method table and casts whatever entry is found
        // to RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // super.getDataMap() supplies the map that is extended here; the two boolean fields are
        // autoboxed to Boolean because the raw Map holds objects.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_ISNEWCOLUMNBLOB", this.f_ISNEWCOLUMNBLOB);
        dataMap.put("f_NEWVALUE", this.f_NEWVALUE);
        dataMap.put("f_KEYNAME", this.f_KEYNAME);
        dataMap.put("f_OLDVALUE", this.f_OLDVALUE);
        dataMap.put("f_ISOLDCOLUMNBLOB", this.f_ISOLDCOLUMNBLOB);
        dataMap.put("f_HEADERID", this.f_HEADERID);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Each key is tested on its own. For example, a map holding only "f_OLDVALUE" and
        // "f_HEADERID" calls just those two setters, leaving the key and the other four attributes
        // as they were.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_ISNEWCOLUMNBLOB")) {
            // The map's value goes through getBOOLEANValue to obtain the boolean the setter takes;
            // the string attributes use getSTRINGValue instead.
            setF_ISNEWCOLUMNBLOB(getBOOLEANValue(dataMap.get("f_ISNEWCOLUMNBLOB")));
        }
        if (dataMap.containsKey("f_NEWVALUE")) {
            setF_NEWVALUE(getSTRINGValue(dataMap.get("f_NEWVALUE")));
        }
        if (dataMap.containsKey("f_KEYNAME")) {
            setF_KEYNAME(getSTRINGValue(dataMap.get("f_KEYNAME")));
        }
        if (dataMap.containsKey("f_OLDVALUE")) {
            setF_OLDVALUE(getSTRINGValue(dataMap.get("f_OLDVALUE")));
        }
        if (dataMap.containsKey("f_ISOLDCOLUMNBLOB")) {
            setF_ISOLDCOLUMNBLOB(getBOOLEANValue(dataMap.get("f_ISOLDCOLUMNBLOB")));
        }
        if (dataMap.containsKey("f_HEADERID")) {
            setF_HEADERID(getSTRINGValue(dataMap.get("f_HEADERID")));
        }
    }
}
