/*
 * Holds one Event row in memory as typed private fields and exposes it three ways: per-attribute
 * getters and setters, a name-keyed map from getDataMap, and bulk assignment through
 * updateFromMap. Every setter, and so every key that updateFromMap handles, reports the old and
 * new value to FieldChangeHelper before the field is replaced. The map keys are the same strings
 * the mapping class uses as field names. Feeding one instance's getDataMap output into another's
 * updateFromMap therefore copies the key and all attributes.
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
 * Persistent business object "Event", mapped onto BANKFUSION.BFTB_EVENT by {@link BOEventHBM}. Its
 * key EVENTID is the inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose
 * setter records the change for the persistence interceptors.
 */
public class BOEventImpl extends SimplePersistentObjectImpl implements IBOEvent {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once, when the class is initialized, not once per instance.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Starts at the zero-millisecond Timestamp rather than null, so a new object carries a
     * non-null value for every attribute; the other fields below follow the same rule.
     */
    private Timestamp f_PROCESSEDAT = new Timestamp(0);

    private Timestamp f_RAISEDAT = new Timestamp(0);

    /**
     * The getter, the setter and getDataMap all hand out this array by reference. A caller that
     * edits the returned array changes this object without going through the setter, and so no
     * change is recorded.
     */
    private byte[] f_CLASSDATA = new byte[0];

    private String f_EVENTTYPEID = "";

    private String f_PROCESSEDBY = "";

    private String f_RAISEDBY = "";

    private String f_WORKFLOWID = "";

    private String f_EVENTSTATUSID = "";

    private String f_COMMENT = "";

    public Timestamp getF_PROCESSEDAT() {
        return f_PROCESSEDAT;
    }

    /**
     * Passes the current value before overwriting it; if the assignment came first, the helper
     * would receive the new value as both old and new. Every setter below keeps this order.
     */
    public void setF_PROCESSEDAT(Timestamp f_PROCESSEDAT) {
        FieldChangeHelper.setFieldValue(this, "f_PROCESSEDAT", this.f_PROCESSEDAT, f_PROCESSEDAT);
        this.f_PROCESSEDAT = f_PROCESSEDAT;
    }

    public Timestamp getF_RAISEDAT() {
        return f_RAISEDAT;
    }

    public void setF_RAISEDAT(Timestamp f_RAISEDAT) {
        FieldChangeHelper.setFieldValue(this, "f_RAISEDAT", this.f_RAISEDAT, f_RAISEDAT);
        this.f_RAISEDAT = f_RAISEDAT;
    }

    public byte[] getF_CLASSDATA() {
        return f_CLASSDATA;
    }

    public void setF_CLASSDATA(byte[] f_CLASSDATA) {
        FieldChangeHelper.setFieldValue(this, "f_CLASSDATA", this.f_CLASSDATA, f_CLASSDATA);
        this.f_CLASSDATA = f_CLASSDATA;
    }

    public String getF_EVENTTYPEID() {
        return f_EVENTTYPEID;
    }

    public void setF_EVENTTYPEID(String f_EVENTTYPEID) {
        FieldChangeHelper.setFieldValue(this, "f_EVENTTYPEID", this.f_EVENTTYPEID, f_EVENTTYPEID);
        this.f_EVENTTYPEID = f_EVENTTYPEID;
    }

    public String getF_PROCESSEDBY() {
        return f_PROCESSEDBY;
    }

    public void setF_PROCESSEDBY(String f_PROCESSEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_PROCESSEDBY", this.f_PROCESSEDBY, f_PROCESSEDBY);
        this.f_PROCESSEDBY = f_PROCESSEDBY;
    }

    public String getF_RAISEDBY() {
        return f_RAISEDBY;
    }

    public void setF_RAISEDBY(String f_RAISEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RAISEDBY", this.f_RAISEDBY, f_RAISEDBY);
        this.f_RAISEDBY = f_RAISEDBY;
    }

    public String getF_WORKFLOWID() {
        return f_WORKFLOWID;
    }

