/*
 * Tells the persistence layer how to map the CategoryResource object onto its table: the
 * implementing class by name, the table, each attribute column with its Java type and field, and
 * the key column. Each field name given here must equal a field and a map key in
 * BOCategoryResourceImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOCategoryResourceImpl onto BANKFUSION.BFTB_CATEGORYRESOURCE: the key column
 * BFCATEGORYRESOURCEIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM
 * version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOCategoryResourceHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOCategoryResourceImpl";
    }

    public String getBOName() {
        return "CategoryResource";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_CATEGORYRESOURCE";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFRESOURCEID", "java.lang.String", false, "f_RESOURCEID", true);
        prop = addColumn("BFRESOURCENAME", "java.lang.String", false, "f_RESOURCENAME", true);
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
        prop = addColumn("BFCATEGORYID", "java.lang.String", false, "f_CATEGORYID", true);
        // The type "int" must agree with the primitive int field f_SORTORDER; the four columns
        // above are all Strings.
        prop = addColumn("BFSORTORDER", "int", false, "f_SORTORDER", true);
    }

    public String getBOID() {
        return "BFCATEGORYRESOURCEIDPK";
    }
}
