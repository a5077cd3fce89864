package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOGroupPermMapViewImpl onto BANKFUSION.BFTB_GROUPPERMMAPVIEW: the key column BFIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOGroupPermMapViewHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOGroupPermMapViewImpl";
    }

    public String getBOName() {
        return "GroupPermMapView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_GROUPPERMMAPVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFPERMISSIONID", "java.lang.String", false, "f_PERMISSIONID", true);
        prop = addColumn("BFGROUPID", "java.lang.String", false, "f_GROUPID", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
