package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "UserPasswordHistory", mapped onto
 * BANKFUSION.BFTB_USERPASSWORDHISTORY by {@link BOUserPasswordHistoryHBM}. Its key ID is the
 * inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose setter records the
 * change for the persistence interceptors.
 */
public class BOUserPasswordHistoryImpl extends SimplePersistentObjectImpl implements IBOUserPasswordHistory {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_USERNAME = "";

    private String f_PASSWORD = "";

    public String getF_USERNAME() {
        return f_USERNAME;
    }

    public void setF_USERNAME(String f_USERNAME) {
        FieldChangeHelper.setFieldValue(this, "f_USERNAME", this.f_USERNAME, f_USERNAME);
        this.f_USERNAME = f_USERNAME;
    }

    public String getF_PASSWORD() {
        return f_PASSWORD;
    }

    public void setF_PASSWORD(String f_PASSWORD) {
        FieldChangeHelper.setFieldValue(this, "f_PASSWORD", this.f_PASSWORD, f_PASSWORD);
        this.f_PASSWORD = f_PASSWORD;
    }

    public String getBOName() {
        return "UserPasswordHistory";
    }

    /**
     * UserPasswordHistory has no finder methods of its own.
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
        dataMap.put("f_USERNAME", this.f_USERNAME);
        dataMap.put("f_PASSWORD", this.f_PASSWORD);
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
        if (dataMap.containsKey("f_USERNAME")) {
            setF_USERNAME(getSTRINGValue(dataMap.get("f_USERNAME")));
        }
        if (dataMap.containsKey("f_PASSWORD")) {
            setF_PASSWORD(getSTRINGValue(dataMap.get("f_PASSWORD")));
        }
    }
}
