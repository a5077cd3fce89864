/*
 * Supplies, as constants, the class name, BO name, table name, key column and attribute columns to
 * its MetaConfigurator base for the ArtefactMapping object. Each column names the
 * BOArtefactMappingImpl field it fills.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOArtefactMappingImpl onto BANKFUSION.BFTB_ARTEFACTMAPPING: the key column BFMAPPINGIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOArtefactMappingHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOArtefactMappingImpl";
    }

    public String getBOName() {
        return "ArtefactMapping";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_ARTEFACTMAPPING";
    }

    /**
     * Adds eight columns in this order: one int, two java.sql.Date and five String. Each type
     * string equals the declared type of the Impl field named beside it, and the field names are
     * the keys used by that class's data map.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFARTEFACTTYPE", "int", false, "f_ARTEFACTTYPE", true);
        // Both validity columns use java.sql.Date, the same class as the Impl fields f_VALIDTO and
        // f_VALIDFROM.
        prop = addColumn("BFVALIDTO", "java.sql.Date", false, "f_VALIDTO", true);
        prop = addColumn("BFARTEFACTNAMESPACE", "java.lang.String", false, "f_ARTEFACTNAMESPACE", true);
        prop = addColumn("BFRESOURCEID", "java.lang.String", false, "f_RESOURCEID", true);
        prop = addColumn("BFARTEFACTID", "java.lang.String", false, "f_ARTEFACTID", true);
        prop = addColumn("BFARTEFACTVERSION", "java.lang.String", false, "f_ARTEFACTVERSION", true);
        prop = addColumn("BFVALIDFROM", "java.sql.Date", false, "f_VALIDFROM", true);
        prop = addColumn("BFARTEFACTLOCATION", "java.lang.String", false, "f_ARTEFACTLOCATION", true);
    }

    public String getBOID() {
        return "BFMAPPINGIDPK";
    }
}
