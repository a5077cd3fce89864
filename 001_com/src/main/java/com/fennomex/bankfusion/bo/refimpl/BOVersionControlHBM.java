/*
 * Supplies MetaConfigurator with the class, business-object name, table, key column and nine text
 * columns that map BOVersionControlImpl to storage.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOVersionControlImpl onto BANKFUSION.BFTB_VERSIONCONTROL: the key column BFIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOVersionControlHBM extends MetaConfigurator {

    public String getClassName() {
        // Given as a string, so the compiler does not check it against the class name.
        return "com.fennomex.bankfusion.bo.refimpl.BOVersionControlImpl";
    }

    public String getBOName() {
        return "VersionControl";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_VERSIONCONTROL";
    }

    public void addAllColumns() {
        Property prop = null;
        // Every column here is java.lang.String, matching the all-String fields of
        // BOVersionControlImpl; the fourth argument must equal the field name exactly.
        prop = addColumn("BFAPPDBVERSION", "java.lang.String", false, "f_APPDBVERSION", true);
        prop = addColumn("BFSERVERADDRESS", "java.lang.String", false, "f_SERVERADDRESS", true);
        prop = addColumn("BFDATABASE", "java.lang.String", false, "f_DATABASE", true);
        prop = addColumn("BFOSVERSION", "java.lang.String", false, "f_OSVERSION", true);
        prop = addColumn("BFAPPSERVER", "java.lang.String", false, "f_APPSERVER", true);
        prop = addColumn("BFCOMPLIANTBFDBVERSION", "java.lang.String", false, "f_COMPLIANTBFDBVERSION", true);
        prop = addColumn("BFAPPNAME", "java.lang.String", false, "f_APPNAME", true);
        prop = addColumn("BFJAVAVERSION", "java.lang.String", false, "f_JAVAVERSION", true);
        prop = addColumn("BFVERSION", "java.lang.String", false, "f_VERSION", true);
    }

    public String getBOID() {
        // Key column; its value is held in the inherited boID.
        return "BFIDPK";
    }
}
