/*
 * Supplies the mapping metadata for the EntitlementsView business object as string literals and
 * registers its five columns through the inherited addColumn, in the same form as
 * BOEntitlementsHBM.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOEntitlementsViewImpl onto BANKFUSION.BFTB_ENTITLEMENTSVIEW: the key column BFIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOEntitlementsViewHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOEntitlementsViewImpl";
    }

    public String getBOName() {
        return "EntitlementsView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_ENTITLEMENTSVIEW";
    }

    /**
     * All five are String columns that also appear, with the same names and type, among the
     * fifteen in BOEntitlementsHBM. The f_ names must match the fields of the class named in
     * getClassName.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFENTITLEMENTTYPE", "java.lang.String", false, "f_ENTITLEMENTTYPE", true);
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
        prop = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME", true);
        prop = addColumn("BFGROUPNAME", "java.lang.String", false, "f_GROUPNAME", true);
        prop = addColumn("BFENTITLEMENTVALUE", "java.lang.String", false, "f_ENTITLEMENTVALUE", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
