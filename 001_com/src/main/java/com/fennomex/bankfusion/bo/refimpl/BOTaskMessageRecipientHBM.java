/*
 * Supplies the persistence layer with the table, key column and attribute columns of the
 * TaskMessageRecipient business object. It does this by overriding MetaConfigurator's hooks with
 * fixed names.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOTaskMessageRecipientImpl onto BANKFUSION.BFTB_TASKMESSAGERECIPIENT: the key column
 * BFTASKMESSAGERECIPIENTIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM
 * version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOTaskMessageRecipientHBM extends MetaConfigurator {

    public String getClassName() {
        // This must stay the fully qualified name of BOTaskMessageRecipientImpl, so moving or
        // renaming that class means changing this string too.
        return "com.fennomex.bankfusion.bo.refimpl.BOTaskMessageRecipientImpl";
    }

    public String getBOName() {
        return "TaskMessageRecipient";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_TASKMESSAGERECIPIENT";
    }

    public void addAllColumns() {
        Property prop = null;
        // Each call binds a BF column to the same-named f_ field of BOTaskMessageRecipientImpl, so
        // adding an attribute also needs a field, accessors and map handling there.
        prop = addColumn("BFSTATUS", "java.lang.String", false, "f_STATUS", true);
        prop = addColumn("BFCHANNEL", "java.lang.String", false, "f_CHANNEL", true);
        prop = addColumn("BFTASKMESSAGEID", "java.lang.String", false, "f_TASKMESSAGEID", true);
        prop = addColumn("BFRECIPIENTNAME", "java.lang.String", false, "f_RECIPIENTNAME", true);
        // BFPROCESSEDATETIME is the only Timestamp column; the other four are strings.
        prop = addColumn("BFPROCESSEDATETIME", "java.sql.Timestamp", false, "f_PROCESSEDATETIME", true);
    }

    public String getBOID() {
        return "BFTASKMESSAGERECIPIENTIDPK";
    }
}
