package com.fennomex.bankfusion.bo.refimpl;

/**
 * Batch Items Definition
 */

public interface IBOBatchItem extends com.fennomex.bankfusion.core.SimplePersistentObject {

    /**
     * Here the group id is the key, because GROUPID maps to "boID". IBOBatchItemDetails keeps its
     * GROUPID in an ordinary f_GROUPID column.
     */
    public static final String BONAME = "BatchItem";

    /**
     * To store the Node ID.
     */
    public static final String NODEID = "f_NODEID";
    /**
     * To hold the count of the already request sent.
     */
    public static final String LEVELTWOJOBSPOSTED = "f_LEVELTWOJOBSPOSTED";
    /**
     * To store the maximum number of Automatic Retrials which can be done.
     */
    public static final String MAXRETRIES = "f_MAXRETRIES";
    /**
     * Context Marshalled information.
     */
    public static final String FATOMCONTEXT = "f_FATOMCONTEXT";
    /**
     * The status of the whole batch.
     */
    public static final String STATUS = "f_STATUS";
    /**
     * To store the current retry attempt number.
     */
    public static final String RETRYATTEMPT = "f_RETRYATTEMPT";
    public static final String VERSIONNUM = "versionNum";
    public static final String ZONE = "f_ZONE";
    /**
     * Records the name associated with the current batch.
     */
    public static final String BATCHNAME = "f_BATCHNAME";
    /**
     * Object Id
     */
    public static final String GROUPID = "boID";
    /**
     * To hold the count of requests sent.
     */
    public static final String INITIALJOBSPOSTED = "f_INITIALJOBSPOSTED";
    /**
     * Records the time at which the jobs were processed.
     */
    public static final String JOBSPROCESSEDTIME = "f_JOBSPROCESSEDTIME";
    /**
     * Records the total number of pages.
     */
    public static final String TOTALPAGES = "f_TOTALPAGES";

    public java.lang.String getF_NODEID();

    public void setF_NODEID(java.lang.String newValue);

    /**
     * Job counts are primitive int, so they can never be null.
     */
    public int getF_LEVELTWOJOBSPOSTED();

    public void setF_LEVELTWOJOBSPOSTED(int newValue);

    public int getF_MAXRETRIES();

    public void setF_MAXRETRIES(int newValue);

    public byte[] getF_FATOMCONTEXT();

    public void setF_FATOMCONTEXT(byte[] newValue);

    public java.lang.String getF_STATUS();

    public void setF_STATUS(java.lang.String newValue);

    /**
     * RETRYATTEMPT and MAXRETRIES are separate ints, and nothing in this interface keeps the
     * attempt at or below the maximum.
     */
    public int getF_RETRYATTEMPT();

    public void setF_RETRYATTEMPT(int newValue);

    public java.lang.String getF_ZONE();

    public void setF_ZONE(java.lang.String newValue);

    public java.lang.String getF_BATCHNAME();

    public void setF_BATCHNAME(java.lang.String newValue);

    public int getF_INITIALJOBSPOSTED();

    public void setF_INITIALJOBSPOSTED(int newValue);

    /**
     * Processing time is a Timestamp here, while IBOBatchInformation holds its times as String.
     */
    public java.sql.Timestamp getF_JOBSPROCESSEDTIME();

    public void setF_JOBSPROCESSEDTIME(java.sql.Timestamp newValue);

    public int getF_TOTALPAGES();

    public void setF_TOTALPAGES(int newValue);
}
