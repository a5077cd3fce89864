package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "EmailConfig", mapped onto BANKFUSION.BFTB_EMAILCONFIG by {@link
 * BOEmailConfigHBM}. Its key ID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOEmailConfigImpl extends SimplePersistentObjectImpl implements IBOEmailConfig {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_ADDRESS = "";

    private String f_NAME = "";

    private String f_GROUPNAME = "";

    public String getF_ADDRESS() {
        return f_ADDRESS;
    }

    public void setF_ADDRESS(String f_ADDRESS) {
        FieldChangeHelper.setFieldValue(this, "f_ADDRESS", this.f_ADDRESS, f_ADDRESS);
        this.f_ADDRESS = f_ADDRESS;
    }

    public String getF_NAME() {
        return f_NAME;
    }

    public void setF_NAME(String f_NAME) {
        FieldChangeHelper.setFieldValue(this, "f_NAME", this.f_NAME, f_NAME);
        this.f_NAME = f_NAME;
    }

    public String getF_GROUPNAME() {
        return f_GROUPNAME;
    }

    public void setF_GROUPNAME(String f_GROUPNAME) {
        FieldChangeHelper.setFieldValue(this, "f_GROUPNAME", this.f_GROUPNAME, f_GROUPNAME);
        this.f_GROUPNAME = f_GROUPNAME;
    }

    public String getBOName() {
        return "EmailConfig";
    }

    /**
     * EmailConfig has no finder methods of its own.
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
        dataMap.put("f_ADDRESS", this.f_ADDRESS);
        dataMap.put("f_NAME", this.f_NAME);
        dataMap.put("f_GROUPNAME", this.f_GROUPNAME);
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
        if (dataMap.containsKey("f_ADDRESS")) {
            setF_ADDRESS(getSTRINGValue(dataMap.get("f_ADDRESS")));
        }
        if (dataMap.containsKey("f_NAME")) {
            setF_NAME(getSTRINGValue(dataMap.get("f_NAME")));
        }
        if (dataMap.containsKey("f_GROUPNAME")) {
            setF_GROUPNAME(getSTRINGValue(dataMap.get("f_GROUPNAME")));
        }
    }
}
