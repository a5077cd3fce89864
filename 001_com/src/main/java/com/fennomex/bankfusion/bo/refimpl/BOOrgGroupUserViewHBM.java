/*
 * Supplies MetaConfigurator with the mapping for the OrgGroupUserView object: the implementing
 * class, the business-object name, the qualified table name, the key column and one addColumn call
 * per attribute.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOOrgGroupUserViewImpl onto BANKFUSION.BFTB_ORGGROUPUSERVIEW: the key column
 * BFSEQUENCEIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOOrgGroupUserViewHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOOrgGroupUserViewImpl";
    }

    public String getBOName() {
        return "OrgGroupUserView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_ORGGROUPUSERVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        // The fourth argument is the field name spelt exactly as in BOOrgGroupUserViewImpl and its
        // data map, so BFUSERID pairs with f_USERID; all five columns here map to String fields.
        prop = addColumn("BFUSERID", "java.lang.String", false, "f_USERID", true);
        prop = addColumn("BFGROUPDISPLAYNAME", "java.lang.String", false, "f_GROUPDISPLAYNAME", true);
        prop = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME", true);
        prop = addColumn("BFGROUPID", "java.lang.String", false, "f_GROUPID", true);
        prop = addColumn("BFGROUPNAME", "java.lang.String", false, "f_GROUPNAME", true);
    }

    public String getBOID() {
        return "BFSEQUENCEIDPK";
    }
}
