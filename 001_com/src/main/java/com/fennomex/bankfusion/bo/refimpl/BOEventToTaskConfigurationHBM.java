package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOEventToTaskConfigurationImpl onto BANKFUSION.BFTB_EVENTTOTASKCONFIGURATION: the key
 * column BFIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOEventToTaskConfigurationHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOEventToTaskConfigurationImpl";
    }

    public String getBOName() {
        return "EventToTaskConfiguration";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_EVENTTOTASKCONFIGURATION";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFTASKID", "java.lang.String", false, "f_TASKID", true);
        prop = addColumn("BFEVENTID", "java.lang.String", false, "f_EVENTID", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
