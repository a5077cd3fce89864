package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOUserSessionDetailsImpl onto BANKFUSION.BFTB_USERSESSIONDETAILS: the key column BFIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOUserSessionDetailsHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOUserSessionDetailsImpl";
    }

    public String getBOName() {
        return "UserSessionDetails";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_USERSESSIONDETAILS";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFAPPLICATIONUSERID", "java.lang.String", false, "f_APPLICATIONUSERID", true);
        prop = addColumn("BFIPADDRESS", "java.lang.String", false, "f_IPADDRESS", true);
        prop = addColumn("BFOSUSERID", "java.lang.String", false, "f_OSUSERID", true);
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
