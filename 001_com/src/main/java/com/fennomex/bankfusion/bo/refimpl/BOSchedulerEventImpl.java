/*
 * Holds one scheduler event's five attribute values and moves them between typed fields, a flat
 * map keyed by field name, and the columns BOSchedulerEventHBM registers under those names.
 * Setters report old and new values to FieldChangeHelper before overwriting, and updateFromMap
 * changes fields only through them. getDataMap and updateFromMap share the keys boID plus the five
 * field names.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "SchedulerEvent", mapped onto BANKFUSION.BFTB_SCHEDULEREVENT by
 * {@link BOSchedulerEventHBM}. Its key SCHEDULEREVENTID is the inherited boID; every other
 * attribute is a field "f_&lt;attribute&gt;" whose setter records the change for the persistence
 * interceptors.
 */
public class BOSchedulerEventImpl extends SimplePersistentObjectImpl implements IBOSchedulerEvent {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once at class initialisation.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_SCHEDULERFAILUREID = "";

    private int f_EVENTTYPE = 0;

    private String f_EVENTMESSAGE = "";

    private int f_EVENTCODENUMBER = 0;

    /**
     * Starts as a zero-length array rather than null.
     */
    private byte[] f_EVENTARGUMENTS = new byte[0];

    public String getF_SCHEDULERFAILUREID() {
        return f_SCHEDULERFAILUREID;
    }

    public void setF_SCHEDULERFAILUREID(String f_SCHEDULERFAILUREID) {
        // The old value is taken from the field before the assignment below, so the helper sees
        // both; each setter here follows this order.
        FieldChangeHelper.setFieldValue(this, "f_SCHEDULERFAILUREID", this.f_SCHEDULERFAILUREID, f_SCHEDULERFAILUREID);
        this.f_SCHEDULERFAILUREID = f_SCHEDULERFAILUREID;
    }

    public int getF_EVENTTYPE() {
        return f_EVENTTYPE;
    }

    public void setF_EVENTTYPE(int f_EVENTTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_EVENTTYPE", this.f_EVENTTYPE, f_EVENTTYPE);
        this.f_EVENTTYPE = f_EVENTTYPE;
    }

    public String getF_EVENTMESSAGE() {
        return f_EVENTMESSAGE;
    }

    public void setF_EVENTMESSAGE(String f_EVENTMESSAGE) {
        FieldChangeHelper.setFieldValue(this, "f_EVENTMESSAGE", this.f_EVENTMESSAGE, f_EVENTMESSAGE);
        this.f_EVENTMESSAGE = f_EVENTMESSAGE;
    }

    public int getF_EVENTCODENUMBER() {
        return f_EVENTCODENUMBER;
    }

    public void setF_EVENTCODENUMBER(int f_EVENTCODENUMBER) {
        FieldChangeHelper.setFieldValue(this, "f_EVENTCODENUMBER", this.f_EVENTCODENUMBER, f_EVENTCODENUMBER);
        this.f_EVENTCODENUMBER = f_EVENTCODENUMBER;
    }

    public byte[] getF_EVENTARGUMENTS() {
        // Hands out the held array, not a copy; edits to its elements bypass setF_EVENTARGUMENTS
        // and so never reach FieldChangeHelper.
        return f_EVENTARGUMENTS;
    }

    public void setF_EVENTARGUMENTS(byte[] f_EVENTARGUMENTS) {
        FieldChangeHelper.setFieldValue(this, "f_EVENTARGUMENTS", this.f_EVENTARGUMENTS, f_EVENTARGUMENTS);
        this.f_EVENTARGUMENTS = f_EVENTARGUMENTS;
    }

    /**
     * Kept equal to BOSchedulerEventHBM.getBOName.
     */
    public String getBOName() {
        return "SchedulerEvent";
    }

    /**
     * SchedulerEvent has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Delegates to the inherited finder table; the cast throws ClassCastException for an entry
        // of another type.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Base entries come first; puts below overwrite any base entry with the same key.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_SCHEDULERFAILUREID", this.f_SCHEDULERFAILUREID);
        // int values are autoboxed, e.g. an EVENTTYPE of 2 goes in as Integer 2. The other values
        // are the field objects themselves.
        dataMap.put("f_EVENTTYPE", this.f_EVENTTYPE);
        dataMap.put("f_EVENTMESSAGE", this.f_EVENTMESSAGE);
        dataMap.put("f_EVENTCODENUMBER", this.f_EVENTCODENUMBER);
        dataMap.put("f_EVENTARGUMENTS", this.f_EVENTARGUMENTS);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // A key present with a null value still triggers setBoID, since only containsKey is
        // checked.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_SCHEDULERFAILUREID")) {
            setF_SCHEDULERFAILUREID(getSTRINGValue(dataMap.get("f_SCHEDULERFAILUREID")));
        }
        if (dataMap.containsKey("f_EVENTTYPE")) {
            setF_EVENTTYPE(getINTEGERValue(dataMap.get("f_EVENTTYPE")));
        }
        if (dataMap.containsKey("f_EVENTMESSAGE")) {
            setF_EVENTMESSAGE(getSTRINGValue(dataMap.get("f_EVENTMESSAGE")));
        }
        if (dataMap.containsKey("f_EVENTCODENUMBER")) {
            setF_EVENTCODENUMBER(getINTEGERValue(dataMap.get("f_EVENTCODENUMBER")));
        }
        if (dataMap.containsKey("f_EVENTARGUMENTS")) {
            // The array value goes through getOBJECTValue. This is the last branch, so an
            // exception here leaves any attributes set above with their new values.
            setF_EVENTARGUMENTS(getOBJECTValue(dataMap.get("f_EVENTARGUMENTS")));
        }
    }
}
