package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps UserPermissionView onto the view BANKFUSION.BFTB_USERPERMISSIONVIEW. Its key is the
 * composite UserPermissionViewID (BFUSERID, BFPERMISSIONNAME, BFGROUPNAME), the identifier
 * property "UserPermissionViewID" that the queries name (UserPermissionViewID.f_USERID ...).
 * getBOID names the first key column, which the superclass maps as the single key "boID";
 * addAllColumns puts the composite key in its place.
 */
@SuppressWarnings("unused")
public class BOUserPermissionViewHBM extends MetaConfigurator {

    /** Name of the identifier property, as the getter and setter of the Impl name it. */
    private static final String COMPOSITE_ID = "UserPermissionViewID";

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOUserPermissionViewImpl";
    }

    public String getBOName() {
        return "UserPermissionView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_USERPERMISSIONVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        addCompositeKey(UserPermissionViewID.class, COMPOSITE_ID, getBOID(), "f_USERID", "BFPERMISSIONNAME",
                "f_PERMISSIONNAME", "BFGROUPNAME", "f_GROUPNAME");

        prop = addColumn("BFPERMISSIONID", "java.lang.String", false, "f_PERMISSIONID");

        prop = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME");

        prop = addColumn("VERSIONNUM", "int", false, "versionNum");

        versionNumSet = true;
        // Must directly follow the VERSIONNUM addColumn, because prop holds that property only
        // until the next addColumn.
        addVersionColumn(prop);
    }

    /**
     * The first column of the composite key.
     */
    public String getBOID() {
        return "BFUSERID";
    }
}
