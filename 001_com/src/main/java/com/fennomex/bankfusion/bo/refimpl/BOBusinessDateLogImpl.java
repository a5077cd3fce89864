/*
 * Holds the six attributes of one business date log row as private fields with getters and
 * setters. Each setter passes the field name, old value and new value to FieldChangeHelper before
 * assigning. getDataMap flattens the object into a map keyed by field name plus "boID", and
 * updateFromMap reads such a map back through the same setters, so a map filled by one can be fed
 * to the other.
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
 * Persistent business object "BusinessDateLog", mapped onto BANKFUSION.BFTB_BUSINESSDATELOG by
 * {@link BOBusinessDateLogHBM}. Its key BUSINESSDATEID is the inherited boID; every other
 * attribute is a field "f_&lt;attribute&gt;" whose setter records the change for the persistence
 * interceptors.
 */
public class BOBusinessDateLogImpl extends SimplePersistentObjectImpl implements IBOBusinessDateLog {

    /**
     * Registered with Tracer by the static block below, once, when the class is loaded.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Changing this value makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A new instance holds the epoch instant, Timestamp(0), rather than null, in each Timestamp
     * field until a setter replaces it.
     */
    private Timestamp f_PAUSEDDATE = new Timestamp(0);

    private String f_USERID = "";

    private Timestamp f_DATEOFFSET = new Timestamp(0);

    private String f_ZONE = "";

    private String f_PAUSEDSTATUS = "";

    private Timestamp f_TIMEOCCURRED = new Timestamp(0);

    public Timestamp getF_PAUSEDDATE() {
        return f_PAUSEDDATE;
    }

    /**
     * The helper must be called before the assignment: it is given this.f_PAUSEDDATE as the old
     * value, so swapping the two lines would report the new value as both old and new. Every
     * setter below keeps this order.
     */
    public void setF_PAUSEDDATE(Timestamp f_PAUSEDDATE) {
        FieldChangeHelper.setFieldValue(this, "f_PAUSEDDATE", this.f_PAUSEDDATE, f_PAUSEDDATE);
        this.f_PAUSEDDATE = f_PAUSEDDATE;
    }

    public String getF_USERID() {
        return f_USERID;
    }

    public void setF_USERID(String f_USERID) {
        FieldChangeHelper.setFieldValue(this, "f_USERID", this.f_USERID, f_USERID);
        this.f_USERID = f_USERID;
    }

    public Timestamp getF_DATEOFFSET() {
        return f_DATEOFFSET;
    }

    public void setF_DATEOFFSET(Timestamp f_DATEOFFSET) {
        FieldChangeHelper.setFieldValue(this, "f_DATEOFFSET", this.f_DATEOFFSET, f_DATEOFFSET);
        this.f_DATEOFFSET = f_DATEOFFSET;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    public String getF_PAUSEDSTATUS() {
        return f_PAUSEDSTATUS;
    }

    public void setF_PAUSEDSTATUS(String f_PAUSEDSTATUS) {
        FieldChangeHelper.setFieldValue(this, "f_PAUSEDSTATUS", this.f_PAUSEDSTATUS, f_PAUSEDSTATUS);
        this.f_PAUSEDSTATUS = f_PAUSEDSTATUS;
    }

    public Timestamp getF_TIMEOCCURRED() {
        return f_TIMEOCCURRED;
    }

    public void setF_TIMEOCCURRED(Timestamp f_TIMEOCCURRED) {
        FieldChangeHelper.setFieldValue(this, "f_TIMEOCCURRED", this.f_TIMEOCCURRED, f_TIMEOCCURRED);
        this.f_TIMEOCCURRED = f_TIMEOCCURRED;
    }

    public String getBOName() {
        return "BusinessDateLog";
    }

    /**
     * BusinessDateLog has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // getFinderMethods is not overridden here, so this looks the name up in the inherited map;
        // a name that is not a key gives null.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The inherited entries come first, so putting "boID" and the fields afterwards overwrites
        // any inherited entry with the same key. The map holds these very Timestamp objects, not
        // copies.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_PAUSEDDATE", this.f_PAUSEDDATE);
        dataMap.put("f_USERID", this.f_USERID);
        dataMap.put("f_DATEOFFSET", this.f_DATEOFFSET);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_PAUSEDSTATUS", this.f_PAUSEDSTATUS);
        dataMap.put("f_TIMEOCCURRED", this.f_TIMEOCCURRED);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // The test is containsKey, so a key mapped to null still counts as present and its null
        // goes to the converter. For example, a map holding only "f_ZONE" makes a single setter
        // call, for the zone. The key goes through setBoID, which is not routed through
        // FieldChangeHelper here.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_PAUSEDDATE")) {
            // The Timestamp attributes are converted with getTIMESTAMPValue; the String attributes
            // use getSTRINGValue.
            setF_PAUSEDDATE(getTIMESTAMPValue(dataMap.get("f_PAUSEDDATE")));
        }
        if (dataMap.containsKey("f_USERID")) {
            setF_USERID(getSTRINGValue(dataMap.get("f_USERID")));
        }
        if (dataMap.containsKey("f_DATEOFFSET")) {
            setF_DATEOFFSET(getTIMESTAMPValue(dataMap.get("f_DATEOFFSET")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_PAUSEDSTATUS")) {
            setF_PAUSEDSTATUS(getSTRINGValue(dataMap.get("f_PAUSEDSTATUS")));
        }
        if (dataMap.containsKey("f_TIMEOCCURRED")) {
            setF_TIMEOCCURRED(getTIMESTAMPValue(dataMap.get("f_TIMEOCCURRED")));
        }
    }
}
