/*
 * Holds one TaskMessageRecipientsView row as twelve change-tracked attributes plus the inherited
 * key, and converts it to and from a map keyed by name. Eleven attributes are strings and
 * f_RAISEDAT is a Timestamp. Each setter reports the old and new values to FieldChangeHelper
 * before it assigns. getDataMap writes the keys "boID" and the f_ field names, and updateFromMap
 * reads the same keys, so adding an attribute means touching the field, its accessors, both map
 * methods and the HBM column list.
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
 * Persistent business object "TaskMessageRecipientsView", mapped onto
 * BANKFUSION.BFTB_TASKMESSAGERECIPIENTSVIEW by {@link BOTaskMessageRecipientsViewHBM}. Its key
 * TASKMESSAGERECIPIENTID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOTaskMessageRecipientsViewImpl extends SimplePersistentObjectImpl implements IBOTaskMessageRecipientsView {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once when the class is loaded and registers the revision string with Tracer.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * String attributes start as "" rather than null, so a new object returns "" from its getters
     * and in getDataMap.
     */
    private String f_ORIGINALTASKID = "";

    /**
     * Starts at zero milliseconds after the epoch rather than null; it is the only non-string
     * attribute.
     */
    private Timestamp f_RAISEDAT = new Timestamp(0);

    private String f_PROCESSTYPE = "";

    private String f_RECIPIENTNAME = "";

    private String f_STATUS = "";

    private String f_TASKID = "";

    private String f_ZONE = "";

    private String f_TYPE = "";

    private String f_TASKMESSAGEID = "";

    private String f_RAISEDBY = "";

    private String f_TASKGROUPID = "";

    private String f_COMMENT = "";

    public String getF_ORIGINALTASKID() {
        return f_ORIGINALTASKID;
    }

    public void setF_ORIGINALTASKID(String f_ORIGINALTASKID) {
        // FieldChangeHelper is called before the assignment so that it receives the previous
        // value; swapping the two lines would pass the new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_ORIGINALTASKID", this.f_ORIGINALTASKID, f_ORIGINALTASKID);
        this.f_ORIGINALTASKID = f_ORIGINALTASKID;
    }

    public Timestamp getF_RAISEDAT() {
        return f_RAISEDAT;
    }

    public void setF_RAISEDAT(Timestamp f_RAISEDAT) {
        // The argument is passed along and stored as given, so a null Timestamp is assigned once
        // FieldChangeHelper returns.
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

    public String getF_RECIPIENTNAME() {
        return f_RECIPIENTNAME;
    }

    public void setF_RECIPIENTNAME(String f_RECIPIENTNAME) {
        // The name "f_RECIPIENTNAME" must match the field exactly, because it is the name the
        // change is reported under.
        FieldChangeHelper.setFieldValue(this, "f_RECIPIENTNAME", this.f_RECIPIENTNAME, f_RECIPIENTNAME);
        this.f_RECIPIENTNAME = f_RECIPIENTNAME;
    }

    public String getF_STATUS() {
        return f_STATUS;
    }

    public void setF_STATUS(String f_STATUS) {
        FieldChangeHelper.setFieldValue(this, "f_STATUS", this.f_STATUS, f_STATUS);
        this.f_STATUS = f_STATUS;
    }

    public String getF_TASKID() {
        return f_TASKID;
    }

    public void setF_TASKID(String f_TASKID) {
        FieldChangeHelper.setFieldValue(this, "f_TASKID", this.f_TASKID, f_TASKID);
        this.f_TASKID = f_TASKID;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    public String getF_TYPE() {
        return f_TYPE;
    }

    public void setF_TYPE(String f_TYPE) {
        FieldChangeHelper.setFieldValue(this, "f_TYPE", this.f_TYPE, f_TYPE);
        this.f_TYPE = f_TYPE;
    }

    public String getF_TASKMESSAGEID() {
        return f_TASKMESSAGEID;
    }

    public void setF_TASKMESSAGEID(String f_TASKMESSAGEID) {
        FieldChangeHelper.setFieldValue(this, "f_TASKMESSAGEID", this.f_TASKMESSAGEID, f_TASKMESSAGEID);
        this.f_TASKMESSAGEID = f_TASKMESSAGEID;
    }

    public String getF_RAISEDBY() {
        return f_RAISEDBY;
    }

    public void setF_RAISEDBY(String f_RAISEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RAISEDBY", this.f_RAISEDBY, f_RAISEDBY);
        this.f_RAISEDBY = f_RAISEDBY;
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

    public String getBOName() {
        return "TaskMessageRecipientsView";
    }

    /**
     * TaskMessageRecipientsView has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks the name up in the inherited finder-method collection and casts the entry it
        // finds; this class registers no entries of its own.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The base entries are written first, so the puts below replace any base entry that has
        // the same key.
        Map dataMap = super.getDataMap();
        // The key is stored under "boID", the same key updateFromMap reads back.
        dataMap.put("boID", getBoID());
        dataMap.put("f_ORIGINALTASKID", this.f_ORIGINALTASKID);
        // This entry holds a Timestamp; the other eleven attribute entries hold strings.
        dataMap.put("f_RAISEDAT", this.f_RAISEDAT);
        dataMap.put("f_PROCESSTYPE", this.f_PROCESSTYPE);
        dataMap.put("f_RECIPIENTNAME", this.f_RECIPIENTNAME);
        dataMap.put("f_STATUS", this.f_STATUS);
        dataMap.put("f_TASKID", this.f_TASKID);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_TYPE", this.f_TYPE);
        dataMap.put("f_TASKMESSAGEID", this.f_TASKMESSAGEID);
        dataMap.put("f_RAISEDBY", this.f_RAISEDBY);
        dataMap.put("f_TASKGROUPID", this.f_TASKGROUPID);
        dataMap.put("f_COMMENT", this.f_COMMENT);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // The test is containsKey, not a null check, so a key mapped to null still reaches the
        // setter through getSTRINGValue. For example, {"f_ZONE": "Z1", "f_COMMENT": "x"} runs only
        // setF_ZONE and setF_COMMENT, and the other eleven values stay as they were.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_ORIGINALTASKID")) {
            setF_ORIGINALTASKID(getSTRINGValue(dataMap.get("f_ORIGINALTASKID")));
        }
        if (dataMap.containsKey("f_RAISEDAT")) {
            // Only this attribute is converted with getTIMESTAMPValue, to match its field type.
            setF_RAISEDAT(getTIMESTAMPValue(dataMap.get("f_RAISEDAT")));
        }
        if (dataMap.containsKey("f_PROCESSTYPE")) {
            setF_PROCESSTYPE(getSTRINGValue(dataMap.get("f_PROCESSTYPE")));
        }
        if (dataMap.containsKey("f_RECIPIENTNAME")) {
            setF_RECIPIENTNAME(getSTRINGValue(dataMap.get("f_RECIPIENTNAME")));
        }
        if (dataMap.containsKey("f_STATUS")) {
            setF_STATUS(getSTRINGValue(dataMap.get("f_STATUS")));
        }
        if (dataMap.containsKey("f_TASKID")) {
            setF_TASKID(getSTRINGValue(dataMap.get("f_TASKID")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_TYPE")) {
            setF_TYPE(getSTRINGValue(dataMap.get("f_TYPE")));
        }
        if (dataMap.containsKey("f_TASKMESSAGEID")) {
            setF_TASKMESSAGEID(getSTRINGValue(dataMap.get("f_TASKMESSAGEID")));
        }
        if (dataMap.containsKey("f_RAISEDBY")) {
            setF_RAISEDBY(getSTRINGValue(dataMap.get("f_RAISEDBY")));
        }
        if (dataMap.containsKey("f_TASKGROUPID")) {
            setF_TASKGROUPID(getSTRINGValue(dataMap.get("f_TASKGROUPID")));
        }
        if (dataMap.containsKey("f_COMMENT")) {
            // Each setter call here goes through FieldChangeHelper, so every key present in the
            // map is reported as a field change.
            setF_COMMENT(getSTRINGValue(dataMap.get("f_COMMENT")));
        }
    }
}
