/*
 * Supplies the metadata from which the inherited MetaConfigurator maps the TaskListStatusView
 * object: implementing class, BO name, table, key column and fifteen attribute columns, each given
 * as a column name, a Java type string, two boolean arguments and the name of the field in
 * BOTaskListStatusViewImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOTaskListStatusViewImpl onto BANKFUSION.BFTB_TASKLISTSTATUSVIEW: the key column
 * BFTASKIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column
 * (added by the base class).
 */
@SuppressWarnings("unused")
public class BOTaskListStatusViewHBM extends MetaConfigurator {

    /**
     * A string rather than a class literal, so a rename of BOTaskListStatusViewImpl still compiles
     * but leaves this mapping pointing at the old name.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOTaskListStatusViewImpl";
    }

    public String getBOName() {
        return "TaskListStatusView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_TASKLISTSTATUSVIEW";
    }

    /**
     * Only the two timestamp columns use java.sql.Timestamp; the other thirteen are strings,
     * matching the field types in BOTaskListStatusViewImpl.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFPROCESSEDAT", "java.sql.Timestamp", false, "f_PROCESSEDAT", true);
        prop = addColumn("BFRAISEDAT", "java.sql.Timestamp", false, "f_RAISEDAT", true);
        prop = addColumn("BFPROCESSTYPE", "java.lang.String", false, "f_PROCESSTYPE", true);
        prop = addColumn("BFBUSINESSPROCESSID", "java.lang.String", false, "f_BUSINESSPROCESSID", true);
        prop = addColumn("BFTASKDESCRIPTION", "java.lang.String", false, "f_TASKDESCRIPTION", true);
        prop = addColumn("BFTYPE", "java.lang.String", false, "f_TYPE", true);
        prop = addColumn("BFPROCESSEDBY", "java.lang.String", false, "f_PROCESSEDBY", true);
        prop = addColumn("BFRAISEDBY", "java.lang.String", false, "f_RAISEDBY", true);
        prop = addColumn("BFCHANNELTYPE", "java.lang.String", false, "f_CHANNELTYPE", true);
        prop = addColumn("BFMICROFLOWID", "java.lang.String", false, "f_MICROFLOWID", true);
        prop = addColumn("BFTASKLISTID", "java.lang.String", false, "f_TASKLISTID", true);
        prop = addColumn("BFTASKSTATUS", "java.lang.String", false, "f_TASKSTATUS", true);
        prop = addColumn("BFTASKGROUPID", "java.lang.String", false, "f_TASKGROUPID", true);
        prop = addColumn("BFCOMMENT", "java.lang.String", false, "f_COMMENT", true);
        prop = addColumn("BFTASKLISTSTATUS", "java.lang.String", false, "f_TASKLISTSTATUS", true);
    }

    /**
     * Names the key column; the key value itself lives in the inherited boID, not in any of the
     * fields mapped above.
     */
    public String getBOID() {
        return "BFTASKIDPK";
    }
}
