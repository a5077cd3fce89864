/*
 * Holds one Task row in memory: twenty attribute fields of String, Timestamp and byte[] type
 * beside the inherited key. Every setter passes the previous and new value to FieldChangeHelper
 * before assigning. getDataMap lays the key and all twenty fields into the map it gets from
 * SimplePersistentObjectImpl, and updateFromMap reads the same keys back through the setters,
 * converting each value with a base-class helper chosen by field type. Because the keys are the
 * field names, a map from getDataMap can be handed to updateFromMap unchanged. Adding an attribute
 * touches a field with its accessors, both map methods and an addColumn call in BOTaskHBM.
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
 * Persistent business object "Task", mapped onto BANKFUSION.BFTB_TASK by {@link BOTaskHBM}. Its
 * key TASKID is the inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose
 * setter records the change for the persistence interceptors.
 */
public class BOTaskImpl extends SimplePersistentObjectImpl implements IBOTask {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Kept at 1 so serialization does not compute a new identifier whenever a field is added or
     * removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * String attributes default to the empty string rather than null, so getDataMap and the
     * getters yield "" for any attribute not yet set.
     */
    private String f_MICROFLOWID = "";

    private String f_RUNTIMEMICROFLOWID = "";

    private String f_ZONE = "";

    private String f_STATUS = "";

    /**
     * A zero-length array, not null; f_DETAILS starts the same way.
     */
    private byte[] f_PAYLOAD = new byte[0];

    private String f_ORIGINALTASKID = "";

    private String f_BUSINESSMFNAME = "";

    private String f_ALLCOMMENTS = "";

    /**
     * new Timestamp(0) is the epoch, 1970-01-01 00:00:00 UTC, so an unset f_RAISEDAT, f_ALERTAT or
     * f_PROCESSEDAT reads as that instant rather than as null.
     */
    private Timestamp f_RAISEDAT = new Timestamp(0);

    private String f_TYPE = "";

    private String f_CHANNELTYPE = "";

    private Timestamp f_ALERTAT = new Timestamp(0);

    private String f_COMMENT = "";

    private String f_TASKLISTID = "";

    private Timestamp f_PROCESSEDAT = new Timestamp(0);

    private String f_ALERTTASKNAME = "";

    private String f_RAISEDBY = "";

    private byte[] f_DETAILS = new byte[0];

    private String f_PROCESSEDBY = "";

    private String f_TASKNAME = "";

    /**
     * Getters return the field as held, with no conversion or default applied; an attribute set to
     * null reads back as null.
     */
    public String getF_MICROFLOWID() {
        return f_MICROFLOWID;
    }

    public void setF_MICROFLOWID(String f_MICROFLOWID) {
        // Order matters: the helper must see this.f_MICROFLOWID before it is overwritten, since
        // that argument is the old value; after the assignment both value arguments would be the
        // new string.
        FieldChangeHelper.setFieldValue(this, "f_MICROFLOWID", this.f_MICROFLOWID, f_MICROFLOWID);
        this.f_MICROFLOWID = f_MICROFLOWID;
    }

    public String getF_RUNTIMEMICROFLOWID() {
        return f_RUNTIMEMICROFLOWID;
    }

