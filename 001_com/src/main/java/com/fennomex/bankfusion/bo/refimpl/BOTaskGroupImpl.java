/*
 * Holds one TaskGroup row in memory as eight attribute fields beside the inherited key. Each
 * setter hands the old and new value to FieldChangeHelper before assigning. getDataMap lays the
 * key and attributes into the map it gets from the base class, and updateFromMap reads the same
 * keys back through the setters, so a map from getDataMap can be fed to updateFromMap unchanged.
 * Adding an attribute needs a field with accessors here, an entry in both map methods and a
 * matching addColumn call in BOTaskGroupHBM.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "TaskGroup", mapped onto BANKFUSION.BFTB_TASKGROUP by {@link
 * BOTaskGroupHBM}. Its key TASKGROUPID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOTaskGroupImpl extends SimplePersistentObjectImpl implements IBOTaskGroup {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Fixed at 1, so Java serialization does not derive a new identifier when fields are added or
     * removed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * String attributes start as empty strings and f_UNPARKED as 0, so a new object holds no nulls
     * until null is passed to a setter or arrives through updateFromMap.
     */
    private String f_STATUS = "";

    private String f_PERSISTEDMICROFLOWID = "";

    private String f_BRANCHSORTCODE = "";

    private String f_ZONE = "";

    private String f_RAISEDBY = "";

    private String f_CHANNELTYPE = "";

    private int f_UNPARKED = 0;

    private String f_COMMENTS = "";

    public String getF_STATUS() {
        return f_STATUS;
    }

    public void setF_STATUS(String f_STATUS) {
        // The helper is called before the assignment so its third argument is still the previous
        // value; swapping the two lines would pass the new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_STATUS", this.f_STATUS, f_STATUS);
        this.f_STATUS = f_STATUS;
    }

    public String getF_PERSISTEDMICROFLOWID() {
        return f_PERSISTEDMICROFLOWID;
    }

    public void setF_PERSISTEDMICROFLOWID(String f_PERSISTEDMICROFLOWID) {
        FieldChangeHelper.setFieldValue(this, "f_PERSISTEDMICROFLOWID", this.f_PERSISTEDMICROFLOWID, f_PERSISTEDMICROFLOWID);
        this.f_PERSISTEDMICROFLOWID = f_PERSISTEDMICROFLOWID;
    }

    public String getF_BRANCHSORTCODE() {
        return f_BRANCHSORTCODE;
    }

    public void setF_BRANCHSORTCODE(String f_BRANCHSORTCODE) {
        FieldChangeHelper.setFieldValue(this, "f_BRANCHSORTCODE", this.f_BRANCHSORTCODE, f_BRANCHSORTCODE);
        this.f_BRANCHSORTCODE = f_BRANCHSORTCODE;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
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

    public int getF_UNPARKED() {
        return f_UNPARKED;
    }

    public void setF_UNPARKED(int f_UNPARKED) {
        FieldChangeHelper.setFieldValue(this, "f_UNPARKED", this.f_UNPARKED, f_UNPARKED);
        this.f_UNPARKED = f_UNPARKED;
    }

    public String getF_COMMENTS() {
        return f_COMMENTS;
    }

    public void setF_COMMENTS(String f_COMMENTS) {
        FieldChangeHelper.setFieldValue(this, "f_COMMENTS", this.f_COMMENTS, f_COMMENTS);
        this.f_COMMENTS = f_COMMENTS;
    }

    public String getBOName() {
        return "TaskGroup";
    }

    /**
     * TaskGroup has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The base map is extended in place, and each put below overwrites any base entry under
        // the same key.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_STATUS", this.f_STATUS);
        dataMap.put("f_PERSISTEDMICROFLOWID", this.f_PERSISTEDMICROFLOWID);
        dataMap.put("f_BRANCHSORTCODE", this.f_BRANCHSORTCODE);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_RAISEDBY", this.f_RAISEDBY);
        dataMap.put("f_CHANNELTYPE", this.f_CHANNELTYPE);
        // A Map holds only objects, so the int is stored boxed: a value of 3 goes in as Integer 3.
        dataMap.put("f_UNPARKED", this.f_UNPARKED);
        dataMap.put("f_COMMENTS", this.f_COMMENTS);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // The tests use containsKey, not a null check, so a key present with a null value still
        // reaches its setter after conversion by getSTRINGValue or its siblings.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_STATUS")) {
            setF_STATUS(getSTRINGValue(dataMap.get("f_STATUS")));
        }
        if (dataMap.containsKey("f_PERSISTEDMICROFLOWID")) {
            setF_PERSISTEDMICROFLOWID(getSTRINGValue(dataMap.get("f_PERSISTEDMICROFLOWID")));
        }
        if (dataMap.containsKey("f_BRANCHSORTCODE")) {
            setF_BRANCHSORTCODE(getSTRINGValue(dataMap.get("f_BRANCHSORTCODE")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_RAISEDBY")) {
            setF_RAISEDBY(getSTRINGValue(dataMap.get("f_RAISEDBY")));
        }
        if (dataMap.containsKey("f_CHANNELTYPE")) {
            setF_CHANNELTYPE(getSTRINGValue(dataMap.get("f_CHANNELTYPE")));
        }
        if (dataMap.containsKey("f_UNPARKED")) {
            // getINTEGERValue turns the map value into the int the setter takes, the counterpart
            // of the boxed Integer that getDataMap stores under this key.
            setF_UNPARKED(getINTEGERValue(dataMap.get("f_UNPARKED")));
        }
        if (dataMap.containsKey("f_COMMENTS")) {
            // Keys in the map that match none of these tests are ignored.
            setF_COMMENTS(getSTRINGValue(dataMap.get("f_COMMENTS")));
        }
    }
}
