package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "UserLoginNode", mapped onto BANKFUSION.BFTB_USERLOGINNODE by {@link
 * BOUserLoginNodeHBM}. Its key ID is the inherited boID; every other attribute is a field
 * "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOUserLoginNodeImpl extends SimplePersistentObjectImpl implements IBOUserLoginNode {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_NODEID = "";

    private int f_LOGINCOUNT = 0;

    private String f_USERNAME = "";

    public String getF_NODEID() {
        return f_NODEID;
    }

    public void setF_NODEID(String f_NODEID) {
        FieldChangeHelper.setFieldValue(this, "f_NODEID", this.f_NODEID, f_NODEID);
        this.f_NODEID = f_NODEID;
    }

    public int getF_LOGINCOUNT() {
        return f_LOGINCOUNT;
    }

    public void setF_LOGINCOUNT(int f_LOGINCOUNT) {
        FieldChangeHelper.setFieldValue(this, "f_LOGINCOUNT", this.f_LOGINCOUNT, f_LOGINCOUNT);
        this.f_LOGINCOUNT = f_LOGINCOUNT;
    }

    public String getF_USERNAME() {
        return f_USERNAME;
    }

    public void setF_USERNAME(String f_USERNAME) {
        FieldChangeHelper.setFieldValue(this, "f_USERNAME", this.f_USERNAME, f_USERNAME);
        this.f_USERNAME = f_USERNAME;
    }

    public String getBOName() {
        return "UserLoginNode";
    }

    /**
     * UserLoginNode has no finder methods of its own.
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
        dataMap.put("f_NODEID", this.f_NODEID);
        dataMap.put("f_LOGINCOUNT", this.f_LOGINCOUNT);
        dataMap.put("f_USERNAME", this.f_USERNAME);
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
        if (dataMap.containsKey("f_NODEID")) {
            setF_NODEID(getSTRINGValue(dataMap.get("f_NODEID")));
        }
        if (dataMap.containsKey("f_LOGINCOUNT")) {
            setF_LOGINCOUNT(getINTEGERValue(dataMap.get("f_LOGINCOUNT")));
        }
        if (dataMap.containsKey("f_USERNAME")) {
            setF_USERNAME(getSTRINGValue(dataMap.get("f_USERNAME")));
        }
    }
}
