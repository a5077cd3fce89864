/*
 * Holds one scheduled item's twenty attribute values and moves them between three forms: the typed
 * fields behind the getters and setters, a flat map keyed by field name, and the columns
 * BOScheduledItemHBM registers under those same field names. Each setter hands the field's old and
 * new value to FieldChangeHelper before it overwrites the field. updateFromMap writes only through
 * those setters, so map-driven updates take the same path as direct calls. getDataMap and
 * updateFromMap use identical keys, boID plus the twenty field names, so the output of one can be
 * fed to the other. Fields start non-null: Timestamp(0), 0, empty strings and an empty byte array.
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
 * Persistent business object "ScheduledItem", mapped onto BANKFUSION.BFTB_SCHEDULEDITEM by {@link
 * BOScheduledItemHBM}. Its key ITEMID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOScheduledItemImpl extends SimplePersistentObjectImpl implements IBOScheduledItem {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Static initializer: runs once when the class is initialised, so the constant reaches
        // Tracer before any instance is created.
        Tracer.register(cvsRevision);
    }

    /**
     * Fixed at 1 so serialized instances keep deserializing while the fields stay compatible;
     * changing it rejects forms written with the old value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Timestamp fields start at new Timestamp(0) rather than null, so their getters and getDataMap
     * yield a non-null object before any setter runs.
     */
    private Timestamp f_STARTNOTEARLIERTHAN = new Timestamp(0);

    /**
     * int fields start at 0, which the field cannot tell apart from an explicitly stored 0.
     */
    private int f_PERIODUNITS = 0;

    /**
     * String fields start as empty strings rather than null.
     */
    private String f_BSKEY = "";

    private String f_ZONE = "";

    /**
     * Starts as a zero-length array, not null; BOScheduledItemHBM maps it with the type string
     * byte[].
     */
    private byte[] f_BPPARAMS = new byte[0];

    private int f_MAXRETRYCOUNT = 0;

    private String f_BPTYPE = "";

    private String f_JOBID = "";

    private String f_SCHEDULINGNODE = "";

    private Timestamp f_ENDNOTLATERTHAN = new Timestamp(0);

    private int f_ITEMSTATUS = 0;

    private String f_BPID = "";

    private int f_SCHEDULETYPE = 0;

    private String f_SCHEDULERQUEUE = "";

    private int f_MAXDELAYPERIOD = 0;

    private String f_PERIODICCODE = "";

    private Timestamp f_STARTDATETIME = new Timestamp(0);

    private int f_PRIORITYINDEX = 0;

    private String f_BSKEYOWNER = "";

    private Timestamp f_EXPIRYDATE = new Timestamp(0);

    public Timestamp getF_STARTNOTEARLIERTHAN() {
        return f_STARTNOTEARLIERTHAN;
    }

    public void setF_STARTNOTEARLIERTHAN(Timestamp f_STARTNOTEARLIERTHAN) {
        // The old value is read from the field before the assignment on the next line. Swapping
        // the two lines would hand FieldChangeHelper the new value as both old and new. Every
        // setter here keeps this order.
        FieldChangeHelper.setFieldValue(this, "f_STARTNOTEARLIERTHAN", this.f_STARTNOTEARLIERTHAN, f_STARTNOTEARLIERTHAN);
        this.f_STARTNOTEARLIERTHAN = f_STARTNOTEARLIERTHAN;
    }

    public int getF_PERIODUNITS() {
        return f_PERIODUNITS;
    }

    public void setF_PERIODUNITS(int f_PERIODUNITS) {
        // For int attributes both values are primitives, so FieldChangeHelper gets the previous
        // number (0 on a fresh object) and the new one.
        FieldChangeHelper.setFieldValue(this, "f_PERIODUNITS", this.f_PERIODUNITS, f_PERIODUNITS);
        this.f_PERIODUNITS = f_PERIODUNITS;
    }

    public String getF_BSKEY() {
        return f_BSKEY;
    }

    public void setF_BSKEY(String f_BSKEY) {
        FieldChangeHelper.setFieldValue(this, "f_BSKEY", this.f_BSKEY, f_BSKEY);
        this.f_BSKEY = f_BSKEY;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    /**
     * Returns the held array, not a copy. Writing into its elements does not pass through
     * setF_BPPARAMS, so FieldChangeHelper is not called for such edits.
     */
    public byte[] getF_BPPARAMS() {
        return f_BPPARAMS;
    }

    public void setF_BPPARAMS(byte[] f_BPPARAMS) {
        // Stores the caller's array reference as given; the helper receives the previously held
        // array object and the new one.
        FieldChangeHelper.setFieldValue(this, "f_BPPARAMS", this.f_BPPARAMS, f_BPPARAMS);
        this.f_BPPARAMS = f_BPPARAMS;
    }

    public int getF_MAXRETRYCOUNT() {
        return f_MAXRETRYCOUNT;
    }

    public void setF_MAXRETRYCOUNT(int f_MAXRETRYCOUNT) {
        FieldChangeHelper.setFieldValue(this, "f_MAXRETRYCOUNT", this.f_MAXRETRYCOUNT, f_MAXRETRYCOUNT);
        this.f_MAXRETRYCOUNT = f_MAXRETRYCOUNT;
    }

    public String getF_BPTYPE() {
        return f_BPTYPE;
    }

    public void setF_BPTYPE(String f_BPTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_BPTYPE", this.f_BPTYPE, f_BPTYPE);
        this.f_BPTYPE = f_BPTYPE;
    }

    public String getF_JOBID() {
        return f_JOBID;
    }

    public void setF_JOBID(String f_JOBID) {
        FieldChangeHelper.setFieldValue(this, "f_JOBID", this.f_JOBID, f_JOBID);
        this.f_JOBID = f_JOBID;
    }

    public String getF_SCHEDULINGNODE() {
        return f_SCHEDULINGNODE;
    }

    public void setF_SCHEDULINGNODE(String f_SCHEDULINGNODE) {
        FieldChangeHelper.setFieldValue(this, "f_SCHEDULINGNODE", this.f_SCHEDULINGNODE, f_SCHEDULINGNODE);
        this.f_SCHEDULINGNODE = f_SCHEDULINGNODE;
    }

    public Timestamp getF_ENDNOTLATERTHAN() {
        return f_ENDNOTLATERTHAN;
    }

    public void setF_ENDNOTLATERTHAN(Timestamp f_ENDNOTLATERTHAN) {
        FieldChangeHelper.setFieldValue(this, "f_ENDNOTLATERTHAN", this.f_ENDNOTLATERTHAN, f_ENDNOTLATERTHAN);
        this.f_ENDNOTLATERTHAN = f_ENDNOTLATERTHAN;
    }

    public int getF_ITEMSTATUS() {
        return f_ITEMSTATUS;
    }

    public void setF_ITEMSTATUS(int f_ITEMSTATUS) {
        FieldChangeHelper.setFieldValue(this, "f_ITEMSTATUS", this.f_ITEMSTATUS, f_ITEMSTATUS);
        this.f_ITEMSTATUS = f_ITEMSTATUS;
    }

    public String getF_BPID() {
        return f_BPID;
    }

    public void setF_BPID(String f_BPID) {
        FieldChangeHelper.setFieldValue(this, "f_BPID", this.f_BPID, f_BPID);
        this.f_BPID = f_BPID;
    }

    public int getF_SCHEDULETYPE() {
        return f_SCHEDULETYPE;
    }

    public void setF_SCHEDULETYPE(int f_SCHEDULETYPE) {
        FieldChangeHelper.setFieldValue(this, "f_SCHEDULETYPE", this.f_SCHEDULETYPE, f_SCHEDULETYPE);
        this.f_SCHEDULETYPE = f_SCHEDULETYPE;
    }

    public String getF_SCHEDULERQUEUE() {
        return f_SCHEDULERQUEUE;
    }

    public void setF_SCHEDULERQUEUE(String f_SCHEDULERQUEUE) {
        FieldChangeHelper.setFieldValue(this, "f_SCHEDULERQUEUE", this.f_SCHEDULERQUEUE, f_SCHEDULERQUEUE);
        this.f_SCHEDULERQUEUE = f_SCHEDULERQUEUE;
    }

    public int getF_MAXDELAYPERIOD() {
        return f_MAXDELAYPERIOD;
    }

    public void setF_MAXDELAYPERIOD(int f_MAXDELAYPERIOD) {
        FieldChangeHelper.setFieldValue(this, "f_MAXDELAYPERIOD", this.f_MAXDELAYPERIOD, f_MAXDELAYPERIOD);
        this.f_MAXDELAYPERIOD = f_MAXDELAYPERIOD;
    }

    public String getF_PERIODICCODE() {
        return f_PERIODICCODE;
    }

    public void setF_PERIODICCODE(String f_PERIODICCODE) {
        FieldChangeHelper.setFieldValue(this, "f_PERIODICCODE", this.f_PERIODICCODE, f_PERIODICCODE);
        this.f_PERIODICCODE = f_PERIODICCODE;
    }

    public Timestamp getF_STARTDATETIME() {
        return f_STARTDATETIME;
    }

    public void setF_STARTDATETIME(Timestamp f_STARTDATETIME) {
        FieldChangeHelper.setFieldValue(this, "f_STARTDATETIME", this.f_STARTDATETIME, f_STARTDATETIME);
        this.f_STARTDATETIME = f_STARTDATETIME;
    }

    public int getF_PRIORITYINDEX() {
        return f_PRIORITYINDEX;
    }

    public void setF_PRIORITYINDEX(int f_PRIORITYINDEX) {
        FieldChangeHelper.setFieldValue(this, "f_PRIORITYINDEX", this.f_PRIORITYINDEX, f_PRIORITYINDEX);
        this.f_PRIORITYINDEX = f_PRIORITYINDEX;
    }

    public String getF_BSKEYOWNER() {
        return f_BSKEYOWNER;
    }

    public void setF_BSKEYOWNER(String f_BSKEYOWNER) {
        FieldChangeHelper.setFieldValue(this, "f_BSKEYOWNER", this.f_BSKEYOWNER, f_BSKEYOWNER);
        this.f_BSKEYOWNER = f_BSKEYOWNER;
    }

    public Timestamp getF_EXPIRYDATE() {
        return f_EXPIRYDATE;
    }

    public void setF_EXPIRYDATE(Timestamp f_EXPIRYDATE) {
        FieldChangeHelper.setFieldValue(this, "f_EXPIRYDATE", this.f_EXPIRYDATE, f_EXPIRYDATE);
        this.f_EXPIRYDATE = f_EXPIRYDATE;
    }

    /**
     * Must equal BOScheduledItemHBM.getBOName, which returns the same string.
     */
    public String getBOName() {
        return "ScheduledItem";
    }

    /**
     * ScheduledItem has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Delegates to the inherited table keyed by method name; the cast throws
        // ClassCastException if that entry is not a RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starts from the base class map, so a put below whose key the base already used replaces
        // that value.
        Map dataMap = super.getDataMap();
        // The key is stored under boID, the name updateFromMap reads back through getSTRINGValue.
        dataMap.put("boID", getBoID());
        // Timestamp, String and byte[] values go in as the objects the fields hold, so the map
        // shares them with this object.
        dataMap.put("f_STARTNOTEARLIERTHAN", this.f_STARTNOTEARLIERTHAN);
        // int values are autoboxed: a PERIODUNITS of 12 is stored as an Integer with value 12.
        dataMap.put("f_PERIODUNITS", this.f_PERIODUNITS);
        dataMap.put("f_BSKEY", this.f_BSKEY);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_BPPARAMS", this.f_BPPARAMS);
        dataMap.put("f_MAXRETRYCOUNT", this.f_MAXRETRYCOUNT);
        dataMap.put("f_BPTYPE", this.f_BPTYPE);
        dataMap.put("f_JOBID", this.f_JOBID);
        dataMap.put("f_SCHEDULINGNODE", this.f_SCHEDULINGNODE);
        dataMap.put("f_ENDNOTLATERTHAN", this.f_ENDNOTLATERTHAN);
        dataMap.put("f_ITEMSTATUS", this.f_ITEMSTATUS);
        dataMap.put("f_BPID", this.f_BPID);
        dataMap.put("f_SCHEDULETYPE", this.f_SCHEDULETYPE);
        dataMap.put("f_SCHEDULERQUEUE", this.f_SCHEDULERQUEUE);
        dataMap.put("f_MAXDELAYPERIOD", this.f_MAXDELAYPERIOD);
        dataMap.put("f_PERIODICCODE", this.f_PERIODICCODE);
        dataMap.put("f_STARTDATETIME", this.f_STARTDATETIME);
        dataMap.put("f_PRIORITYINDEX", this.f_PRIORITYINDEX);
        dataMap.put("f_BSKEYOWNER", this.f_BSKEYOWNER);
        // The twentieth attribute entry. Each key here has a matching containsKey branch in
        // updateFromMap, so the map this method returns can be passed straight back to it.
        dataMap.put("f_EXPIRYDATE", this.f_EXPIRYDATE);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Only containsKey is checked, not the value, so a key present with a null value still
        // triggers the setter with whatever the converter makes of null. The key goes to the
        // inherited setBoID rather than to an f_ setter.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_STARTNOTEARLIERTHAN")) {
            // Each value is converted by the inherited helper for its field's type:
            // getTIMESTAMPValue here, getINTEGERValue for ints and getSTRINGValue for strings. It
            // then goes through the setter so the change reaches FieldChangeHelper.
            setF_STARTNOTEARLIERTHAN(getTIMESTAMPValue(dataMap.get("f_STARTNOTEARLIERTHAN")));
        }
        if (dataMap.containsKey("f_PERIODUNITS")) {
            setF_PERIODUNITS(getINTEGERValue(dataMap.get("f_PERIODUNITS")));
        }
        if (dataMap.containsKey("f_BSKEY")) {
            setF_BSKEY(getSTRINGValue(dataMap.get("f_BSKEY")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_BPPARAMS")) {
            // The byte array goes through getOBJECTValue, the one converter used here that is not
            // named after a specific type.
            setF_BPPARAMS(getOBJECTValue(dataMap.get("f_BPPARAMS")));
        }
        if (dataMap.containsKey("f_MAXRETRYCOUNT")) {
            setF_MAXRETRYCOUNT(getINTEGERValue(dataMap.get("f_MAXRETRYCOUNT")));
        }
        if (dataMap.containsKey("f_BPTYPE")) {
            setF_BPTYPE(getSTRINGValue(dataMap.get("f_BPTYPE")));
        }
        if (dataMap.containsKey("f_JOBID")) {
            setF_JOBID(getSTRINGValue(dataMap.get("f_JOBID")));
        }
        if (dataMap.containsKey("f_SCHEDULINGNODE")) {
            setF_SCHEDULINGNODE(getSTRINGValue(dataMap.get("f_SCHEDULINGNODE")));
        }
        if (dataMap.containsKey("f_ENDNOTLATERTHAN")) {
            setF_ENDNOTLATERTHAN(getTIMESTAMPValue(dataMap.get("f_ENDNOTLATERTHAN")));
        }
        if (dataMap.containsKey("f_ITEMSTATUS")) {
            setF_ITEMSTATUS(getINTEGERValue(dataMap.get("f_ITEMSTATUS")));
        }
        if (dataMap.containsKey("f_BPID")) {
            setF_BPID(getSTRINGValue(dataMap.get("f_BPID")));
        }
        if (dataMap.containsKey("f_SCHEDULETYPE")) {
            setF_SCHEDULETYPE(getINTEGERValue(dataMap.get("f_SCHEDULETYPE")));
        }
        if (dataMap.containsKey("f_SCHEDULERQUEUE")) {
            setF_SCHEDULERQUEUE(getSTRINGValue(dataMap.get("f_SCHEDULERQUEUE")));
        }
        if (dataMap.containsKey("f_MAXDELAYPERIOD")) {
            setF_MAXDELAYPERIOD(getINTEGERValue(dataMap.get("f_MAXDELAYPERIOD")));
        }
        if (dataMap.containsKey("f_PERIODICCODE")) {
            setF_PERIODICCODE(getSTRINGValue(dataMap.get("f_PERIODICCODE")));
        }
        if (dataMap.containsKey("f_STARTDATETIME")) {
            setF_STARTDATETIME(getTIMESTAMPValue(dataMap.get("f_STARTDATETIME")));
        }
        if (dataMap.containsKey("f_PRIORITYINDEX")) {
            setF_PRIORITYINDEX(getINTEGERValue(dataMap.get("f_PRIORITYINDEX")));
        }
        if (dataMap.containsKey("f_BSKEYOWNER")) {
            setF_BSKEYOWNER(getSTRINGValue(dataMap.get("f_BSKEYOWNER")));
        }
        if (dataMap.containsKey("f_EXPIRYDATE")) {
            // Last branch. Nothing is undone on failure, so if a call above throws, fields already
            // set keep their new values and the later ones keep their old values.
            setF_EXPIRYDATE(getTIMESTAMPValue(dataMap.get("f_EXPIRYDATE")));
        }
    }
}
