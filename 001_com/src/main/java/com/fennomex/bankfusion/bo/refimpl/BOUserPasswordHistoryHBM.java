package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOUserPasswordHistoryImpl onto BANKFUSION.BFTB_USERPASSWORDHISTORY: the key column BFIDPK,
 * a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOUserPasswordHistoryHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOUserPasswordHistoryImpl";
    }

    public String getBOName() {
        return "UserPasswordHistory";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_USERPASSWORDHISTORY";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME", true);
        prop = addColumn("BFPASSWORD", "java.lang.String", false, "f_PASSWORD", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
