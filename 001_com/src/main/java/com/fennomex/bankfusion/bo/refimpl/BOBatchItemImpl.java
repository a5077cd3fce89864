/*
 * Holds one BatchItem record in memory as eleven attribute fields plus the key, which is kept in
 * the inherited boID. Each attribute is read by a plain getter and written by a setter that passes
 * the old and new value to FieldChangeHelper before assigning. getDataMap flattens the key and the
 * fields into a map under their field names. updateFromMap reads the same names back through the
 * setters, so a map from one can be passed to the other. Every field starts with a non-null
 * default until a setter or updateFromMap replaces it.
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
 * Persistent business object "BatchItem", mapped onto BANKFUSION.BFTB_BATCHITEM by {@link
 * BOBatchItemHBM}. Its key GROUPID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOBatchItemImpl extends SimplePersistentObjectImpl implements IBOBatchItem {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once when the class is loaded, registering cvsRevision with Tracer before any
        // instance exists.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * String attributes default to the empty string, not null.
     */
    private String f_NODEID = "";

    private int f_LEVELTWOJOBSPOSTED = 0;

    private int f_MAXRETRIES = 0;

    /**
     * Defaults to a zero-length array, so getF_FATOMCONTEXT returns a non-null array on a fresh
     * object.
     */
    private byte[] f_FATOMCONTEXT = new byte[0];

    private String f_STATUS = "";

    private int f_RETRYATTEMPT = 0;

    private String f_ZONE = "";

    private String f_BATCHNAME = "";

    private int f_INITIALJOBSPOSTED = 0;

    /**
     * Defaults to new Timestamp(0), the instant zero milliseconds after the epoch, rather than
     * null.
     */
    private Timestamp f_JOBSPROCESSEDTIME = new Timestamp(0);

    private int f_TOTALPAGES = 0;

    public String getF_NODEID() {
        return f_NODEID;
    }

    public void setF_NODEID(String f_NODEID) {
        // The helper is called while this.f_NODEID still holds the old value; swapping these two
        // lines would pass the new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_NODEID", this.f_NODEID, f_NODEID);
        this.f_NODEID = f_NODEID;
    }

    public int getF_LEVELTWOJOBSPOSTED() {
        return f_LEVELTWOJOBSPOSTED;
    }

    public void setF_LEVELTWOJOBSPOSTED(int f_LEVELTWOJOBSPOSTED) {
        FieldChangeHelper.setFieldValue(this, "f_LEVELTWOJOBSPOSTED", this.f_LEVELTWOJOBSPOSTED, f_LEVELTWOJOBSPOSTED);
        this.f_LEVELTWOJOBSPOSTED = f_LEVELTWOJOBSPOSTED;
    }

    public int getF_MAXRETRIES() {
        return f_MAXRETRIES;
    }

    public void setF_MAXRETRIES(int f_MAXRETRIES) {
        FieldChangeHelper.setFieldValue(this, "f_MAXRETRIES", this.f_MAXRETRIES, f_MAXRETRIES);
        this.f_MAXRETRIES = f_MAXRETRIES;
    }

    public byte[] getF_FATOMCONTEXT() {
        // Returns the stored array itself, so writing into its elements changes this object
        // without going through setF_FATOMCONTEXT.
        return f_FATOMCONTEXT;
    }

    public void setF_FATOMCONTEXT(byte[] f_FATOMCONTEXT) {
        // The array reference is stored as given, so after this call the caller's array and this
        // object share the same bytes.
        FieldChangeHelper.setFieldValue(this, "f_FATOMCONTEXT", this.f_FATOMCONTEXT, f_FATOMCONTEXT);
        this.f_FATOMCONTEXT = f_FATOMCONTEXT;
    }

    public String getF_STATUS() {
        return f_STATUS;
    }

    public void setF_STATUS(String f_STATUS) {
        FieldChangeHelper.setFieldValue(this, "f_STATUS", this.f_STATUS, f_STATUS);
        this.f_STATUS = f_STATUS;
    }

    public int getF_RETRYATTEMPT() {
        return f_RETRYATTEMPT;
    }

    public void setF_RETRYATTEMPT(int f_RETRYATTEMPT) {
        // No setter compares f_RETRYATTEMPT with f_MAXRETRIES, and any int, negative included, is
        // stored.
        FieldChangeHelper.setFieldValue(this, "f_RETRYATTEMPT", this.f_RETRYATTEMPT, f_RETRYATTEMPT);
        this.f_RETRYATTEMPT = f_RETRYATTEMPT;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    public String getF_BATCHNAME() {
        return f_BATCHNAME;
    }

    public void setF_BATCHNAME(String f_BATCHNAME) {
        FieldChangeHelper.setFieldValue(this, "f_BATCHNAME", this.f_BATCHNAME, f_BATCHNAME);
        this.f_BATCHNAME = f_BATCHNAME;
    }

    public int getF_INITIALJOBSPOSTED() {
        return f_INITIALJOBSPOSTED;
    }

    public void setF_INITIALJOBSPOSTED(int f_INITIALJOBSPOSTED) {
        FieldChangeHelper.setFieldValue(this, "f_INITIALJOBSPOSTED", this.f_INITIALJOBSPOSTED, f_INITIALJOBSPOSTED);
        this.f_INITIALJOBSPOSTED = f_INITIALJOBSPOSTED;
    }

    public Timestamp getF_JOBSPROCESSEDTIME() {
        return f_JOBSPROCESSEDTIME;
    }

    public void setF_JOBSPROCESSEDTIME(Timestamp f_JOBSPROCESSEDTIME) {
        // Example: on a fresh object, setF_JOBSPROCESSEDTIME(t) passes Timestamp(0) as the old
        // value and t as the new one, then stores t.
        FieldChangeHelper.setFieldValue(this, "f_JOBSPROCESSEDTIME", this.f_JOBSPROCESSEDTIME, f_JOBSPROCESSEDTIME);
        this.f_JOBSPROCESSEDTIME = f_JOBSPROCESSEDTIME;
    }

    public int getF_TOTALPAGES() {
        return f_TOTALPAGES;
    }

    public void setF_TOTALPAGES(int f_TOTALPAGES) {
        FieldChangeHelper.setFieldValue(this, "f_TOTALPAGES", this.f_TOTALPAGES, f_TOTALPAGES);
        this.f_TOTALPAGES = f_TOTALPAGES;
    }

    public String getBOName() {
        return "BatchItem";
    }

    /**
     * BatchItem has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks methodName up in whatever the inherited getFinderMethods() returns and casts the
        // entry to RuntimeBOMethod, so the lookup rests entirely on the inherited finder map.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starts from the base class's map so its entries are kept; the puts below add the key and
        // the eleven attributes and overwrite any base entry of the same name.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_NODEID", this.f_NODEID);
        // Int fields are autoboxed, so f_LEVELTWOJOBSPOSTED = 5 appears as Integer 5 in the map.
        dataMap.put("f_LEVELTWOJOBSPOSTED", this.f_LEVELTWOJOBSPOSTED);
        dataMap.put("f_MAXRETRIES", this.f_MAXRETRIES);
        // The array goes into the map by reference and is not copied.
        dataMap.put("f_FATOMCONTEXT", this.f_FATOMCONTEXT);
        dataMap.put("f_STATUS", this.f_STATUS);
        dataMap.put("f_RETRYATTEMPT", this.f_RETRYATTEMPT);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_BATCHNAME", this.f_BATCHNAME);
        dataMap.put("f_INITIALJOBSPOSTED", this.f_INITIALJOBSPOSTED);
        dataMap.put("f_JOBSPROCESSEDTIME", this.f_JOBSPROCESSEDTIME);
        dataMap.put("f_TOTALPAGES", this.f_TOTALPAGES);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Uses containsKey, so a key that is present with a null value still reaches the converter
        // and the setter; only absent keys are skipped.
        if (dataMap.containsKey("boID")) {
            // The key is applied first, before any attribute.
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_NODEID")) {
            // Each value goes through an inherited converter and then the setter, so map updates
            // pass through FieldChangeHelper exactly like direct setter calls.
            setF_NODEID(getSTRINGValue(dataMap.get("f_NODEID")));
        }
        if (dataMap.containsKey("f_LEVELTWOJOBSPOSTED")) {
            setF_LEVELTWOJOBSPOSTED(getINTEGERValue(dataMap.get("f_LEVELTWOJOBSPOSTED")));
        }
        if (dataMap.containsKey("f_MAXRETRIES")) {
            setF_MAXRETRIES(getINTEGERValue(dataMap.get("f_MAXRETRIES")));
        }
        if (dataMap.containsKey("f_FATOMCONTEXT")) {
            setF_FATOMCONTEXT(getOBJECTValue(dataMap.get("f_FATOMCONTEXT")));
        }
        if (dataMap.containsKey("f_STATUS")) {
            setF_STATUS(getSTRINGValue(dataMap.get("f_STATUS")));
        }
        if (dataMap.containsKey("f_RETRYATTEMPT")) {
            setF_RETRYATTEMPT(getINTEGERValue(dataMap.get("f_RETRYATTEMPT")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_BATCHNAME")) {
            setF_BATCHNAME(getSTRINGValue(dataMap.get("f_BATCHNAME")));
        }
        if (dataMap.containsKey("f_INITIALJOBSPOSTED")) {
            setF_INITIALJOBSPOSTED(getINTEGERValue(dataMap.get("f_INITIALJOBSPOSTED")));
        }
        if (dataMap.containsKey("f_JOBSPROCESSEDTIME")) {
            // If a converter throws BankFusionException, the key and attributes set earlier in
            // this method keep their new values, and nothing here rolls them back.
            setF_JOBSPROCESSEDTIME(getTIMESTAMPValue(dataMap.get("f_JOBSPROCESSEDTIME")));
        }
        // Example: a map holding only the key f_TOTALPAGES calls only setF_TOTALPAGES and leaves
        // boID and the other ten attributes as they were.
        if (dataMap.containsKey("f_TOTALPAGES")) {
            setF_TOTALPAGES(getINTEGERValue(dataMap.get("f_TOTALPAGES")));
        }
    }
}
