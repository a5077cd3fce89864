package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOUserPermissionImpl onto BANKFUSION.BFTB_USERPERMISSION: the key column BFIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOUserPermissionHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOUserPermissionImpl";
    }

    public String getBOName() {
        return "UserPermission";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_USERPERMISSION";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFPERMISSIONID", "java.lang.String", false, "f_PERMISSIONID", true);
        prop = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
