/*
 * Maps the workflow history object onto its table for Hibernate: status, name, originator, start
 * and end timestamps, and a version column.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

@SuppressWarnings("unused")
public class BOWorkFlowHistoryHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOWorkFlowHistoryImpl";
    }

    public String getBOName() {
        return "WorkFlowHistory";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_WORKFLOWHISTORY";
    }

    public void addAllColumns() {
        Property prop = null;
        // Every column here except VERSIONNUM uses the five-argument addColumn with true as the
        // last argument.
        prop = addColumn("BFWORKFLOWSTATUS", "java.lang.String", false, "f_WORKFLOWSTATUS", true);

        prop = addColumn("BFWORKFLOWNAME", "java.lang.String", false, "f_WORKFLOWNAME", true);

        prop = addColumn("BFWFORIGINATORUSERID", "java.lang.String", false,
                "f_WFORIGINATORUSERID", true);

        prop = addColumn("BFWFENDDATETIME", "java.sql.Timestamp", false, "f_WFENDDATETIME", true);

        prop = addColumn("VERSIONNUM", "int", false, "versionNum");

        // Runs before the start timestamp column is added because prop must still be the
        // VERSIONNUM property when passed to addVersionColumn.
        versionNumSet = true;
        addVersionColumn(prop);

        prop = addColumn("BFWFSTARTDATETIME", "java.sql.Timestamp", false, "f_WFSTARTDATETIME",
                true);

    }

    public String getBOID() {
        return "BFRUNTIMEWFIDPK";
    }
}
