package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "TaskMessageTypesView", mapped onto
 * BANKFUSION.BFTB_TASKMESSAGETYPESVIEW by {@link BOTaskMessageTypesViewHBM}. Its key CONTRIVEDKEY
 * is the inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose setter
 * records the change for the persistence interceptors.
 */
public class BOTaskMessageTypesViewImpl extends SimplePersistentObjectImpl implements IBOTaskMessageTypesView {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_RECIPIENTNAME = "";

    private int f_COUNT = 0;

    private String f_PROCESSTYPE = "";

    private String f_TYPE = "";

    public String getF_RECIPIENTNAME() {
        return f_RECIPIENTNAME;
    }

    public void setF_RECIPIENTNAME(String f_RECIPIENTNAME) {
        FieldChangeHelper.setFieldValue(this, "f_RECIPIENTNAME", this.f_RECIPIENTNAME, f_RECIPIENTNAME);
        this.f_RECIPIENTNAME = f_RECIPIENTNAME;
    }

    public int getF_COUNT() {
        return f_COUNT;
    }

    public void setF_COUNT(int f_COUNT) {
        FieldChangeHelper.setFieldValue(this, "f_COUNT", this.f_COUNT, f_COUNT);
        this.f_COUNT = f_COUNT;
    }

    public String getF_PROCESSTYPE() {
        return f_PROCESSTYPE;
    }

    public void setF_PROCESSTYPE(String f_PROCESSTYPE) {
        FieldChangeHelper.setFieldValue(this, "f_PROCESSTYPE", this.f_PROCESSTYPE, f_PROCESSTYPE);
        this.f_PROCESSTYPE = f_PROCESSTYPE;
    }

    public String getF_TYPE() {
        return f_TYPE;
    }

    public void setF_TYPE(String f_TYPE) {
        FieldChangeHelper.setFieldValue(this, "f_TYPE", this.f_TYPE, f_TYPE);
        this.f_TYPE = f_TYPE;
    }

    public String getBOName() {
        return "TaskMessageTypesView";
    }

    /**
     * TaskMessageTypesView has no finder methods of its own.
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
        dataMap.put("f_RECIPIENTNAME", this.f_RECIPIENTNAME);
        dataMap.put("f_COUNT", this.f_COUNT);
        dataMap.put("f_PROCESSTYPE", this.f_PROCESSTYPE);
        dataMap.put("f_TYPE", this.f_TYPE);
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
        if (dataMap.containsKey("f_RECIPIENTNAME")) {
            setF_RECIPIENTNAME(getSTRINGValue(dataMap.get("f_RECIPIENTNAME")));
        }
        if (dataMap.containsKey("f_COUNT")) {
            setF_COUNT(getINTEGERValue(dataMap.get("f_COUNT")));
        }
        if (dataMap.containsKey("f_PROCESSTYPE")) {
            setF_PROCESSTYPE(getSTRINGValue(dataMap.get("f_PROCESSTYPE")));
        }
        if (dataMap.containsKey("f_TYPE")) {
            setF_TYPE(getSTRINGValue(dataMap.get("f_TYPE")));
        }
    }
}