    public void setF_WORKFLOWID(String f_WORKFLOWID) {
        FieldChangeHelper.setFieldValue(this, "f_WORKFLOWID", this.f_WORKFLOWID, f_WORKFLOWID);
        this.f_WORKFLOWID = f_WORKFLOWID;
    }

    public String getF_EVENTSTATUSID() {
        return f_EVENTSTATUSID;
    }

    public void setF_EVENTSTATUSID(String f_EVENTSTATUSID) {
        FieldChangeHelper.setFieldValue(this, "f_EVENTSTATUSID", this.f_EVENTSTATUSID, f_EVENTSTATUSID);
        this.f_EVENTSTATUSID = f_EVENTSTATUSID;
    }

    public String getF_COMMENT() {
        return f_COMMENT;
    }

    public void setF_COMMENT(String f_COMMENT) {
        FieldChangeHelper.setFieldValue(this, "f_COMMENT", this.f_COMMENT, f_COMMENT);
        this.f_COMMENT = f_COMMENT;
    }

    public String getBOName() {
        return "Event";
    }

    /**
     * Event has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited finder-method table and casts the entry; nothing in
        // this class adds entries to that table.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        // Written after the base entries, so the map carries this value under boID even if the
        // base map already held one.
        dataMap.put("boID", getBoID());
        dataMap.put("f_PROCESSEDAT", this.f_PROCESSEDAT);
        dataMap.put("f_RAISEDAT", this.f_RAISEDAT);
        dataMap.put("f_CLASSDATA", this.f_CLASSDATA);
        dataMap.put("f_EVENTTYPEID", this.f_EVENTTYPEID);
        dataMap.put("f_PROCESSEDBY", this.f_PROCESSEDBY);
        dataMap.put("f_RAISEDBY", this.f_RAISEDBY);
        dataMap.put("f_WORKFLOWID", this.f_WORKFLOWID);
        dataMap.put("f_EVENTSTATUSID", this.f_EVENTSTATUSID);
        dataMap.put("f_COMMENT", this.f_COMMENT);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("boID")) {
            // Only keys present in the map trigger a setter: with {"boID": "E1", "f_COMMENT": "x"}
            // just setBoID and setF_COMMENT run, and the other eight attributes keep their values.
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_PROCESSEDAT")) {
            // Each step writes its field at once, so if a later conversion or setter throws, the
            // attributes handled before it keep their new values.
            setF_PROCESSEDAT(getTIMESTAMPValue(dataMap.get("f_PROCESSEDAT")));
        }
        if (dataMap.containsKey("f_RAISEDAT")) {
            setF_RAISEDAT(getTIMESTAMPValue(dataMap.get("f_RAISEDAT")));
        }
        if (dataMap.containsKey("f_CLASSDATA")) {
            // The result of getOBJECTValue goes straight into the byte[] setter, while the string
            // and timestamp attributes pass through their typed converters.
            setF_CLASSDATA(getOBJECTValue(dataMap.get("f_CLASSDATA")));
        }
        if (dataMap.containsKey("f_EVENTTYPEID")) {
            setF_EVENTTYPEID(getSTRINGValue(dataMap.get("f_EVENTTYPEID")));
        }
        if (dataMap.containsKey("f_PROCESSEDBY")) {
            setF_PROCESSEDBY(getSTRINGValue(dataMap.get("f_PROCESSEDBY")));
        }
        if (dataMap.containsKey("f_RAISEDBY")) {
            setF_RAISEDBY(getSTRINGValue(dataMap.get("f_RAISEDBY")));
        }
        if (dataMap.containsKey("f_WORKFLOWID")) {
            setF_WORKFLOWID(getSTRINGValue(dataMap.get("f_WORKFLOWID")));
        }
        if (dataMap.containsKey("f_EVENTSTATUSID")) {
            setF_EVENTSTATUSID(getSTRINGValue(dataMap.get("f_EVENTSTATUSID")));
        }
        if (dataMap.containsKey("f_COMMENT")) {
            setF_COMMENT(getSTRINGValue(dataMap.get("f_COMMENT")));
        }
    }
}
