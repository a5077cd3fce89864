/*
 * Holds one TaskListStatusView record as fifteen typed fields with non-null defaults, each read
 * through a getter and changed through a setter that hands the old and new value to
 * FieldChangeHelper before storing. getDataMap flattens the record into the base class's map under
 * boID and the field names, and updateFromMap reads back exactly those sixteen keys through the
 * setters, so its changes pass the helper too. Each field name is spelled as a Java field, an HBM
 * property, a helper argument and a map key, so a rename must change every one.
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
 * Persistent business object "TaskListStatusView", mapped onto BANKFUSION.BFTB_TASKLISTSTATUSVIEW
 * by {@link BOTaskListStatusViewHBM}. Its key TASKID is the inherited boID; every other attribute
 * is a field "f_&lt;attribute&gt;" whose setter records the change for the persistence
 * interceptors.
 */
public class BOTaskListStatusViewImpl extends SimplePersistentObjectImpl implements IBOTaskListStatusView {

    /**
     * Registered with Tracer once, by the static block below, when the class is initialised.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Declared explicitly; changing it makes instances serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Starts at zero milliseconds after the epoch, not null, like f_RAISEDAT below.
     */
    private Timestamp f_PROCESSEDAT = new Timestamp(0);

    private Timestamp f_RAISEDAT = new Timestamp(0);

    /**
     * Each string attribute from here on starts as the empty string.
     */
    private String f_PROCESSTYPE = "";

    private String f_BUSINESSPROCESSID = "";

    private String f_TASKDESCRIPTION = "";

    private String f_TYPE = "";

    private String f_PROCESSEDBY = "";

    private String f_RAISEDBY = "";

    private String f_CHANNELTYPE = "";

    private String f_MICROFLOWID = "";

    /**
     * An ordinary attribute mapped to BFTASKLISTID, separate from this object's own key, which is
     * the inherited boID.
     */
    private String f_TASKLISTID = "";

    private String f_TASKSTATUS = "";

    private String f_TASKGROUPID = "";

    private String f_COMMENT = "";

    private String f_TASKLISTSTATUS = "";

    /**
     * Returns the held Timestamp itself, so a caller that changes it alters this field without the
     * setter or FieldChangeHelper seeing it.
     */
    public Timestamp getF_PROCESSEDAT() {
        return f_PROCESSEDAT;
    }

    public void setF_PROCESSEDAT(Timestamp f_PROCESSEDAT) {
        // The helper gets this.f_PROCESSEDAT before it is overwritten; moving the call below the
        // assignment would pass the new value as the old one too.
        FieldChangeHelper.setFieldValue(this, "f_PROCESSEDAT", this.f_PROCESSEDAT, f_PROCESSEDAT);
        // Keeps the caller's Timestamp object itself, so changing that object later alters this
        // field without another call to FieldChangeHelper.
        this.f_PROCESSEDAT = f_PROCESSEDAT;
    }

    public Timestamp getF_RAISEDAT() {
        return f_RAISEDAT;
    }

    public void setF_RAISEDAT(Timestamp f_RAISEDAT) {
        FieldChangeHelper.setFieldValue(this, "f_RAISEDAT", this.f_RAISEDAT, f_RAISEDAT);
        this.f_RAISEDAT = f_RAISEDAT;
    }

    public String getF_PROCESSTYPE() {
        return f_PROCESSTYPE;
    }

    public void setF_PROCESSTYPE(String f_PROCESSTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_PROCESSTYPE", this.f_PROCESSTYPE, f_PROCESSTYPE);
        this.f_PROCESSTYPE = f_PROCESSTYPE;
    }

    public String getF_BUSINESSPROCESSID() {
        return f_BUSINESSPROCESSID;
    }

    public void setF_BUSINESSPROCESSID(String f_BUSINESSPROCESSID) {
        FieldChangeHelper.setFieldValue(this, "f_BUSINESSPROCESSID", this.f_BUSINESSPROCESSID, f_BUSINESSPROCESSID);
        this.f_BUSINESSPROCESSID = f_BUSINESSPROCESSID;
    }

    public String getF_TASKDESCRIPTION() {
        return f_TASKDESCRIPTION;
    }

