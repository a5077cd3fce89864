package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOCountryCodeImpl onto BANKFUSION.BFTB_COUNTRYCODE: the key column BFCOUNTRYLOCALEPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOCountryCodeHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOCountryCodeImpl";
    }

    public String getBOName() {
        return "CountryCode";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_COUNTRYCODE";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFCOUNTRYDESCRIPTION", "java.lang.String", false, "f_COUNTRYDESCRIPTION", true);
    }

    public String getBOID() {
        return "BFCOUNTRYLOCALEPK";
    }
}
