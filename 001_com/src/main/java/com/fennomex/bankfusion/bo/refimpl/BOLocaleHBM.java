package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOLocaleImpl onto BANKFUSION.BFTB_LOCALE: the key column BFLOCALEIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOLocaleHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOLocaleImpl";
    }

    public String getBOName() {
        return "Locale";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_LOCALE";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFLOCALEDESCRIPTION", "java.lang.String", false, "f_LOCALEDESCRIPTION", true);
    }

    public String getBOID() {
        return "BFLOCALEIDPK";
    }
}
