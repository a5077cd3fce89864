/*
 * Maps the UXPNotSupportedMFs object onto its BANKFUSION table: application and artefact ID string
 * columns plus a version column.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOUXPNotSupportedMFsHBM extends MetaConfigurator {

    public java.lang.String getClassName() {

        return "com.fennomex.bankfusion.bo.refimpl.BOUXPNotSupportedMFsImpl";
    }

    public java.lang.String getBOName() {

        return "UXPNotSupportedMFs";
    }

    public java.lang.String getTableName() {

        return "BANKFUSION.BFTB_UXPNOTSUPPORTEDMFS";
    }

    public void addAllColumns() {
        Property property = null;
        property = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID");
        property = addColumn("VERSIONNUM", "int", false, "versionNum");
        // addVersionColumn takes the Property just returned for VERSIONNUM, so it must run before
        // the next addColumn reassigns property.
        versionNumSet = true;
        addVersionColumn(property);
        property = addColumn("BFARTEFACTID", "java.lang.String", false, "f_ARTEFACTID");
    }

    public String getBOID() {
        return "BFIDPK";
    }

}
