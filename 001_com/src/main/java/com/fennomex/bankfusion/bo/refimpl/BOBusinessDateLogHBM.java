/*
 * Supplies the persistence configurator with the BusinessDateLog class name, business object name,
 * table and key column, and in addAllColumns registers six plain columns, each tied to the Impl
 * field of the same suffix and typed to match it; there is no composite key here.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOBusinessDateLogImpl onto BANKFUSION.BFTB_BUSINESSDATELOG: the key column
 * BFBUSINESSDATEIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOBusinessDateLogHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOBusinessDateLogImpl";
    }

    public String getBOName() {
        return "BusinessDateLog";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_BUSINESSDATELOG";
    }

    /**
     * Unlike BOBranchStatusHBM, this mapping adds no version column itself. The property each
     * addColumn returns is kept in prop but never used afterwards.
     */
    public void addAllColumns() {
        Property prop = null;
        // Timestamp columns use java.sql.Timestamp, the type of the matching Impl fields.
        prop = addColumn("BFPAUSEDDATE", "java.sql.Timestamp", false, "f_PAUSEDDATE", true);
        prop = addColumn("BFUSERID", "java.lang.String", false, "f_USERID", true);
        prop = addColumn("BFDATEOFFSET", "java.sql.Timestamp", false, "f_DATEOFFSET", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFPAUSEDSTATUS", "java.lang.String", false, "f_PAUSEDSTATUS", true);
        prop = addColumn("BFTIMEOCCURRED", "java.sql.Timestamp", false, "f_TIMEOCCURRED", true);
    }

    /**
     * The inherited boID property is mapped onto this column.
     */
    public String getBOID() {
        return "BFBUSINESSDATEIDPK";
    }
}
