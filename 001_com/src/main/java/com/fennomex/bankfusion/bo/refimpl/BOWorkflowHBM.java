/*
 * Gives the persistence layer the mapping for the Workflow business object: the implementation
 * class it builds, the table it reads and writes, the key column, and one addColumn call per
 * attribute. Each call pairs a BF-prefixed column and a Java type with an f_-prefixed property of
 * BOWorkflowImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOWorkflowImpl onto BANKFUSION.BFTB_WORKFLOW: the key column BFWORKFLOWIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOWorkflowHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOWorkflowImpl";
    }

    public String getBOName() {
        return "Workflow";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_WORKFLOW";
    }

    public void addAllColumns() {
        Property prop = null;
        // Each call passes the column name, its Java type and then the property name. The type and
        // the property must agree with the field and accessor of the same name in BOWorkflowImpl,
        // so a rename or a type change there needs the same change here.
        prop = addColumn("BFRAISEDAT", "java.sql.Timestamp", false, "f_RAISEDAT", true);
        prop = addColumn("BFTIMEOUTEVENTNAME", "java.lang.String", false, "f_TIMEOUTEVENTNAME", true);
        prop = addColumn("BFRAISEDBY", "java.lang.String", false, "f_RAISEDBY", true);
        prop = addColumn("BFTIMESOUTAT", "java.sql.Timestamp", false, "f_TIMESOUTAT", true);
        prop = addColumn("BFWORKFLOWSTATUSID", "java.lang.String", false, "f_WORKFLOWSTATUSID", true);
    }

    public String getBOID() {
        return "BFWORKFLOWIDPK";
    }
}
