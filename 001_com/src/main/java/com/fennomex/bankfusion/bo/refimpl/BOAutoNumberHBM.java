package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOAutoNumberImpl onto BANKFUSION.BFTB_AUTONUMBER: the key column BFIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOAutoNumberHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOAutoNumberImpl";
    }

    public String getBOName() {
        return "AutoNumber";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_AUTONUMBER";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFIDVALUE", "int", false, "f_IDVALUE", true);
        prop = addColumn("BFPADCHAR", "java.lang.String", false, "f_PADCHAR", true);
        prop = addColumn("BFPADLENGTH", "int", false, "f_PADLENGTH", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
