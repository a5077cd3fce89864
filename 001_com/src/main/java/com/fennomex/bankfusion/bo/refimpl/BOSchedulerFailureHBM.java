package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOSchedulerFailureImpl onto BANKFUSION.BFTB_SCHEDULERFAILURE: the key column
 * BFSCHEDULERFAILUREIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM
 * version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOSchedulerFailureHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOSchedulerFailureImpl";
    }

    public String getBOName() {
        return "SchedulerFailure";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_SCHEDULERFAILURE";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFSCHEDULERITEMID", "java.lang.String", false, "f_SCHEDULERITEMID", true);
        prop = addColumn("BFPROCESSINGTIME", "java.sql.Timestamp", false, "f_PROCESSINGTIME", true);
        prop = addColumn("BFSCHEDULERHANDLERID", "java.lang.String", false, "f_SCHEDULERHANDLERID", true);
    }

    public String getBOID() {
        return "BFSCHEDULERFAILUREIDPK";
    }
}
