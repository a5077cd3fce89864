/*
 * Supplies the metadata from which the inherited MetaConfigurator maps the TaskMessage object:
 * implementing class, BO name, table, key column and nine attribute columns, three of them typed
 * byte[] and one int, each tied to a field of BOTaskMessageImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOTaskMessageImpl onto BANKFUSION.BFTB_TASKMESSAGE: the key column BFTASKMESSAGEIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOTaskMessageHBM extends MetaConfigurator {

    /**
     * A string, so renaming BOTaskMessageImpl is not caught by the compiler.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOTaskMessageImpl";
    }

    public String getBOName() {
        return "TaskMessage";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_TASKMESSAGE";
    }

    /**
     * The type strings, including byte[] and int, must agree with the declared field types in
     * BOTaskMessageImpl.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFRECIPIENTSMFNAME", "java.lang.String", false, "f_RECIPIENTSMFNAME", true);
        prop = addColumn("BFTASKMESSAGENAME", "java.lang.String", false, "f_TASKMESSAGENAME", true);
        prop = addColumn("BFSTATUS", "java.lang.String", false, "f_STATUS", true);
        prop = addColumn("BFTASKID", "java.lang.String", false, "f_TASKID", true);
        prop = addColumn("BFRECIPIENTSPROVIDER", "byte[]", false, "f_RECIPIENTSPROVIDER", true);
        prop = addColumn("BFTYPE", "java.lang.String", false, "f_TYPE", true);
        prop = addColumn("BFTEXTSPROVIDER", "byte[]", false, "f_TEXTSPROVIDER", true);
        prop = addColumn("BFPAYLOADPROVIDER", "byte[]", false, "f_PAYLOADPROVIDER", true);
        prop = addColumn("BFRECIPIENTSPROVIDERID", "int", false, "f_RECIPIENTSPROVIDERID", true);
    }

    /**
     * Key column name only; its value is the inherited boID.
     */
    public String getBOID() {
        return "BFTASKMESSAGEIDPK";
    }
}
