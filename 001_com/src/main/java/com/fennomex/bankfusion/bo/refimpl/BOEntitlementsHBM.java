/*
 * Supplies the mapping metadata for the Entitlements business object as fixed strings: the
 * implementation class, the business-object name, the qualified table name and the key column.
 * Each override returns a literal, and addAllColumns registers one column per persistent attribute
 * through the inherited addColumn.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOEntitlementsImpl onto BANKFUSION.BFTB_ENTITLEMENTS: the key column BFIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOEntitlementsHBM extends MetaConfigurator {

    /**
     * This is a string, not a class literal, so the compiler does not catch a rename or move of
     * BOEntitlementsImpl; such a change must be mirrored here by hand.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOEntitlementsImpl";
    }

    public String getBOName() {
        return "Entitlements";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_ENTITLEMENTS";
    }

    public void addAllColumns() {
        Property prop = null;
        // Each call pairs a BF-prefixed column with the BOEntitlementsImpl field of the same
        // suffix and that field's Java type. The four Timestamp columns match the four Timestamp
        // fields there, and the fifteen calls match its fifteen f_ fields.
        prop = addColumn("BFRECCREATEDON", "java.sql.Timestamp", false, "f_RECCREATEDON", true);
        prop = addColumn("BFRECLASTMODIFIEDDATE", "java.sql.Timestamp", false, "f_RECLASTMODIFIEDDATE", true);
        prop = addColumn("BFRECCREATEDBY", "java.lang.String", false, "f_RECCREATEDBY", true);
        prop = addColumn("BFDESCRIPTION", "java.lang.String", false, "f_DESCRIPTION", true);
        prop = addColumn("BFRECAPPROVEDDATE", "java.sql.Timestamp", false, "f_RECAPPROVEDDATE", true);
        prop = addColumn("BFENTITLEMENTTYPE", "java.lang.String", false, "f_ENTITLEMENTTYPE", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFPERMISSIONNAME", "java.lang.String", false, "f_PERMISSIONNAME", true);
        prop = addColumn("BFRECSYSDATE", "java.sql.Timestamp", false, "f_RECSYSDATE", true);
        prop = addColumn("BFENTITLEMENTVALUE", "java.lang.String", false, "f_ENTITLEMENTVALUE", true);
        prop = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME", true);
        prop = addColumn("BFGROUPNAME", "java.lang.String", false, "f_GROUPNAME", true);
        prop = addColumn("BFRECAPPROVEDBY", "java.lang.String", false, "f_RECAPPROVEDBY", true);
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
        prop = addColumn("BFRECLASTMODIFIEDBY", "java.lang.String", false, "f_RECLASTMODIFIEDBY", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
