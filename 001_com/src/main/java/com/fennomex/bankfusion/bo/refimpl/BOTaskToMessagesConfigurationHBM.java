package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOTaskToMessagesConfigurationImpl onto BANKFUSION.BFTB_TASKTOMESSAGESCONFIGURATION: the key
 * column BFIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOTaskToMessagesConfigurationHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOTaskToMessagesConfigurationImpl";
    }

    public String getBOName() {
        return "TaskToMessagesConfiguration";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_TASKTOMESSAGESCONFIGURATION";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFTASKID", "java.lang.String", false, "f_TASKID", true);
        prop = addColumn("BFMESSAGEID", "java.lang.String", false, "f_MESSAGEID", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
