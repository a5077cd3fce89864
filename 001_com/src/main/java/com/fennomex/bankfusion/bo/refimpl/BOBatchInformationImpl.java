/*
 * Carries one record of thirteen text attributes between the persistence layer and callers. Each
 * field starts empty, and each setter hands the old and new value to FieldChangeHelper before
 * storing. getDataMap copies the key and fields into the base map, and updateFromMap writes back
 * only the entries a map contains, through the same setters. The literal field names used there,
 * in the setters and in BOBatchInformationHBM must stay identical.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.Map;

/**
 * Persistent business object "BatchInformation", mapped onto BANKFUSION.BFTB_BATCHINFORMATION by
 * {@link BOBatchInformationHBM}. Its key ID is the inherited boID; every other attribute is a
 * field "f_&lt;attribute&gt;" whose setter records the change for the persistence interceptors.
 */
public class BOBatchInformationImpl extends SimplePersistentObjectImpl implements IBOBatchInformation {

    /**
     * Passed to Tracer.register once, by the static initializer below, when the class is
     * initialized.
     */
    public static final String cvsRevision = "$Revision: 1.1 $";

    static {
        Tracer.register(cvsRevision);
    }

    /**
     * A fixed value keeps serialized instances readable after edits that leave it unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All thirteen attributes are Strings defaulting to empty, including those holding times,
     * progress and page counts. No parsing or arithmetic happens in this class, so a value such as
     * "12" is stored and returned as text.
     */
    private String f_PAGESCOMPLETED = "";

    private String f_BATCHSTATUS = "";

    private String f_STARTTIME = "";

    private String f_PROGRESS = "";

    private String f_ELAPSEDTIME = "";

    private String f_FAILEDPAGES = "";

    private String f_ZONE = "";

    private String f_ENDTIME = "";

    private String f_THREADID = "";

    private String f_ETC = "";

    private String f_TOTALPAGES = "";

    private String f_CLASS = "";

    private String f_NAME = "";

    public String getF_PAGESCOMPLETED() {
        return f_PAGESCOMPLETED;
    }

    public void setF_PAGESCOMPLETED(String f_PAGESCOMPLETED) {
        // The field is read as the old value before the assignment. Assigning first would hand
        // FieldChangeHelper the new value twice, and every setter below keeps this order.
        FieldChangeHelper.setFieldValue(this, "f_PAGESCOMPLETED", this.f_PAGESCOMPLETED, f_PAGESCOMPLETED);
        this.f_PAGESCOMPLETED = f_PAGESCOMPLETED;
    }

    public String getF_BATCHSTATUS() {
        return f_BATCHSTATUS;
    }

    public void setF_BATCHSTATUS(String f_BATCHSTATUS) {
        // Like every setter here, this calls FieldChangeHelper even when the new value equals the
        // current one. Nothing in this class compares the two values.
        FieldChangeHelper.setFieldValue(this, "f_BATCHSTATUS", this.f_BATCHSTATUS, f_BATCHSTATUS);
        this.f_BATCHSTATUS = f_BATCHSTATUS;
    }

    public String getF_STARTTIME() {
        return f_STARTTIME;
    }

    public void setF_STARTTIME(String f_STARTTIME) {
        FieldChangeHelper.setFieldValue(this, "f_STARTTIME", this.f_STARTTIME, f_STARTTIME);
        this.f_STARTTIME = f_STARTTIME;
    }

    public String getF_PROGRESS() {
        return f_PROGRESS;
    }

    public void setF_PROGRESS(String f_PROGRESS) {
        FieldChangeHelper.setFieldValue(this, "f_PROGRESS", this.f_PROGRESS, f_PROGRESS);
        this.f_PROGRESS = f_PROGRESS;
    }

    public String getF_ELAPSEDTIME() {
        return f_ELAPSEDTIME;
    }

    public void setF_ELAPSEDTIME(String f_ELAPSEDTIME) {
        FieldChangeHelper.setFieldValue(this, "f_ELAPSEDTIME", this.f_ELAPSEDTIME, f_ELAPSEDTIME);
        this.f_ELAPSEDTIME = f_ELAPSEDTIME;
    }

    public String getF_FAILEDPAGES() {
        return f_FAILEDPAGES;
    }

    public void setF_FAILEDPAGES(String f_FAILEDPAGES) {
        FieldChangeHelper.setFieldValue(this, "f_FAILEDPAGES", this.f_FAILEDPAGES, f_FAILEDPAGES);
        this.f_FAILEDPAGES = f_FAILEDPAGES;
    }

    public String getF_ZONE() {
        return f_ZONE;
    }

    public void setF_ZONE(String f_ZONE) {
        // Accepts null as well. Nothing here restores the empty default, so getDataMap then
        // carries null for this key.
        FieldChangeHelper.setFieldValue(this, "f_ZONE", this.f_ZONE, f_ZONE);
        this.f_ZONE = f_ZONE;
    }

    public String getF_ENDTIME() {
        return f_ENDTIME;
    }

    public void setF_ENDTIME(String f_ENDTIME) {
        FieldChangeHelper.setFieldValue(this, "f_ENDTIME", this.f_ENDTIME, f_ENDTIME);
        this.f_ENDTIME = f_ENDTIME;
    }

    public String getF_THREADID() {
        return f_THREADID;
    }

    public void setF_THREADID(String f_THREADID) {
        FieldChangeHelper.setFieldValue(this, "f_THREADID", this.f_THREADID, f_THREADID);
        this.f_THREADID = f_THREADID;
    }

    public String getF_ETC() {
        return f_ETC;
    }

