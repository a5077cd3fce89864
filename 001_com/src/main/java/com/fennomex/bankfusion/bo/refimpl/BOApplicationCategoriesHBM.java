/*
 * Supplies, as constants, the class name, BO name, table name, key column and attribute columns to
 * its MetaConfigurator base for the ApplicationCategories object. Each column names the
 * BOApplicationCategoriesImpl field it fills.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOApplicationCategoriesImpl onto BANKFUSION.BFTB_APPLICATIONCATEGORIES: the key column
 * BFIDPKPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column
 * (added by the base class).
 */
@SuppressWarnings("unused")
public class BOApplicationCategoriesHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOApplicationCategoriesImpl";
    }

    public String getBOName() {
        return "ApplicationCategories";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_APPLICATIONCATEGORIES";
    }

    /**
     * Each addColumn call pairs a column with a Java type string and the Impl field of the same
     * attribute. The type strings equal those fields' declared types: String for four of them and
     * java.lang.Integer for f_TYPE.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFRESOURCEID", "java.lang.String", false, "f_RESOURCEID", true);
        prop = addColumn("BFAPPLICATIONVERSION", "java.lang.String", false, "f_APPLICATIONVERSION", true);
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
        prop = addColumn("BFAPPCATEGORY", "java.lang.String", false, "f_APPCATEGORY", true);
        // f_TYPE is the only wrapper type here, matching the Impl field that starts as null.
        prop = addColumn("BFTYPE", "java.lang.Integer", false, "f_TYPE", true);
    }

    public String getBOID() {
        return "BFIDPKPK";
    }
}
