/*
 * Supplies the fixed names the MetaConfigurator base needs to map Task objects: the class, the
 * business object name, the table and key column, and in addAllColumns the twenty attribute
 * columns, each paired with the BOTaskImpl field of the same attribute.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOTaskImpl onto BANKFUSION.BFTB_TASK: the key column BFTASKIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOTaskHBM extends MetaConfigurator {

    /**
     * A string, not a class reference, so renaming or moving BOTaskImpl has to be repeated here by
     * hand.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOTaskImpl";
    }

    public String getBOName() {
        return "Task";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_TASK";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFMICROFLOWID", "java.lang.String", false, "f_MICROFLOWID", true);
        prop = addColumn("BFRUNTIMEMICROFLOWID", "java.lang.String", false, "f_RUNTIMEMICROFLOWID", true);
        // BFZONE, BFSTATUS, BFRAISEDBY and BFCHANNELTYPE also appear in BOTaskGroupHBM, but here
        // they are columns of BFTB_TASK.
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFSTATUS", "java.lang.String", false, "f_STATUS", true);
        // The type string names the Java type of the target field: byte[] here and for BFDETAILS,
        // java.sql.Timestamp for BFRAISEDAT, BFALERTAT and BFPROCESSEDAT, java.lang.String for the
        // rest; each call passes the flags false and true.
        prop = addColumn("BFPAYLOAD", "byte[]", false, "f_PAYLOAD", true);
        prop = addColumn("BFORIGINALTASKID", "java.lang.String", false, "f_ORIGINALTASKID", true);
        prop = addColumn("BFBUSINESSMFNAME", "java.lang.String", false, "f_BUSINESSMFNAME", true);
        prop = addColumn("BFALLCOMMENTS", "java.lang.String", false, "f_ALLCOMMENTS", true);
        prop = addColumn("BFRAISEDAT", "java.sql.Timestamp", false, "f_RAISEDAT", true);
        prop = addColumn("BFTYPE", "java.lang.String", false, "f_TYPE", true);
        prop = addColumn("BFCHANNELTYPE", "java.lang.String", false, "f_CHANNELTYPE", true);
        prop = addColumn("BFALERTAT", "java.sql.Timestamp", false, "f_ALERTAT", true);
        prop = addColumn("BFCOMMENT", "java.lang.String", false, "f_COMMENT", true);
        prop = addColumn("BFTASKLISTID", "java.lang.String", false, "f_TASKLISTID", true);
        prop = addColumn("BFPROCESSEDAT", "java.sql.Timestamp", false, "f_PROCESSEDAT", true);
        prop = addColumn("BFALERTTASKNAME", "java.lang.String", false, "f_ALERTTASKNAME", true);
        prop = addColumn("BFRAISEDBY", "java.lang.String", false, "f_RAISEDBY", true);
        prop = addColumn("BFDETAILS", "byte[]", false, "f_DETAILS", true);
        prop = addColumn("BFPROCESSEDBY", "java.lang.String", false, "f_PROCESSEDBY", true);
        prop = addColumn("BFTASKNAME", "java.lang.String", false, "f_TASKNAME", true);
    }

    public String getBOID() {
        // This key column name differs from the BFTASKGROUPIDPK used by BOTaskGroupHBM; the key
        // value itself is BOTaskImpl's inherited boID.
        return "BFTASKIDPK";
    }
}
