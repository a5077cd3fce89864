/*
 * Maps ComponentVersionHistory objects to BANKFUSION.BFTB_COMPONENTVERSIONHISTORY for the
 * inherited MetaConfigurator. It names the implementing class, nine data columns, a version column
 * and the key column BFCOMPONENTHISTORYPK. Columns are added one by one in the order written, and
 * the version column is registered partway through the list.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOComponentVersionHistoryHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOComponentVersionHistoryImpl"; //$NON-NLS-1$
    }

    public String getBOName() {
        return "ComponentVersionHistory"; //$NON-NLS-1$
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_COMPONENTVERSIONHISTORY"; //$NON-NLS-1$
    }

    public void addAllColumns() {
        Property prop = null;
        // Here BFCOMPONENTID is an ordinary string column. In BOComponentVersionImpl, by contrast,
        // f_COMPONENTID is the object's own id. Each history row carries the component id as data
        // and keeps a separate id of its own.
        prop = addColumn("BFCOMPONENTID", "java.lang.String", false, "f_COMPONENTID"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFCOMPONENTVERSION", "java.lang.String", false, "f_COMPONENTVERSION"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFMODIFIEDDATE", "java.sql.Timestamp", false, "f_MODIFIEDDATE"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFMODULEID", "java.lang.String", false, "f_MODULEID"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFSCMVERSION", "java.lang.String", false, "f_SCMVERSION"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFDESCRIPTION", "java.lang.String", false, "f_DESCRIPTION"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("VERSIONNUM", "int", false, "versionNum"); //$NON-NLS-1$ //$NON-NLS-2$
        // The version column is registered while prop still holds the VERSIONNUM Property. The
        // three addColumn calls below reassign prop, so this call cannot move after them.
        versionNumSet = true;
        addVersionColumn(prop);
        // These columns are added after the version registration, and the prop values they return
        // are not used further.
        prop = addColumn("BFPATCHID", "java.lang.String", false, "f_PATCHID"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    public String getBOID() {
        return "BFCOMPONENTHISTORYPK"; //$NON-NLS-1$
    }

}
