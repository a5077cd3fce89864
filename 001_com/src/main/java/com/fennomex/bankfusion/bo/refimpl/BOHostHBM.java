/*
 * Maps BOHostImpl to table BANKFUSION.BFTB_HOST, binding each BF-prefixed column to the f_
 * property of the same suffix, such as BFHOSTURL to f_HOSTURL, with Timestamp columns for the
 * record created, modified, approved and system dates. VERSIONNUM is mapped to versionNum and
 * registered as the version column.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOHostHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOHostImpl";
    }

    public String getBOName() {
        return "Host";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_HOST";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn( "BFRECCREATEDON", "java.sql.Timestamp", false, "f_RECCREATEDON", true );
        prop = addColumn( "BFRECLASTMODIFIEDDATE", "java.sql.Timestamp", false, "f_RECLASTMODIFIEDDATE", true );
        prop = addColumn( "BFRECCREATEDBY", "java.lang.String", false, "f_RECCREATEDBY", true );
        prop = addColumn( "BFHOSTSHORTNAME", "java.lang.String", false, "f_HOSTSHORTNAME" );
        prop = addColumn( "BFRECAPPROVEDDATE", "java.sql.Timestamp", false, "f_RECAPPROVEDDATE", true );
        prop = addColumn( "VERSIONNUM", "int", false, "versionNum" );
        this.versionNumSet = true;
        // Uses the Property returned by the VERSIONNUM addColumn call, so it has to run before the
        // next addColumn reassigns prop.
        addVersionColumn( prop );
        prop = addColumn( "BFHOSTURL", "java.lang.String", false, "f_HOSTURL", true );
        prop = addColumn( "BFRECSYSDATE", "java.sql.Timestamp", false, "f_RECSYSDATE", true );
        prop = addColumn( "BFHOSTDISPLAYNAME", "java.lang.String", false, "f_HOSTDISPLAYNAME" );
        prop = addColumn( "BFRECAPPROVEDBY", "java.lang.String", false, "f_RECAPPROVEDBY", true );
        prop = addColumn( "BFRECLASTMODIFIEDBY", "java.lang.String", false, "f_RECLASTMODIFIEDBY", true );
    }

    /**
     * The id name comes from this method rather than from the columns listed in addAllColumns.
     */
    public String getBOID() {
        return "BFHOSTIDPK";
    }
}
