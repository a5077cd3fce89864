package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOLanguageCodeImpl onto BANKFUSION.BFTB_LANGUAGECODE: the key column BFLANGUAGELOCALEPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOLanguageCodeHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOLanguageCodeImpl";
    }

    public String getBOName() {
        return "LanguageCode";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_LANGUAGECODE";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFLANGUAGEDESCRIPTION", "java.lang.String", false, "f_LANGUAGEDESCRIPTION", true);
    }

    public String getBOID() {
        return "BFLANGUAGELOCALEPK";
    }
}
