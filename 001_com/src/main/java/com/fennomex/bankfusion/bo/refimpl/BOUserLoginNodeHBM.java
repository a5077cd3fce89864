package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOUserLoginNodeImpl onto BANKFUSION.BFTB_USERLOGINNODE: the key column BFIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOUserLoginNodeHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOUserLoginNodeImpl";
    }

    public String getBOName() {
        return "UserLoginNode";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_USERLOGINNODE";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFNODEID", "java.lang.String", false, "f_NODEID", true);
        prop = addColumn("BFLOGINCOUNT", "int", false, "f_LOGINCOUNT", true);
        prop = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
