/*
 * Feeds MetaConfigurator the mapping for OrganisationGroupUser: class name, business-object name,
 * table, key column and nine attribute columns, four of type java.sql.Timestamp and five String,
 * matching the field types declared in BOOrganisationGroupUserImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOOrganisationGroupUserImpl onto BANKFUSION.BFTB_ORGANISATIONGROUPUSER: the key column
 * BFSEQUENCEIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOOrganisationGroupUserHBM extends MetaConfigurator {

    /**
     * Fully qualified name, which stays correct only while BOOrganisationGroupUserImpl keeps this
     * package and class name.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOOrganisationGroupUserImpl";
    }

    public String getBOName() {
        return "OrganisationGroupUser";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_ORGANISATIONGROUPUSER";
    }

    public void addAllColumns() {
        Property prop = null;
        // Timestamp columns pair with Timestamp fields and String columns with String fields; each
        // fourth argument is the field name spelt exactly as in the Impl, as BFRECCREATEDON pairs
        // with f_RECCREATEDON.
        prop = addColumn("BFRECCREATEDON", "java.sql.Timestamp", false, "f_RECCREATEDON", true);
        prop = addColumn("BFRECLASTMODIFIEDDATE", "java.sql.Timestamp", false, "f_RECLASTMODIFIEDDATE", true);
        prop = addColumn("BFRECCREATEDBY", "java.lang.String", false, "f_RECCREATEDBY", true);
        prop = addColumn("BFRECAPPROVEDDATE", "java.sql.Timestamp", false, "f_RECAPPROVEDDATE", true);
        prop = addColumn("BFGROUPID", "java.lang.String", false, "f_GROUPID", true);
        prop = addColumn("BFRECSYSDATE", "java.sql.Timestamp", false, "f_RECSYSDATE", true);
        prop = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME", true);
        prop = addColumn("BFRECAPPROVEDBY", "java.lang.String", false, "f_RECAPPROVEDBY", true);
        prop = addColumn("BFRECLASTMODIFIEDBY", "java.lang.String", false, "f_RECLASTMODIFIEDBY", true);
    }

    /**
     * Key column name; its value is held in the inherited boID, not in an f_ field.
     */
    public String getBOID() {
        return "BFSEQUENCEIDPK";
    }
}
