/*
 * Holds the attributes of one EventCodeView row in typed fields, each with a getter and a setter.
 * Every setter passes the field name, the old value and the new value to FieldChangeHelper before
 * it stores the new value. getDataMap and updateFromMap use the same keys, the field names plus
 * "boID", so the map from one instance's getDataMap, given to another instance's updateFromMap,
 * copies the key and every attribute across. Both methods must change together with the addColumn
 * list in BOEventCodeViewHBM.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "EventCodeView", mapped onto BANKFUSION.BFTB_EVENTCODEVIEW by {@link
 * BOEventCodeViewHBM}. Its key EVENTCODEID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOEventCodeViewImpl extends SimplePersistentObjectImpl implements IBOEventCodeView {

    /**
     * Revision marker handed to Tracer by the static initializer below, once, when the class is
     * first loaded.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * Fixed serialization version. Changing it makes instances serialized under the old value
     * unreadable by this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Fields start at "" or 0 rather than null, so a fresh object gives non-null values from its
     * getters and from getDataMap.
     */
    private String f_FRONTOFFICEID = "";

    private String f_OVERIDESEVERITY = "";

    private String f_HANDLER = "";

    private String f_SEVERITY = "";

    private int f_EVENTCODENUMBER = 0;

    private String f_DESCRIPTION = "";

    private int f_COLLECTIBLE = 0;

    private int f_ISREADONLY = 0;

    private int f_USERCONFIGURABLE = 0;

    private String f_HOSTMODULEID = "";

    private int f_HANDLEABLE = 0;

    public String getF_FRONTOFFICEID() {
        return f_FRONTOFFICEID;
    }

    public void setF_FRONTOFFICEID(String f_FRONTOFFICEID) {
        // The old value is read from the field before the assignment below. Swapping the two lines
        // would report the new value as both old and new.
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

    public String getF_HANDLER() {
        return f_HANDLER;
    }

    public void setF_HANDLER(String f_HANDLER) {
        FieldChangeHelper.setFieldValue(this, "f_HANDLER", this.f_HANDLER, f_HANDLER);
        this.f_HANDLER = f_HANDLER;
    }

    public String getF_SEVERITY() {
        return f_SEVERITY;
    }

    public void setF_SEVERITY(String f_SEVERITY) {
        FieldChangeHelper.setFieldValue(this, "f_SEVERITY", this.f_SEVERITY, f_SEVERITY);
        this.f_SEVERITY = f_SEVERITY;
    }

    public int getF_EVENTCODENUMBER() {
        return f_EVENTCODENUMBER;
    }

    public void setF_EVENTCODENUMBER(int f_EVENTCODENUMBER) {
        // Uses the same read-before-assign order as the String setters. On the first call, 0, the
        // starting value, is what is passed as old.
        FieldChangeHelper.setFieldValue(this, "f_EVENTCODENUMBER", this.f_EVENTCODENUMBER, f_EVENTCODENUMBER);
        this.f_EVENTCODENUMBER = f_EVENTCODENUMBER;
    }

    public String getF_DESCRIPTION() {
        return f_DESCRIPTION;
    }

    public void setF_DESCRIPTION(String f_DESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_DESCRIPTION", this.f_DESCRIPTION, f_DESCRIPTION);
        this.f_DESCRIPTION = f_DESCRIPTION;
    }

    public int getF_COLLECTIBLE() {
        return f_COLLECTIBLE;
    }

    public void setF_COLLECTIBLE(int f_COLLECTIBLE) {
        FieldChangeHelper.setFieldValue(this, "f_COLLECTIBLE", this.f_COLLECTIBLE, f_COLLECTIBLE);
        this.f_COLLECTIBLE = f_COLLECTIBLE;
    }

    public int getF_ISREADONLY() {
        return f_ISREADONLY;
    }

    public void setF_ISREADONLY(int f_ISREADONLY) {
        FieldChangeHelper.setFieldValue(this, "f_ISREADONLY", this.f_ISREADONLY, f_ISREADONLY);
        this.f_ISREADONLY = f_ISREADONLY;
    }

    public int getF_USERCONFIGURABLE() {
        return f_USERCONFIGURABLE;
    }

    public void setF_USERCONFIGURABLE(int f_USERCONFIGURABLE) {
        FieldChangeHelper.setFieldValue(this, "f_USERCONFIGURABLE", this.f_USERCONFIGURABLE, f_USERCONFIGURABLE);
        this.f_USERCONFIGURABLE = f_USERCONFIGURABLE;
    }

    public String getF_HOSTMODULEID() {
        return f_HOSTMODULEID;
    }

    public void setF_HOSTMODULEID(String f_HOSTMODULEID) {
        FieldChangeHelper.setFieldValue(this, "f_HOSTMODULEID", this.f_HOSTMODULEID, f_HOSTMODULEID);
        this.f_HOSTMODULEID = f_HOSTMODULEID;
    }

    public int getF_HANDLEABLE() {
        return f_HANDLEABLE;
    }

    public void setF_HANDLEABLE(int f_HANDLEABLE) {
        FieldChangeHelper.setFieldValue(this, "f_HANDLEABLE", this.f_HANDLEABLE, f_HANDLEABLE);
        this.f_HANDLEABLE = f_HANDLEABLE;
    }

    public String getBOName() {
        // Returns the same name that BOEventCodeViewHBM gives from its own getBOName.
        return "EventCodeView";
    }

    /**
     * EventCodeView has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Looks methodName up in the inherited finder table and casts the entry. An entry of any
        // other type fails here with ClassCastException.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // Starts from the base class map, so its entries are kept. The puts below replace any
        // entry the base already holds under the same key, "boID" included.
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_FRONTOFFICEID", this.f_FRONTOFFICEID);
        dataMap.put("f_OVERIDESEVERITY", this.f_OVERIDESEVERITY);
        dataMap.put("f_HANDLER", this.f_HANDLER);
        dataMap.put("f_SEVERITY", this.f_SEVERITY);
        // int fields go in as Integer. For example, an event code number of 42 is stored as 42
        // under "f_EVENTCODENUMBER", and updateFromMap reads it back through getINTEGERValue.
        dataMap.put("f_EVENTCODENUMBER", this.f_EVENTCODENUMBER);
        dataMap.put("f_DESCRIPTION", this.f_DESCRIPTION);
        dataMap.put("f_COLLECTIBLE", this.f_COLLECTIBLE);
        dataMap.put("f_ISREADONLY", this.f_ISREADONLY);
        dataMap.put("f_USERCONFIGURABLE", this.f_USERCONFIGURABLE);
        dataMap.put("f_HOSTMODULEID", this.f_HOSTMODULEID);
        dataMap.put("f_HANDLEABLE", this.f_HANDLEABLE);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // The key is handled first. A key that is present but mapped to null still passes
        // containsKey and goes through the converter. Map entries under any other key, including
        // those the base class put into getDataMap, are ignored here.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_FRONTOFFICEID")) {
            setF_FRONTOFFICEID(getSTRINGValue(dataMap.get("f_FRONTOFFICEID")));
        }
        if (dataMap.containsKey("f_OVERIDESEVERITY")) {
            setF_OVERIDESEVERITY(getSTRINGValue(dataMap.get("f_OVERIDESEVERITY")));
        }
        if (dataMap.containsKey("f_HANDLER")) {
            setF_HANDLER(getSTRINGValue(dataMap.get("f_HANDLER")));
        }
        if (dataMap.containsKey("f_SEVERITY")) {
            setF_SEVERITY(getSTRINGValue(dataMap.get("f_SEVERITY")));
        }
        if (dataMap.containsKey("f_EVENTCODENUMBER")) {
            // Each converter follows the field's declared type: getINTEGERValue for the int fields
            // and getSTRINGValue for the String fields.
            setF_EVENTCODENUMBER(getINTEGERValue(dataMap.get("f_EVENTCODENUMBER")));
        }
        if (dataMap.containsKey("f_DESCRIPTION")) {
            setF_DESCRIPTION(getSTRINGValue(dataMap.get("f_DESCRIPTION")));
        }
        if (dataMap.containsKey("f_COLLECTIBLE")) {
            setF_COLLECTIBLE(getINTEGERValue(dataMap.get("f_COLLECTIBLE")));
        }
        if (dataMap.containsKey("f_ISREADONLY")) {
            setF_ISREADONLY(getINTEGERValue(dataMap.get("f_ISREADONLY")));
        }
        if (dataMap.containsKey("f_USERCONFIGURABLE")) {
            setF_USERCONFIGURABLE(getINTEGERValue(dataMap.get("f_USERCONFIGURABLE")));
        }
        if (dataMap.containsKey("f_HOSTMODULEID")) {
            setF_HOSTMODULEID(getSTRINGValue(dataMap.get("f_HOSTMODULEID")));
        }
        // Nothing is undone if a call throws partway through. Fields set earlier in this sequence
        // keep their new values.
        if (dataMap.containsKey("f_HANDLEABLE")) {
            setF_HANDLEABLE(getINTEGERValue(dataMap.get("f_HANDLEABLE")));
        }
    }
}
