/*
 * Holds one TimeOutAlertView row in memory, one field per mapped column, while the key lives in
 * the boID of the SimplePersistentObjectImpl base. Each setter passes the old and new value to
 * FieldChangeHelper before assigning. getDataMap exports the key and every field into a map keyed
 * by field name, and updateFromMap reads the same keys back through the setters. Both map methods
 * and BOTimeOutAlertViewHBM use the same "f_..." strings, so renaming a field means changing all
 * three places.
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
 * Persistent business object "TimeOutAlertView", mapped onto BANKFUSION.BFTB_TIMEOUTALERTVIEW by
 * {@link BOTimeOutAlertViewHBM}. Its key TASKID is the inherited boID; every other attribute is a
 * field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOTimeOutAlertViewImpl extends SimplePersistentObjectImpl implements IBOTimeOutAlertView {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once, when the class is initialised, and registers the revision string with Tracer.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Timestamp fields start at new Timestamp(0), zero milliseconds after the epoch, so they are
     * non-null before any value is set.
     */
    private Timestamp f_ALERTAT = new Timestamp(0);

    private String f_ORIGINALTASKID = "";

    private String f_TASKNAME = "";

    private Timestamp f_TIMESOUTAT = new Timestamp(0);

    /**
     * Starts as an empty array, not null.
     */
    private byte[] f_PAYLOAD = new byte[0];

    private Timestamp f_RAISEDAT = new Timestamp(0);

    private String f_STATUS = "";

    private String f_TIMEOUTTASKNAME = "";

    private String f_RAISEDBY = "";

    private String f_TASKLISTID = "";

    private String f_TASKTYPE = "";

    private String f_ALLCOMMENTS = "";

    /**
     * Like the other String attributes, it starts as an empty string rather than null.
     */
    private String f_COMMENT = "";

    public Timestamp getF_ALERTAT() {
        return f_ALERTAT;
    }

    /**
     * The helper receives the current value before the assignment below; swapping the two lines
     * would hand it the new value as both old and new.
     */
    public void setF_ALERTAT(Timestamp f_ALERTAT) {
        FieldChangeHelper.setFieldValue(this, "f_ALERTAT", this.f_ALERTAT, f_ALERTAT);
        this.f_ALERTAT = f_ALERTAT;
    }

    public String getF_ORIGINALTASKID() {
        return f_ORIGINALTASKID;
    }

    public void setF_ORIGINALTASKID(String f_ORIGINALTASKID) {
        // For example, setting "B2" while the field holds "A1" passes "A1" and then "B2" to the
        // helper, and only then stores "B2".
        FieldChangeHelper.setFieldValue(this, "f_ORIGINALTASKID", this.f_ORIGINALTASKID, f_ORIGINALTASKID);
        this.f_ORIGINALTASKID = f_ORIGINALTASKID;
    }

    public String getF_TASKNAME() {
        return f_TASKNAME;
    }

    public void setF_TASKNAME(String f_TASKNAME) {
        FieldChangeHelper.setFieldValue(this, "f_TASKNAME", this.f_TASKNAME, f_TASKNAME);
        this.f_TASKNAME = f_TASKNAME;
    }

    public Timestamp getF_TIMESOUTAT() {
        return f_TIMESOUTAT;
    }

    public void setF_TIMESOUTAT(Timestamp f_TIMESOUTAT) {
        FieldChangeHelper.setFieldValue(this, "f_TIMESOUTAT", this.f_TIMESOUTAT, f_TIMESOUTAT);
        this.f_TIMESOUTAT = f_TIMESOUTAT;
    }

    public byte[] getF_PAYLOAD() {
        // Returns the stored array itself, so writes into it do not pass through setF_PAYLOAD or
        // FieldChangeHelper.
        return f_PAYLOAD;
    }

    public void setF_PAYLOAD(byte[] f_PAYLOAD) {
        FieldChangeHelper.setFieldValue(this, "f_PAYLOAD", this.f_PAYLOAD, f_PAYLOAD);
        this.f_PAYLOAD = f_PAYLOAD;
    }

    public Timestamp getF_RAISEDAT() {
        return f_RAISEDAT;
    }

    public void setF_RAISEDAT(Timestamp f_RAISEDAT) {
        FieldChangeHelper.setFieldValue(this, "f_RAISEDAT", this.f_RAISEDAT, f_RAISEDAT);
        this.f_RAISEDAT = f_RAISEDAT;
    }

    public String getF_STATUS() {
        return f_STATUS;
    }

    public void setF_STATUS(String f_STATUS) {
        FieldChangeHelper.setFieldValue(this, "f_STATUS", this.f_STATUS, f_STATUS);
        this.f_STATUS = f_STATUS;
    }

    public String getF_TIMEOUTTASKNAME() {
        return f_TIMEOUTTASKNAME;
    }

    public void setF_TIMEOUTTASKNAME(String f_TIMEOUTTASKNAME) {
        FieldChangeHelper.setFieldValue(this, "f_TIMEOUTTASKNAME", this.f_TIMEOUTTASKNAME, f_TIMEOUTTASKNAME);
        this.f_TIMEOUTTASKNAME = f_TIMEOUTTASKNAME;
    }

    public String getF_RAISEDBY() {
        return f_RAISEDBY;
    }

    public void setF_RAISEDBY(String f_RAISEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RAISEDBY", this.f_RAISEDBY, f_RAISEDBY);
        this.f_RAISEDBY = f_RAISEDBY;
    }

    public String getF_TASKLISTID() {
        return f_TASKLISTID;
    }

    public void setF_TASKLISTID(String f_TASKLISTID) {
        FieldChangeHelper.setFieldValue(this, "f_TASKLISTID", this.f_TASKLISTID, f_TASKLISTID);
        this.f_TASKLISTID = f_TASKLISTID;
    }

    public String getF_TASKTYPE() {
        return f_TASKTYPE;
    }

    public void setF_TASKTYPE(String f_TASKTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_TASKTYPE", this.f_TASKTYPE, f_TASKTYPE);
        this.f_TASKTYPE = f_TASKTYPE;
    }

    public String getF_ALLCOMMENTS() {
        return f_ALLCOMMENTS;
    }

    public void setF_ALLCOMMENTS(String f_ALLCOMMENTS) {
        FieldChangeHelper.setFieldValue(this, "f_ALLCOMMENTS", this.f_ALLCOMMENTS, f_ALLCOMMENTS);
        this.f_ALLCOMMENTS = f_ALLCOMMENTS;
    }

    public String getF_COMMENT() {
        return f_COMMENT;
    }

    public void setF_COMMENT(String f_COMMENT) {
        FieldChangeHelper.setFieldValue(this, "f_COMMENT", this.f_COMMENT, f_COMMENT);
        this.f_COMMENT = f_COMMENT;
    }

    /**
     * Must match the name BOTimeOutAlertViewHBM.getBOName returns.
     */
    public String getBOName() {
        return "TimeOutAlertView";
    }

    /**
     * TimeOutAlertView has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // The lookup is by exact method name in the map the base class supplies, and whatever
        // entry it holds under that name is cast to RuntimeBOMethod.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starting from the base map keeps its entries; each put below replaces any base entry
        // under the same key.
        Map dataMap = super.getDataMap();
        // The key goes in under "boID", the same name updateFromMap reads, so a map produced here
        // can be fed straight back.
        dataMap.put("boID", getBoID());
        dataMap.put("f_ALERTAT", this.f_ALERTAT);
        dataMap.put("f_ORIGINALTASKID", this.f_ORIGINALTASKID);
        dataMap.put("f_TASKNAME", this.f_TASKNAME);
        dataMap.put("f_TIMESOUTAT", this.f_TIMESOUTAT);
        // The payload entry is the field's own array, not a copy.
        dataMap.put("f_PAYLOAD", this.f_PAYLOAD);
        dataMap.put("f_RAISEDAT", this.f_RAISEDAT);
        dataMap.put("f_STATUS", this.f_STATUS);
        dataMap.put("f_TIMEOUTTASKNAME", this.f_TIMEOUTTASKNAME);
        dataMap.put("f_RAISEDBY", this.f_RAISEDBY);
        dataMap.put("f_TASKLISTID", this.f_TASKLISTID);
        dataMap.put("f_TASKTYPE", this.f_TASKTYPE);
        dataMap.put("f_ALLCOMMENTS", this.f_ALLCOMMENTS);
        dataMap.put("f_COMMENT", this.f_COMMENT);
        // The returned map is the one obtained from super.getDataMap(), now holding the base
        // entries plus the fourteen keys put here.
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // The presence of the key decides, not a null check; a key mapped to null still reaches
        // its converter and then the setter.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_ALERTAT")) {
            // Each value goes through the inherited converter for the field's type, here
            // getTIMESTAMPValue, before the setter records the change.
            setF_ALERTAT(getTIMESTAMPValue(dataMap.get("f_ALERTAT")));
        }
        if (dataMap.containsKey("f_ORIGINALTASKID")) {
            setF_ORIGINALTASKID(getSTRINGValue(dataMap.get("f_ORIGINALTASKID")));
        }
        if (dataMap.containsKey("f_TASKNAME")) {
            setF_TASKNAME(getSTRINGValue(dataMap.get("f_TASKNAME")));
        }
        if (dataMap.containsKey("f_TIMESOUTAT")) {
            setF_TIMESOUTAT(getTIMESTAMPValue(dataMap.get("f_TIMESOUTAT")));
        }
        if (dataMap.containsKey("f_PAYLOAD")) {
            // The payload goes through getOBJECTValue, and its result is passed straight to the
            // byte[] setter.
            setF_PAYLOAD(getOBJECTValue(dataMap.get("f_PAYLOAD")));
        }
        if (dataMap.containsKey("f_RAISEDAT")) {
            setF_RAISEDAT(getTIMESTAMPValue(dataMap.get("f_RAISEDAT")));
        }
        if (dataMap.containsKey("f_STATUS")) {
            setF_STATUS(getSTRINGValue(dataMap.get("f_STATUS")));
        }
        if (dataMap.containsKey("f_TIMEOUTTASKNAME")) {
            setF_TIMEOUTTASKNAME(getSTRINGValue(dataMap.get("f_TIMEOUTTASKNAME")));
        }
        if (dataMap.containsKey("f_RAISEDBY")) {
            setF_RAISEDBY(getSTRINGValue(dataMap.get("f_RAISEDBY")));
        }
        if (dataMap.containsKey("f_TASKLISTID")) {
            setF_TASKLISTID(getSTRINGValue(dataMap.get("f_TASKLISTID")));
        }
        if (dataMap.containsKey("f_TASKTYPE")) {
            setF_TASKTYPE(getSTRINGValue(dataMap.get("f_TASKTYPE")));
        }
        if (dataMap.containsKey("f_ALLCOMMENTS")) {
            setF_ALLCOMMENTS(getSTRINGValue(dataMap.get("f_ALLCOMMENTS")));
        }
        if (dataMap.containsKey("f_COMMENT")) {
            // Keys are applied in field order; if any step throws, the fields set before it keep
            // their new values.
            setF_COMMENT(getSTRINGValue(dataMap.get("f_COMMENT")));
        }
    }
}
