/*
 * Describes how CommonRelation objects map onto the BANKFUSION.BFTB_CommonRelation table for the
 * inherited MetaConfigurator. It names the implementing class, the object name, three string
 * columns, an int version column and the key column BFIDPK.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOCommonRelationHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOCommonRelationImpl"; //$NON-NLS-1$
    }

    public String getBOName() {
        return "CommonRelation"; //$NON-NLS-1$
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_CommonRelation"; //$NON-NLS-1$
    }

    /**
     * Each addColumn call pairs a table column with a Java type and the property name used by
     * BOCommonRelationImpl.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFCHILDID", "java.lang.String", false, "f_CHILDID"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFPARENTID", "java.lang.String", false, "f_PARENTID"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("BFMFID", "java.lang.String", false, "f_MFID"); //$NON-NLS-1$ //$NON-NLS-2$
        prop = addColumn("VERSIONNUM", "int", false, "versionNum"); //$NON-NLS-1$ //$NON-NLS-2$
        // The flag is set and addVersionColumn receives prop right after the VERSIONNUM column is
        // added, so prop still holds that column's Property. Adding another column in between
        // would register the wrong Property as the version column.
        versionNumSet = true;
        addVersionColumn(prop);
    }

    public String getBOID() {
        return "BFIDPK"; //$NON-NLS-1$
    }

}
