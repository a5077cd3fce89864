package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOMenuLinkImpl onto BANKFUSION.BFTB_MENULINK: the key column BFLINKIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOMenuLinkHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOMenuLinkImpl";
    }

    public String getBOName() {
        return "MenuLink";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_MENULINK";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFCHILDMENUID", "java.lang.String", false, "f_CHILDMENUID", true);
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
        prop = addColumn("BFSORTORDER", "int", false, "f_SORTORDER", true);
        prop = addColumn("BFPARENTMENUID", "java.lang.String", false, "f_PARENTMENUID", true);
    }

    public String getBOID() {
        return "BFLINKIDPK";
    }
}
