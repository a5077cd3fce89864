package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "TaskToHandlerConfiguration", mapped onto
 * BANKFUSION.BFTB_TASKTOHANDLERCONFIGURATION by {@link BOTaskToHandlerConfigurationHBM}. Its key
 * ID is the inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose setter
 * records the change for the persistence interceptors.
 */
public class BOTaskToHandlerConfigurationImpl extends SimplePersistentObjectImpl implements IBOTaskToHandlerConfiguration {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_TASKID = "";

    private String f_FILTERHANDLERID = "";

    public String getF_TASKID() {
        return f_TASKID;
    }

    public void setF_TASKID(String f_TASKID) {
        FieldChangeHelper.setFieldValue(this, "f_TASKID", this.f_TASKID, f_TASKID);
        this.f_TASKID = f_TASKID;
    }

    public String getF_FILTERHANDLERID() {
        return f_FILTERHANDLERID;
    }

    public void setF_FILTERHANDLERID(String f_FILTERHANDLERID) {
        FieldChangeHelper.setFieldValue(this, "f_FILTERHANDLERID", this.f_FILTERHANDLERID, f_FILTERHANDLERID);
        this.f_FILTERHANDLERID = f_FILTERHANDLERID;
    }

    public String getBOName() {
        return "TaskToHandlerConfiguration";
    }

    /**
     * TaskToHandlerConfiguration has no finder methods of its own.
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
        dataMap.put("f_TASKID", this.f_TASKID);
        dataMap.put("f_FILTERHANDLERID", this.f_FILTERHANDLERID);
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
        if (dataMap.containsKey("f_TASKID")) {
            setF_TASKID(getSTRINGValue(dataMap.get("f_TASKID")));
        }
        if (dataMap.containsKey("f_FILTERHANDLERID")) {
            setF_FILTERHANDLERID(getSTRINGValue(dataMap.get("f_FILTERHANDLERID")));
        }
    }
}
