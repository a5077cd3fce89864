/*
 * Holds one EventCode row as eighteen attributes of three kinds, String, int and
 * java.sql.Timestamp, plus the inherited key, and converts them to and from a generic map. Each
 * setter reports the old and new value to FieldChangeHelper before assigning, which is how changes
 * become visible for persistence. updateFromMap converts each incoming value by its kind
 * (getSTRINGValue, getINTEGERValue or getTIMESTAMPValue) and then calls the matching setter. The
 * field names and types must agree with the column list in BOEventCodeHBM, which refers to them by
 * name.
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
 * Persistent business object "EventCode", mapped onto BANKFUSION.BFTB_EVENTCODE by {@link
 * BOEventCodeHBM}. Its key EVENTCODEID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOEventCodeImpl extends SimplePersistentObjectImpl implements IBOEventCode {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Executed once at class load, before the first instance is built.
        Tracer.register(cvsRevision);
    }

    /**
     * A fixed value, so the serialized ID does not change by itself when fields are added here.
     */
    private static final long serialVersionUID = 1L;

    private String f_RECCREATEDBY = "";

    /**
     * The int attributes start at 0, so getDataMap on a new object reports 0 for each of them.
     */
    private int f_HANDLEABLE = 0;

    private String f_HOSTMODULEID = "";

    private String f_RECLASTMODIFIEDBY = "";

    /**
     * This is an ordinary int attribute stored in column BFEVENTCODENUMBER; the object's key is a
     * separate value held in the inherited boID.
     */
    private int f_EVENTCODENUMBER = 0;

    private int f_ISREADONLY = 0;

    private String f_DESCRIPTION = "";

    /**
     * Each Timestamp attribute starts as its own new Timestamp(0), a non-null instant at zero
     * milliseconds, so no two fields of one object share an instance.
     */
    private Timestamp f_RECSYSDATE = new Timestamp(0);

    private String f_RECAPPROVEDBY = "";

    private String f_HANDLER = "";

    private Timestamp f_RECCREATEDON = new Timestamp(0);

    private Timestamp f_RECLASTMODIFIEDDATE = new Timestamp(0);

    private int f_COLLECTIBLE = 0;

    private String f_SEVERITY = "";

    private Timestamp f_RECAPPROVEDDATE = new Timestamp(0);

    private String f_FRONTOFFICEID = "";

    private String f_OVERIDESEVERITY = "";

    private int f_USERCONFIGURABLE = 0;

    public String getF_RECCREATEDBY() {
        return f_RECCREATEDBY;
    }

    public void setF_RECCREATEDBY(String f_RECCREATEDBY) {
        // The old value is read from the field before the assignment below overwrites it; keep the
        // helper call first when editing any setter.
        FieldChangeHelper.setFieldValue(this, "f_RECCREATEDBY", this.f_RECCREATEDBY, f_RECCREATEDBY);
        this.f_RECCREATEDBY = f_RECCREATEDBY;
    }

    public int getF_HANDLEABLE() {
        return f_HANDLEABLE;
    }

    public void setF_HANDLEABLE(int f_HANDLEABLE) {
        // For int attributes the helper gets the previous and new ints in the same order, for
        // example 0 then 1 when a fresh object is first set to 1.
        FieldChangeHelper.setFieldValue(this, "f_HANDLEABLE", this.f_HANDLEABLE, f_HANDLEABLE);
        this.f_HANDLEABLE = f_HANDLEABLE;
    }

    public String getF_HOSTMODULEID() {
        return f_HOSTMODULEID;
    }

    public void setF_HOSTMODULEID(String f_HOSTMODULEID) {
        FieldChangeHelper.setFieldValue(this, "f_HOSTMODULEID", this.f_HOSTMODULEID, f_HOSTMODULEID);
        this.f_HOSTMODULEID = f_HOSTMODULEID;
    }

    public String getF_RECLASTMODIFIEDBY() {
        return f_RECLASTMODIFIEDBY;
    }

    public void setF_RECLASTMODIFIEDBY(String f_RECLASTMODIFIEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RECLASTMODIFIEDBY", this.f_RECLASTMODIFIEDBY, f_RECLASTMODIFIEDBY);
        this.f_RECLASTMODIFIEDBY = f_RECLASTMODIFIEDBY;
    }

    public int getF_EVENTCODENUMBER() {
        return f_EVENTCODENUMBER;
    }

    public void setF_EVENTCODENUMBER(int f_EVENTCODENUMBER) {
        FieldChangeHelper.setFieldValue(this, "f_EVENTCODENUMBER", this.f_EVENTCODENUMBER, f_EVENTCODENUMBER);
        this.f_EVENTCODENUMBER = f_EVENTCODENUMBER;
    }

    public int getF_ISREADONLY() {
        return f_ISREADONLY;
    }

    public void setF_ISREADONLY(int f_ISREADONLY) {
        FieldChangeHelper.setFieldValue(this, "f_ISREADONLY", this.f_ISREADONLY, f_ISREADONLY);
        this.f_ISREADONLY = f_ISREADONLY;
    }

    public String getF_DESCRIPTION() {
        return f_DESCRIPTION;
    }

    public void setF_DESCRIPTION(String f_DESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_DESCRIPTION", this.f_DESCRIPTION, f_DESCRIPTION);
        this.f_DESCRIPTION = f_DESCRIPTION;
    }

    public Timestamp getF_RECSYSDATE() {
        // Returns the stored object itself, and Timestamp is mutable. Calling setTime on the
        // result changes this object without going through the setter, so FieldChangeHelper is not
        // told. Replace the value through setF_RECSYSDATE so the change is tracked.
        return f_RECSYSDATE;
    }

    public void setF_RECSYSDATE(Timestamp f_RECSYSDATE) {
        FieldChangeHelper.setFieldValue(this, "f_RECSYSDATE", this.f_RECSYSDATE, f_RECSYSDATE);
        // There is no null check: a null argument is reported to the helper, stored, and later put
        // into the data map as null.
        this.f_RECSYSDATE = f_RECSYSDATE;
    }

    public String getF_RECAPPROVEDBY() {
        return f_RECAPPROVEDBY;
    }

    public void setF_RECAPPROVEDBY(String f_RECAPPROVEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RECAPPROVEDBY", this.f_RECAPPROVEDBY, f_RECAPPROVEDBY);
        this.f_RECAPPROVEDBY = f_RECAPPROVEDBY;
    }

    public String getF_HANDLER() {
        return f_HANDLER;
    }

    public void setF_HANDLER(String f_HANDLER) {
        FieldChangeHelper.setFieldValue(this, "f_HANDLER", this.f_HANDLER, f_HANDLER);
        this.f_HANDLER = f_HANDLER;
    }

    public Timestamp getF_RECCREATEDON() {
        return f_RECCREATEDON;
    }

    public void setF_RECCREATEDON(Timestamp f_RECCREATEDON) {
        FieldChangeHelper.setFieldValue(this, "f_RECCREATEDON", this.f_RECCREATEDON, f_RECCREATEDON);
        this.f_RECCREATEDON = f_RECCREATEDON;
    }

    public Timestamp getF_RECLASTMODIFIEDDATE() {
        return f_RECLASTMODIFIEDDATE;
    }

    public void setF_RECLASTMODIFIEDDATE(Timestamp f_RECLASTMODIFIEDDATE) {
        FieldChangeHelper.setFieldValue(this, "f_RECLASTMODIFIEDDATE", this.f_RECLASTMODIFIEDDATE, f_RECLASTMODIFIEDDATE);
        this.f_RECLASTMODIFIEDDATE = f_RECLASTMODIFIEDDATE;
    }

    public int getF_COLLECTIBLE() {
        return f_COLLECTIBLE;
    }

    public void setF_COLLECTIBLE(int f_COLLECTIBLE) {
        FieldChangeHelper.setFieldValue(this, "f_COLLECTIBLE", this.f_COLLECTIBLE, f_COLLECTIBLE);
        this.f_COLLECTIBLE = f_COLLECTIBLE;
    }

    public String getF_SEVERITY() {
        return f_SEVERITY;
    }

    public void setF_SEVERITY(String f_SEVERITY) {
        FieldChangeHelper.setFieldValue(this, "f_SEVERITY", this.f_SEVERITY, f_SEVERITY);
        this.f_SEVERITY = f_SEVERITY;
    }

    public Timestamp getF_RECAPPROVEDDATE() {
        return f_RECAPPROVEDDATE;
    }

    public void setF_RECAPPROVEDDATE(Timestamp f_RECAPPROVEDDATE) {
        FieldChangeHelper.setFieldValue(this, "f_RECAPPROVEDDATE", this.f_RECAPPROVEDDATE, f_RECAPPROVEDDATE);
        this.f_RECAPPROVEDDATE = f_RECAPPROVEDDATE;
    }

    public String getF_FRONTOFFICEID() {
        return f_FRONTOFFICEID;
    }

    public void setF_FRONTOFFICEID(String f_FRONTOFFICEID) {
        FieldChangeHelper.setFieldValue(this, "f_FRONTOFFICEID", this.f_FRONTOFFICEID, f_FRONTOFFICEID);
        this.f_FRONTOFFICEID = f_FRONTOFFICEID;
    }

    public String getF_OVERIDESEVERITY() {
        return f_OVERIDESEVERITY;
    }

    public void setF_OVERIDESEVERITY(String f_OVERIDESEVERITY) {
        FieldChangeHelper.setFieldValue(this, "f_OVERIDESEVERITY", this.f_OVERIDESEVERITY, f_OVERIDESEVERITY);
        this.f_OVERIDESEVERITY = f_OVERIDESEVERITY;
    }

    public int getF_USERCONFIGURABLE() {
        return f_USERCONFIGURABLE;
    }

    public void setF_USERCONFIGURABLE(int f_USERCONFIGURABLE) {
        FieldChangeHelper.setFieldValue(this, "f_USERCONFIGURABLE", this.f_USERCONFIGURABLE, f_USERCONFIGURABLE);
        this.f_USERCONFIGURABLE = f_USERCONFIGURABLE;
    }

    public String getBOName() {
        return "EventCode";
    }

    /**
     * EventCode has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Delegates to the map from getFinderMethods(); this class adds nothing to that map.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        // Overwrites any boID entry placed by the base class.
        dataMap.put("boID", getBoID());
        dataMap.put("f_RECCREATEDBY", this.f_RECCREATEDBY);
        // The map is raw, so Map.put autoboxes each int to Integer; readers of the map see Integer
        // values under these keys.
        dataMap.put("f_HANDLEABLE", this.f_HANDLEABLE);
        dataMap.put("f_HOSTMODULEID", this.f_HOSTMODULEID);
        dataMap.put("f_RECLASTMODIFIEDBY", this.f_RECLASTMODIFIEDBY);
        dataMap.put("f_EVENTCODENUMBER", this.f_EVENTCODENUMBER);
        dataMap.put("f_ISREADONLY", this.f_ISREADONLY);
        dataMap.put("f_DESCRIPTION", this.f_DESCRIPTION);
        // Timestamp attributes go into the map as the field values themselves, not as formatted
        // text.
        dataMap.put("f_RECSYSDATE", this.f_RECSYSDATE);
        dataMap.put("f_RECAPPROVEDBY", this.f_RECAPPROVEDBY);
        dataMap.put("f_HANDLER", this.f_HANDLER);
        dataMap.put("f_RECCREATEDON", this.f_RECCREATEDON);
        dataMap.put("f_RECLASTMODIFIEDDATE", this.f_RECLASTMODIFIEDDATE);
        dataMap.put("f_COLLECTIBLE", this.f_COLLECTIBLE);
        dataMap.put("f_SEVERITY", this.f_SEVERITY);
        dataMap.put("f_RECAPPROVEDDATE", this.f_RECAPPROVEDDATE);
        dataMap.put("f_FRONTOFFICEID", this.f_FRONTOFFICEID);
        dataMap.put("f_OVERIDESEVERITY", this.f_OVERIDESEVERITY);
        dataMap.put("f_USERCONFIGURABLE", this.f_USERCONFIGURABLE);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // Presence of a key, not a non-null value, triggers each update. Entries are applied in
        // this order through the setters, so each one is tracked. If a conversion throws
        // BankFusionException, the attributes before it keep their new values and those after it
        // are untouched.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_RECCREATEDBY")) {
            setF_RECCREATEDBY(getSTRINGValue(dataMap.get("f_RECCREATEDBY")));
        }
        if (dataMap.containsKey("f_HANDLEABLE")) {
            // The int attributes are read with getINTEGERValue, matching the "int" type that
            // BOEventCodeHBM gives their columns.
            setF_HANDLEABLE(getINTEGERValue(dataMap.get("f_HANDLEABLE")));
        }
        if (dataMap.containsKey("f_HOSTMODULEID")) {
            setF_HOSTMODULEID(getSTRINGValue(dataMap.get("f_HOSTMODULEID")));
        }
        if (dataMap.containsKey("f_RECLASTMODIFIEDBY")) {
            setF_RECLASTMODIFIEDBY(getSTRINGValue(dataMap.get("f_RECLASTMODIFIEDBY")));
        }
        if (dataMap.containsKey("f_EVENTCODENUMBER")) {
            setF_EVENTCODENUMBER(getINTEGERValue(dataMap.get("f_EVENTCODENUMBER")));
        }
        if (dataMap.containsKey("f_ISREADONLY")) {
            setF_ISREADONLY(getINTEGERValue(dataMap.get("f_ISREADONLY")));
        }
        if (dataMap.containsKey("f_DESCRIPTION")) {
            setF_DESCRIPTION(getSTRINGValue(dataMap.get("f_DESCRIPTION")));
        }
        if (dataMap.containsKey("f_RECSYSDATE")) {
            // The Timestamp attributes go through getTIMESTAMPValue, which matches their
            // "java.sql.Timestamp" mapping.
            setF_RECSYSDATE(getTIMESTAMPValue(dataMap.get("f_RECSYSDATE")));
        }
        if (dataMap.containsKey("f_RECAPPROVEDBY")) {
            setF_RECAPPROVEDBY(getSTRINGValue(dataMap.get("f_RECAPPROVEDBY")));
        }
        if (dataMap.containsKey("f_HANDLER")) {
            setF_HANDLER(getSTRINGValue(dataMap.get("f_HANDLER")));
        }
        if (dataMap.containsKey("f_RECCREATEDON")) {
            setF_RECCREATEDON(getTIMESTAMPValue(dataMap.get("f_RECCREATEDON")));
        }
        if (dataMap.containsKey("f_RECLASTMODIFIEDDATE")) {
            setF_RECLASTMODIFIEDDATE(getTIMESTAMPValue(dataMap.get("f_RECLASTMODIFIEDDATE")));
        }
        if (dataMap.containsKey("f_COLLECTIBLE")) {
            setF_COLLECTIBLE(getINTEGERValue(dataMap.get("f_COLLECTIBLE")));
        }
        if (dataMap.containsKey("f_SEVERITY")) {
            setF_SEVERITY(getSTRINGValue(dataMap.get("f_SEVERITY")));
        }
        if (dataMap.containsKey("f_RECAPPROVEDDATE")) {
            setF_RECAPPROVEDDATE(getTIMESTAMPValue(dataMap.get("f_RECAPPROVEDDATE")));
        }
        if (dataMap.containsKey("f_FRONTOFFICEID")) {
            setF_FRONTOFFICEID(getSTRINGValue(dataMap.get("f_FRONTOFFICEID")));
        }
        if (dataMap.containsKey("f_OVERIDESEVERITY")) {
            setF_OVERIDESEVERITY(getSTRINGValue(dataMap.get("f_OVERIDESEVERITY")));
        }
        if (dataMap.containsKey("f_USERCONFIGURABLE")) {
            // This is the last key checked; getDataMap writes the same eighteen attribute keys
            // plus boID, so a map from one instance fully repopulates another.
            setF_USERCONFIGURABLE(getINTEGERValue(dataMap.get("f_USERCONFIGURABLE")));
        }
    }
}
