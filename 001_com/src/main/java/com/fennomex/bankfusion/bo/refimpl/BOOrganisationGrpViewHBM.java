/*
 * Supplies MetaConfigurator with the mapping for OrganisationGrpView: class name, business-object
 * name, table, key column and five String attribute columns, each named after its Impl field with
 * the f_ prefix replaced by BF.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOOrganisationGrpViewImpl onto BANKFUSION.BFTB_ORGANISATIONGRPVIEW: the key column
 * BFGROUPIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column
 * (added by the base class).
 */
@SuppressWarnings("unused")
public class BOOrganisationGrpViewHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOOrganisationGrpViewImpl";
    }

    public String getBOName() {
        return "OrganisationGrpView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_ORGANISATIONGRPVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        // The fourth argument is the Impl field name spelt exactly, as BFESCALATIONGROUP pairs
        // with f_ESCALATIONGROUP.
        prop = addColumn("BFESCALATIONGROUP", "java.lang.String", false, "f_ESCALATIONGROUP", true);
        prop = addColumn("BFGROUPDISPLAYNAME", "java.lang.String", false, "f_GROUPDISPLAYNAME", true);
        prop = addColumn("BFGROUPDESCRIPTION", "java.lang.String", false, "f_GROUPDESCRIPTION", true);
        prop = addColumn("BFGROUPPARENTID", "java.lang.String", false, "f_GROUPPARENTID", true);
        prop = addColumn("BFGROUPNAME", "java.lang.String", false, "f_GROUPNAME", true);
    }

    /**
     * Unlike the sequence-keyed tables, the key here is the group id column, and its value is
     * carried in the inherited boID.
     */
    public String getBOID() {
        return "BFGROUPIDPK";
    }
}
