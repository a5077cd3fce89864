/*
 * Maps the zone object onto its table for Hibernate by binding fifteen columns to string,
 * timestamp and Short properties, one of them the version column. Apart from VERSIONNUM, each
 * property name is the column name with its BF prefix replaced by f_.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

@SuppressWarnings("unused")
public class BOZoneHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOZoneImpl";
    }

    public String getBOName() {
        return "Zone";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_ZONE";
    }

    public void addAllColumns() {
        Property prop = null;
        // BFDATASOURCENAME, BFCOBISRUNNING, BFSYSTEMPREFIX and VERSIONNUM use the four-argument
        // addColumn; every other column passes true as a fifth argument.
        prop = addColumn("BFSEPARATOR", "java.lang.String", false, "f_SEPARATOR", true);

        prop = addColumn("BFDATASOURCENAME", "java.lang.String", false, "f_DATASOURCENAME");

        prop = addColumn("BFRECCREATEDON", "java.sql.Timestamp", false, "f_RECCREATEDON", true);

        prop = addColumn("BFRECLASTMODIFIEDDATE", "java.sql.Timestamp", false,
                "f_RECLASTMODIFIEDDATE", true);

        prop = addColumn("BFRECCREATEDBY", "java.lang.String", false, "f_RECCREATEDBY", true);

        prop = addColumn("BFCOBISRUNNING", "java.lang.Short", false, "f_COBISRUNNING");

        prop = addColumn("BFSYSTEMPREFIX", "java.lang.String", false, "f_SYSTEMPREFIX");

        prop = addColumn("BFDESCRIPTION", "java.lang.String", false, "f_DESCRIPTION", true);

        prop = addColumn("BFRECAPPROVEDDATE", "java.sql.Timestamp", false, "f_RECAPPROVEDDATE",
                true);

        prop = addColumn("VERSIONNUM", "int", false, "versionNum");

        // Registered while prop is the VERSIONNUM property; the five columns added afterwards
        // reassign prop but no longer affect the version column.
        versionNumSet = true;
        addVersionColumn(prop);

        prop = addColumn("BFLIBRARYPREFIX", "java.lang.String", false, "f_LIBRARYPREFIX", true);

        prop = addColumn("BFRECSYSDATE", "java.sql.Timestamp", false, "f_RECSYSDATE", true);

        prop = addColumn("BFCALENDAR", "java.lang.String", false, "f_CALENDAR", true);

        prop = addColumn("BFRECAPPROVEDBY", "java.lang.String", false, "f_RECAPPROVEDBY", true);

        prop = addColumn("BFRECLASTMODIFIEDBY", "java.lang.String", false, "f_RECLASTMODIFIEDBY",
                true);

    }

    public String getBOID() {
        return "BFNAMEPK";
    }
}
