/*
 * Holds one TaskMessageRecipient row as five change-tracked attributes plus the inherited key, and
 * converts it to and from a map keyed by name. Each setter reports the old and new values to
 * FieldChangeHelper before it assigns. getDataMap writes the keys "boID" and the f_ field names,
 * and updateFromMap reads the same keys, so a map produced by one can be passed back to the other.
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
 * Persistent business object "TaskMessageRecipient", mapped onto
 * BANKFUSION.BFTB_TASKMESSAGERECIPIENT by {@link BOTaskMessageRecipientHBM}. Its key
 * TASKMESSAGERECIPIENTID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOTaskMessageRecipientImpl extends SimplePersistentObjectImpl implements IBOTaskMessageRecipient {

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
    private String f_STATUS = "";

    private String f_CHANNEL = "";

    private String f_TASKMESSAGEID = "";

    private String f_RECIPIENTNAME = "";

    /**
     * Starts at zero milliseconds after the epoch rather than null.
     */
    private Timestamp f_PROCESSEDATETIME = new Timestamp(0);

    public String getF_STATUS() {
        return f_STATUS;
    }

    public void setF_STATUS(String f_STATUS) {
        // FieldChangeHelper is called before the assignment so that it receives the previous
        // value; swapping the two lines would pass the new value as both old and new.
        FieldChangeHelper.setFieldValue(this, "f_STATUS", this.f_STATUS, f_STATUS);
        this.f_STATUS = f_STATUS;
    }

    public String getF_CHANNEL() {
        return f_CHANNEL;
    }

    public void setF_CHANNEL(String f_CHANNEL) {
        // Same pattern for every setter: the field name string must match the field exactly,
        // because it is the name the change is reported under.
        FieldChangeHelper.setFieldValue(this, "f_CHANNEL", this.f_CHANNEL, f_CHANNEL);
        this.f_CHANNEL = f_CHANNEL;
    }

    public String getF_TASKMESSAGEID() {
        return f_TASKMESSAGEID;
    }

    public void setF_TASKMESSAGEID(String f_TASKMESSAGEID) {
        FieldChangeHelper.setFieldValue(this, "f_TASKMESSAGEID", this.f_TASKMESSAGEID, f_TASKMESSAGEID);
        this.f_TASKMESSAGEID = f_TASKMESSAGEID;
    }

    public String getF_RECIPIENTNAME() {
        return f_RECIPIENTNAME;
    }

    public void setF_RECIPIENTNAME(String f_RECIPIENTNAME) {
        FieldChangeHelper.setFieldValue(this, "f_RECIPIENTNAME", this.f_RECIPIENTNAME, f_RECIPIENTNAME);
        this.f_RECIPIENTNAME = f_RECIPIENTNAME;
    }

    public Timestamp getF_PROCESSEDATETIME() {
        return f_PROCESSEDATETIME;
    }

    public void setF_PROCESSEDATETIME(Timestamp f_PROCESSEDATETIME) {
        FieldChangeHelper.setFieldValue(this, "f_PROCESSEDATETIME", this.f_PROCESSEDATETIME, f_PROCESSEDATETIME);
        this.f_PROCESSEDATETIME = f_PROCESSEDATETIME;
    }

    public String getBOName() {
        return "TaskMessageRecipient";
    }

    /**
     * TaskMessageRecipient has no finder methods of its own.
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
        dataMap.put("boID", getBoID());
        dataMap.put("f_STATUS", this.f_STATUS);
        dataMap.put("f_CHANNEL", this.f_CHANNEL);
        dataMap.put("f_TASKMESSAGEID", this.f_TASKMESSAGEID);
        dataMap.put("f_RECIPIENTNAME", this.f_RECIPIENTNAME);
        dataMap.put("f_PROCESSEDATETIME", this.f_PROCESSEDATETIME);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // The test is containsKey, not a null check, so a key mapped to null still reaches the
        // setter through getSTRINGValue. For example, {"boID": "R1", "f_CHANNEL": "SMS"} runs only
        // setBoID and setF_CHANNEL.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_STATUS")) {
            setF_STATUS(getSTRINGValue(dataMap.get("f_STATUS")));
        }
        if (dataMap.containsKey("f_CHANNEL")) {
            setF_CHANNEL(getSTRINGValue(dataMap.get("f_CHANNEL")));
        }
        if (dataMap.containsKey("f_TASKMESSAGEID")) {
            setF_TASKMESSAGEID(getSTRINGValue(dataMap.get("f_TASKMESSAGEID")));
        }
        if (dataMap.containsKey("f_RECIPIENTNAME")) {
            setF_RECIPIENTNAME(getSTRINGValue(dataMap.get("f_RECIPIENTNAME")));
        }
        if (dataMap.containsKey("f_PROCESSEDATETIME")) {
            // The one Timestamp attribute is converted with getTIMESTAMPValue; every other
            // attribute goes through getSTRINGValue.
            setF_PROCESSEDATETIME(getTIMESTAMPValue(dataMap.get("f_PROCESSEDATETIME")));
        }
    }
}
