package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "TaskMessageConfiguration", mapped onto
 * BANKFUSION.BFTB_TASKMESSAGECONFIGURATION by {@link BOTaskMessageConfigurationHBM}. Its key ID is
 * the inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose setter records
 * the change for the persistence interceptors.
 */
public class BOTaskMessageConfigurationImpl extends SimplePersistentObjectImpl implements IBOTaskMessageConfiguration {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_MESSAGECLASS = "";

    private String f_RECIPIENTSPROVIDERCLASS = "";

    private String f_TEXTSPROVIDERCLASS = "";

    private String f_MESSAGEID = "";

    public String getF_MESSAGECLASS() {
        return f_MESSAGECLASS;
    }

    public void setF_MESSAGECLASS(String f_MESSAGECLASS) {
        FieldChangeHelper.setFieldValue(this, "f_MESSAGECLASS", this.f_MESSAGECLASS, f_MESSAGECLASS);
        this.f_MESSAGECLASS = f_MESSAGECLASS;
    }

    public String getF_RECIPIENTSPROVIDERCLASS() {
        return f_RECIPIENTSPROVIDERCLASS;
    }

    public void setF_RECIPIENTSPROVIDERCLASS(String f_RECIPIENTSPROVIDERCLASS) {
        FieldChangeHelper.setFieldValue(this, "f_RECIPIENTSPROVIDERCLASS", this.f_RECIPIENTSPROVIDERCLASS, f_RECIPIENTSPROVIDERCLASS);
        this.f_RECIPIENTSPROVIDERCLASS = f_RECIPIENTSPROVIDERCLASS;
    }

    public String getF_TEXTSPROVIDERCLASS() {
        return f_TEXTSPROVIDERCLASS;
    }

    public void setF_TEXTSPROVIDERCLASS(String f_TEXTSPROVIDERCLASS) {
        FieldChangeHelper.setFieldValue(this, "f_TEXTSPROVIDERCLASS", this.f_TEXTSPROVIDERCLASS, f_TEXTSPROVIDERCLASS);
        this.f_TEXTSPROVIDERCLASS = f_TEXTSPROVIDERCLASS;
    }

    public String getF_MESSAGEID() {
        return f_MESSAGEID;
    }

    public void setF_MESSAGEID(String f_MESSAGEID) {
        FieldChangeHelper.setFieldValue(this, "f_MESSAGEID", this.f_MESSAGEID, f_MESSAGEID);
        this.f_MESSAGEID = f_MESSAGEID;
    }

    public String getBOName() {
        return "TaskMessageConfiguration";
    }

    /**
     * TaskMessageConfiguration has no finder methods of its own.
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
        dataMap.put("f_MESSAGECLASS", this.f_MESSAGECLASS);
        dataMap.put("f_RECIPIENTSPROVIDERCLASS", this.f_RECIPIENTSPROVIDERCLASS);
        dataMap.put("f_TEXTSPROVIDERCLASS", this.f_TEXTSPROVIDERCLASS);
        dataMap.put("f_MESSAGEID", this.f_MESSAGEID);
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
        if (dataMap.containsKey("f_MESSAGECLASS")) {
            setF_MESSAGECLASS(getSTRINGValue(dataMap.get("f_MESSAGECLASS")));
        }
        if (dataMap.containsKey("f_RECIPIENTSPROVIDERCLASS")) {
            setF_RECIPIENTSPROVIDERCLASS(getSTRINGValue(dataMap.get("f_RECIPIENTSPROVIDERCLASS")));
        }
        if (dataMap.containsKey("f_TEXTSPROVIDERCLASS")) {
            setF_TEXTSPROVIDERCLASS(getSTRINGValue(dataMap.get("f_TEXTSPROVIDERCLASS")));
        }
        if (dataMap.containsKey("f_MESSAGEID")) {
            setF_MESSAGEID(getSTRINGValue(dataMap.get("f_MESSAGEID")));
        }
    }
}
