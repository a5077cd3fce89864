/*
 * Declares the persistent shape of a "BatchInformation" record. Each f_-prefixed constant names a
 * stored property and has a matching getter and setter, while "boID" (ID) and "versionNum" have
 * only constants here. Every accessor takes and returns String, including those for times,
 * progress and page counts. Any arithmetic or time comparison therefore needs the caller to parse
 * the values first.
 */
package com.fennomex.bankfusion.bo.refimpl;

/**
 *
 * Batch Information
 */

public interface IBOBatchInformation extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "BatchInformation";
    
    /**
     * PAGESCOMPLETED, FAILEDPAGES and TOTALPAGES are separate strings. Nothing in this interface
     * keeps completed plus failed pages within the total, so any such check is left to the code
     * that writes them.
     */
    public static final String PAGESCOMPLETED = "f_PAGESCOMPLETED";
    public static final String BATCHSTATUS = "f_BATCHSTATUS";
    /**
     * No format is declared here for STARTTIME, ELAPSEDTIME and ENDTIME, so the code that writes
     * them and the code that reads them must agree on one.
     */
    public static final String STARTTIME = "f_STARTTIME";
    public static final String PROGRESS = "f_PROGRESS";
    public static final String ELAPSEDTIME = "f_ELAPSEDTIME";
    public static final String FAILEDPAGES = "f_FAILEDPAGES";
    public static final String VERSIONNUM = "versionNum";
    public static final String ZONE = "f_ZONE";
    /**
     * The time at which the batch ended.
     */
    public static final String ENDTIME = "f_ENDTIME";
    public static final String ID = "boID";
    public static final String THREADID = "f_THREADID";
    public static final String ETC = "f_ETC";
    public static final String TOTALPAGES = "f_TOTALPAGES";
    /**
     * CLASS is stored as "f_CLASS" and read through getF_CLASS, which keeps it apart from the
     * final Object.getClass.
     */
    public static final String CLASS = "f_CLASS";
    /**
     * The name associated with this batch.
     */
    public static final String NAME = "f_NAME";
    
    public java.lang.String getF_PAGESCOMPLETED();

    public void setF_PAGESCOMPLETED(java.lang.String newValue);

    public java.lang.String getF_BATCHSTATUS();

    public void setF_BATCHSTATUS(java.lang.String newValue);

    public java.lang.String getF_STARTTIME();

    public void setF_STARTTIME(java.lang.String newValue);

    public java.lang.String getF_PROGRESS();

    public void setF_PROGRESS(java.lang.String newValue);

    public java.lang.String getF_ELAPSEDTIME();

    public void setF_ELAPSEDTIME(java.lang.String newValue);

    public java.lang.String getF_FAILEDPAGES();

    public void setF_FAILEDPAGES(java.lang.String newValue);

    public java.lang.String getF_ZONE();

    public void setF_ZONE(java.lang.String newValue);

    public java.lang.String getF_ENDTIME();

    public void setF_ENDTIME(java.lang.String newValue);

    public java.lang.String getF_THREADID();

    public void setF_THREADID(java.lang.String newValue);

    public java.lang.String getF_ETC();

    public void setF_ETC(java.lang.String newValue);

    public java.lang.String getF_TOTALPAGES();

    public void setF_TOTALPAGES(java.lang.String newValue);

    public java.lang.String getF_CLASS();

    public void setF_CLASS(java.lang.String newValue);

    public java.lang.String getF_NAME();

    public void setF_NAME(java.lang.String newValue);
}
