/*
 * Holds one retrieved job's attributes in memory, with the key kept in the inherited boID. Every
 * setter first passes the field name and the old and new values to FieldChangeHelper, and only
 * then assigns the field. getDataMap flattens the object into a map keyed by field name.
 * updateFromMap reads the same keys back through the setters, converting each entry with the base
 * class's typed getters. The key strings, the change names and the property names in
 * BORetrievedJobHBM are identical and must stay so.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "RetrievedJob", mapped onto BANKFUSION.BFTB_RETRIEVEDJOB by {@link
 * BORetrievedJobHBM}. Its key JOBID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BORetrievedJobImpl extends SimplePersistentObjectImpl implements IBORetrievedJob {

    /**
     * Registered with Tracer once, when the class is loaded.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty array, not null, so a new job holds zero parameter bytes. The setter
     * stores the caller's array reference, so later writes to that array by the caller show here
     * too.
     */
    private byte[] f_PARAMETERS = new byte[0];

    /**
     * Numeric attributes start at 0 and string attributes at the empty string. For example,
     * getDataMap on a new object gives f_MAXRETRIES → 0 and f_ZONE → "" rather than nulls.
     */
    private int f_MAXRETRIES = 0;

    private String f_PROCESSABLENAME = "";

    private int f_NUMBEROFJOBSPERTXN = 0;

    private String f_SERVICEID = "";

    private String f_USERID = "";

    private String f_CONTEXT = "";

    private String f_ZONE = "";

    private String f_GROUPID = "";

    private String f_IDENTIFIER = "";

    private String f_CONTENTIONCONTEXTID = "";

    private int f_NUMBEROFTHREADSPERCC = 0;

    private String f_CALLBACKNAME = "";

    private int f_PRIORITY = 0;

    public byte[] getF_PARAMETERS() {
        return f_PARAMETERS;
    }

    public void setF_PARAMETERS(byte[] f_PARAMETERS) {
        // The change is reported before the assignment because this.f_PARAMETERS still holds the
        // old value here. Swapping the two lines would report the new value as the old one.
        FieldChangeHelper.setFieldValue(this, "f_PARAMETERS", this.f_PARAMETERS, f_PARAMETERS);
        this.f_PARAMETERS = f_PARAMETERS;
    }

    public int getF_MAXRETRIES() {
        return f_MAXRETRIES;
    }

    /**
     * The same two steps as setF_PARAMETERS: record the old and new values, then assign. Every
     * setter in this class keeps that order.
     */
    public void setF_MAXRETRIES(int f_MAXRETRIES) {
        FieldChangeHelper.setFieldValue(this, "f_MAXRETRIES", this.f_MAXRETRIES, f_MAXRETRIES);
        this.f_MAXRETRIES = f_MAXRETRIES;
    }

    public String getF_PROCESSABLENAME() {
        return f_PROCESSABLENAME;
    }

    public void setF_PROCESSABLENAME(String f_PROCESSABLENAME) {
        FieldChangeHelper.setFieldValue(this, "f_PROCESSABLENAME", this.f_PROCESSABLENAME, f_PROCESSABLENAME);
        this.f_PROCESSABLENAME = f_PROCESSABLENAME;
    }

    public int getF_NUMBEROFJOBSPERTXN() {
        return f_NUMBEROFJOBSPERTXN;
    }

    public void setF_NUMBEROFJOBSPERTXN(int f_NUMBEROFJOBSPERTXN) {
        FieldChangeHelper.setFieldValue(this, "f_NUMBEROFJOBSPERTXN", this.f_NUMBEROFJOBSPERTXN, f_NUMBEROFJOBSPERTXN);
        this.f_NUMBEROFJOBSPERTXN = f_NUMBEROFJOBSPERTXN;
    }

    public String getF_SERVICEID() {
        return f_SERVICEID;
    }

    public void setF_SERVICEID(String f_SERVICEID) {
        FieldChangeHelper.setFieldValue(this, "f_SERVICEID", this.f_SERVICEID, f_SERVICEID);
        this.f_SERVICEID = f_SERVICEID;
    }

    public String getF_USERID() {
        return f_USERID;
    }

    public void setF_USERID(String f_USERID) {
        FieldChangeHelper.setFieldValue(this, "f_USERID", this.f_USERID, f_USERID);
        this.f_USERID = f_USERID;
    }

    public String getF_CONTEXT() {
        return f_CONTEXT;
    }

    public void setF_CONTEXT(String f_CONTEXT) {
        FieldChangeHelper.setFieldValue(this, "f_CONTEXT", this.f_CONTEXT, f_CONTEXT);
        this.f_CONTEXT = f_CONTEXT;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    public String getF_GROUPID() {
        return f_GROUPID;
    }

    public void setF_GROUPID(String f_GROUPID) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPID", this.f_GROUPID, f_GROUPID);
        this.f_GROUPID = f_GROUPID;
    }

    public String getF_IDENTIFIER() {
        return f_IDENTIFIER;
    }

    public void setF_IDENTIFIER(String f_IDENTIFIER) {
        FieldChangeHelper.setFieldValue(this, "f_IDENTIFIER", this.f_IDENTIFIER, f_IDENTIFIER);
        this.f_IDENTIFIER = f_IDENTIFIER;
    }

    public String getF_CONTENTIONCONTEXTID() {
        return f_CONTENTIONCONTEXTID;
    }

    public void setF_CONTENTIONCONTEXTID(String f_CONTENTIONCONTEXTID) {
        FieldChangeHelper.setFieldValue(this, "f_CONTENTIONCONTEXTID", this.f_CONTENTIONCONTEXTID, f_CONTENTIONCONTEXTID);
        this.f_CONTENTIONCONTEXTID = f_CONTENTIONCONTEXTID;
    }

    public int getF_NUMBEROFTHREADSPERCC() {
        return f_NUMBEROFTHREADSPERCC;
    }

    public void setF_NUMBEROFTHREADSPERCC(int f_NUMBEROFTHREADSPERCC) {
        FieldChangeHelper.setFieldValue(this, "f_NUMBEROFTHREADSPERCC", this.f_NUMBEROFTHREADSPERCC, f_NUMBEROFTHREADSPERCC);
        this.f_NUMBEROFTHREADSPERCC = f_NUMBEROFTHREADSPERCC;
    }

    public String getF_CALLBACKNAME() {
        return f_CALLBACKNAME;
    }

    public void setF_CALLBACKNAME(String f_CALLBACKNAME) {
        FieldChangeHelper.setFieldValue(this, "f_CALLBACKNAME", this.f_CALLBACKNAME, f_CALLBACKNAME);
        this.f_CALLBACKNAME = f_CALLBACKNAME;
    }

    public int getF_PRIORITY() {
        return f_PRIORITY;
    }

    public void setF_PRIORITY(int f_PRIORITY) {
        FieldChangeHelper.setFieldValue(this, "f_PRIORITY", this.f_PRIORITY, f_PRIORITY);
        this.f_PRIORITY = f_PRIORITY;
    }

    /**
     * Returns the same name that BORetrievedJobHBM.getBOName gives.
     */
    public String getBOName() {
        return "RetrievedJob";
    }

    /**
     * RetrievedJob has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited finder-method collection. The cast assumes every
        // value stored there is a RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starts from the base class's map so its entries are kept. A base entry under any key put
        // below would be overwritten.
        Map dataMap = super.getDataMap();
        // The key is read through getBoID, since it lives in the base class rather than in an f_
        // field.
        dataMap.put("boID", getBoID());
        // The array itself goes into the map, not a copy.
        dataMap.put("f_PARAMETERS", this.f_PARAMETERS);
        // int fields are autoboxed, so callers get Integer values. updateFromMap passes those
        // values back through getINTEGERValue.
        dataMap.put("f_MAXRETRIES", this.f_MAXRETRIES);
        dataMap.put("f_PROCESSABLENAME", this.f_PROCESSABLENAME);
        dataMap.put("f_NUMBEROFJOBSPERTXN", this.f_NUMBEROFJOBSPERTXN);
        dataMap.put("f_SERVICEID", this.f_SERVICEID);
        dataMap.put("f_USERID", this.f_USERID);
        dataMap.put("f_CONTEXT", this.f_CONTEXT);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_GROUPID", this.f_GROUPID);
        dataMap.put("f_IDENTIFIER", this.f_IDENTIFIER);
        dataMap.put("f_CONTENTIONCONTEXTID", this.f_CONTENTIONCONTEXTID);
        dataMap.put("f_NUMBEROFTHREADSPERCC", this.f_NUMBEROFTHREADSPERCC);
        dataMap.put("f_CALLBACKNAME", this.f_CALLBACKNAME);
        dataMap.put("f_PRIORITY", this.f_PRIORITY);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Each key is tested with containsKey, so an entry present with a null value still reaches
        // its converter and setter. An absent key leaves its field as it is. For example,
        // {"f_PRIORITY": 5} on a new object runs only setF_PRIORITY(5), which reports old 0 and
        // new 5; boID and the other thirteen attributes stay unchanged.
        if (dataMap.containsKey("boID")) {
            // The key goes through setBoID, so the base class stores it.
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_PARAMETERS")) {
            // The raw entry is converted by getOBJECTValue before it reaches the byte[] setter.
            setF_PARAMETERS(getOBJECTValue(dataMap.get("f_PARAMETERS")));
        }
        if (dataMap.containsKey("f_MAXRETRIES")) {
            // Integer attributes go through getINTEGERValue and string attributes through
            // getSTRINGValue, matching the int and String types declared in BORetrievedJobHBM.
            setF_MAXRETRIES(getINTEGERValue(dataMap.get("f_MAXRETRIES")));
        }
        if (dataMap.containsKey("f_PROCESSABLENAME")) {
            setF_PROCESSABLENAME(getSTRINGValue(dataMap.get("f_PROCESSABLENAME")));
        }
        if (dataMap.containsKey("f_NUMBEROFJOBSPERTXN")) {
            setF_NUMBEROFJOBSPERTXN(getINTEGERValue(dataMap.get("f_NUMBEROFJOBSPERTXN")));
        }
        if (dataMap.containsKey("f_SERVICEID")) {
            setF_SERVICEID(getSTRINGValue(dataMap.get("f_SERVICEID")));
        }
        if (dataMap.containsKey("f_USERID")) {
            setF_USERID(getSTRINGValue(dataMap.get("f_USERID")));
        }
        if (dataMap.containsKey("f_CONTEXT")) {
            setF_CONTEXT(getSTRINGValue(dataMap.get("f_CONTEXT")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_GROUPID")) {
            setF_GROUPID(getSTRINGValue(dataMap.get("f_GROUPID")));
        }
        if (dataMap.containsKey("f_IDENTIFIER")) {
            setF_IDENTIFIER(getSTRINGValue(dataMap.get("f_IDENTIFIER")));
        }
        if (dataMap.containsKey("f_CONTENTIONCONTEXTID")) {
            setF_CONTENTIONCONTEXTID(getSTRINGValue(dataMap.get("f_CONTENTIONCONTEXTID")));
        }
        if (dataMap.containsKey("f_NUMBEROFTHREADSPERCC")) {
            setF_NUMBEROFTHREADSPERCC(getINTEGERValue(dataMap.get("f_NUMBEROFTHREADSPERCC")));
        }
        if (dataMap.containsKey("f_CALLBACKNAME")) {
            setF_CALLBACKNAME(getSTRINGValue(dataMap.get("f_CALLBACKNAME")));
        }
        if (dataMap.containsKey("f_PRIORITY")) {
            // Because every value goes through its setter, each key present is passed to
            // FieldChangeHelper together with the current value, even when the two are equal.
            setF_PRIORITY(getINTEGERValue(dataMap.get("f_PRIORITY")));
        }
    }
}
