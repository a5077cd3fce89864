package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOTaskToHandlerConfigurationImpl onto BANKFUSION.BFTB_TASKTOHANDLERCONFIGURATION: the key
 * column BFIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOTaskToHandlerConfigurationHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOTaskToHandlerConfigurationImpl";
    }

    public String getBOName() {
        return "TaskToHandlerConfiguration";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_TASKTOHANDLERCONFIGURATION";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFTASKID", "java.lang.String", false, "f_TASKID", true);
        prop = addColumn("BFFILTERHANDLERID", "java.lang.String", false, "f_FILTERHANDLERID", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
