/*
 * Gives the persistence layer the mapping for the ZonePermission business object: the
 * implementation class it builds, the table, the key column, and ten attribute columns added one
 * addColumn call at a time. Each call pairs a BF-prefixed column and a Java type with the
 * f_-prefixed property of BOZonePermissionImpl that holds the value.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOZonePermissionImpl onto BANKFUSION.BFTB_ZONEPERMISSION: the key column
 * BFZONEPERMISSIONIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM
 * version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOZonePermissionHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOZonePermissionImpl";
    }

    public String getBOName() {
        return "ZonePermission";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_ZONEPERMISSION";
    }

    public void addAllColumns() {
        Property prop = null;
        // The argument order is column, Java type, then property name. A type given here must
        // match the field type in BOZonePermissionImpl.
        prop = addColumn("BFRECCREATEDON", "java.sql.Timestamp", false, "f_RECCREATEDON", true);
        prop = addColumn("BFRECLASTMODIFIEDDATE", "java.sql.Timestamp", false, "f_RECLASTMODIFIEDDATE", true);
        prop = addColumn("BFRECCREATEDBY", "java.lang.String", false, "f_RECCREATEDBY", true);
        prop = addColumn("BFRECAPPROVEDDATE", "java.sql.Timestamp", false, "f_RECAPPROVEDDATE", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFPERMISSIONID", "java.lang.String", false, "f_PERMISSIONID", true);
        prop = addColumn("BFRECSYSDATE", "java.sql.Timestamp", false, "f_RECSYSDATE", true);
        prop = addColumn("BFRECAPPROVEDBY", "java.lang.String", false, "f_RECAPPROVEDBY", true);
        // The only column mapped as java.lang.Short, which matches the Short field f_ALLOWINCOB
        // and its setter.
        prop = addColumn("BFALLOWINCOB", "java.lang.Short", false, "f_ALLOWINCOB", true);
        prop = addColumn("BFRECLASTMODIFIEDBY", "java.lang.String", false, "f_RECLASTMODIFIEDBY", true);
    }

    public String getBOID() {
        return "BFZONEPERMISSIONIDPK";
    }
}
