/*
 * Ties the PersistedMicroflow business object to its table through overrides of MetaConfigurator:
 * the implementing class by fully qualified name, the table, the key column and eight attribute
 * columns, four of type String and four of type byte[]. The field argument of each addColumn call
 * repeats a field name of BOPersistedMicroflowImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOPersistedMicroflowImpl onto BANKFUSION.BFTB_PERSISTEDMICROFLOW: the key column
 * BFPERSISTEDMICROFLOWIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM
 * version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOPersistedMicroflowHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOPersistedMicroflowImpl";
    }

    public String getBOName() {
        return "PersistedMicroflow";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_PERSISTEDMICROFLOW";
    }

    public void addAllColumns() {
        Property prop = null;
        // The type string "byte[]" matches the byte[] fields of BOPersistedMicroflowImpl, just as
        // "java.lang.String" matches its String fields.
        prop = addColumn("BFCLASSDATA", "byte[]", false, "f_CLASSDATA", true);
        prop = addColumn("BFBUSINESSPROCESSID", "java.lang.String", false, "f_BUSINESSPROCESSID", true);
        prop = addColumn("BFSTATUS", "java.lang.String", false, "f_STATUS", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFSTACKSTEPS", "byte[]", false, "f_STACKSTEPS", true);
        prop = addColumn("BFMICROFLOWID", "java.lang.String", false, "f_MICROFLOWID", true);
        prop = addColumn("BFENVIRONMENTDATA", "byte[]", false, "f_ENVIRONMENTDATA", true);
        prop = addColumn("BFIMAGEDATA", "byte[]", false, "f_IMAGEDATA", true);
    }

    /**
     * Names the key column, not a key value.
     */
    public String getBOID() {
        return "BFPERSISTEDMICROFLOWIDPK";
    }
}
