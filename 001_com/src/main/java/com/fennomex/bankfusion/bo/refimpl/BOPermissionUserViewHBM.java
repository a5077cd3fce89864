/*
 * Ties the PermissionUserView business object to its table through overrides of MetaConfigurator:
 * the implementing class by fully qualified name, the table, the key column and seven String
 * attribute columns. The field argument of each addColumn call repeats a field name of
 * BOPermissionUserViewImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOPermissionUserViewImpl onto BANKFUSION.BFTB_PERMISSIONUSERVIEW: the key column BFIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOPermissionUserViewHBM extends MetaConfigurator {

    /**
     * The class is named by a string, so renaming or moving BOPermissionUserViewImpl leaves this
     * pointing at the old name without any compile error.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOPermissionUserViewImpl";
    }

    public String getBOName() {
        return "PermissionUserView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_PERMISSIONUSERVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFUSERID", "java.lang.String", false, "f_USERID", true);
        prop = addColumn("BFENTITLEMENTTYPE", "java.lang.String", false, "f_ENTITLEMENTTYPE", true);
        prop = addColumn("BFPERMISSIONNAME", "java.lang.String", false, "f_PERMISSIONNAME", true);
        prop = addColumn("BFPERMISSIONID", "java.lang.String", false, "f_PERMISSIONID", true);
        prop = addColumn("BFENTITLEMENTVALUE", "java.lang.String", false, "f_ENTITLEMENTVALUE", true);
        prop = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME", true);
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
    }

    /**
     * Names the key column, not a key value.
     */
    public String getBOID() {
        return "BFIDPK";
    }
}
