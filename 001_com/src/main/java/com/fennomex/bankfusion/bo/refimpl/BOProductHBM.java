/*
 * Supplies the inherited MetaConfigurator with the entity class name, business-object name, table
 * name and key column, and in addAllColumns registers each non-key attribute as a column that
 * carries a Java type name and is tied to a BOProductImpl field by that field's name.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOProductImpl onto BANKFUSION.BFTB_PRODUCT: the key column BFPRODUCTIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOProductHBM extends MetaConfigurator {

    /**
     * The class is named by a string rather than a class literal, so the compiler will not catch a
     * rename or move of BOProductImpl; this string has to be changed to match.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOProductImpl";
    }

    public String getBOName() {
        return "Product";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_PRODUCT";
    }

    /**
     * Each call pairs a column with a type name that matches the field's declared type in
     * BOProductImpl, for example "byte[]" for f_RUNTIMEPRODUCTDATA and "java.sql.Date" for the two
     * date fields. Each call also names the field with the same string that the setters and the
     * map methods use.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFISACTIVE", "java.lang.String", false, "f_ISACTIVE", true);
        prop = addColumn("BFPRODUCTNAME", "java.lang.String", false, "f_PRODUCTNAME", true);
        prop = addColumn("BFLASTPUBLISHED", "java.sql.Timestamp", false, "f_LASTPUBLISHED", true);
        prop = addColumn("BFRUNTIMEPRODUCTDATA", "byte[]", false, "f_RUNTIMEPRODUCTDATA", true);
        prop = addColumn("BFPRODUCTDESCRIPTION", "java.lang.String", false, "f_PRODUCTDESCRIPTION", true);
        prop = addColumn("BFSCMLOCATION", "java.lang.String", false, "f_SCMLOCATION", true);
        prop = addColumn("BFPACKAGE", "java.lang.String", false, "f_PACKAGE", true);
        prop = addColumn("BFSCMVERSION", "java.lang.String", false, "f_SCMVERSION", true);
        prop = addColumn("BFPARENTID", "java.lang.String", false, "f_PARENTID", true);
        prop = addColumn("BFDATECREATED", "java.sql.Date", false, "f_DATECREATED", true);
        prop = addColumn("BFDATEMODIFIED", "java.sql.Date", false, "f_DATEMODIFIED", true);
    }

    /**
     * Names the key column, which is the one column not registered in addAllColumns.
     */
    public String getBOID() {
        return "BFPRODUCTIDPK";
    }
}
