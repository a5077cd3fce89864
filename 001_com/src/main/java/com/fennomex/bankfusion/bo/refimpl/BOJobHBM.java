/*
 * Supplies the persistence layer, through the MetaConfigurator overrides, with the mapping of the
 * Job business object. The mapping consists of the implementation class name, the table, the key
 * column and sixteen columns of string, int, byte-array and timestamp types, each tied to the
 * like-named field of BOJobImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOJobImpl onto BANKFUSION.BFTB_JOB: the key column BFJOBIDPK, a column BF&lt;attribute&gt;
 * for every attribute and the VERSIONNUM version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOJobHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOJobImpl";
    }

    public String getBOName() {
        return "Job";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_JOB";
    }

    public void addAllColumns() {
        Property prop = null;
        // Type strings follow the Java types of the BOJobImpl fields: "java.lang.String" for
        // String, "int" for int, "byte[]" for f_PARAMETERS and "java.sql.Timestamp" for the three
        // timestamps. A field and its column string must be changed together.
        prop = addColumn("BFCALLBACKNAME", "java.lang.String", false, "f_CALLBACKNAME", true);
        prop = addColumn("BFSERVICEID", "java.lang.String", false, "f_SERVICEID", true);
        prop = addColumn("BFPICKUPNODE", "java.lang.String", false, "f_PICKUPNODE", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFSTATUS", "int", false, "f_STATUS", true);
        prop = addColumn("BFIDENTIFIER", "java.lang.String", false, "f_IDENTIFIER", true);
        prop = addColumn("BFPROCESSABLENAME", "java.lang.String", false, "f_PROCESSABLENAME", true);
        prop = addColumn("BFPARAMETERS", "byte[]", false, "f_PARAMETERS", true);
        prop = addColumn("BFPRIORITY", "int", false, "f_PRIORITY", true);
        prop = addColumn("BFUSERID", "java.lang.String", false, "f_USERID", true);
        prop = addColumn("BFSUBMITTEDAT", "java.sql.Timestamp", false, "f_SUBMITTEDAT", true);
        prop = addColumn("BFCONTENTIONCONTEXTID", "java.lang.String", false, "f_CONTENTIONCONTEXTID", true);
        prop = addColumn("BFMAXRETRIES", "int", false, "f_MAXRETRIES", true);
        prop = addColumn("BFGROUPID", "java.lang.String", false, "f_GROUPID", true);
        prop = addColumn("BFPICKEDUPAT", "java.sql.Timestamp", false, "f_PICKEDUPAT", true);
        prop = addColumn("BFCOMPLETEDAT", "java.sql.Timestamp", false, "f_COMPLETEDAT", true);
    }

    public String getBOID() {
        // Returned as a column name, not a field name: the key has no f_ field in BOJobImpl and
        // lives in the inherited boID.
        return "BFJOBIDPK";
    }
}
