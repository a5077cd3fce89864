package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOFunctionalAreaPermissionImpl onto BANKFUSION.BFTB_FUNCTIONALAREAPERMISSION: the key
 * column BFIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOFunctionalAreaPermissionHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOFunctionalAreaPermissionImpl";
    }

    public String getBOName() {
        return "FunctionalAreaPermission";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_FUNCTIONALAREAPERMISSION";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFPERMISSIONID", "java.lang.String", false, "f_PERMISSIONID", true);
        prop = addColumn("BFFUNCTIONALAREAID", "java.lang.String", false, "f_FUNCTIONALAREAID", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
