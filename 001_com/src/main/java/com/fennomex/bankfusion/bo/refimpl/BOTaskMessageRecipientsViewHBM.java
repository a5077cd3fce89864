/*
 * Supplies the persistence layer with the table, key column and twelve attribute columns of the
 * TaskMessageRecipientsView business object, through MetaConfigurator's override hooks. Its key
 * column is the same one the TaskMessageRecipient mapping uses. Its BFRECIPIENTNAME, BFSTATUS and
 * BFTASKMESSAGEID columns also share names with that table.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOTaskMessageRecipientsViewImpl onto BANKFUSION.BFTB_TASKMESSAGERECIPIENTSVIEW: the key
 * column BFTASKMESSAGERECIPIENTIDPK, a column BF&lt;attribute&gt; for every attribute and the
 * VERSIONNUM version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOTaskMessageRecipientsViewHBM extends MetaConfigurator {

    public String getClassName() {
        // This must stay the fully qualified name of BOTaskMessageRecipientsViewImpl, so moving or
        // renaming that class means changing this string too.
        return "com.fennomex.bankfusion.bo.refimpl.BOTaskMessageRecipientsViewImpl";
    }

    public String getBOName() {
        // This matches the name returned by BOTaskMessageRecipientsViewImpl.getBOName.
        return "TaskMessageRecipientsView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_TASKMESSAGERECIPIENTSVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        // Each fourth argument names an f_ field of BOTaskMessageRecipientsViewImpl, so a column
        // rename here leaves the field name unchanged but a field rename needs this string changed
        // too.
        prop = addColumn("BFORIGINALTASKID", "java.lang.String", false, "f_ORIGINALTASKID", true);
        // BFRAISEDAT is the only Timestamp column; the other eleven are strings.
        prop = addColumn("BFRAISEDAT", "java.sql.Timestamp", false, "f_RAISEDAT", true);
        prop = addColumn("BFPROCESSTYPE", "java.lang.String", false, "f_PROCESSTYPE", true);
        prop = addColumn("BFRECIPIENTNAME", "java.lang.String", false, "f_RECIPIENTNAME", true);
        prop = addColumn("BFSTATUS", "java.lang.String", false, "f_STATUS", true);
        prop = addColumn("BFTASKID", "java.lang.String", false, "f_TASKID", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFTYPE", "java.lang.String", false, "f_TYPE", true);
        prop = addColumn("BFTASKMESSAGEID", "java.lang.String", false, "f_TASKMESSAGEID", true);
        prop = addColumn("BFRAISEDBY", "java.lang.String", false, "f_RAISEDBY", true);
        prop = addColumn("BFTASKGROUPID", "java.lang.String", false, "f_TASKGROUPID", true);
        prop = addColumn("BFCOMMENT", "java.lang.String", false, "f_COMMENT", true);
    }

    public String getBOID() {
        return "BFTASKMESSAGERECIPIENTIDPK";
    }
}
