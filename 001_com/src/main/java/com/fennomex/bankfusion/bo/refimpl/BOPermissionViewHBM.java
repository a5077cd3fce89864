package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOPermissionViewImpl onto BANKFUSION.BFTB_PERMISSIONVIEW: the key column BFIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOPermissionViewHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOPermissionViewImpl";
    }

    public String getBOName() {
        return "PermissionView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_PERMISSIONVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFLONGDESCRIPTION", "java.lang.String", false, "f_LONGDESCRIPTION", true);
        prop = addColumn("BFPERMISSIONNAME", "java.lang.String", false, "f_PERMISSIONNAME", true);
        prop = addColumn("BFALLOWINCOB", "java.lang.Short", false, "f_ALLOWINCOB", true);
        prop = addColumn("BFSHORTDESCRIPTION", "java.lang.String", false, "f_SHORTDESCRIPTION", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
