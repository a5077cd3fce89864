/*
 * Holds one BOHistory row in memory as a key plus thirteen attributes: ten strings and three
 * timestamps. Setters report each change to FieldChangeHelper along with the value being replaced.
 * getDataMap copies the whole state into a map keyed by field name. updateFromMap applies such a
 * map back through the setters, so a map-driven update is tracked exactly like individual setter
 * calls.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.util.Map;

/**
 * Persistent business object "BOHistory", mapped onto BANKFUSION.BFTB_BOHISTORY by {@link
 * BOBOHistoryHBM}. Its key BOHISTORYID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOBOHistoryImpl extends SimplePersistentObjectImpl implements IBOBOHistory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Executed once, at class initialization, to register the revision string before any
        // instance is built.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * String attributes start as empty strings, so a new object reports "" for them rather than
     * null.
     */
    private String f_BUSOBJNAME = "";

    private String f_FIELDNAME = "";

    private String f_FIELDTYPE = "";

    private String f_OLDVALUE = "";

    private String f_NEWVALUE = "";

    private String f_PKOFBO = "";

    private String f_OPERTYPE = "";

    private String f_OPERATEDBY = "";

    /**
     * Unlike the string fields, the three timestamps start as null, and stay null until their
     * setters run.
     */
    private Timestamp f_OPERATEDDATE = null;

    private String f_APPROVEDBY = "";

    private Timestamp f_APPROVEDDATE = null;

    private Timestamp f_CREATIONSYSDATE = null;

    private String f_BRANCHSORTCODE = "";

    public String getF_BUSOBJNAME() {
        return f_BUSOBJNAME;
    }

    public void setF_BUSOBJNAME(String f_BUSOBJNAME) {
        // The old value is read from the field before the assignment on the next line; reversing
        // the two lines would pass the new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_BUSOBJNAME", this.f_BUSOBJNAME, f_BUSOBJNAME);
        this.f_BUSOBJNAME = f_BUSOBJNAME;
    }

    public String getF_FIELDNAME() {
        return f_FIELDNAME;
    }

    public void setF_FIELDNAME(String f_FIELDNAME) {
        FieldChangeHelper.setFieldValue(this, "f_FIELDNAME", this.f_FIELDNAME, f_FIELDNAME);
        this.f_FIELDNAME = f_FIELDNAME;
    }

    public String getF_FIELDTYPE() {
        return f_FIELDTYPE;
    }

    public void setF_FIELDTYPE(String f_FIELDTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_FIELDTYPE", this.f_FIELDTYPE, f_FIELDTYPE);
        this.f_FIELDTYPE = f_FIELDTYPE;
    }

    public String getF_OLDVALUE() {
        return f_OLDVALUE;
    }

    public void setF_OLDVALUE(String f_OLDVALUE) {
        FieldChangeHelper.setFieldValue(this, "f_OLDVALUE", this.f_OLDVALUE, f_OLDVALUE);
        this.f_OLDVALUE = f_OLDVALUE;
    }

    public String getF_NEWVALUE() {
        return f_NEWVALUE;
    }

    public void setF_NEWVALUE(String f_NEWVALUE) {
        FieldChangeHelper.setFieldValue(this, "f_NEWVALUE", this.f_NEWVALUE, f_NEWVALUE);
        this.f_NEWVALUE = f_NEWVALUE;
    }

    public String getF_PKOFBO() {
        return f_PKOFBO;
    }

    public void setF_PKOFBO(String f_PKOFBO) {
        FieldChangeHelper.setFieldValue(this, "f_PKOFBO", this.f_PKOFBO, f_PKOFBO);
        this.f_PKOFBO = f_PKOFBO;
    }

    public String getF_OPERTYPE() {
        return f_OPERTYPE;
    }

    public void setF_OPERTYPE(String f_OPERTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_OPERTYPE", this.f_OPERTYPE, f_OPERTYPE);
        this.f_OPERTYPE = f_OPERTYPE;
    }

    public String getF_OPERATEDBY() {
        return f_OPERATEDBY;
    }

    public void setF_OPERATEDBY(String f_OPERATEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_OPERATEDBY", this.f_OPERATEDBY, f_OPERATEDBY);
        this.f_OPERATEDBY = f_OPERATEDBY;
    }

    public Timestamp getF_OPERATEDDATE() {
        return f_OPERATEDDATE;
    }

    public void setF_OPERATEDDATE(Timestamp f_OPERATEDDATE) {
        // Uses the same old-then-new order as the string setters; the assignment stores a null
        // argument as is, returning the field to its initial state.
        FieldChangeHelper.setFieldValue(this, "f_OPERATEDDATE", this.f_OPERATEDDATE, f_OPERATEDDATE);
        this.f_OPERATEDDATE = f_OPERATEDDATE;
    }

    public String getF_APPROVEDBY() {
        return f_APPROVEDBY;
    }

    public void setF_APPROVEDBY(String f_APPROVEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_APPROVEDBY", this.f_APPROVEDBY, f_APPROVEDBY);
        this.f_APPROVEDBY = f_APPROVEDBY;
    }

    public Timestamp getF_APPROVEDDATE() {
        return f_APPROVEDDATE;
    }

    public void setF_APPROVEDDATE(Timestamp f_APPROVEDDATE) {
        FieldChangeHelper.setFieldValue(this, "f_APPROVEDDATE", this.f_APPROVEDDATE, f_APPROVEDDATE);
        this.f_APPROVEDDATE = f_APPROVEDDATE;
    }

    public Timestamp getF_CREATIONSYSDATE() {
        return f_CREATIONSYSDATE;
    }

    public void setF_CREATIONSYSDATE(Timestamp f_CREATIONSYSDATE) {
        FieldChangeHelper.setFieldValue(this, "f_CREATIONSYSDATE", this.f_CREATIONSYSDATE, f_CREATIONSYSDATE);
        this.f_CREATIONSYSDATE = f_CREATIONSYSDATE;
    }

    public String getF_BRANCHSORTCODE() {
        return f_BRANCHSORTCODE;
    }

    public void setF_BRANCHSORTCODE(String f_BRANCHSORTCODE) {
        FieldChangeHelper.setFieldValue(this, "f_BRANCHSORTCODE", this.f_BRANCHSORTCODE, f_BRANCHSORTCODE);
        this.f_BRANCHSORTCODE = f_BRANCHSORTCODE;
    }

    /**
     * The same string that BOBOHistoryHBM.getBOName returns.
     */
    public String getBOName() {
        return "BOHistory";
    }

    /**
     * BOHistory has no finder methods of its own.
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
        // super.getDataMap() supplies the map, which is then extended with fourteen entries; their
        // keys are exactly the ones updateFromMap tests, so this method's output can be fed back
        // into that method.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_BUSOBJNAME", this.f_BUSOBJNAME);
        dataMap.put("f_FIELDNAME", this.f_FIELDNAME);
        dataMap.put("f_FIELDTYPE", this.f_FIELDTYPE);
        dataMap.put("f_OLDVALUE", this.f_OLDVALUE);
        dataMap.put("f_NEWVALUE", this.f_NEWVALUE);
        dataMap.put("f_PKOFBO", this.f_PKOFBO);
        dataMap.put("f_OPERTYPE", this.f_OPERTYPE);
        dataMap.put("f_OPERATEDBY", this.f_OPERATEDBY);
        // A timestamp that was never set is still added under its key, with a null value, so a
        // reader must check the value rather than containsKey to tell whether a date was set.
        dataMap.put("f_OPERATEDDATE", this.f_OPERATEDDATE);
        dataMap.put("f_APPROVEDBY", this.f_APPROVEDBY);
        dataMap.put("f_APPROVEDDATE", this.f_APPROVEDDATE);
        dataMap.put("f_CREATIONSYSDATE", this.f_CREATIONSYSDATE);
        dataMap.put("f_BRANCHSORTCODE", this.f_BRANCHSORTCODE);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // The key is handled first, and every test is independent. For example, a map with only
        // "f_OPERTYPE" and "f_OPERATEDBY" calls two setters and leaves the key and the other
        // eleven attributes unchanged.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_BUSOBJNAME")) {
            setF_BUSOBJNAME(getSTRINGValue(dataMap.get("f_BUSOBJNAME")));
        }
        if (dataMap.containsKey("f_FIELDNAME")) {
            setF_FIELDNAME(getSTRINGValue(dataMap.get("f_FIELDNAME")));
        }
        if (dataMap.containsKey("f_FIELDTYPE")) {
            setF_FIELDTYPE(getSTRINGValue(dataMap.get("f_FIELDTYPE")));
        }
        if (dataMap.containsKey("f_OLDVALUE")) {
            setF_OLDVALUE(getSTRINGValue(dataMap.get("f_OLDVALUE")));
        }
        if (dataMap.containsKey("f_NEWVALUE")) {
            setF_NEWVALUE(getSTRINGValue(dataMap.get("f_NEWVALUE")));
        }
        if (dataMap.containsKey("f_PKOFBO")) {
            setF_PKOFBO(getSTRINGValue(dataMap.get("f_PKOFBO")));
        }
        if (dataMap.containsKey("f_OPERTYPE")) {
            setF_OPERTYPE(getSTRINGValue(dataMap.get("f_OPERTYPE")));
        }
        if (dataMap.containsKey("f_OPERATEDBY")) {
            setF_OPERATEDBY(getSTRINGValue(dataMap.get("f_OPERATEDBY")));
        }
        if (dataMap.containsKey("f_OPERATEDDATE")) {
            // The three date attributes go through getTIMESTAMPValue to obtain the Timestamp their
            // setters take; the ten string attributes go through getSTRINGValue.
            setF_OPERATEDDATE(getTIMESTAMPValue(dataMap.get("f_OPERATEDDATE")));
        }
        if (dataMap.containsKey("f_APPROVEDBY")) {
            setF_APPROVEDBY(getSTRINGValue(dataMap.get("f_APPROVEDBY")));
        }
        if (dataMap.containsKey("f_APPROVEDDATE")) {
            setF_APPROVEDDATE(getTIMESTAMPValue(dataMap.get("f_APPROVEDDATE")));
        }
        if (dataMap.containsKey("f_CREATIONSYSDATE")) {
            setF_CREATIONSYSDATE(getTIMESTAMPValue(dataMap.get("f_CREATIONSYSDATE")));
        }
        // This is the last attribute and the method ends after it, so afterwards the object holds
        // new values for the keys the map had and earlier values for all the others.
        if (dataMap.containsKey("f_BRANCHSORTCODE")) {
            setF_BRANCHSORTCODE(getSTRINGValue(dataMap.get("f_BRANCHSORTCODE")));
        }
    }
}
