package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "WebServiceMicroflows", mapped onto
 * BANKFUSION.BFTB_WEBSERVICEMICROFLOWS by {@link BOWebServiceMicroflowsHBM}. Its key ID is the
 * inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose setter records the
 * change for the persistence interceptors.
 */
public class BOWebServiceMicroflowsImpl extends SimplePersistentObjectImpl implements IBOWebServiceMicroflows {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_WebServiceID = "";

    private String f_APPLICATIONID = "";

    private String f_MicroflowID = "";

    public String getF_WebServiceID() {
        return f_WebServiceID;
    }

    public void setF_WebServiceID(String f_WebServiceID) {
        FieldChangeHelper.setFieldValue(this, "f_WebServiceID", this.f_WebServiceID, f_WebServiceID);
        this.f_WebServiceID = f_WebServiceID;
    }

    public String getF_APPLICATIONID() {
        return f_APPLICATIONID;
    }

    public void setF_APPLICATIONID(String f_APPLICATIONID) {
        FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", this.f_APPLICATIONID, f_APPLICATIONID);
        this.f_APPLICATIONID = f_APPLICATIONID;
    }

    public String getF_MicroflowID() {
        return f_MicroflowID;
    }

    public void setF_MicroflowID(String f_MicroflowID) {
        FieldChangeHelper.setFieldValue(this, "f_MicroflowID", this.f_MicroflowID, f_MicroflowID);
        this.f_MicroflowID = f_MicroflowID;
    }

    public String getBOName() {
        return "WebServiceMicroflows";
    }

    /**
     * WebServiceMicroflows has no finder methods of its own.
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
        dataMap.put("f_WebServiceID", this.f_WebServiceID);
        dataMap.put("f_APPLICATIONID", this.f_APPLICATIONID);
        dataMap.put("f_MicroflowID", this.f_MicroflowID);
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
        if (dataMap.containsKey("f_WebServiceID")) {
            setF_WebServiceID(getSTRINGValue(dataMap.get("f_WebServiceID")));
        }
        if (dataMap.containsKey("f_APPLICATIONID")) {
            setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));
        }
        if (dataMap.containsKey("f_MicroflowID")) {
            setF_MicroflowID(getSTRINGValue(dataMap.get("f_MicroflowID")));
        }
    }
}
