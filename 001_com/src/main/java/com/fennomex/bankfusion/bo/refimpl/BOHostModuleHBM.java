/*
 * Gives the MetaConfigurator base what it needs to map HostModule: the implementing class by name,
 * the business-object name, the schema-qualified table, the key column and, through addAllColumns,
 * one column per attribute.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOHostModuleImpl onto BANKFUSION.BFTB_HOSTMODULE: the key column BFHOSTMODULEIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOHostModuleHBM extends MetaConfigurator {

    /**
     * Given as a string, so moving or renaming BOHostModuleImpl is not caught by the compiler and
     * this value has to be kept in step by hand.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOHostModuleImpl";
    }

    public String getBOName() {
        return "HostModule";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_HOSTMODULE";
    }

    /**
     * Each call pairs a column, a Java type name and a field of BOHostModuleImpl. For example,
     * "f_HOSTID" must name a String field there. The two boolean arguments are the same in all ten
     * calls.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFRECCREATEDON", "java.sql.Timestamp", false, "f_RECCREATEDON", true);
        prop = addColumn("BFRECLASTMODIFIEDDATE", "java.sql.Timestamp", false, "f_RECLASTMODIFIEDDATE", true);
        prop = addColumn("BFRECCREATEDBY", "java.lang.String", false, "f_RECCREATEDBY", true);
        prop = addColumn("BFHOSTID", "java.lang.String", false, "f_HOSTID", true);
        prop = addColumn("BFHOSTMODULEDISPLAYNAME", "java.lang.String", false, "f_HOSTMODULEDISPLAYNAME", true);
        prop = addColumn("BFHOSTMODULESHORTNAME", "java.lang.String", false, "f_HOSTMODULESHORTNAME", true);
        prop = addColumn("BFRECAPPROVEDDATE", "java.sql.Timestamp", false, "f_RECAPPROVEDDATE", true);
        prop = addColumn("BFRECSYSDATE", "java.sql.Timestamp", false, "f_RECSYSDATE", true);
        prop = addColumn("BFRECAPPROVEDBY", "java.lang.String", false, "f_RECAPPROVEDBY", true);
        prop = addColumn("BFRECLASTMODIFIEDBY", "java.lang.String", false, "f_RECLASTMODIFIEDBY", true);
    }

    /**
     * Returns the key column's name, not a key value.
     */
    public String getBOID() {
        return "BFHOSTMODULEIDPK";
    }
}
