package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "EventToTaskConfiguration", mapped onto
 * BANKFUSION.BFTB_EVENTTOTASKCONFIGURATION by {@link BOEventToTaskConfigurationHBM}. Its key ID is
 * the inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose setter records
 * the change for the persistence interceptors.
 */
public class BOEventToTaskConfigurationImpl extends SimplePersistentObjectImpl implements IBOEventToTaskConfiguration {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_TASKID = "";

    private String f_EVENTID = "";

    public String getF_TASKID() {
        return f_TASKID;
    }

    public void setF_TASKID(String f_TASKID) {
        FieldChangeHelper.setFieldValue(this, "f_TASKID", this.f_TASKID, f_TASKID);
        this.f_TASKID = f_TASKID;
    }

    public String getF_EVENTID() {
        return f_EVENTID;
    }

    public void setF_EVENTID(String f_EVENTID) {
        FieldChangeHelper.setFieldValue(this, "f_EVENTID", this.f_EVENTID, f_EVENTID);
        this.f_EVENTID = f_EVENTID;
    }

    public String getBOName() {
        return "EventToTaskConfiguration";
    }

    /**
     * EventToTaskConfiguration has no finder methods of its own.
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
        dataMap.put("f_EVENTID", this.f_EVENTID);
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
        if (dataMap.containsKey("f_EVENTID")) {
            setF_EVENTID(getSTRINGValue(dataMap.get("f_EVENTID")));
        }
    }
}
