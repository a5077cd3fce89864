/*
 * Gives Hibernate the mapping for the Formatter business object: the implementing class, the BO
 * name, the schema-qualified table, the key column and one column per attribute, each bound by
 * name to the matching f_ field of BOFormatterImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOFormatterImpl onto BANKFUSION.BFTB_FORMATTER: the key column BFFORMATIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOFormatterHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOFormatterImpl";
    }

    public String getBOName() {
        return "Formatter";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_FORMATTER";
    }

    public void addAllColumns() {
        Property prop = null;
        // The second argument must match the Java type of the field named in the fourth, so
        // f_FORMATLENGTH, an Integer field, gets java.lang.Integer; the column name is the field
        // name with f_ replaced by BF.
        prop = addColumn("BFFORMATLENGTH", "java.lang.Integer", false, "f_FORMATLENGTH", true);
        prop = addColumn("BFDATATYPE", "java.lang.String", false, "f_DATATYPE", true);
        prop = addColumn("BFFORMATPRECISION", "java.lang.Integer", false, "f_FORMATPRECISION", true);
        prop = addColumn("BFLENGTH", "java.lang.Integer", false, "f_LENGTH", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFPRECISION", "java.lang.Integer", false, "f_PRECISION", true);
    }

    public String getBOID() {
        // Only the key column is named here; its value lives in the inherited boID, not in an f_
        // field.
        return "BFFORMATIDPK";
    }
}
