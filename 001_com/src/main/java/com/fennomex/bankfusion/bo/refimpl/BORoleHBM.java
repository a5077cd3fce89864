package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BORoleImpl onto BANKFUSION.BFTB_ROLE: the key column BFROLEIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BORoleHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BORoleImpl";
    }

    public String getBOName() {
        return "Role";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_ROLE";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFROLENAME", "java.lang.String", false, "f_ROLENAME", true);
        prop = addColumn("BFENABLED", "int", false, "f_ENABLED", true);
    }

    public String getBOID() {
        return "BFROLEIDPK";
    }
}
