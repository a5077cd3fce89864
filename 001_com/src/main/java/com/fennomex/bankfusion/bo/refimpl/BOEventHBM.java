/*
 * Supplies the mapping metadata for the Event business object as plain strings: the implementing
 * class name, the business-object name, the table, the key column and one addColumn call per
 * attribute. These names are matched only at run time, so the compiler does not catch a column,
 * Java type or field name that drifts from BOEventImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOEventImpl onto BANKFUSION.BFTB_EVENT: the key column BFEVENTIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOEventHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOEventImpl";
    }

    public String getBOName() {
        return "Event";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_EVENT";
    }

    public void addAllColumns() {
        Property prop = null;
        // Each call pairs a table column with a Java type name and the name of the private field
        // in BOEventImpl that holds it. BFCLASSDATA is the only byte[] column and the two
        // timestamps come first.
        prop = addColumn("BFPROCESSEDAT", "java.sql.Timestamp", false, "f_PROCESSEDAT", true);
        prop = addColumn("BFRAISEDAT", "java.sql.Timestamp", false, "f_RAISEDAT", true);
        prop = addColumn("BFCLASSDATA", "byte[]", false, "f_CLASSDATA", true);
        prop = addColumn("BFEVENTTYPEID", "java.lang.String", false, "f_EVENTTYPEID", true);
        prop = addColumn("BFPROCESSEDBY", "java.lang.String", false, "f_PROCESSEDBY", true);
        prop = addColumn("BFRAISEDBY", "java.lang.String", false, "f_RAISEDBY", true);
        prop = addColumn("BFWORKFLOWID", "java.lang.String", false, "f_WORKFLOWID", true);
        prop = addColumn("BFEVENTSTATUSID", "java.lang.String", false, "f_EVENTSTATUSID", true);
        prop = addColumn("BFCOMMENT", "java.lang.String", false, "f_COMMENT", true);
    }

    public String getBOID() {
        return "BFEVENTIDPK";
    }
}
