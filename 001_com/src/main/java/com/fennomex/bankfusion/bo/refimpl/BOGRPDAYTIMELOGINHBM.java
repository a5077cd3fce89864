/*
 * Maps GRPDAYTIMELOGIN objects to BANKFUSION.BFTB_GRPDAYTIMELOGIN for the inherited
 * MetaConfigurator. It gives the implementing class, a group id column, one int column per
 * weekday, two java.sql.Time columns, two warning columns, a version column and the key column
 * BFDAYTIMEIDPK.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOGRPDAYTIMELOGINHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOGRPDAYTIMELOGINImpl"; //$NON-NLS-1$
    }

    public String getBOName() {
        return "GRPDAYTIMELOGIN"; //$NON-NLS-1$
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_GRPDAYTIMELOGIN"; //$NON-NLS-1$
    }

    public void addAllColumns() {
        Property prop = null;
        // The weekday columns are not added in calendar order. Order within addAllColumns matters
        // here only around the version column.
        prop = addColumn("BFSUNDAY", "int", false, "f_SUNDAY"); //$NON-NLS-1$ //$NON-NLS-2$
        // BFTIMEOUT and BFTIMEIN map to java.sql.Time, the only time-typed properties here; all
        // other data columns are int except BFGRPPKID.
        prop = addColumn("BFTIMEOUT", "java.sql.Time", false, "f_TIMEOUT"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFTUESDAY", "int", false, "f_TUESDAY"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFWARNINGINTERVAL", "int", false, "f_WARNINGINTERVAL"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFFRIDAY", "int", false, "f_FRIDAY"); //$NON-NLS-1$ //$NON-NLS-2$
        // The column and property names are used exactly as written here, so f_THRUSDAY must match
        // the property name in the implementing class.
        prop = addColumn("BFTHRUSDAY", "int", false, "f_THRUSDAY"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("VERSIONNUM", "int", false, "versionNum"); //$NON-NLS-1$ //$NON-NLS-2$
        versionNumSet = true;
        // Runs while prop still holds the VERSIONNUM Property. The addColumn calls that follow
        // reassign prop, so this call must not move below them.
        addVersionColumn(prop);
        prop = addColumn("BFWEDNESDAY", "int", false, "f_WEDNESDAY"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFTIMEIN", "java.sql.Time", false, "f_TIMEIN"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFSATURDAY", "int", false, "f_SATURDAY"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFMONDAY", "int", false, "f_MONDAY"); //$NON-NLS-1$ //$NON-NLS-2$
        // BFGRPPKID is the only string column and holds the group id as data, separate from the
        // key column BFDAYTIMEIDPK.
        prop = addColumn("BFGRPPKID", "java.lang.String", false, "f_GRPPKID"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFWARNINGTIME", "int", false, "f_WARNINGTIME"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public String getBOID() {
        return "BFDAYTIMEIDPK"; //$NON-NLS-1$
    }

}
