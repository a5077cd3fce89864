/*
 * Supplies the fixed names the MetaConfigurator base needs (class, business object name, table,
 * key column) and, in addAllColumns, registers each attribute column through the inherited
 * addColumn.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOTaskGroupImpl onto BANKFUSION.BFTB_TASKGROUP: the key column BFTASKGROUPIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOTaskGroupHBM extends MetaConfigurator {

    /**
     * A string, not a class reference, so the compiler will not follow a rename or move of
     * BOTaskGroupImpl; this text has to change with it.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOTaskGroupImpl";
    }

    public String getBOName() {
        return "TaskGroup";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_TASKGROUP";
    }

    public void addAllColumns() {
        Property prop = null;
        // Each call passes the same two flags, false then true, and a type string naming the Java
        // type of the field in the fourth argument.
        prop = addColumn("BFSTATUS", "java.lang.String", false, "f_STATUS", true);
        prop = addColumn("BFPERSISTEDMICROFLOWID", "java.lang.String", false, "f_PERSISTEDMICROFLOWID", true);
        prop = addColumn("BFBRANCHSORTCODE", "java.lang.String", false, "f_BRANCHSORTCODE", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFRAISEDBY", "java.lang.String", false, "f_RAISEDBY", true);
        prop = addColumn("BFCHANNELTYPE", "java.lang.String", false, "f_CHANNELTYPE", true);
        prop = addColumn("BFUNPARKED", "int", false, "f_UNPARKED", true);
        prop = addColumn("BFCOMMENTS", "java.lang.String", false, "f_COMMENTS", true);
    }

    public String getBOID() {
        return "BFTASKGROUPIDPK";
    }
}
