package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOFunctionalAreaResourceImpl onto BANKFUSION.BFTB_FUNCTIONALAREARESOURCE: the key column
 * BFIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column
 * (added by the base class).
 */
@SuppressWarnings("unused")
public class BOFunctionalAreaResourceHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOFunctionalAreaResourceImpl";
    }

    public String getBOName() {
        return "FunctionalAreaResource";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_FUNCTIONALAREARESOURCE";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFRESOURCEID", "java.lang.String", false, "f_RESOURCEID", true);
        prop = addColumn("BFRESOURCETYPE", "java.lang.String", false, "f_RESOURCETYPE", true);
        prop = addColumn("BFFUNCTIONALAREAID", "java.lang.String", false, "f_FUNCTIONALAREAID", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
