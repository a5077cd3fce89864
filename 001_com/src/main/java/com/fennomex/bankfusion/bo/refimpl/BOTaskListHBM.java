/*
 * Supplies the metadata from which the inherited MetaConfigurator builds the persistence mapping
 * for the TaskList object: class name, BO name, table, key column and the attribute columns, each
 * paired with a Java type and the field of BOTaskListImpl that holds it.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOTaskListImpl onto BANKFUSION.BFTB_TASKLIST: the key column BFTASKLISTIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOTaskListHBM extends MetaConfigurator {

    /**
     * Given as a string, so renaming or moving BOTaskListImpl is not caught by the compiler and
     * must be mirrored here.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOTaskListImpl";
    }

    public String getBOName() {
        return "TaskList";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_TASKLIST";
    }

    /**
     * Each property name, such as f_GROUPED, must equal the field name in BOTaskListImpl, and each
     * type string must match that field's declared type.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFGROUPED", "int", false, "f_GROUPED", true);
        prop = addColumn("BFTIMESOUTAT", "java.sql.Timestamp", false, "f_TIMESOUTAT", true);
        prop = addColumn("BFRAISEDAT", "java.sql.Timestamp", false, "f_RAISEDAT", true);
        prop = addColumn("BFPROCESSTYPE", "java.lang.String", false, "f_PROCESSTYPE", true);
        prop = addColumn("BFSUCCEEDED", "int", false, "f_SUCCEEDED", true);
        prop = addColumn("BFSTATUS", "java.lang.String", false, "f_STATUS", true);
        prop = addColumn("BFTASKDESCRIPTION", "java.lang.String", false, "f_TASKDESCRIPTION", true);
        prop = addColumn("BFTIMEOUTTASKNAME", "java.lang.String", false, "f_TIMEOUTTASKNAME", true);
        prop = addColumn("BFRAISEDBY", "java.lang.String", false, "f_RAISEDBY", true);
        prop = addColumn("BFTASKGROUPID", "java.lang.String", false, "f_TASKGROUPID", true);
    }

    public String getBOID() {
        return "BFTASKLISTIDPK";
    }
}
