package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "Action", mapped onto BANKFUSION.BFTB_ACTION by {@link BOActionHBM}.
 * Its key ACTIONID is the inherited boID; every other attribute is a field "f_&lt;attribute&gt;"
 * whose setter records the change for the persistence interceptors.
 */
public class BOActionImpl extends SimplePersistentObjectImpl implements IBOAction {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private int f_PRIORITY = 0;

    private int f_RAISEEVENT = 0;

    private String f_ACTIONDESCRIPTION = "";

    private String f_BUSINESSEXCEPTIONID = "";

    public int getF_PRIORITY() {
        return f_PRIORITY;
    }

    public void setF_PRIORITY(int f_PRIORITY) {
        FieldChangeHelper.setFieldValue(this, "f_PRIORITY", this.f_PRIORITY, f_PRIORITY);
        this.f_PRIORITY = f_PRIORITY;
    }

    public int getF_RAISEEVENT() {
        return f_RAISEEVENT;
    }

    public void setF_RAISEEVENT(int f_RAISEEVENT) {
        FieldChangeHelper.setFieldValue(this, "f_RAISEEVENT", this.f_RAISEEVENT, f_RAISEEVENT);
        this.f_RAISEEVENT = f_RAISEEVENT;
    }

    public String getF_ACTIONDESCRIPTION() {
        return f_ACTIONDESCRIPTION;
    }

    public void setF_ACTIONDESCRIPTION(String f_ACTIONDESCRIPTION) {
        FieldChangeHelper.setFieldValue(this, "f_ACTIONDESCRIPTION", this.f_ACTIONDESCRIPTION, f_ACTIONDESCRIPTION);
        this.f_ACTIONDESCRIPTION = f_ACTIONDESCRIPTION;
    }

    public String getF_BUSINESSEXCEPTIONID() {
        return f_BUSINESSEXCEPTIONID;
    }

    public void setF_BUSINESSEXCEPTIONID(String f_BUSINESSEXCEPTIONID) {
        FieldChangeHelper.setFieldValue(this, "f_BUSINESSEXCEPTIONID", this.f_BUSINESSEXCEPTIONID, f_BUSINESSEXCEPTIONID);
        this.f_BUSINESSEXCEPTIONID = f_BUSINESSEXCEPTIONID;
    }

    public String getBOName() {
        return "Action";
    }

    /**
     * Action has no finder methods of its own.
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
        dataMap.put("f_PRIORITY", this.f_PRIORITY);
        dataMap.put("f_RAISEEVENT", this.f_RAISEEVENT);
        dataMap.put("f_ACTIONDESCRIPTION", this.f_ACTIONDESCRIPTION);
        dataMap.put("f_BUSINESSEXCEPTIONID", this.f_BUSINESSEXCEPTIONID);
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
        if (dataMap.containsKey("f_PRIORITY")) {
            setF_PRIORITY(getINTEGERValue(dataMap.get("f_PRIORITY")));
        }
        if (dataMap.containsKey("f_RAISEEVENT")) {
            setF_RAISEEVENT(getINTEGERValue(dataMap.get("f_RAISEEVENT")));
        }
        if (dataMap.containsKey("f_ACTIONDESCRIPTION")) {
            setF_ACTIONDESCRIPTION(getSTRINGValue(dataMap.get("f_ACTIONDESCRIPTION")));
        }
        if (dataMap.containsKey("f_BUSINESSEXCEPTIONID")) {
            setF_BUSINESSEXCEPTIONID(getSTRINGValue(dataMap.get("f_BUSINESSEXCEPTIONID")));
        }
    }
}
