package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOCategoryImpl onto BANKFUSION.BFTB_CATEGORY: the key column BFCATEGORYIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOCategoryHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOCategoryImpl";
    }

    public String getBOName() {
        return "Category";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_CATEGORY";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFDESCRIPTION", "java.lang.String", false, "f_DESCRIPTION", true);
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
        prop = addColumn("BFCATEGORYTYPE", "java.lang.String", false, "f_CATEGORYTYPE", true);
    }

    public String getBOID() {
        return "BFCATEGORYIDPK";
    }
}
