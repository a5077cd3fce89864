package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.sql.Timestamp;
import java.util.Map;

/**
 * Persistent business object "TaskGroupAuditDetail", mapped onto
 * BANKFUSION.BFTB_TASKGROUPAUDITDETAIL by {@link BOTaskGroupAuditDetailHBM}. Its key TASKGROUPID
 * is the inherited boID; every other attribute is a field "f_&lt;attribute&gt;" whose setter
 * records the change for the persistence interceptors.
 */
public class BOTaskGroupAuditDetailImpl extends SimplePersistentObjectImpl implements IBOTaskGroupAuditDetail {

    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    private static final long serialVersionUID = 1L;

    private Timestamp f_RAISEDAT = new Timestamp(0);

    private String f_LASTAPPROVEDBY = "";

    private Timestamp f_LASTAPPROVEDAT = new Timestamp(0);

    private String f_RAISEDBY = "";

    public Timestamp getF_RAISEDAT() {
        return f_RAISEDAT;
    }

    public void setF_RAISEDAT(Timestamp f_RAISEDAT) {
        FieldChangeHelper.setFieldValue(this, "f_RAISEDAT", this.f_RAISEDAT, f_RAISEDAT);
        this.f_RAISEDAT = f_RAISEDAT;
    }

    public String getF_LASTAPPROVEDBY() {
        return f_LASTAPPROVEDBY;
    }

    public void setF_LASTAPPROVEDBY(String f_LASTAPPROVEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_LASTAPPROVEDBY", this.f_LASTAPPROVEDBY, f_LASTAPPROVEDBY);
        this.f_LASTAPPROVEDBY = f_LASTAPPROVEDBY;
    }

    public Timestamp getF_LASTAPPROVEDAT() {
        return f_LASTAPPROVEDAT;
    }

    public void setF_LASTAPPROVEDAT(Timestamp f_LASTAPPROVEDAT) {
        FieldChangeHelper.setFieldValue(this, "f_LASTAPPROVEDAT", this.f_LASTAPPROVEDAT, f_LASTAPPROVEDAT);
        this.f_LASTAPPROVEDAT = f_LASTAPPROVEDAT;
    }

    public String getF_RAISEDBY() {
        return f_RAISEDBY;
    }

    public void setF_RAISEDBY(String f_RAISEDBY) {
        FieldChangeHelper.setFieldValue(this, "f_RAISEDBY", this.f_RAISEDBY, f_RAISEDBY);
        this.f_RAISEDBY = f_RAISEDBY;
    }

    public String getBOName() {
        return "TaskGroupAuditDetail";
    }

    /**
     * TaskGroupAuditDetail has no finder methods of its own.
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
        dataMap.put("f_RAISEDAT", this.f_RAISEDAT);
        dataMap.put("f_LASTAPPROVEDBY", this.f_LASTAPPROVEDBY);
        dataMap.put("f_LASTAPPROVEDAT", this.f_LASTAPPROVEDAT);
        dataMap.put("f_RAISEDBY", this.f_RAISEDBY);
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
        if (dataMap.containsKey("f_RAISEDAT")) {
            setF_RAISEDAT(getTIMESTAMPValue(dataMap.get("f_RAISEDAT")));
        }
        if (dataMap.containsKey("f_LASTAPPROVEDBY")) {
            setF_LASTAPPROVEDBY(getSTRINGValue(dataMap.get("f_LASTAPPROVEDBY")));
        }
        if (dataMap.containsKey("f_LASTAPPROVEDAT")) {
            setF_LASTAPPROVEDAT(getTIMESTAMPValue(dataMap.get("f_LASTAPPROVEDAT")));
        }
        if (dataMap.containsKey("f_RAISEDBY")) {
            setF_RAISEDBY(getSTRINGValue(dataMap.get("f_RAISEDBY")));
        }
    }
}
