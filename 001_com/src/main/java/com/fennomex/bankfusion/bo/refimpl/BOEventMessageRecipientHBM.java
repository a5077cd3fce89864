/*
 * Supplies the mapping metadata for the EventMessageRecipient business object as plain strings:
 * the implementing class, the business-object name, the table, the key column and one addColumn
 * call per attribute. Nothing ties these strings to BOEventMessageRecipientImpl at compile time,
 * so renaming a field or changing its type there needs the matching edit here.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOEventMessageRecipientImpl onto BANKFUSION.BFTB_EVENTMESSAGERECIPIENT: the key column
 * BFEVENTMESSAGERECIPIENTIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM
 * version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOEventMessageRecipientHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOEventMessageRecipientImpl";
    }

    public String getBOName() {
        return "EventMessageRecipient";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_EVENTMESSAGERECIPIENT";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFEVENTMESSAGEID", "java.lang.String", false, "f_EVENTMESSAGEID", true);
        prop = addColumn("BFSTATUS", "java.lang.String", false, "f_STATUS", true);
        prop = addColumn("BFCHANNEL", "java.lang.String", false, "f_CHANNEL", true);
        prop = addColumn("BFCLOSINGFLAG", "java.lang.String", false, "f_CLOSINGFLAG", true);
        prop = addColumn("BFRECIPIENTNAME", "java.lang.String", false, "f_RECIPIENTNAME", true);
        // This is the one Timestamp column; the other five are Strings, and each field-name
        // argument must equal a private field of BOEventMessageRecipientImpl.
        prop = addColumn("BFPROCESSEDATETIME", "java.sql.Timestamp", false, "f_PROCESSEDATETIME", true);
    }

    public String getBOID() {
        return "BFEVENTMESSAGERECIPIENTIDPK";
    }
}
