package com.fennomex.bankfusion.bo.refimpl;

/**
 * Batch Item Details Definition.
 */

public interface IBOBatchItemDetails extends com.fennomex.bankfusion.core.SimplePersistentObject {

    /**
     * GROUPID here is an ordinary f_GROUPID column, and ID maps to "boID", the key. In
     * IBOBatchItem the group id is itself the key.
     */
    public static final String BONAME = "BatchItemDetails";

    /**
     * The number of level 1 completed jobs.
     */
    public static final String LEVEL1COMPLETEDJOBS = "f_LEVEL1COMPLETEDJOBS";
    /**
     * The number of level 2 business failures.
     */
    public static final String LEVEL2BUSINESSFAILURECOUNT = "f_LEVEL2BUSINESSFAILURECOUNT";
    /**
     * The number of level 1 requests that have completed successfully without throwing any type of exception.
     */
    public static final String LEVEL1SUCESSCOUNT = "f_LEVEL1SUCESSCOUNT";
    /**
     * Each name string must match its accessor exactly, as "f_LEVEL1SUCESSCOUNT" does
     * getF_LEVEL1SUCESSCOUNT. Changing the spelling on one side alone breaks the pairing.
     */
    public static final String VERSIONNUM = "versionNum";
    /**
     * The number of level 2 completed jobs.
     */
    public static final String LEVEL2COMPLETEDJOBS = "f_LEVEL2COMPLETEDJOBS";
    /**
     * Record the ID of the current service.
     */
    public static final String SERVICEID = "f_SERVICEID";
    /**
     * The number of level 2 service requests.
     */
    public static final String LEVEL2JOBCOUNT = "f_LEVEL2JOBCOUNT";
    /**
     * The number of lock acquisition exceptions.
     */
    public static final String LOCKAQUISITIONEXCPCOUNT = "f_LOCKAQUISITIONEXCPCOUNT";
    /**
     * Records the total level one retriable failure count.
     */
    public static final String LEVEL1RETRIABLEFAILURECOUNT = "f_LEVEL1RETRIABLEFAILURECOUNT";
    /**
     * The number of stale state exceptions.
     */
    public static final String STALESTATEEXCPCOUNT = "f_STALESTATEEXCPCOUNT";
    /**
     * To hold the ID of this record.
     */
    public static final String ID = "boID";
    /**
     * Holds the current retry count for this particular request.
     */
    public static final String RETRYCOUNT = "f_RETRYCOUNT";
    /**
     * The number of level 2 sucessfully completed service requests.
     */
    public static final String LEVEL2SUCESSCOUNT = "f_LEVEL2SUCESSCOUNT";
    /**
     * The number of level 2 retriable failures.
     */
    public static final String LEVEL2RETRIABLEFAILURECOUNT = "f_LEVEL2RETRIABLEFAILURECOUNT";
    /**
     * To hold the NodeID.
     */
    public static final String NODEID = "f_NODEID";
    /**
     * To hold the GroupID.
     */
    public static final String GROUPID = "f_GROUPID";
    /**
     * The class that will aggregate the result from the various units of work.
     */
    public static final String ACCUMULATORCLASS = "f_ACCUMULATORCLASS";
    /**
     * Total level 1 business failure count.
     */
    public static final String LEVEL1BUSINESSFAILURECOUNT = "f_LEVEL1BUSINESSFAILURECOUNT";

    /**
     * All counters are primitive int, so they cannot be null. An increment past 2147483647 wraps
     * to a negative value.
     */
    public int getF_LEVEL1COMPLETEDJOBS();

    public void setF_LEVEL1COMPLETEDJOBS(int newValue);

    public int getF_LEVEL2BUSINESSFAILURECOUNT();

    public void setF_LEVEL2BUSINESSFAILURECOUNT(int newValue);

    public int getF_LEVEL1SUCESSCOUNT();

    public void setF_LEVEL1SUCESSCOUNT(int newValue);

    public int getF_LEVEL2COMPLETEDJOBS();

    public void setF_LEVEL2COMPLETEDJOBS(int newValue);

    public java.lang.String getF_SERVICEID();

    public void setF_SERVICEID(java.lang.String newValue);

    public int getF_LEVEL2JOBCOUNT();

    public void setF_LEVEL2JOBCOUNT(int newValue);

    public int getF_LOCKAQUISITIONEXCPCOUNT();

    public void setF_LOCKAQUISITIONEXCPCOUNT(int newValue);

    public int getF_LEVEL1RETRIABLEFAILURECOUNT();

    public void setF_LEVEL1RETRIABLEFAILURECOUNT(int newValue);

    public int getF_STALESTATEEXCPCOUNT();

    public void setF_STALESTATEEXCPCOUNT(int newValue);

    public int getF_RETRYCOUNT();

    public void setF_RETRYCOUNT(int newValue);

    public int getF_LEVEL2SUCESSCOUNT();

    public void setF_LEVEL2SUCESSCOUNT(int newValue);

    public int getF_LEVEL2RETRIABLEFAILURECOUNT();

    public void setF_LEVEL2RETRIABLEFAILURECOUNT(int newValue);

    public java.lang.String getF_NODEID();

    public void setF_NODEID(java.lang.String newValue);

    public java.lang.String getF_GROUPID();

    public void setF_GROUPID(java.lang.String newValue);

    /**
     * Although the accumulator is named as a class, it is exchanged as a byte array, not as a
     * class name string.
     */
    public byte[] getF_ACCUMULATORCLASS();

    public void setF_ACCUMULATORCLASS(byte[] newValue);

    public int getF_LEVEL1BUSINESSFAILURECOUNT();

    public void setF_LEVEL1BUSINESSFAILURECOUNT(int newValue);
}
