package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "Exception", mapped onto BANKFUSION.BFTB_EXCEPTION by {@link
 * BOExceptionHBM}. Its key BUSINESSEXCEPTIONID is the inherited boID; every other attribute is a
 * field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOExceptionImpl extends SimplePersistentObjectImpl implements IBOException {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_BUSINESSEXCEPTIONDESCRIPTION = "";

    private String f_BUSINESSEVENTID = "";

    public String getF_BUSINESSEXCEPTIONDESCRIPTION() {
        return f_BUSINESSEXCEPTIONDESCRIPTION;
    }

    public void setF_BUSINESSEXCEPTIONDESCRIPTION(String f_BUSINESSEXCEPTIONDESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_BUSINESSEXCEPTIONDESCRIPTION", this.f_BUSINESSEXCEPTIONDESCRIPTION, f_BUSINESSEXCEPTIONDESCRIPTION);
        this.f_BUSINESSEXCEPTIONDESCRIPTION = f_BUSINESSEXCEPTIONDESCRIPTION;
    }

    public String getF_BUSINESSEVENTID() {
        return f_BUSINESSEVENTID;
    }

    public void setF_BUSINESSEVENTID(String f_BUSINESSEVENTID) {
        FieldChangeHelper.setFieldValue(this, "f_BUSINESSEVENTID", this.f_BUSINESSEVENTID, f_BUSINESSEVENTID);
        this.f_BUSINESSEVENTID = f_BUSINESSEVENTID;
    }

    public String getBOName() {
        return "Exception";
    }

    /**
     * Exception has no finder methods of its own.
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
        dataMap.put("f_BUSINESSEXCEPTIONDESCRIPTION", this.f_BUSINESSEXCEPTIONDESCRIPTION);
        dataMap.put("f_BUSINESSEVENTID", this.f_BUSINESSEVENTID);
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
        if (dataMap.containsKey("f_BUSINESSEXCEPTIONDESCRIPTION")) {
            setF_BUSINESSEXCEPTIONDESCRIPTION(getSTRINGValue(dataMap.get("f_BUSINESSEXCEPTIONDESCRIPTION")));
        }
        if (dataMap.containsKey("f_BUSINESSEVENTID")) {
            setF_BUSINESSEVENTID(getSTRINGValue(dataMap.get("f_BUSINESSEVENTID")));
        }
    }
}