    public void setF_TASKDESCRIPTION(String f_TASKDESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_TASKDESCRIPTION", this.f_TASKDESCRIPTION, f_TASKDESCRIPTION);
        this.f_TASKDESCRIPTION = f_TASKDESCRIPTION;
    }

    public String getF_TYPE() {
        return f_TYPE;
    }

    public void setF_TYPE(String f_TYPE) {
        FieldChangeHelper.setFieldValue(this, "f_TYPE", this.f_TYPE, f_TYPE);
        this.f_TYPE = f_TYPE;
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

    public String getF_CHANNELTYPE() {
        return f_CHANNELTYPE;
    }

    public void setF_CHANNELTYPE(String f_CHANNELTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_CHANNELTYPE", this.f_CHANNELTYPE, f_CHANNELTYPE);
        this.f_CHANNELTYPE = f_CHANNELTYPE;
    }

    public String getF_MICROFLOWID() {
        return f_MICROFLOWID;
    }

    public void setF_MICROFLOWID(String f_MICROFLOWID) {
        FieldChangeHelper.setFieldValue(this, "f_MICROFLOWID", this.f_MICROFLOWID, f_MICROFLOWID);
        this.f_MICROFLOWID = f_MICROFLOWID;
    }

    public String getF_TASKLISTID() {
        return f_TASKLISTID;
    }

    /**
     * As in every setter here, the name string must match the field exactly, since the compiler
     * cannot check it.
     */
    public void setF_TASKLISTID(String f_TASKLISTID) {
        FieldChangeHelper.setFieldValue(this, "f_TASKLISTID", this.f_TASKLISTID, f_TASKLISTID);
        this.f_TASKLISTID = f_TASKLISTID;
    }

    public String getF_TASKSTATUS() {
        return f_TASKSTATUS;
    }

    public void setF_TASKSTATUS(String f_TASKSTATUS) {
        FieldChangeHelper.setFieldValue(this, "f_TASKSTATUS", this.f_TASKSTATUS, f_TASKSTATUS);
        this.f_TASKSTATUS = f_TASKSTATUS;
    }

    public String getF_TASKGROUPID() {
        return f_TASKGROUPID;
    }

    public void setF_TASKGROUPID(String f_TASKGROUPID) {
        FieldChangeHelper.setFieldValue(this, "f_TASKGROUPID", this.f_TASKGROUPID, f_TASKGROUPID);
        this.f_TASKGROUPID = f_TASKGROUPID;
    }

    public String getF_COMMENT() {
        return f_COMMENT;
    }

    public void setF_COMMENT(String f_COMMENT) {
        FieldChangeHelper.setFieldValue(this, "f_COMMENT", this.f_COMMENT, f_COMMENT);
        this.f_COMMENT = f_COMMENT;
    }

    public String getF_TASKLISTSTATUS() {
        return f_TASKLISTSTATUS;
    }

    /**
     * Like the other setters, a null argument is stored as it is, replacing the empty-string
     * default.
     */
    public void setF_TASKLISTSTATUS(String f_TASKLISTSTATUS) {
        FieldChangeHelper.setFieldValue(this, "f_TASKLISTSTATUS", this.f_TASKLISTSTATUS, f_TASKLISTSTATUS);
        this.f_TASKLISTSTATUS = f_TASKLISTSTATUS;
    }

    /**
     * Same string BOTaskListStatusViewHBM.getBOName returns.
     */
    public String getBOName() {
        return "TaskListStatusView";
    }

    /**
     * TaskListStatusView has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // The cast needs the inherited table's entry for methodName to be a RuntimeBOMethod; any
        // other type throws ClassCastException here.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Base entries come first, so a base entry under boID or any field name below is
        // overwritten by this object's value.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_PROCESSEDAT", this.f_PROCESSEDAT);
        dataMap.put("f_RAISEDAT", this.f_RAISEDAT);
        dataMap.put("f_PROCESSTYPE", this.f_PROCESSTYPE);
        dataMap.put("f_BUSINESSPROCESSID", this.f_BUSINESSPROCESSID);
        dataMap.put("f_TASKDESCRIPTION", this.f_TASKDESCRIPTION);
        dataMap.put("f_TYPE", this.f_TYPE);
        dataMap.put("f_PROCESSEDBY", this.f_PROCESSEDBY);
        dataMap.put("f_RAISEDBY", this.f_RAISEDBY);
        dataMap.put("f_CHANNELTYPE", this.f_CHANNELTYPE);
        dataMap.put("f_MICROFLOWID", this.f_MICROFLOWID);
        dataMap.put("f_TASKLISTID", this.f_TASKLISTID);
        dataMap.put("f_TASKSTATUS", this.f_TASKSTATUS);
        dataMap.put("f_TASKGROUPID", this.f_TASKGROUPID);
        dataMap.put("f_COMMENT", this.f_COMMENT);
        dataMap.put("f_TASKLISTSTATUS", this.f_TASKLISTSTATUS);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("boID")) {
            // boID is set before the attributes; a key present with a null value still calls its
            // setter with whatever getSTRINGValue returns for null.
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_PROCESSEDAT")) {
            // Timestamp keys go through getTIMESTAMPValue and all thirteen string keys through
            // getSTRINGValue, so each map value is converted before it reaches a setter.
            setF_PROCESSEDAT(getTIMESTAMPValue(dataMap.get("f_PROCESSEDAT")));
        }
        if (dataMap.containsKey("f_RAISEDAT")) {
            setF_RAISEDAT(getTIMESTAMPValue(dataMap.get("f_RAISEDAT")));
        }
        if (dataMap.containsKey("f_PROCESSTYPE")) {
            setF_PROCESSTYPE(getSTRINGValue(dataMap.get("f_PROCESSTYPE")));
        }
        if (dataMap.containsKey("f_BUSINESSPROCESSID")) {
            setF_BUSINESSPROCESSID(getSTRINGValue(dataMap.get("f_BUSINESSPROCESSID")));
        }
        if (dataMap.containsKey("f_TASKDESCRIPTION")) {
            setF_TASKDESCRIPTION(getSTRINGValue(dataMap.get("f_TASKDESCRIPTION")));
        }
        if (dataMap.containsKey("f_TYPE")) {
            setF_TYPE(getSTRINGValue(dataMap.get("f_TYPE")));
        }
        if (dataMap.containsKey("f_PROCESSEDBY")) {
            setF_PROCESSEDBY(getSTRINGValue(dataMap.get("f_PROCESSEDBY")));
        }
        if (dataMap.containsKey("f_RAISEDBY")) {
            setF_RAISEDBY(getSTRINGValue(dataMap.get("f_RAISEDBY")));
        }
        if (dataMap.containsKey("f_CHANNELTYPE")) {
            setF_CHANNELTYPE(getSTRINGValue(dataMap.get("f_CHANNELTYPE")));
        }
        if (dataMap.containsKey("f_MICROFLOWID")) {
            setF_MICROFLOWID(getSTRINGValue(dataMap.get("f_MICROFLOWID")));
        }
        // For example, a map with only f_TASKLISTID and f_COMMENT calls those two setters and
        // leaves boID and the other thirteen attributes as they were.
        if (dataMap.containsKey("f_TASKLISTID")) {
            setF_TASKLISTID(getSTRINGValue(dataMap.get("f_TASKLISTID")));
        }
        if (dataMap.containsKey("f_TASKSTATUS")) {
            setF_TASKSTATUS(getSTRINGValue(dataMap.get("f_TASKSTATUS")));
        }
        if (dataMap.containsKey("f_TASKGROUPID")) {
            setF_TASKGROUPID(getSTRINGValue(dataMap.get("f_TASKGROUPID")));
        }
        if (dataMap.containsKey("f_COMMENT")) {
            setF_COMMENT(getSTRINGValue(dataMap.get("f_COMMENT")));
        }
        if (dataMap.containsKey("f_TASKLISTSTATUS")) {
            // The last of the sixteen keys getDataMap writes; a key in the map that is not among
            // them is ignored by this method.
            setF_TASKLISTSTATUS(getSTRINGValue(dataMap.get("f_TASKLISTSTATUS")));
        }
    }
}
