/*
 * Supplies the mapping of ComponentVersion objects to BANKFUSION.BFTB_COMPONENTVERSION for the
 * inherited MetaConfigurator. It gives the implementing class, the object name, the table, six
 * data columns, a version column and the key column BFCOMPONENTIDPK. The data columns match the
 * fields of BOComponentVersionImpl, which exposes its id through f_COMPONENTID.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOComponentVersionHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOComponentVersionImpl"; //$NON-NLS-1$
    }

    public String getBOName() {
        return "ComponentVersion"; //$NON-NLS-1$
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_COMPONENTVERSION"; //$NON-NLS-1$
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFCOMPONENTVERSION", "java.lang.String", false, "f_COMPONENTVERSION"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFPATCHID", "java.lang.String", false, "f_PATCHID"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFSCMVERSION", "java.lang.String", false, "f_SCMVERSION"); //$NON-NLS-1$ //$NON-NLS-2$
        // BFMODIFIEDDATE is the only data column that is not a string. It maps to a
        // java.sql.Timestamp property, matching the Timestamp field in the implementing class.
        prop = addColumn("BFMODIFIEDDATE", "java.sql.Timestamp", false, "f_MODIFIEDDATE"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFMODULEID", "java.lang.String", false, "f_MODULEID"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("VERSIONNUM", "int", false, "versionNum"); //$NON-NLS-1$ //$NON-NLS-2$
        // This must follow the VERSIONNUM addColumn directly, because addVersionColumn takes
        // whatever prop holds at that moment.
        versionNumSet = true;
        addVersionColumn(prop);
    }

    public String getBOID() {
        return "BFCOMPONENTIDPK"; //$NON-NLS-1$
    }

}
