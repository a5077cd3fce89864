package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOFilteredHandlerConfigurationImpl onto BANKFUSION.BFTB_FILTEREDHANDLERCONFIGURATION: the
 * key column BFIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOFilteredHandlerConfigurationHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOFilteredHandlerConfigurationImpl";
    }

    public String getBOName() {
        return "FilteredHandlerConfiguration";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_FILTEREDHANDLERCONFIGURATION";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFFilterClass", "java.lang.String", false, "f_FilterClass", true);
        prop = addColumn("BFHANDLERCLASS", "java.lang.String", false, "f_HANDLERCLASS", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
