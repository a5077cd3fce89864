/*
 * Supplies the metadata from which the inherited MetaConfigurator maps the
 * TaskMessageConfiguration object: implementing class, BO name, table, key column and four string
 * attribute columns named after fields of BOTaskMessageConfigurationImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOTaskMessageConfigurationImpl onto BANKFUSION.BFTB_TASKMESSAGECONFIGURATION: the key
 * column BFIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOTaskMessageConfigurationHBM extends MetaConfigurator {

    /**
     * Held as a string, so the compiler does not check it against the real name of
     * BOTaskMessageConfigurationImpl.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOTaskMessageConfigurationImpl";
    }

    public String getBOName() {
        return "TaskMessageConfiguration";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_TASKMESSAGECONFIGURATION";
    }

    /**
     * All four attributes are java.lang.String, matching the String fields of the implementing
     * class.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFMESSAGECLASS", "java.lang.String", false, "f_MESSAGECLASS", true);
        prop = addColumn("BFRECIPIENTSPROVIDERCLASS", "java.lang.String", false, "f_RECIPIENTSPROVIDERCLASS", true);
        prop = addColumn("BFTEXTSPROVIDERCLASS", "java.lang.String", false, "f_TEXTSPROVIDERCLASS", true);
        prop = addColumn("BFMESSAGEID", "java.lang.String", false, "f_MESSAGEID", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
