/*
 * Tells MetaConfigurator how to persist the scheduled-posting object: the implementing class,
 * business-object name, table and key column, plus one addColumn call for each of the fourteen
 * fields of BOScheduledPostingImpl. The column registrations name the private fields by string, so
 * renaming a field there means editing the matching call here.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOScheduledPostingImpl onto BANKFUSION.BFTB_SCHEDULEDPOSTING: the key column BFITEMIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOScheduledPostingHBM extends MetaConfigurator {

    /**
     * Given as a string, not a class literal, so a rename of BOScheduledPostingImpl must be
     * mirrored here by hand.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOScheduledPostingImpl";
    }

    /**
     * Kept equal to BOScheduledPostingImpl.getBOName.
     */
    public String getBOName() {
        return "ScheduledPosting";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_SCHEDULEDPOSTING";
    }

    public void addAllColumns() {
        Property prop = null;
        // Each call gives the column, the Java type string, then the f_ field it fills. No column
        // here uses byte[], matching the String, int and Timestamp fields of
        // BOScheduledPostingImpl.
        prop = addColumn("BFSCHEDULERQUEUE", "java.lang.String", false, "f_SCHEDULERQUEUE", true);
        prop = addColumn("BFMAXRETRYCOUNT", "int", false, "f_MAXRETRYCOUNT", true);
        prop = addColumn("BFSTARTDATETIME", "java.sql.Timestamp", false, "f_STARTDATETIME", true);
        prop = addColumn("BFPOSTINGMSGID", "java.lang.String", false, "f_POSTINGMSGID", true);
        prop = addColumn("BFPOSTINGTYPE", "java.lang.String", false, "f_POSTINGTYPE", true);
        prop = addColumn("BFSTARTNOTEARLIERTHAN", "java.sql.Timestamp", false, "f_STARTNOTEARLIERTHAN", true);
        prop = addColumn("BFENDNOTLATERTHAN", "java.sql.Timestamp", false, "f_ENDNOTLATERTHAN", true);
        prop = addColumn("BFPOSTINGBONAME", "java.lang.String", false, "f_POSTINGBONAME", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFMAXDELAYPERIOD", "int", false, "f_MAXDELAYPERIOD", true);
        prop = addColumn("BFPRIORITYINDEX", "int", false, "f_PRIORITYINDEX", true);
        prop = addColumn("BFSCHEDULINGNODE", "java.lang.String", false, "f_SCHEDULINGNODE", true);
        prop = addColumn("BFJOBID", "java.lang.String", false, "f_JOBID", true);
        prop = addColumn("BFITEMSTATUS", "int", false, "f_ITEMSTATUS", true);
    }

    /**
     * Names the column for the inherited boID key, which has no addColumn call of its own.
     */
    public String getBOID() {
        return "BFITEMIDPK";
    }
}
