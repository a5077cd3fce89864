/*
 * Holds one TaskMessage record as typed fields, three of them byte arrays, with getters and with
 * setters that hand the old and new value to FieldChangeHelper before storing. getDataMap writes
 * boID and the nine attributes over the base class's map, and updateFromMap reads the same ten
 * keys back through the setters, converting byte-array keys with getOBJECTValue, the int key with
 * getINTEGERValue and the rest with getSTRINGValue. A new attribute needs a field, accessors,
 * entries in both map methods and a column in BOTaskMessageHBM, all spelling the same field name.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "TaskMessage", mapped onto BANKFUSION.BFTB_TASKMESSAGE by {@link
 * BOTaskMessageHBM}. Its key TASKMESSAGEID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOTaskMessageImpl extends SimplePersistentObjectImpl implements IBOTaskMessage {

    /**
     * Registered once with Tracer by the static block below when the class is initialised.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Explicit, so changing it makes instances serialized under the old value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * String attributes start as the empty string rather than null.
     */
    private String f_RECIPIENTSMFNAME = "";

    private String f_TASKMESSAGENAME = "";

    private String f_STATUS = "";

    private String f_TASKID = "";

    /**
     * Starts as an empty array, not null, as do f_TEXTSPROVIDER and f_PAYLOADPROVIDER.
     */
    private byte[] f_RECIPIENTSPROVIDER = new byte[0];

    private String f_TYPE = "";

    private byte[] f_TEXTSPROVIDER = new byte[0];

    private byte[] f_PAYLOADPROVIDER = new byte[0];

    private int f_RECIPIENTSPROVIDERID = 0;

    public String getF_RECIPIENTSMFNAME() {
        return f_RECIPIENTSMFNAME;
    }

    public void setF_RECIPIENTSMFNAME(String f_RECIPIENTSMFNAME) {
        // The helper gets the old value before the assignment below overwrites it; reversing the
        // lines would pass the new value twice.
        FieldChangeHelper.setFieldValue(this, "f_RECIPIENTSMFNAME", this.f_RECIPIENTSMFNAME, f_RECIPIENTSMFNAME);
        this.f_RECIPIENTSMFNAME = f_RECIPIENTSMFNAME;
    }

    public String getF_TASKMESSAGENAME() {
        return f_TASKMESSAGENAME;
    }

    public void setF_TASKMESSAGENAME(String f_TASKMESSAGENAME) {
        FieldChangeHelper.setFieldValue(this, "f_TASKMESSAGENAME", this.f_TASKMESSAGENAME, f_TASKMESSAGENAME);
        this.f_TASKMESSAGENAME = f_TASKMESSAGENAME;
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

    /**
     * Returns the held array itself; writing into it changes this object without the setter, so
     * FieldChangeHelper is not called.
     */
    public byte[] getF_RECIPIENTSPROVIDER() {
        return f_RECIPIENTSPROVIDER;
    }

    public void setF_RECIPIENTSPROVIDER(byte[] f_RECIPIENTSPROVIDER) {
        // The array arrives as a reference and is stored as is, so the caller and this object then
        // share it.
        FieldChangeHelper.setFieldValue(this, "f_RECIPIENTSPROVIDER", this.f_RECIPIENTSPROVIDER, f_RECIPIENTSPROVIDER);
        this.f_RECIPIENTSPROVIDER = f_RECIPIENTSPROVIDER;
    }

    public String getF_TYPE() {
        return f_TYPE;
    }

    public void setF_TYPE(String f_TYPE) {
        FieldChangeHelper.setFieldValue(this, "f_TYPE", this.f_TYPE, f_TYPE);
        this.f_TYPE = f_TYPE;
    }

    public byte[] getF_TEXTSPROVIDER() {
        return f_TEXTSPROVIDER;
    }

    public void setF_TEXTSPROVIDER(byte[] f_TEXTSPROVIDER) {
        FieldChangeHelper.setFieldValue(this, "f_TEXTSPROVIDER", this.f_TEXTSPROVIDER, f_TEXTSPROVIDER);
        this.f_TEXTSPROVIDER = f_TEXTSPROVIDER;
    }

    public byte[] getF_PAYLOADPROVIDER() {
        return f_PAYLOADPROVIDER;
    }

    public void setF_PAYLOADPROVIDER(byte[] f_PAYLOADPROVIDER) {
        FieldChangeHelper.setFieldValue(this, "f_PAYLOADPROVIDER", this.f_PAYLOADPROVIDER, f_PAYLOADPROVIDER);
        this.f_PAYLOADPROVIDER = f_PAYLOADPROVIDER;
    }

    public int getF_RECIPIENTSPROVIDERID() {
        return f_RECIPIENTSPROVIDERID;
    }

    public void setF_RECIPIENTSPROVIDERID(int f_RECIPIENTSPROVIDERID) {
        FieldChangeHelper.setFieldValue(this, "f_RECIPIENTSPROVIDERID", this.f_RECIPIENTSPROVIDERID, f_RECIPIENTSPROVIDERID);
        this.f_RECIPIENTSPROVIDERID = f_RECIPIENTSPROVIDERID;
    }

    /**
     * Same string BOTaskMessageHBM.getBOName returns.
     */
    public String getBOName() {
        return "TaskMessage";
    }

    /**
     * TaskMessage has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // The cast needs the inherited table's entry for methodName to be a RuntimeBOMethod; other
        // types throw ClassCastException.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Base entries are kept unless one shares a key written below, which then replaces it.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_RECIPIENTSMFNAME", this.f_RECIPIENTSMFNAME);
        dataMap.put("f_TASKMESSAGENAME", this.f_TASKMESSAGENAME);
        dataMap.put("f_STATUS", this.f_STATUS);
        dataMap.put("f_TASKID", this.f_TASKID);
        dataMap.put("f_RECIPIENTSPROVIDER", this.f_RECIPIENTSPROVIDER);
        dataMap.put("f_TYPE", this.f_TYPE);
        dataMap.put("f_TEXTSPROVIDER", this.f_TEXTSPROVIDER);
        dataMap.put("f_PAYLOADPROVIDER", this.f_PAYLOADPROVIDER);
        // The int is boxed to an Integer in the map.
        dataMap.put("f_RECIPIENTSPROVIDERID", this.f_RECIPIENTSPROVIDERID);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("boID")) {
            // A key present with a null value still calls its setter, with whatever the conversion
            // method returns for null.
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_RECIPIENTSMFNAME")) {
            setF_RECIPIENTSMFNAME(getSTRINGValue(dataMap.get("f_RECIPIENTSMFNAME")));
        }
        if (dataMap.containsKey("f_TASKMESSAGENAME")) {
            setF_TASKMESSAGENAME(getSTRINGValue(dataMap.get("f_TASKMESSAGENAME")));
        }
        if (dataMap.containsKey("f_STATUS")) {
            setF_STATUS(getSTRINGValue(dataMap.get("f_STATUS")));
        }
        if (dataMap.containsKey("f_TASKID")) {
            setF_TASKID(getSTRINGValue(dataMap.get("f_TASKID")));
        }
        if (dataMap.containsKey("f_RECIPIENTSPROVIDER")) {
            // For example, a map holding only f_TASKID and f_PAYLOADPROVIDER calls those two
            // setters; boID and the other seven attributes keep their values.
            setF_RECIPIENTSPROVIDER(getOBJECTValue(dataMap.get("f_RECIPIENTSPROVIDER")));
        }
        if (dataMap.containsKey("f_TYPE")) {
            setF_TYPE(getSTRINGValue(dataMap.get("f_TYPE")));
        }
        if (dataMap.containsKey("f_TEXTSPROVIDER")) {
            setF_TEXTSPROVIDER(getOBJECTValue(dataMap.get("f_TEXTSPROVIDER")));
        }
        if (dataMap.containsKey("f_PAYLOADPROVIDER")) {
            setF_PAYLOADPROVIDER(getOBJECTValue(dataMap.get("f_PAYLOADPROVIDER")));
        }
        if (dataMap.containsKey("f_RECIPIENTSPROVIDERID")) {
            // The last of the ten keys getDataMap writes; any other key in the map is ignored
            // here.
            setF_RECIPIENTSPROVIDERID(getINTEGERValue(dataMap.get("f_RECIPIENTSPROVIDERID")));
        }
    }
}
