package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BODualImpl onto BANKFUSION.BFTB_DUAL: the key column BFdummyPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BODualHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BODualImpl";
    }

    public String getBOName() {
        return "Dual";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_DUAL";
    }

    public void addAllColumns() {
        Property prop = null;
    }

    public String getBOID() {
        return "BFdummyPK";
    }
}
