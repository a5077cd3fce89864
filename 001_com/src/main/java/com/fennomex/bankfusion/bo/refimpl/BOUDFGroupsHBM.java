package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOUDFGroupsImpl onto BANKFUSION.BFTB_UDFGROUPS: the key column BFGroupIdPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOUDFGroupsHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOUDFGroupsImpl";
    }

    public String getBOName() {
        return "UDFGroups";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_UDFGROUPS";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFGroupName", "java.lang.String", false, "f_GroupName", true);
    }

    public String getBOID() {
        return "BFGroupIdPK";
    }
}
