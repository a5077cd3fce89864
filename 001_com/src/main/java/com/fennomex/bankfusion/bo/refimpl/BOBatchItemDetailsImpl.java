/*
 * Carries one record of twelve int counters, three strings and one byte array between the
 * persistence layer and callers. Each field starts at 0, empty or an empty array, and each setter
 * hands the old and new value to FieldChangeHelper before storing. getDataMap copies the key and
 * all sixteen fields into the base map. updateFromMap writes back only the keys a map contains,
 * converting each value by its type before calling the setter. The literal field names in setters,
 * map keys and BOBatchItemDetailsHBM must stay identical.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "BatchItemDetails", mapped onto BANKFUSION.BFTB_BATCHITEMDETAILS by
 * {@link BOBatchItemDetailsHBM}. Its key ID is the inherited boID; every other attribute is a
 * field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOBatchItemDetailsImpl extends SimplePersistentObjectImpl implements IBOBatchItemDetails {

    /**
     * Passed to Tracer.register once, by the static initializer below, when the class is
     * initialized.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * A fixed value keeps serialized instances readable after edits that leave it unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Counters start at 0, strings empty and the array empty, so a freshly created object holds no
     * nulls.
     */
    private int f_LEVEL1COMPLETEDJOBS = 0;

    /**
     * Counters come in LEVEL1 and LEVEL2 pairs: completed jobs, business failures, successes and
     * retriable failures. Only LEVEL2 also has a job count.
     */
    private int f_LEVEL2BUSINESSFAILURECOUNT = 0;

    private int f_LEVEL1SUCESSCOUNT = 0;

    private int f_LEVEL2COMPLETEDJOBS = 0;

    private String f_SERVICEID = "";

    private int f_LEVEL2JOBCOUNT = 0;

    private int f_LOCKAQUISITIONEXCPCOUNT = 0;

    private int f_LEVEL1RETRIABLEFAILURECOUNT = 0;

    private int f_STALESTATEEXCPCOUNT = 0;

    /**
     * No method here increments a counter. A caller reads, adds and sets, for example
     * getF_RETRYCOUNT() returning 2 followed by setF_RETRYCOUNT(3). Adding 1 to Integer.MAX_VALUE
     * wraps the value to Integer.MIN_VALUE.
     */
    private int f_RETRYCOUNT = 0;

    private int f_LEVEL2SUCESSCOUNT = 0;

    private int f_LEVEL2RETRIABLEFAILURECOUNT = 0;

    private String f_NODEID = "";

    private String f_GROUPID = "";

    private byte[] f_ACCUMULATORCLASS = new byte[0];

    private int f_LEVEL1BUSINESSFAILURECOUNT = 0;

    public int getF_LEVEL1COMPLETEDJOBS() {
        return f_LEVEL1COMPLETEDJOBS;
    }

    public void setF_LEVEL1COMPLETEDJOBS(int f_LEVEL1COMPLETEDJOBS) {
        // The old value is read before the assignment below. Reversing the lines would report the
        // new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_LEVEL1COMPLETEDJOBS", this.f_LEVEL1COMPLETEDJOBS, f_LEVEL1COMPLETEDJOBS);
        this.f_LEVEL1COMPLETEDJOBS = f_LEVEL1COMPLETEDJOBS;
    }

    public int getF_LEVEL2BUSINESSFAILURECOUNT() {
        return f_LEVEL2BUSINESSFAILURECOUNT;
    }

    public void setF_LEVEL2BUSINESSFAILURECOUNT(int f_LEVEL2BUSINESSFAILURECOUNT) {
        FieldChangeHelper.setFieldValue(this, "f_LEVEL2BUSINESSFAILURECOUNT", this.f_LEVEL2BUSINESSFAILURECOUNT, f_LEVEL2BUSINESSFAILURECOUNT);
        this.f_LEVEL2BUSINESSFAILURECOUNT = f_LEVEL2BUSINESSFAILURECOUNT;
    }

    public int getF_LEVEL1SUCESSCOUNT() {
        return f_LEVEL1SUCESSCOUNT;
    }

    public void setF_LEVEL1SUCESSCOUNT(int f_LEVEL1SUCESSCOUNT) {
        // The field name passed to FieldChangeHelper is a literal. Renaming a field means changing
        // this literal, the getDataMap key and the updateFromMap key together.
        FieldChangeHelper.setFieldValue(this, "f_LEVEL1SUCESSCOUNT", this.f_LEVEL1SUCESSCOUNT, f_LEVEL1SUCESSCOUNT);
        this.f_LEVEL1SUCESSCOUNT = f_LEVEL1SUCESSCOUNT;
    }

    public int getF_LEVEL2COMPLETEDJOBS() {
        return f_LEVEL2COMPLETEDJOBS;
    }

    public void setF_LEVEL2COMPLETEDJOBS(int f_LEVEL2COMPLETEDJOBS) {
        FieldChangeHelper.setFieldValue(this, "f_LEVEL2COMPLETEDJOBS", this.f_LEVEL2COMPLETEDJOBS, f_LEVEL2COMPLETEDJOBS);
        this.f_LEVEL2COMPLETEDJOBS = f_LEVEL2COMPLETEDJOBS;
    }

    public String getF_SERVICEID() {
        return f_SERVICEID;
    }

    public void setF_SERVICEID(String f_SERVICEID) {
        // Accepts null too. Nothing here restores the empty default, so getDataMap then carries
        // null for this key.
        FieldChangeHelper.setFieldValue(this, "f_SERVICEID", this.f_SERVICEID, f_SERVICEID);
        this.f_SERVICEID = f_SERVICEID;
    }

    public int getF_LEVEL2JOBCOUNT() {
        return f_LEVEL2JOBCOUNT;
    }

    public void setF_LEVEL2JOBCOUNT(int f_LEVEL2JOBCOUNT) {
        FieldChangeHelper.setFieldValue(this, "f_LEVEL2JOBCOUNT", this.f_LEVEL2JOBCOUNT, f_LEVEL2JOBCOUNT);
        this.f_LEVEL2JOBCOUNT = f_LEVEL2JOBCOUNT;
    }

    public int getF_LOCKAQUISITIONEXCPCOUNT() {
        return f_LOCKAQUISITIONEXCPCOUNT;
    }

    public void setF_LOCKAQUISITIONEXCPCOUNT(int f_LOCKAQUISITIONEXCPCOUNT) {
        FieldChangeHelper.setFieldValue(this, "f_LOCKAQUISITIONEXCPCOUNT", this.f_LOCKAQUISITIONEXCPCOUNT, f_LOCKAQUISITIONEXCPCOUNT);
        this.f_LOCKAQUISITIONEXCPCOUNT = f_LOCKAQUISITIONEXCPCOUNT;
    }

    public int getF_LEVEL1RETRIABLEFAILURECOUNT() {
        return f_LEVEL1RETRIABLEFAILURECOUNT;
    }

    public void setF_LEVEL1RETRIABLEFAILURECOUNT(int f_LEVEL1RETRIABLEFAILURECOUNT) {
        FieldChangeHelper.setFieldValue(this, "f_LEVEL1RETRIABLEFAILURECOUNT", this.f_LEVEL1RETRIABLEFAILURECOUNT, f_LEVEL1RETRIABLEFAILURECOUNT);
        this.f_LEVEL1RETRIABLEFAILURECOUNT = f_LEVEL1RETRIABLEFAILURECOUNT;
    }

    public int getF_STALESTATEEXCPCOUNT() {
        return f_STALESTATEEXCPCOUNT;
    }

    public void setF_STALESTATEEXCPCOUNT(int f_STALESTATEEXCPCOUNT) {
        FieldChangeHelper.setFieldValue(this, "f_STALESTATEEXCPCOUNT", this.f_STALESTATEEXCPCOUNT, f_STALESTATEEXCPCOUNT);
        this.f_STALESTATEEXCPCOUNT = f_STALESTATEEXCPCOUNT;
    }

    public int getF_RETRYCOUNT() {
        return f_RETRYCOUNT;
    }

    public void setF_RETRYCOUNT(int f_RETRYCOUNT) {
        FieldChangeHelper.setFieldValue(this, "f_RETRYCOUNT", this.f_RETRYCOUNT, f_RETRYCOUNT);
        this.f_RETRYCOUNT = f_RETRYCOUNT;
    }

    public int getF_LEVEL2SUCESSCOUNT() {
        return f_LEVEL2SUCESSCOUNT;
    }

    public void setF_LEVEL2SUCESSCOUNT(int f_LEVEL2SUCESSCOUNT) {
        FieldChangeHelper.setFieldValue(this, "f_LEVEL2SUCESSCOUNT", this.f_LEVEL2SUCESSCOUNT, f_LEVEL2SUCESSCOUNT);
        this.f_LEVEL2SUCESSCOUNT = f_LEVEL2SUCESSCOUNT;
    }

    public int getF_LEVEL2RETRIABLEFAILURECOUNT() {
        return f_LEVEL2RETRIABLEFAILURECOUNT;
    }

    public void setF_LEVEL2RETRIABLEFAILURECOUNT(int f_LEVEL2RETRIABLEFAILURECOUNT) {
        FieldChangeHelper.setFieldValue(this, "f_LEVEL2RETRIABLEFAILURECOUNT", this.f_LEVEL2RETRIABLEFAILURECOUNT, f_LEVEL2RETRIABLEFAILURECOUNT);
        this.f_LEVEL2RETRIABLEFAILURECOUNT = f_LEVEL2RETRIABLEFAILURECOUNT;
    }

    public String getF_NODEID() {
        return f_NODEID;
    }

    public void setF_NODEID(String f_NODEID) {
        FieldChangeHelper.setFieldValue(this, "f_NODEID", this.f_NODEID, f_NODEID);
        this.f_NODEID = f_NODEID;
    }

    public String getF_GROUPID() {
        return f_GROUPID;
    }

    public void setF_GROUPID(String f_GROUPID) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPID", this.f_GROUPID, f_GROUPID);
        this.f_GROUPID = f_GROUPID;
    }

    public byte[] getF_ACCUMULATORCLASS() {
        // Returns the stored array itself, so writes into it change this object without passing
        // FieldChangeHelper.
        return f_ACCUMULATORCLASS;
    }

    public void setF_ACCUMULATORCLASS(byte[] f_ACCUMULATORCLASS) {
        // The caller's array is stored as is, not copied. Later writes into that array change this
        // object without another setter call.
        FieldChangeHelper.setFieldValue(this, "f_ACCUMULATORCLASS", this.f_ACCUMULATORCLASS, f_ACCUMULATORCLASS);
        this.f_ACCUMULATORCLASS = f_ACCUMULATORCLASS;
    }

    public int getF_LEVEL1BUSINESSFAILURECOUNT() {
        return f_LEVEL1BUSINESSFAILURECOUNT;
    }

    public void setF_LEVEL1BUSINESSFAILURECOUNT(int f_LEVEL1BUSINESSFAILURECOUNT) {
        FieldChangeHelper.setFieldValue(this, "f_LEVEL1BUSINESSFAILURECOUNT", this.f_LEVEL1BUSINESSFAILURECOUNT, f_LEVEL1BUSINESSFAILURECOUNT);
        this.f_LEVEL1BUSINESSFAILURECOUNT = f_LEVEL1BUSINESSFAILURECOUNT;
    }

    public String getBOName() {
        return "BatchItemDetails";
    }

    /**
     * BatchItemDetails has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // The entry is cast to RuntimeBOMethod, so an entry of any other type throws
        // ClassCastException.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The base map is filled and returned, not copied. Map.put replaces any base entry under
        // the same keys.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        // Each int is autoboxed on put, so the value 0 appears in the map as an Integer, not an
        // int.
        dataMap.put("f_LEVEL1COMPLETEDJOBS", this.f_LEVEL1COMPLETEDJOBS);
        dataMap.put("f_LEVEL2BUSINESSFAILURECOUNT", this.f_LEVEL2BUSINESSFAILURECOUNT);
        dataMap.put("f_LEVEL1SUCESSCOUNT", this.f_LEVEL1SUCESSCOUNT);
        dataMap.put("f_LEVEL2COMPLETEDJOBS", this.f_LEVEL2COMPLETEDJOBS);
        dataMap.put("f_SERVICEID", this.f_SERVICEID);
        dataMap.put("f_LEVEL2JOBCOUNT", this.f_LEVEL2JOBCOUNT);
        dataMap.put("f_LOCKAQUISITIONEXCPCOUNT", this.f_LOCKAQUISITIONEXCPCOUNT);
        dataMap.put("f_LEVEL1RETRIABLEFAILURECOUNT", this.f_LEVEL1RETRIABLEFAILURECOUNT);
        dataMap.put("f_STALESTATEEXCPCOUNT", this.f_STALESTATEEXCPCOUNT);
        dataMap.put("f_RETRYCOUNT", this.f_RETRYCOUNT);
        dataMap.put("f_LEVEL2SUCESSCOUNT", this.f_LEVEL2SUCESSCOUNT);
        dataMap.put("f_LEVEL2RETRIABLEFAILURECOUNT", this.f_LEVEL2RETRIABLEFAILURECOUNT);
        dataMap.put("f_NODEID", this.f_NODEID);
        dataMap.put("f_GROUPID", this.f_GROUPID);
        // The array itself goes into the map, so writing into the map's array changes this
        // object's field.
        dataMap.put("f_ACCUMULATORCLASS", this.f_ACCUMULATORCLASS);
        dataMap.put("f_LEVEL1BUSINESSFAILURECOUNT", this.f_LEVEL1BUSINESSFAILURECOUNT);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // The key is applied before any attribute. A key present with a null value still reaches
        // setBoID, converted by getSTRINGValue.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_LEVEL1COMPLETEDJOBS")) {
            // Counters go through getINTEGERValue, the strings through getSTRINGValue and the
            // array through getOBJECTValue. A map built by getDataMap therefore feeds each value
            // back under its own key.
            setF_LEVEL1COMPLETEDJOBS(getINTEGERValue(dataMap.get("f_LEVEL1COMPLETEDJOBS")));
        }
        if (dataMap.containsKey("f_LEVEL2BUSINESSFAILURECOUNT")) {
            setF_LEVEL2BUSINESSFAILURECOUNT(getINTEGERValue(dataMap.get("f_LEVEL2BUSINESSFAILURECOUNT")));
        }
        if (dataMap.containsKey("f_LEVEL1SUCESSCOUNT")) {
            setF_LEVEL1SUCESSCOUNT(getINTEGERValue(dataMap.get("f_LEVEL1SUCESSCOUNT")));
        }
        if (dataMap.containsKey("f_LEVEL2COMPLETEDJOBS")) {
            setF_LEVEL2COMPLETEDJOBS(getINTEGERValue(dataMap.get("f_LEVEL2COMPLETEDJOBS")));
        }
        if (dataMap.containsKey("f_SERVICEID")) {
            setF_SERVICEID(getSTRINGValue(dataMap.get("f_SERVICEID")));
        }
        if (dataMap.containsKey("f_LEVEL2JOBCOUNT")) {
            setF_LEVEL2JOBCOUNT(getINTEGERValue(dataMap.get("f_LEVEL2JOBCOUNT")));
        }
        if (dataMap.containsKey("f_LOCKAQUISITIONEXCPCOUNT")) {
            setF_LOCKAQUISITIONEXCPCOUNT(getINTEGERValue(dataMap.get("f_LOCKAQUISITIONEXCPCOUNT")));
        }
        if (dataMap.containsKey("f_LEVEL1RETRIABLEFAILURECOUNT")) {
            setF_LEVEL1RETRIABLEFAILURECOUNT(getINTEGERValue(dataMap.get("f_LEVEL1RETRIABLEFAILURECOUNT")));
        }
        if (dataMap.containsKey("f_STALESTATEEXCPCOUNT")) {
            setF_STALESTATEEXCPCOUNT(getINTEGERValue(dataMap.get("f_STALESTATEEXCPCOUNT")));
        }
        if (dataMap.containsKey("f_RETRYCOUNT")) {
            setF_RETRYCOUNT(getINTEGERValue(dataMap.get("f_RETRYCOUNT")));
        }
        if (dataMap.containsKey("f_LEVEL2SUCESSCOUNT")) {
            setF_LEVEL2SUCESSCOUNT(getINTEGERValue(dataMap.get("f_LEVEL2SUCESSCOUNT")));
        }
        if (dataMap.containsKey("f_LEVEL2RETRIABLEFAILURECOUNT")) {
            setF_LEVEL2RETRIABLEFAILURECOUNT(getINTEGERValue(dataMap.get("f_LEVEL2RETRIABLEFAILURECOUNT")));
        }
        if (dataMap.containsKey("f_NODEID")) {
            setF_NODEID(getSTRINGValue(dataMap.get("f_NODEID")));
        }
        if (dataMap.containsKey("f_GROUPID")) {
            setF_GROUPID(getSTRINGValue(dataMap.get("f_GROUPID")));
        }
        if (dataMap.containsKey("f_ACCUMULATORCLASS")) {
            // The array is converted by getOBJECTValue, matching the byte[] type that
            // BOBatchItemDetailsHBM declares for this column.
            setF_ACCUMULATORCLASS(getOBJECTValue(dataMap.get("f_ACCUMULATORCLASS")));
        }
        if (dataMap.containsKey("f_LEVEL1BUSINESSFAILURECOUNT")) {
            // Each key is tested on its own, so absent keys leave fields unchanged. Keys other
            // than boID and the sixteen field names are ignored.
            setF_LEVEL1BUSINESSFAILURECOUNT(getINTEGERValue(dataMap.get("f_LEVEL1BUSINESSFAILURECOUNT")));
        }
    }
}
