package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOBatchFailedJobsImpl onto BANKFUSION.BFTB_BATCHFAILEDJOBS: the key column BFIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOBatchFailedJobsHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOBatchFailedJobsImpl";
    }

    public String getBOName() {
        return "BatchFailedJobs";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_BATCHFAILEDJOBS";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFJOBSUBMISSIONTIME", "java.sql.Timestamp", false, "f_JOBSUBMISSIONTIME", true);
        prop = addColumn("BFSERVICEID", "java.lang.String", false, "f_SERVICEID", true);
        prop = addColumn("BFJOBOUTPUT", "byte[]", false, "f_JOBOUTPUT", true);
        prop = addColumn("BFGROUPID", "java.lang.String", false, "f_GROUPID", true);
        prop = addColumn("BFLEVEL", "java.lang.String", false, "f_LEVEL", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
