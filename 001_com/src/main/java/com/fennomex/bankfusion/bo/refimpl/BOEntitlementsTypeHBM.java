package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOEntitlementsTypeImpl onto BANKFUSION.BFTB_ENTITLEMENTSTYPE: the key column
 * BFENTITLEMENTTYPEPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOEntitlementsTypeHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOEntitlementsTypeImpl";
    }

    public String getBOName() {
        return "EntitlementsType";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_ENTITLEMENTSTYPE";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFDESCRIPTION", "java.lang.String", false, "f_DESCRIPTION", true);
    }

    public String getBOID() {
        return "BFENTITLEMENTTYPEPK";
    }
}
