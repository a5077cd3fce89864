package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOEmailConfigImpl onto BANKFUSION.BFTB_EMAILCONFIG: the key column BFIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOEmailConfigHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOEmailConfigImpl";
    }

    public String getBOName() {
        return "EmailConfig";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_EMAILCONFIG";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFADDRESS", "java.lang.String", false, "f_ADDRESS", true);
        prop = addColumn("BFNAME", "java.lang.String", false, "f_NAME", true);
        prop = addColumn("BFGROUPNAME", "java.lang.String", false, "f_GROUPNAME", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
