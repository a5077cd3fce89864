package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOPermissionRoleViewImpl onto BANKFUSION.BFTB_PERMISSIONROLEVIEW: the key column
 * BFPERMISSIONIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOPermissionRoleViewHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOPermissionRoleViewImpl";
    }

    public String getBOName() {
        return "PermissionRoleView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_PERMISSIONROLEVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFPERMISSIONNAME", "java.lang.String", false, "f_PERMISSIONNAME", true);
        prop = addColumn("BFGROUPDISPLAYNAME", "java.lang.String", false, "f_GROUPDISPLAYNAME", true);
        prop = addColumn("BFGROUPID", "java.lang.String", false, "f_GROUPID", true);
    }

    public String getBOID() {
        return "BFPERMISSIONIDPK";
    }
}
