/*
 * Declares the persistent shape of a "BatchFailedJobs" record, pairing property-name constants
 * with typed getters and setters. The ID constant maps to the "boID" identifier and VERSIONNUM to
 * "versionNum"; neither has an accessor here.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOBatchFailedJobs extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "BatchFailedJobs";

    public static final String ID = "boID";
    public static final String JOBSUBMISSIONTIME = "f_JOBSUBMISSIONTIME";
    public static final String SERVICEID = "f_SERVICEID";
    public static final String JOBOUTPUT = "f_JOBOUTPUT"; 
    public static final String GROUPID = "f_GROUPID";
    public static final String VERSIONNUM = "versionNum";
    public static final String LEVEL = "f_LEVEL";

    /**
     * Submission time is a java.sql.Timestamp, LEVEL is held as a String, and job output is kept
     * as raw bytes.
     */
    public java.sql.Timestamp getF_JOBSUBMISSIONTIME();

    public void setF_JOBSUBMISSIONTIME(java.sql.Timestamp newValue);

    public java.lang.String getF_SERVICEID();

    public void setF_SERVICEID(java.lang.String newValue);

    public byte[] getF_JOBOUTPUT();

    public void setF_JOBOUTPUT(byte[] newValue);

    public java.lang.String getF_GROUPID();

    public void setF_GROUPID(java.lang.String newValue);

    public java.lang.String getF_LEVEL();

    public void setF_LEVEL(java.lang.String newValue);
}
