/*
 * Holds one scheduled posting's fourteen attribute values and moves them between the typed fields,
 * a flat map keyed by field name, and the columns BOScheduledPostingHBM registers under the same
 * names. Setters pass the field's old and new value to FieldChangeHelper before overwriting it.
 * updateFromMap writes only through those setters, so direct and map-driven changes take one path.
 * getDataMap and updateFromMap share their keys, boID plus the fourteen field names, so a map
 * produced by one can be fed to the other. Fields hold non-null defaults until set: empty strings,
 * 0 and Timestamp(0).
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
 * Persistent business object "ScheduledPosting", mapped onto BANKFUSION.BFTB_SCHEDULEDPOSTING by
 * {@link BOScheduledPostingHBM}. Its key ITEMID is the inherited boID; every other attribute is a
 * field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOScheduledPostingImpl extends SimplePersistentObjectImpl implements IBOScheduledPosting {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once at class initialisation, before any instance exists.
        Tracer.register(cvsRevision);
    }

    /**
     * Fixed so serialized instances stay readable while the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * String fields start empty rather than null.
     */
    private String f_SCHEDULERQUEUE = "";

    /**
     * int fields start at 0, indistinguishable from a stored 0.
     */
    private int f_MAXRETRYCOUNT = 0;

    /**
     * Timestamp fields start at Timestamp(0), so their getters do not return null before a setter
     * runs.
     */
    private Timestamp f_STARTDATETIME = new Timestamp(0);

    private String f_POSTINGMSGID = "";

    private String f_POSTINGTYPE = "";

    private Timestamp f_STARTNOTEARLIERTHAN = new Timestamp(0);

    private Timestamp f_ENDNOTLATERTHAN = new Timestamp(0);

    private String f_POSTINGBONAME = "";

    private String f_ZONE = "";

    private int f_MAXDELAYPERIOD = 0;

    private int f_PRIORITYINDEX = 0;

    private String f_SCHEDULINGNODE = "";

    private String f_JOBID = "";

    private int f_ITEMSTATUS = 0;

    public String getF_SCHEDULERQUEUE() {
        return f_SCHEDULERQUEUE;
    }

    public void setF_SCHEDULERQUEUE(String f_SCHEDULERQUEUE) {
        // FieldChangeHelper gets the old value read from the field before the assignment below.
        // Reversing the two lines would report the new value as the old one. All fourteen setters
        // keep this order.
        FieldChangeHelper.setFieldValue(this, "f_SCHEDULERQUEUE", this.f_SCHEDULERQUEUE, f_SCHEDULERQUEUE);
        this.f_SCHEDULERQUEUE = f_SCHEDULERQUEUE;
    }

    public int getF_MAXRETRYCOUNT() {
        return f_MAXRETRYCOUNT;
    }

    public void setF_MAXRETRYCOUNT(int f_MAXRETRYCOUNT) {
        // Here the old and new values are ints; on a fresh object the old value passed is 0.
        FieldChangeHelper.setFieldValue(this, "f_MAXRETRYCOUNT", this.f_MAXRETRYCOUNT, f_MAXRETRYCOUNT);
        this.f_MAXRETRYCOUNT = f_MAXRETRYCOUNT;
    }

    public Timestamp getF_STARTDATETIME() {
        return f_STARTDATETIME;
    }

    public void setF_STARTDATETIME(Timestamp f_STARTDATETIME) {
        // Timestamp setters pass the previously held Timestamp object (Timestamp(0) on a fresh
        // object) and store the caller's object itself.
        FieldChangeHelper.setFieldValue(this, "f_STARTDATETIME", this.f_STARTDATETIME, f_STARTDATETIME);
        this.f_STARTDATETIME = f_STARTDATETIME;
    }

    public String getF_POSTINGMSGID() {
        return f_POSTINGMSGID;
    }

    public void setF_POSTINGMSGID(String f_POSTINGMSGID) {
        FieldChangeHelper.setFieldValue(this, "f_POSTINGMSGID", this.f_POSTINGMSGID, f_POSTINGMSGID);
        this.f_POSTINGMSGID = f_POSTINGMSGID;
    }

    public String getF_POSTINGTYPE() {
        return f_POSTINGTYPE;
    }

    public void setF_POSTINGTYPE(String f_POSTINGTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_POSTINGTYPE", this.f_POSTINGTYPE, f_POSTINGTYPE);
        this.f_POSTINGTYPE = f_POSTINGTYPE;
    }

    public Timestamp getF_STARTNOTEARLIERTHAN() {
        return f_STARTNOTEARLIERTHAN;
    }

    public void setF_STARTNOTEARLIERTHAN(Timestamp f_STARTNOTEARLIERTHAN) {
        FieldChangeHelper.setFieldValue(this, "f_STARTNOTEARLIERTHAN", this.f_STARTNOTEARLIERTHAN, f_STARTNOTEARLIERTHAN);
        this.f_STARTNOTEARLIERTHAN = f_STARTNOTEARLIERTHAN;
    }

    public Timestamp getF_ENDNOTLATERTHAN() {
        return f_ENDNOTLATERTHAN;
    }

    public void setF_ENDNOTLATERTHAN(Timestamp f_ENDNOTLATERTHAN) {
        FieldChangeHelper.setFieldValue(this, "f_ENDNOTLATERTHAN", this.f_ENDNOTLATERTHAN, f_ENDNOTLATERTHAN);
        this.f_ENDNOTLATERTHAN = f_ENDNOTLATERTHAN;
    }

    public String getF_POSTINGBONAME() {
        return f_POSTINGBONAME;
    }

    public void setF_POSTINGBONAME(String f_POSTINGBONAME) {
        FieldChangeHelper.setFieldValue(this, "f_POSTINGBONAME", this.f_POSTINGBONAME, f_POSTINGBONAME);
        this.f_POSTINGBONAME = f_POSTINGBONAME;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    public int getF_MAXDELAYPERIOD() {
        return f_MAXDELAYPERIOD;
    }

    public void setF_MAXDELAYPERIOD(int f_MAXDELAYPERIOD) {
        FieldChangeHelper.setFieldValue(this, "f_MAXDELAYPERIOD", this.f_MAXDELAYPERIOD, f_MAXDELAYPERIOD);
        this.f_MAXDELAYPERIOD = f_MAXDELAYPERIOD;
    }

    public int getF_PRIORITYINDEX() {
        return f_PRIORITYINDEX;
    }

    public void setF_PRIORITYINDEX(int f_PRIORITYINDEX) {
        FieldChangeHelper.setFieldValue(this, "f_PRIORITYINDEX", this.f_PRIORITYINDEX, f_PRIORITYINDEX);
        this.f_PRIORITYINDEX = f_PRIORITYINDEX;
    }

    public String getF_SCHEDULINGNODE() {
        return f_SCHEDULINGNODE;
    }

    public void setF_SCHEDULINGNODE(String f_SCHEDULINGNODE) {
        FieldChangeHelper.setFieldValue(this, "f_SCHEDULINGNODE", this.f_SCHEDULINGNODE, f_SCHEDULINGNODE);
        this.f_SCHEDULINGNODE = f_SCHEDULINGNODE;
    }

    public String getF_JOBID() {
        return f_JOBID;
    }

    public void setF_JOBID(String f_JOBID) {
        FieldChangeHelper.setFieldValue(this, "f_JOBID", this.f_JOBID, f_JOBID);
        this.f_JOBID = f_JOBID;
    }

    public int getF_ITEMSTATUS() {
        return f_ITEMSTATUS;
    }

    public void setF_ITEMSTATUS(int f_ITEMSTATUS) {
        FieldChangeHelper.setFieldValue(this, "f_ITEMSTATUS", this.f_ITEMSTATUS, f_ITEMSTATUS);
        this.f_ITEMSTATUS = f_ITEMSTATUS;
    }

    /**
     * Must equal the string BOScheduledPostingHBM.getBOName returns.
     */
    public String getBOName() {
        return "ScheduledPosting";
    }

    /**
     * ScheduledPosting has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Pure delegation to the inherited finder table; if the entry under the name is not a
        // RuntimeBOMethod, the cast throws ClassCastException.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Base entries come first; a put below whose key the base already used overwrites it.
        Map dataMap = super.getDataMap();
        // Stored under boID, the key updateFromMap reads back into setBoID.
        dataMap.put("boID", getBoID());
        dataMap.put("f_SCHEDULERQUEUE", this.f_SCHEDULERQUEUE);
        // ints are autoboxed: a MAXRETRYCOUNT of 3 goes in as Integer 3. The other values are the
        // field objects themselves.
        dataMap.put("f_MAXRETRYCOUNT", this.f_MAXRETRYCOUNT);
        dataMap.put("f_STARTDATETIME", this.f_STARTDATETIME);
        dataMap.put("f_POSTINGMSGID", this.f_POSTINGMSGID);
        dataMap.put("f_POSTINGTYPE", this.f_POSTINGTYPE);
        dataMap.put("f_STARTNOTEARLIERTHAN", this.f_STARTNOTEARLIERTHAN);
        dataMap.put("f_ENDNOTLATERTHAN", this.f_ENDNOTLATERTHAN);
        dataMap.put("f_POSTINGBONAME", this.f_POSTINGBONAME);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_MAXDELAYPERIOD", this.f_MAXDELAYPERIOD);
        dataMap.put("f_PRIORITYINDEX", this.f_PRIORITYINDEX);
        dataMap.put("f_SCHEDULINGNODE", this.f_SCHEDULINGNODE);
        dataMap.put("f_JOBID", this.f_JOBID);
        // Last of the fourteen entries. Adding an attribute needs a put here, a branch in
        // updateFromMap and a column in BOScheduledPostingHBM, all under one f_ name.
        dataMap.put("f_ITEMSTATUS", this.f_ITEMSTATUS);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Only containsKey is checked, so a key present with a null value still calls the setter
        // with whatever the converter returns for null.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_SCHEDULERQUEUE")) {
            // Each value is converted by the inherited helper for its field's type
            // (getSTRINGValue, getINTEGERValue or getTIMESTAMPValue) and then passes through the
            // setter so FieldChangeHelper sees it.
            setF_SCHEDULERQUEUE(getSTRINGValue(dataMap.get("f_SCHEDULERQUEUE")));
        }
        if (dataMap.containsKey("f_MAXRETRYCOUNT")) {
            setF_MAXRETRYCOUNT(getINTEGERValue(dataMap.get("f_MAXRETRYCOUNT")));
        }
        if (dataMap.containsKey("f_STARTDATETIME")) {
            setF_STARTDATETIME(getTIMESTAMPValue(dataMap.get("f_STARTDATETIME")));
        }
        if (dataMap.containsKey("f_POSTINGMSGID")) {
            setF_POSTINGMSGID(getSTRINGValue(dataMap.get("f_POSTINGMSGID")));
        }
        if (dataMap.containsKey("f_POSTINGTYPE")) {
            setF_POSTINGTYPE(getSTRINGValue(dataMap.get("f_POSTINGTYPE")));
        }
        // Every branch makes the same two steps: key present, then typed conversion. For example,
        // a map holding only f_STARTNOTEARLIERTHAN and f_ZONE runs just this branch and the f_ZONE
        // branch.
        if (dataMap.containsKey("f_STARTNOTEARLIERTHAN")) {
            setF_STARTNOTEARLIERTHAN(getTIMESTAMPValue(dataMap.get("f_STARTNOTEARLIERTHAN")));
        }
        if (dataMap.containsKey("f_ENDNOTLATERTHAN")) {
            setF_ENDNOTLATERTHAN(getTIMESTAMPValue(dataMap.get("f_ENDNOTLATERTHAN")));
        }
        if (dataMap.containsKey("f_POSTINGBONAME")) {
            setF_POSTINGBONAME(getSTRINGValue(dataMap.get("f_POSTINGBONAME")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_MAXDELAYPERIOD")) {
            setF_MAXDELAYPERIOD(getINTEGERValue(dataMap.get("f_MAXDELAYPERIOD")));
        }
        if (dataMap.containsKey("f_PRIORITYINDEX")) {
            setF_PRIORITYINDEX(getINTEGERValue(dataMap.get("f_PRIORITYINDEX")));
        }
        if (dataMap.containsKey("f_SCHEDULINGNODE")) {
            setF_SCHEDULINGNODE(getSTRINGValue(dataMap.get("f_SCHEDULINGNODE")));
        }
        if (dataMap.containsKey("f_JOBID")) {
            setF_JOBID(getSTRINGValue(dataMap.get("f_JOBID")));
        }
        if (dataMap.containsKey("f_ITEMSTATUS")) {
            // Final branch. There is no rollback, so an exception from an earlier converter or
            // setter leaves the fields before it updated and those after it as they were.
            setF_ITEMSTATUS(getINTEGERValue(dataMap.get("f_ITEMSTATUS")));
        }
    }
}
