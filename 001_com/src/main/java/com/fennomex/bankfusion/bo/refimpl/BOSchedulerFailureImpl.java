package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.util.Map;

/**
 * Persistent business object "SchedulerFailure", mapped onto BANKFUSION.BFTB_SCHEDULERFAILURE by
 * {@link BOSchedulerFailureHBM}. Its key SCHEDULERFAILUREID is the inherited boID; every other
 * attribute is a field "f_&lt;attribute&gt;" whose setter records the change for the persistence
 * interceptors.
 */
public class BOSchedulerFailureImpl extends SimplePersistentObjectImpl implements IBOSchedulerFailure {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private String f_SCHEDULERITEMID = "";

    private Timestamp f_PROCESSINGTIME = new Timestamp(0);

    private String f_SCHEDULERHANDLERID = "";

    public String getF_SCHEDULERITEMID() {
        return f_SCHEDULERITEMID;
    }

    public void setF_SCHEDULERITEMID(String f_SCHEDULERITEMID) {
        FieldChangeHelper.setFieldValue(this, "f_SCHEDULERITEMID", this.f_SCHEDULERITEMID, f_SCHEDULERITEMID);
        this.f_SCHEDULERITEMID = f_SCHEDULERITEMID;
    }

    public Timestamp getF_PROCESSINGTIME() {
        return f_PROCESSINGTIME;
    }

    public void setF_PROCESSINGTIME(Timestamp f_PROCESSINGTIME) {
        FieldChangeHelper.setFieldValue(this, "f_PROCESSINGTIME", this.f_PROCESSINGTIME, f_PROCESSINGTIME);
        this.f_PROCESSINGTIME = f_PROCESSINGTIME;
    }

    public String getF_SCHEDULERHANDLERID() {
        return f_SCHEDULERHANDLERID;
    }

    public void setF_SCHEDULERHANDLERID(String f_SCHEDULERHANDLERID) {
        FieldChangeHelper.setFieldValue(this, "f_SCHEDULERHANDLERID", this.f_SCHEDULERHANDLERID, f_SCHEDULERHANDLERID);
        this.f_SCHEDULERHANDLERID = f_SCHEDULERHANDLERID;
    }

    public String getBOName() {
        return "SchedulerFailure";
    }

    /**
     * SchedulerFailure has no finder methods of its own.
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
        dataMap.put("f_SCHEDULERITEMID", this.f_SCHEDULERITEMID);
        dataMap.put("f_PROCESSINGTIME", this.f_PROCESSINGTIME);
        dataMap.put("f_SCHEDULERHANDLERID", this.f_SCHEDULERHANDLERID);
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
        if (dataMap.containsKey("f_SCHEDULERITEMID")) {
            setF_SCHEDULERITEMID(getSTRINGValue(dataMap.get("f_SCHEDULERITEMID")));
        }
        if (dataMap.containsKey("f_PROCESSINGTIME")) {
            setF_PROCESSINGTIME(getTIMESTAMPValue(dataMap.get("f_PROCESSINGTIME")));
        }
        if (dataMap.containsKey("f_SCHEDULERHANDLERID")) {
            setF_SCHEDULERHANDLERID(getSTRINGValue(dataMap.get("f_SCHEDULERHANDLERID")));
        }
    }
}
