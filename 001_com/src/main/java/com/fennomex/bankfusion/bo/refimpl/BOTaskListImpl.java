/*
 * Holds one TaskList record in memory as typed fields with non-null defaults, exposes each through
 * a getter and a setter, and converts the whole record to and from a Map keyed by field name.
 * Setters pass the old and new value to FieldChangeHelper before storing, and updateFromMap goes
 * through those setters, so its changes reach the helper too. getDataMap writes the same eleven
 * keys that updateFromMap reads, so a map produced by one carries every key the other looks for. A
 * new attribute needs a field, accessors, entries in both map methods and a column in
 * BOTaskListHBM.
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
 * Persistent business object "TaskList", mapped onto BANKFUSION.BFTB_TASKLIST by {@link
 * BOTaskListHBM}. Its key TASKLISTID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOTaskListImpl extends SimplePersistentObjectImpl implements IBOTaskList {

    /**
     * Registered with Tracer by the static block below, which runs once when the class is
     * initialised.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Fixed explicitly; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    private int f_GROUPED = 0;

    /**
     * Defaults to zero milliseconds after the epoch rather than null, as does f_RAISEDAT.
     */
    private Timestamp f_TIMESOUTAT = new Timestamp(0);

    private Timestamp f_RAISEDAT = new Timestamp(0);

    /**
     * String attributes default to the empty string, so a new object holds no null in them until a
     * setter is given null.
     */
    private String f_PROCESSTYPE = "";

    private int f_SUCCEEDED = 0;

    private String f_STATUS = "";

    private String f_TASKDESCRIPTION = "";

    private String f_TIMEOUTTASKNAME = "";

    private String f_RAISEDBY = "";

    private String f_TASKGROUPID = "";

    public int getF_GROUPED() {
        return f_GROUPED;
    }

    public void setF_GROUPED(int f_GROUPED) {
        // Called before the assignment so that this.f_GROUPED still holds the old value; swapping
        // the two lines would report the new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_GROUPED", this.f_GROUPED, f_GROUPED);
        this.f_GROUPED = f_GROUPED;
    }

    public Timestamp getF_TIMESOUTAT() {
        return f_TIMESOUTAT;
    }

    public void setF_TIMESOUTAT(Timestamp f_TIMESOUTAT) {
        // The field keeps the caller's Timestamp object itself, so later changes to that object
        // bypass this setter and are not passed to FieldChangeHelper.
        FieldChangeHelper.setFieldValue(this, "f_TIMESOUTAT", this.f_TIMESOUTAT, f_TIMESOUTAT);
        this.f_TIMESOUTAT = f_TIMESOUTAT;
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

    public int getF_SUCCEEDED() {
        return f_SUCCEEDED;
    }

    public void setF_SUCCEEDED(int f_SUCCEEDED) {
        FieldChangeHelper.setFieldValue(this, "f_SUCCEEDED", this.f_SUCCEEDED, f_SUCCEEDED);
        this.f_SUCCEEDED = f_SUCCEEDED;
    }

    public String getF_STATUS() {
        return f_STATUS;
    }

    public void setF_STATUS(String f_STATUS) {
        FieldChangeHelper.setFieldValue(this, "f_STATUS", this.f_STATUS, f_STATUS);
        this.f_STATUS = f_STATUS;
    }

    public String getF_TASKDESCRIPTION() {
        return f_TASKDESCRIPTION;
    }

    public void setF_TASKDESCRIPTION(String f_TASKDESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_TASKDESCRIPTION", this.f_TASKDESCRIPTION, f_TASKDESCRIPTION);
        this.f_TASKDESCRIPTION = f_TASKDESCRIPTION;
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

    public String getF_TASKGROUPID() {
        return f_TASKGROUPID;
    }

    public void setF_TASKGROUPID(String f_TASKGROUPID) {
        FieldChangeHelper.setFieldValue(this, "f_TASKGROUPID", this.f_TASKGROUPID, f_TASKGROUPID);
        this.f_TASKGROUPID = f_TASKGROUPID;
    }

    /**
     * Same string BOTaskListHBM.getBOName returns.
     */
    public String getBOName() {
        return "TaskList";
    }

    /**
     * TaskList has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // The cast needs every entry of the inherited table to be a RuntimeBOMethod; another type
        // in it throws ClassCastException here.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starts from the map built by the base class, so its entries are kept unless one of the
        // keys below replaces them.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        // Primitive ints are boxed to Integer when put; the Timestamp fields go in as the objects
        // this instance holds.
        dataMap.put("f_GROUPED", this.f_GROUPED);
        dataMap.put("f_TIMESOUTAT", this.f_TIMESOUTAT);
        dataMap.put("f_RAISEDAT", this.f_RAISEDAT);
        dataMap.put("f_PROCESSTYPE", this.f_PROCESSTYPE);
        dataMap.put("f_SUCCEEDED", this.f_SUCCEEDED);
        dataMap.put("f_STATUS", this.f_STATUS);
        dataMap.put("f_TASKDESCRIPTION", this.f_TASKDESCRIPTION);
        dataMap.put("f_TIMEOUTTASKNAME", this.f_TIMEOUTTASKNAME);
        dataMap.put("f_RAISEDBY", this.f_RAISEDBY);
        dataMap.put("f_TASKGROUPID", this.f_TASKGROUPID);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("boID")) {
            // A key present with a null value still reaches the setter, carrying whatever
            // getSTRINGValue makes of null; the same holds for every key below.
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_GROUPED")) {
            // For example, a map holding only the keys f_GROUPED and f_STATUS calls just those two
            // setters; boID and the other eight attributes keep their values.
            setF_GROUPED(getINTEGERValue(dataMap.get("f_GROUPED")));
        }
        if (dataMap.containsKey("f_TIMESOUTAT")) {
            setF_TIMESOUTAT(getTIMESTAMPValue(dataMap.get("f_TIMESOUTAT")));
        }
        if (dataMap.containsKey("f_RAISEDAT")) {
            setF_RAISEDAT(getTIMESTAMPValue(dataMap.get("f_RAISEDAT")));
        }
        if (dataMap.containsKey("f_PROCESSTYPE")) {
            setF_PROCESSTYPE(getSTRINGValue(dataMap.get("f_PROCESSTYPE")));
        }
        if (dataMap.containsKey("f_SUCCEEDED")) {
            setF_SUCCEEDED(getINTEGERValue(dataMap.get("f_SUCCEEDED")));
        }
        if (dataMap.containsKey("f_STATUS")) {
            setF_STATUS(getSTRINGValue(dataMap.get("f_STATUS")));
        }
        if (dataMap.containsKey("f_TASKDESCRIPTION")) {
            setF_TASKDESCRIPTION(getSTRINGValue(dataMap.get("f_TASKDESCRIPTION")));
        }
        if (dataMap.containsKey("f_TIMEOUTTASKNAME")) {
            setF_TIMEOUTTASKNAME(getSTRINGValue(dataMap.get("f_TIMEOUTTASKNAME")));
        }
        if (dataMap.containsKey("f_RAISEDBY")) {
            setF_RAISEDBY(getSTRINGValue(dataMap.get("f_RAISEDBY")));
        }
        if (dataMap.containsKey("f_TASKGROUPID")) {
            setF_TASKGROUPID(getSTRINGValue(dataMap.get("f_TASKGROUPID")));
        }
    }
}
