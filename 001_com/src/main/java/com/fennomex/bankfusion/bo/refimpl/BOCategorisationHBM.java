package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOCategorisationImpl onto BANKFUSION.BFTB_CATEGORISATION: the key column BFCATEGORYIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOCategorisationHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOCategorisationImpl";
    }

    public String getBOName() {
        return "Categorisation";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_CATEGORISATION";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFDISPLAYNAME", "java.lang.String", false, "f_DISPLAYNAME", true);
        prop = addColumn("BFPARENTID", "java.lang.String", false, "f_PARENTID", true);
        prop = addColumn("BFISMANDATORY", "yes_no", false, "f_ISMANDATORY", true);
    }

    public String getBOID() {
        return "BFCATEGORYIDPK";
    }
}
