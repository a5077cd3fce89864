package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "EventCodeMsgView", mapped onto BANKFUSION.BFTB_EVENTCODEMSGVIEW by
 * {@link BOEventCodeMsgViewHBM}. Its key EVENTCODEMESSAGEID is the inherited boID; every other
 * attribute is a field "f_&lt;attribute&gt;" whose setter records the change for the persistence
 * interceptors.
 */
public class BOEventCodeMsgViewImpl extends SimplePersistentObjectImpl implements IBOEventCodeMsgView {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_DESIGNTIMEMESSAGE = "";

    private String f_EVENTCODEID = "";

    private String f_RUNTIMEMESSAGE = "";

    private String f_LOCALE = "";

    public String getF_DESIGNTIMEMESSAGE() {
        return f_DESIGNTIMEMESSAGE;
    }

    public void setF_DESIGNTIMEMESSAGE(String f_DESIGNTIMEMESSAGE) {
        FieldChangeHelper.setFieldValue(this, "f_DESIGNTIMEMESSAGE", this.f_DESIGNTIMEMESSAGE, f_DESIGNTIMEMESSAGE);
        this.f_DESIGNTIMEMESSAGE = f_DESIGNTIMEMESSAGE;
    }

    public String getF_EVENTCODEID() {
        return f_EVENTCODEID;
    }

    public void setF_EVENTCODEID(String f_EVENTCODEID) {
        FieldChangeHelper.setFieldValue(this, "f_EVENTCODEID", this.f_EVENTCODEID, f_EVENTCODEID);
        this.f_EVENTCODEID = f_EVENTCODEID;
    }

    public String getF_RUNTIMEMESSAGE() {
        return f_RUNTIMEMESSAGE;
    }

    public void setF_RUNTIMEMESSAGE(String f_RUNTIMEMESSAGE) {
        FieldChangeHelper.setFieldValue(this, "f_RUNTIMEMESSAGE", this.f_RUNTIMEMESSAGE, f_RUNTIMEMESSAGE);
        this.f_RUNTIMEMESSAGE = f_RUNTIMEMESSAGE;
    }

    public String getF_LOCALE() {
        return f_LOCALE;
    }

    public void setF_LOCALE(String f_LOCALE) {
        FieldChangeHelper.setFieldValue(this, "f_LOCALE", this.f_LOCALE, f_LOCALE);
        this.f_LOCALE = f_LOCALE;
    }

    public String getBOName() {
        return "EventCodeMsgView";
    }

    /**
     * EventCodeMsgView has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        Map dataMap = super.getDataMap();
        dataMap.put("boID", getBoID());
        dataMap.put("f_DESIGNTIMEMESSAGE", this.f_DESIGNTIMEMESSAGE);
        dataMap.put("f_EVENTCODEID", this.f_EVENTCODEID);
        dataMap.put("f_RUNTIMEMESSAGE", this.f_RUNTIMEMESSAGE);
        dataMap.put("f_LOCALE", this.f_LOCALE);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        if (dataMap.containsKey("f_DESIGNTIMEMESSAGE")) {
            setF_DESIGNTIMEMESSAGE(getSTRINGValue(dataMap.get("f_DESIGNTIMEMESSAGE")));
        }
        if (dataMap.containsKey("f_EVENTCODEID")) {
            setF_EVENTCODEID(getSTRINGValue(dataMap.get("f_EVENTCODEID")));
        }
        if (dataMap.containsKey("f_RUNTIMEMESSAGE")) {
            setF_RUNTIMEMESSAGE(getSTRINGValue(dataMap.get("f_RUNTIMEMESSAGE")));
        }
        if (dataMap.containsKey("f_LOCALE")) {
            setF_LOCALE(getSTRINGValue(dataMap.get("f_LOCALE")));
        }
    }
}
