/*
 * Carries one record's values between the persistence layer and callers. Each field starts at a
 * non-null default, and each setter passes the old and new value to FieldChangeHelper before
 * storing the new one. getDataMap flattens the object into a map keyed by field name, and
 * updateFromMap applies such a map back through the setters. Field names, map keys and the names
 * in BOBatchFailedJobsHBM are all matched as strings, so they must stay identical.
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
 * Persistent business object "BatchFailedJobs", mapped onto BANKFUSION.BFTB_BATCHFAILEDJOBS by
 * {@link BOBatchFailedJobsHBM}. Its key ID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOBatchFailedJobsImpl extends SimplePersistentObjectImpl implements IBOBatchFailedJobs {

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
     * The timestamp starts at zero milliseconds since the epoch, so a fresh object never holds
     * null here.
     */
    private Timestamp f_JOBSUBMISSIONTIME = new Timestamp(0);

    private String f_SERVICEID = "";

    private byte[] f_JOBOUTPUT = new byte[0];

    private String f_GROUPID = "";

    private String f_LEVEL = "";

    public Timestamp getF_JOBSUBMISSIONTIME() {
        return f_JOBSUBMISSIONTIME;
    }

    public void setF_JOBSUBMISSIONTIME(Timestamp f_JOBSUBMISSIONTIME) {
        // The current field is read as the old value before the assignment below runs. Swapping
        // the two lines would pass the new value twice, and every setter in this class keeps the
        // same order.
        FieldChangeHelper.setFieldValue(this, "f_JOBSUBMISSIONTIME", this.f_JOBSUBMISSIONTIME, f_JOBSUBMISSIONTIME);
        this.f_JOBSUBMISSIONTIME = f_JOBSUBMISSIONTIME;
    }

    public String getF_SERVICEID() {
        return f_SERVICEID;
    }

    public void setF_SERVICEID(String f_SERVICEID) {
        FieldChangeHelper.setFieldValue(this, "f_SERVICEID", this.f_SERVICEID, f_SERVICEID);
        this.f_SERVICEID = f_SERVICEID;
    }

    public byte[] getF_JOBOUTPUT() {
        // Returns the stored array itself, so writes into it change this object without going
        // through setF_JOBOUTPUT.
        return f_JOBOUTPUT;
    }

    public void setF_JOBOUTPUT(byte[] f_JOBOUTPUT) {
        FieldChangeHelper.setFieldValue(this, "f_JOBOUTPUT", this.f_JOBOUTPUT, f_JOBOUTPUT);
        this.f_JOBOUTPUT = f_JOBOUTPUT;
    }

    public String getF_GROUPID() {
        return f_GROUPID;
    }

    public void setF_GROUPID(String f_GROUPID) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPID", this.f_GROUPID, f_GROUPID);
        this.f_GROUPID = f_GROUPID;
    }

    public String getF_LEVEL() {
        return f_LEVEL;
    }

    public void setF_LEVEL(String f_LEVEL) {
        FieldChangeHelper.setFieldValue(this, "f_LEVEL", this.f_LEVEL, f_LEVEL);
        this.f_LEVEL = f_LEVEL;
    }

    public String getBOName() {
        return "BatchFailedJobs";
    }

    /**
     * BatchFailedJobs has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // The entry is cast to RuntimeBOMethod, so an entry of any other type throws
        // ClassCastException here.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Map.put replaces values, so the entries below override any the base map holds under the
        // same keys.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_JOBSUBMISSIONTIME", this.f_JOBSUBMISSIONTIME);
        dataMap.put("f_SERVICEID", this.f_SERVICEID);
        dataMap.put("f_JOBOUTPUT", this.f_JOBOUTPUT);
        dataMap.put("f_GROUPID", this.f_GROUPID);
        dataMap.put("f_LEVEL", this.f_LEVEL);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // A key that is present but mapped to null still calls the setter, with whatever
        // getSTRINGValue returns for null.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_JOBSUBMISSIONTIME")) {
            setF_JOBSUBMISSIONTIME(getTIMESTAMPValue(dataMap.get("f_JOBSUBMISSIONTIME")));
        }
        if (dataMap.containsKey("f_SERVICEID")) {
            setF_SERVICEID(getSTRINGValue(dataMap.get("f_SERVICEID")));
        }
        if (dataMap.containsKey("f_JOBOUTPUT")) {
            // The byte-array attribute is converted by getOBJECTValue, not by a typed converter
            // like the other attributes.
            setF_JOBOUTPUT(getOBJECTValue(dataMap.get("f_JOBOUTPUT")));
        }
        if (dataMap.containsKey("f_GROUPID")) {
            setF_GROUPID(getSTRINGValue(dataMap.get("f_GROUPID")));
        }
        if (dataMap.containsKey("f_LEVEL")) {
            setF_LEVEL(getSTRINGValue(dataMap.get("f_LEVEL")));
        }
    }
}