    public void setF_RUNTIMEMICROFLOWID(String f_RUNTIMEMICROFLOWID) {
        FieldChangeHelper.setFieldValue(this, "f_RUNTIMEMICROFLOWID", this.f_RUNTIMEMICROFLOWID, f_RUNTIMEMICROFLOWID);
        this.f_RUNTIMEMICROFLOWID = f_RUNTIMEMICROFLOWID;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    public String getF_STATUS() {
        return f_STATUS;
    }

    public void setF_STATUS(String f_STATUS) {
        FieldChangeHelper.setFieldValue(this, "f_STATUS", this.f_STATUS, f_STATUS);
        this.f_STATUS = f_STATUS;
    }

    public byte[] getF_PAYLOAD() {
        // The array itself is returned, not a copy, so writing into its bytes changes the object
        // without passing through setF_PAYLOAD or FieldChangeHelper.
        return f_PAYLOAD;
    }

    public void setF_PAYLOAD(byte[] f_PAYLOAD) {
        FieldChangeHelper.setFieldValue(this, "f_PAYLOAD", this.f_PAYLOAD, f_PAYLOAD);
        this.f_PAYLOAD = f_PAYLOAD;
    }

    public String getF_ORIGINALTASKID() {
        return f_ORIGINALTASKID;
    }

    public void setF_ORIGINALTASKID(String f_ORIGINALTASKID) {
        FieldChangeHelper.setFieldValue(this, "f_ORIGINALTASKID", this.f_ORIGINALTASKID, f_ORIGINALTASKID);
        this.f_ORIGINALTASKID = f_ORIGINALTASKID;
    }

    public String getF_BUSINESSMFNAME() {
        return f_BUSINESSMFNAME;
    }

    public void setF_BUSINESSMFNAME(String f_BUSINESSMFNAME) {
        FieldChangeHelper.setFieldValue(this, "f_BUSINESSMFNAME", this.f_BUSINESSMFNAME, f_BUSINESSMFNAME);
        this.f_BUSINESSMFNAME = f_BUSINESSMFNAME;
    }

    public String getF_ALLCOMMENTS() {
        return f_ALLCOMMENTS;
    }

    public void setF_ALLCOMMENTS(String f_ALLCOMMENTS) {
        FieldChangeHelper.setFieldValue(this, "f_ALLCOMMENTS", this.f_ALLCOMMENTS, f_ALLCOMMENTS);
        this.f_ALLCOMMENTS = f_ALLCOMMENTS;
    }

    public Timestamp getF_RAISEDAT() {
        return f_RAISEDAT;
    }

    public void setF_RAISEDAT(Timestamp f_RAISEDAT) {
        FieldChangeHelper.setFieldValue(this, "f_RAISEDAT", this.f_RAISEDAT, f_RAISEDAT);
        // The Timestamp is held by reference, and Timestamp is mutable, so a caller that later
        // calls setTime on the same object changes this field too.
        this.f_RAISEDAT = f_RAISEDAT;
    }

    public String getF_TYPE() {
        return f_TYPE;
    }

    public void setF_TYPE(String f_TYPE) {
        FieldChangeHelper.setFieldValue(this, "f_TYPE", this.f_TYPE, f_TYPE);
        this.f_TYPE = f_TYPE;
    }

    public String getF_CHANNELTYPE() {
        return f_CHANNELTYPE;
    }

    public void setF_CHANNELTYPE(String f_CHANNELTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_CHANNELTYPE", this.f_CHANNELTYPE, f_CHANNELTYPE);
        this.f_CHANNELTYPE = f_CHANNELTYPE;
    }

    public Timestamp getF_ALERTAT() {
        return f_ALERTAT;
    }

    public void setF_ALERTAT(Timestamp f_ALERTAT) {
        FieldChangeHelper.setFieldValue(this, "f_ALERTAT", this.f_ALERTAT, f_ALERTAT);
        this.f_ALERTAT = f_ALERTAT;
    }

    public String getF_COMMENT() {
        return f_COMMENT;
    }

    public void setF_COMMENT(String f_COMMENT) {
        FieldChangeHelper.setFieldValue(this, "f_COMMENT", this.f_COMMENT, f_COMMENT);
        this.f_COMMENT = f_COMMENT;
    }

    public String getF_TASKLISTID() {
        return f_TASKLISTID;
    }

    public void setF_TASKLISTID(String f_TASKLISTID) {
        FieldChangeHelper.setFieldValue(this, "f_TASKLISTID", this.f_TASKLISTID, f_TASKLISTID);
        this.f_TASKLISTID = f_TASKLISTID;
    }

    public Timestamp getF_PROCESSEDAT() {
        return f_PROCESSEDAT;
    }

    public void setF_PROCESSEDAT(Timestamp f_PROCESSEDAT) {
        FieldChangeHelper.setFieldValue(this, "f_PROCESSEDAT", this.f_PROCESSEDAT, f_PROCESSEDAT);
        this.f_PROCESSEDAT = f_PROCESSEDAT;
    }

    public String getF_ALERTTASKNAME() {
        return f_ALERTTASKNAME;
    }

    public void setF_ALERTTASKNAME(String f_ALERTTASKNAME) {
        FieldChangeHelper.setFieldValue(this, "f_ALERTTASKNAME", this.f_ALERTTASKNAME, f_ALERTTASKNAME);
        this.f_ALERTTASKNAME = f_ALERTTASKNAME;
    }

    public String getF_RAISEDBY() {
        return f_RAISEDBY;
    }

    public void setF_RAISEDBY(String f_RAISEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RAISEDBY", this.f_RAISEDBY, f_RAISEDBY);
        this.f_RAISEDBY = f_RAISEDBY;
    }

    public byte[] getF_DETAILS() {
        return f_DETAILS;
    }

    public void setF_DETAILS(byte[] f_DETAILS) {
        FieldChangeHelper.setFieldValue(this, "f_DETAILS", this.f_DETAILS, f_DETAILS);
        this.f_DETAILS = f_DETAILS;
    }

    public String getF_PROCESSEDBY() {
        return f_PROCESSEDBY;
    }

    public void setF_PROCESSEDBY(String f_PROCESSEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_PROCESSEDBY", this.f_PROCESSEDBY, f_PROCESSEDBY);
        this.f_PROCESSEDBY = f_PROCESSEDBY;
    }

    public String getF_TASKNAME() {
        return f_TASKNAME;
    }

    public void setF_TASKNAME(String f_TASKNAME) {
        FieldChangeHelper.setFieldValue(this, "f_TASKNAME", this.f_TASKNAME, f_TASKNAME);
        this.f_TASKNAME = f_TASKNAME;
    }

    /**
     * The same name that BOTaskHBM.getBOName returns.
     */
    public String getBOName() {
        return "Task";
    }

    /**
     * Task has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The base map is extended in place; any base entry under one of the keys below is
        // overwritten.
        Map dataMap = super.getDataMap();
        // The key goes in under "boID", the name updateFromMap tests first, so the identity
        // survives a round trip along with the attributes.
        dataMap.put("boID", getBoID());
        dataMap.put("f_MICROFLOWID", this.f_MICROFLOWID);
        dataMap.put("f_RUNTIMEMICROFLOWID", this.f_RUNTIMEMICROFLOWID);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_STATUS", this.f_STATUS);
        // Arrays and Timestamps go into the map as the same objects the fields hold, so changes
        // made to them through the map reach this object too.
        dataMap.put("f_PAYLOAD", this.f_PAYLOAD);
        dataMap.put("f_ORIGINALTASKID", this.f_ORIGINALTASKID);
        dataMap.put("f_BUSINESSMFNAME", this.f_BUSINESSMFNAME);
        dataMap.put("f_ALLCOMMENTS", this.f_ALLCOMMENTS);
        dataMap.put("f_RAISEDAT", this.f_RAISEDAT);
        dataMap.put("f_TYPE", this.f_TYPE);
        dataMap.put("f_CHANNELTYPE", this.f_CHANNELTYPE);
        dataMap.put("f_ALERTAT", this.f_ALERTAT);
        dataMap.put("f_COMMENT", this.f_COMMENT);
        dataMap.put("f_TASKLISTID", this.f_TASKLISTID);
        dataMap.put("f_PROCESSEDAT", this.f_PROCESSEDAT);
        dataMap.put("f_ALERTTASKNAME", this.f_ALERTTASKNAME);
        dataMap.put("f_RAISEDBY", this.f_RAISEDBY);
        dataMap.put("f_DETAILS", this.f_DETAILS);
        dataMap.put("f_PROCESSEDBY", this.f_PROCESSEDBY);
        dataMap.put("f_TASKNAME", this.f_TASKNAME);
        // The result carries these twenty-one keys plus whatever the base put in.
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Only keys present in the map are applied, so a map holding just "f_STATUS" changes the
        // status and leaves the key and the other nineteen attributes as they were.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        // The test is containsKey, not a null check, so a key mapped to null still calls the
        // setter with whatever getSTRINGValue returns for null.
        if (dataMap.containsKey("f_MICROFLOWID")) {
            setF_MICROFLOWID(getSTRINGValue(dataMap.get("f_MICROFLOWID")));
        }
        if (dataMap.containsKey("f_RUNTIMEMICROFLOWID")) {
            setF_RUNTIMEMICROFLOWID(getSTRINGValue(dataMap.get("f_RUNTIMEMICROFLOWID")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_STATUS")) {
            setF_STATUS(getSTRINGValue(dataMap.get("f_STATUS")));
        }
        if (dataMap.containsKey("f_PAYLOAD")) {
            // byte[] fields are read with getOBJECTValue, not a typed converter like the strings
            // and timestamps, and its result goes straight to setF_PAYLOAD.
            setF_PAYLOAD(getOBJECTValue(dataMap.get("f_PAYLOAD")));
        }
        if (dataMap.containsKey("f_ORIGINALTASKID")) {
            setF_ORIGINALTASKID(getSTRINGValue(dataMap.get("f_ORIGINALTASKID")));
        }
        if (dataMap.containsKey("f_BUSINESSMFNAME")) {
            setF_BUSINESSMFNAME(getSTRINGValue(dataMap.get("f_BUSINESSMFNAME")));
        }
        if (dataMap.containsKey("f_ALLCOMMENTS")) {
            setF_ALLCOMMENTS(getSTRINGValue(dataMap.get("f_ALLCOMMENTS")));
        }
        if (dataMap.containsKey("f_RAISEDAT")) {
            // Timestamps pass through getTIMESTAMPValue before the setter, as f_ALERTAT and
            // f_PROCESSEDAT do below.
            setF_RAISEDAT(getTIMESTAMPValue(dataMap.get("f_RAISEDAT")));
        }
        if (dataMap.containsKey("f_TYPE")) {
            setF_TYPE(getSTRINGValue(dataMap.get("f_TYPE")));
        }
        if (dataMap.containsKey("f_CHANNELTYPE")) {
            setF_CHANNELTYPE(getSTRINGValue(dataMap.get("f_CHANNELTYPE")));
        }
        if (dataMap.containsKey("f_ALERTAT")) {
            setF_ALERTAT(getTIMESTAMPValue(dataMap.get("f_ALERTAT")));
        }
        if (dataMap.containsKey("f_COMMENT")) {
            setF_COMMENT(getSTRINGValue(dataMap.get("f_COMMENT")));
        }
        if (dataMap.containsKey("f_TASKLISTID")) {
            setF_TASKLISTID(getSTRINGValue(dataMap.get("f_TASKLISTID")));
        }
        if (dataMap.containsKey("f_PROCESSEDAT")) {
            setF_PROCESSEDAT(getTIMESTAMPValue(dataMap.get("f_PROCESSEDAT")));
        }
        if (dataMap.containsKey("f_ALERTTASKNAME")) {
            setF_ALERTTASKNAME(getSTRINGValue(dataMap.get("f_ALERTTASKNAME")));
        }
        if (dataMap.containsKey("f_RAISEDBY")) {
            setF_RAISEDBY(getSTRINGValue(dataMap.get("f_RAISEDBY")));
        }
        if (dataMap.containsKey("f_DETAILS")) {
            // Same path as f_PAYLOAD: getOBJECTValue, then the setter records the change.
            setF_DETAILS(getOBJECTValue(dataMap.get("f_DETAILS")));
        }
        if (dataMap.containsKey("f_PROCESSEDBY")) {
            setF_PROCESSEDBY(getSTRINGValue(dataMap.get("f_PROCESSEDBY")));
        }
        if (dataMap.containsKey("f_TASKNAME")) {
            // Each attribute setter called here records its own change through FieldChangeHelper,
            // so one updateFromMap call can record up to twenty attribute changes, one per applied
            // key.
            setF_TASKNAME(getSTRINGValue(dataMap.get("f_TASKNAME")));
        }
    }
}
