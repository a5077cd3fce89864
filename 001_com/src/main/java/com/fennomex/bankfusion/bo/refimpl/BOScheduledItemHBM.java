/*
 * Tells MetaConfigurator how to persist the scheduled-item object. It supplies the implementing
 * class, the business-object name, the table and the key column, and makes one addColumn call for
 * each of the twenty fields of BOScheduledItemImpl. Each call pairs a column with a Java type
 * string and the exact name of the matching private field, so this class and BOScheduledItemImpl
 * must change together.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOScheduledItemImpl onto BANKFUSION.BFTB_SCHEDULEDITEM: the key column BFITEMIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOScheduledItemHBM extends MetaConfigurator {

    /**
     * Must name BOScheduledItemImpl exactly, package included. It is given as a string rather than
     * a class literal, so the compiler does not catch a rename.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOScheduledItemImpl";
    }

    /**
     * Must equal the string that BOScheduledItemImpl.getBOName returns.
     */
    public String getBOName() {
        return "ScheduledItem";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_SCHEDULEDITEM";
    }

    public void addAllColumns() {
        Property prop = null;
        // The fourth argument is a field name in BOScheduledItemImpl and the type string is that
        // field's declared type; for example, BFPERIODUNITS below pairs with int f_PERIODUNITS.
        prop = addColumn("BFSTARTNOTEARLIERTHAN", "java.sql.Timestamp", false, "f_STARTNOTEARLIERTHAN", true);
        prop = addColumn("BFPERIODUNITS", "int", false, "f_PERIODUNITS", true);
        prop = addColumn("BFBSKEY", "java.lang.String", false, "f_BSKEY", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        // The one byte[] column, matching the array field f_BPPARAMS.
        prop = addColumn("BFBPPARAMS", "byte[]", false, "f_BPPARAMS", true);
        prop = addColumn("BFMAXRETRYCOUNT", "int", false, "f_MAXRETRYCOUNT", true);
        prop = addColumn("BFBPTYPE", "java.lang.String", false, "f_BPTYPE", true);
        prop = addColumn("BFJOBID", "java.lang.String", false, "f_JOBID", true);
        prop = addColumn("BFSCHEDULINGNODE", "java.lang.String", false, "f_SCHEDULINGNODE", true);
        prop = addColumn("BFENDNOTLATERTHAN", "java.sql.Timestamp", false, "f_ENDNOTLATERTHAN", true);
        prop = addColumn("BFITEMSTATUS", "int", false, "f_ITEMSTATUS", true);
        prop = addColumn("BFBPID", "java.lang.String", false, "f_BPID", true);
        prop = addColumn("BFSCHEDULETYPE", "int", false, "f_SCHEDULETYPE", true);
        prop = addColumn("BFSCHEDULERQUEUE", "java.lang.String", false, "f_SCHEDULERQUEUE", true);
        prop = addColumn("BFMAXDELAYPERIOD", "int", false, "f_MAXDELAYPERIOD", true);
        prop = addColumn("BFPERIODICCODE", "java.lang.String", false, "f_PERIODICCODE", true);
        prop = addColumn("BFSTARTDATETIME", "java.sql.Timestamp", false, "f_STARTDATETIME", true);
        prop = addColumn("BFPRIORITYINDEX", "int", false, "f_PRIORITYINDEX", true);
        prop = addColumn("BFBSKEYOWNER", "java.lang.String", false, "f_BSKEYOWNER", true);
        // Adding an attribute takes a column here plus a field, getter, setter, getDataMap entry
        // and updateFromMap branch in BOScheduledItemImpl, all under the same f_ name.
        prop = addColumn("BFEXPIRYDATE", "java.sql.Timestamp", false, "f_EXPIRYDATE", true);
    }

    /**
     * The key column backs the inherited boID rather than an f_ field, and it is not among the
     * addColumn calls above.
     */
    public String getBOID() {
        return "BFITEMIDPK";
    }
}
