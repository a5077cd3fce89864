/*
 * Keeps one EventMessage row as seven String fields, reached through typed getters and setters, a
 * name-keyed map from getDataMap and bulk assignment through updateFromMap. Each setter hands
 * FieldChangeHelper the old and the new value before replacing the field, and updateFromMap
 * assigns only through these setters. getDataMap and updateFromMap use the same key strings, so
 * applying one instance's map to another copies its key and every attribute.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "EventMessage", mapped onto BANKFUSION.BFTB_EVENTMESSAGE by {@link
 * BOEventMessageHBM}. Its key EVENTMESSAGEID is the inherited boID; every other attribute is a
 * field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOEventMessageImpl extends SimplePersistentObjectImpl implements IBOEventMessage {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        // Runs once, at class initialization.
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    /**
     * Every field starts as an empty string instead of null, so getDataMap puts a non-null value
     * under each attribute key until a setter stores null.
     */
    private String f_EVENTID = "";

    private String f_STATUS = "";

    private String f_SHORTDESCRIPTION = "";

    private String f_TYPE = "";

    private String f_CLASSNAME = "";

    private String f_LONGDESCRIPTION = "";

    private String f_CLOSINGFLAG = "";

    public String getF_EVENTID() {
        return f_EVENTID;
    }

    public void setF_EVENTID(String f_EVENTID) {
        // Reads this.f_EVENTID before the assignment below; swapping the two lines would report
        // the new value as the old one too. Every setter in the class keeps this order.
        FieldChangeHelper.setFieldValue(this, "f_EVENTID", this.f_EVENTID, f_EVENTID);
        this.f_EVENTID = f_EVENTID;
    }

    public String getF_STATUS() {
        return f_STATUS;
    }

    public void setF_STATUS(String f_STATUS) {
        FieldChangeHelper.setFieldValue(this, "f_STATUS", this.f_STATUS, f_STATUS);
        this.f_STATUS = f_STATUS;
    }

    public String getF_SHORTDESCRIPTION() {
        return f_SHORTDESCRIPTION;
    }

    public void setF_SHORTDESCRIPTION(String f_SHORTDESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_SHORTDESCRIPTION", this.f_SHORTDESCRIPTION, f_SHORTDESCRIPTION);
        this.f_SHORTDESCRIPTION = f_SHORTDESCRIPTION;
    }

    public String getF_TYPE() {
        return f_TYPE;
    }

    public void setF_TYPE(String f_TYPE) {
        FieldChangeHelper.setFieldValue(this, "f_TYPE", this.f_TYPE, f_TYPE);
        this.f_TYPE = f_TYPE;
    }

    public String getF_CLASSNAME() {
        return f_CLASSNAME;
    }

    public void setF_CLASSNAME(String f_CLASSNAME) {
        FieldChangeHelper.setFieldValue(this, "f_CLASSNAME", this.f_CLASSNAME, f_CLASSNAME);
        this.f_CLASSNAME = f_CLASSNAME;
    }

    public String getF_LONGDESCRIPTION() {
        return f_LONGDESCRIPTION;
    }

    public void setF_LONGDESCRIPTION(String f_LONGDESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_LONGDESCRIPTION", this.f_LONGDESCRIPTION, f_LONGDESCRIPTION);
        this.f_LONGDESCRIPTION = f_LONGDESCRIPTION;
    }

    public String getF_CLOSINGFLAG() {
        return f_CLOSINGFLAG;
    }

    public void setF_CLOSINGFLAG(String f_CLOSINGFLAG) {
        FieldChangeHelper.setFieldValue(this, "f_CLOSINGFLAG", this.f_CLOSINGFLAG, f_CLOSINGFLAG);
        this.f_CLOSINGFLAG = f_CLOSINGFLAG;
    }

    public String getBOName() {
        return "EventMessage";
    }

    /**
     * EventMessage has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // Casts whatever the inherited finder-method table holds under methodName; nothing in this
        // class registers entries.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        // Put after the base entries, so the key from getBoID overrides any boID entry the base
        // map carried.
        dataMap.put("boID", getBoID());
        dataMap.put("f_EVENTID", this.f_EVENTID);
        dataMap.put("f_STATUS", this.f_STATUS);
        dataMap.put("f_SHORTDESCRIPTION", this.f_SHORTDESCRIPTION);
        dataMap.put("f_TYPE", this.f_TYPE);
        dataMap.put("f_CLASSNAME", this.f_CLASSNAME);
        dataMap.put("f_LONGDESCRIPTION", this.f_LONGDESCRIPTION);
        dataMap.put("f_CLOSINGFLAG", this.f_CLOSINGFLAG);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("boID")) {
            // Only keys present in the map trigger a setter: for {"f_STATUS": "CLOSED"} the sole
            // call is setF_STATUS, and f_TYPE, f_CLASSNAME and the rest keep their values.
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_EVENTID")) {
            // If a conversion or setter throws partway through, the earlier steps are not undone,
            // because each one writes its field at once.
            setF_EVENTID(getSTRINGValue(dataMap.get("f_EVENTID")));
        }
        if (dataMap.containsKey("f_STATUS")) {
            setF_STATUS(getSTRINGValue(dataMap.get("f_STATUS")));
        }
        if (dataMap.containsKey("f_SHORTDESCRIPTION")) {
            setF_SHORTDESCRIPTION(getSTRINGValue(dataMap.get("f_SHORTDESCRIPTION")));
        }
        if (dataMap.containsKey("f_TYPE")) {
            setF_TYPE(getSTRINGValue(dataMap.get("f_TYPE")));
        }
        if (dataMap.containsKey("f_CLASSNAME")) {
            setF_CLASSNAME(getSTRINGValue(dataMap.get("f_CLASSNAME")));
        }
        if (dataMap.containsKey("f_LONGDESCRIPTION")) {
            setF_LONGDESCRIPTION(getSTRINGValue(dataMap.get("f_LONGDESCRIPTION")));
        }
        if (dataMap.containsKey("f_CLOSINGFLAG")) {
            // Keys of the base map other than these eight are ignored here.
            setF_CLOSINGFLAG(getSTRINGValue(dataMap.get("f_CLOSINGFLAG")));
        }
    }
}
