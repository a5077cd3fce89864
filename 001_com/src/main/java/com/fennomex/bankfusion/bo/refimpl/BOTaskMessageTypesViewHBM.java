package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOTaskMessageTypesViewImpl onto BANKFUSION.BFTB_TASKMESSAGETYPESVIEW: the key column
 * BFCONTRIVEDKEYPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOTaskMessageTypesViewHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOTaskMessageTypesViewImpl";
    }

    public String getBOName() {
        return "TaskMessageTypesView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_TASKMESSAGETYPESVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFRECIPIENTNAME", "java.lang.String", false, "f_RECIPIENTNAME", true);
        prop = addColumn("BFCOUNT", "int", false, "f_COUNT", true);
        prop = addColumn("BFPROCESSTYPE", "java.lang.String", false, "f_PROCESSTYPE", true);
        prop = addColumn("BFTYPE", "java.lang.String", false, "f_TYPE", true);
    }

    public String getBOID() {
        return "BFCONTRIVEDKEYPK";
    }
}
