package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOResourcePermViewImpl onto BANKFUSION.BFTB_RESOURCEPERMVIEW: the key column BFIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOResourcePermViewHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOResourcePermViewImpl";
    }

    public String getBOName() {
        return "ResourcePermView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_RESOURCEPERMVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFRESOURCEID", "java.lang.String", false, "f_RESOURCEID", true);
        prop = addColumn("BFPERMISSIONNAME", "java.lang.String", false, "f_PERMISSIONNAME", true);
        prop = addColumn("BFPERMISSIONID", "java.lang.String", false, "f_PERMISSIONID", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