    public void setF_ETC(String f_ETC) {
        FieldChangeHelper.setFieldValue(this, "f_ETC", this.f_ETC, f_ETC);
        this.f_ETC = f_ETC;
    }

    public String getF_TOTALPAGES() {
        return f_TOTALPAGES;
    }

    public void setF_TOTALPAGES(String f_TOTALPAGES) {
        FieldChangeHelper.setFieldValue(this, "f_TOTALPAGES", this.f_TOTALPAGES, f_TOTALPAGES);
        this.f_TOTALPAGES = f_TOTALPAGES;
    }

    public String getF_CLASS() {
        return f_CLASS;
    }

    public void setF_CLASS(String f_CLASS) {
        FieldChangeHelper.setFieldValue(this, "f_CLASS", this.f_CLASS, f_CLASS);
        this.f_CLASS = f_CLASS;
    }

    public String getF_NAME() {
        return f_NAME;
    }

    public void setF_NAME(String f_NAME) {
        FieldChangeHelper.setFieldValue(this, "f_NAME", this.f_NAME, f_NAME);
        this.f_NAME = f_NAME;
    }

    public String getBOName() {
        return "BatchInformation";
    }

    /**
     * BatchInformation has no finder methods of its own.
     */
    public RuntimeBOMethod getFinderMethod(String methodName) {
        // The entry is cast to RuntimeBOMethod, so an entry of any other type throws
        // ClassCastException.
        return (RuntimeBOMethod) getFinderMethods().get(methodName);
    }

    /**
     * The base entries, the key under "boID" and every attribute under its field name.
     */
    public Map getDataMap() {
        // The map from the base class is filled and returned, not copied. Any base entry under one
        // of the keys below is replaced.
        Map dataMap = super.getDataMap();
        // The key comes from the inherited getter. Storing it under "boID" lets updateFromMap read
        // it back under the same name.
        dataMap.put("boID", getBoID());
        dataMap.put("f_PAGESCOMPLETED", this.f_PAGESCOMPLETED);
        dataMap.put("f_BATCHSTATUS", this.f_BATCHSTATUS);
        dataMap.put("f_STARTTIME", this.f_STARTTIME);
        dataMap.put("f_PROGRESS", this.f_PROGRESS);
        dataMap.put("f_ELAPSEDTIME", this.f_ELAPSEDTIME);
        dataMap.put("f_FAILEDPAGES", this.f_FAILEDPAGES);
        dataMap.put("f_ZONE", this.f_ZONE);
        dataMap.put("f_ENDTIME", this.f_ENDTIME);
        dataMap.put("f_THREADID", this.f_THREADID);
        dataMap.put("f_ETC", this.f_ETC);
        dataMap.put("f_TOTALPAGES", this.f_TOTALPAGES);
        dataMap.put("f_CLASS", this.f_CLASS);
        dataMap.put("f_NAME", this.f_NAME);
        return dataMap;
    }

    /**
     * Sets the key and the attributes whose field names are keys of the map, through their setters;
     * absent keys leave the values unchanged.
     */
    public void updateFromMap(Map dataMap) throws BankFusionException {
        // The key is applied before any attribute. A key present with a null value still reaches
        // setBoID, converted by getSTRINGValue.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
        }
        // Each key is tested on its own, so a map holding only "f_BATCHSTATUS" changes that one
        // field and leaves the other twelve as they were.
        if (dataMap.containsKey("f_PAGESCOMPLETED")) {
            setF_PAGESCOMPLETED(getSTRINGValue(dataMap.get("f_PAGESCOMPLETED")));
        }
        if (dataMap.containsKey("f_BATCHSTATUS")) {
            setF_BATCHSTATUS(getSTRINGValue(dataMap.get("f_BATCHSTATUS")));
        }
        if (dataMap.containsKey("f_STARTTIME")) {
            setF_STARTTIME(getSTRINGValue(dataMap.get("f_STARTTIME")));
        }
        if (dataMap.containsKey("f_PROGRESS")) {
            setF_PROGRESS(getSTRINGValue(dataMap.get("f_PROGRESS")));
        }
        if (dataMap.containsKey("f_ELAPSEDTIME")) {
            setF_ELAPSEDTIME(getSTRINGValue(dataMap.get("f_ELAPSEDTIME")));
        }
        if (dataMap.containsKey("f_FAILEDPAGES")) {
            setF_FAILEDPAGES(getSTRINGValue(dataMap.get("f_FAILEDPAGES")));
        }
        if (dataMap.containsKey("f_ZONE")) {
            setF_ZONE(getSTRINGValue(dataMap.get("f_ZONE")));
        }
        if (dataMap.containsKey("f_ENDTIME")) {
            setF_ENDTIME(getSTRINGValue(dataMap.get("f_ENDTIME")));
        }
        if (dataMap.containsKey("f_THREADID")) {
            setF_THREADID(getSTRINGValue(dataMap.get("f_THREADID")));
        }
        if (dataMap.containsKey("f_ETC")) {
            setF_ETC(getSTRINGValue(dataMap.get("f_ETC")));
        }
        if (dataMap.containsKey("f_TOTALPAGES")) {
            setF_TOTALPAGES(getSTRINGValue(dataMap.get("f_TOTALPAGES")));
        }
        if (dataMap.containsKey("f_CLASS")) {
            setF_CLASS(getSTRINGValue(dataMap.get("f_CLASS")));
        }
        // Entries under any other key, including base entries that getDataMap added, are ignored
        // here.
        if (dataMap.containsKey("f_NAME")) {
            setF_NAME(getSTRINGValue(dataMap.get("f_NAME")));
        }
    }
}
