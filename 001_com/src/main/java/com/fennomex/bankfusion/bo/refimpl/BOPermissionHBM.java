/*
 * Describes the Permission table to MetaConfigurator: class name, business-object name, qualified
 * table, key column and twelve attribute columns. Their types are four java.sql.Timestamp, one int
 * and seven String, matching the field types declared in BOPermissionImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOPermissionImpl onto BANKFUSION.BFTB_PERMISSION: the key column BFIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOPermissionHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOPermissionImpl";
    }

    public String getBOName() {
        return "Permission";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_PERMISSION";
    }

    public void addAllColumns() {
        Property prop = null;
        // Each fourth argument is the Impl field name spelt exactly, as BFRECCREATEDON pairs with
        // f_RECCREATEDON.
        prop = addColumn("BFRECCREATEDON", "java.sql.Timestamp", false, "f_RECCREATEDON", true);
        prop = addColumn("BFRECLASTMODIFIEDDATE", "java.sql.Timestamp", false, "f_RECLASTMODIFIEDDATE", true);
        prop = addColumn("BFRECCREATEDBY", "java.lang.String", false, "f_RECCREATEDBY", true);
        prop = addColumn("BFSHORTDESCRIPTION", "java.lang.String", false, "f_SHORTDESCRIPTION", true);
        prop = addColumn("BFRECAPPROVEDDATE", "java.sql.Timestamp", false, "f_RECAPPROVEDDATE", true);
        // The only primitive type in this mapping: "int" pairs with the int field
        // f_ALLOWINOFFLINE, which starts at 0 in the Impl.
        prop = addColumn("BFALLOWINOFFLINE", "int", false, "f_ALLOWINOFFLINE", true);
        prop = addColumn("BFPERMISSIONNAME", "java.lang.String", false, "f_PERMISSIONNAME", true);
        prop = addColumn("BFRECSYSDATE", "java.sql.Timestamp", false, "f_RECSYSDATE", true);
        prop = addColumn("BFLONGDESCRIPTION", "java.lang.String", false, "f_LONGDESCRIPTION", true);
        prop = addColumn("BFHOSTMODULEID", "java.lang.String", false, "f_HOSTMODULEID", true);
        prop = addColumn("BFRECAPPROVEDBY", "java.lang.String", false, "f_RECAPPROVEDBY", true);
        prop = addColumn("BFRECLASTMODIFIEDBY", "java.lang.String", false, "f_RECLASTMODIFIEDBY", true);
    }

    /**
     * Key column; its value is held in the inherited boID, not in an f_ field.
     */
    public String getBOID() {
        return "BFIDPK";
    }
}
