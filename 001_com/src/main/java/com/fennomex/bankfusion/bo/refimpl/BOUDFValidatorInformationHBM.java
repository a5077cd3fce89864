/*
 * Maps the UDF validator information object onto its BANKFUSION table, pairing each column with a
 * Java type and a property name.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOUDFValidatorInformationHBM extends MetaConfigurator {

    public java.lang.String getClassName() {

        return "com.fennomex.bankfusion.bo.refimpl.BOUDFValidatorInformationImpl";
    }

    public java.lang.String getBOName() {

        return "UDFValidatorInformation";
    }

    public java.lang.String getTableName() {

        return "BANKFUSION.BFTB_UDFVALIDATORINFORMATION";
    }

    public void addAllColumns() {
        Property property = null;
        property = addColumn("BFASSOCIATEDBO", "java.lang.String", false, "f_ASSOCIATEDBO");
        property = addColumn("BFSERVICEID", "java.lang.String", false, "f_SERVICEID", true);
        property = addColumn("BFISCUSTOMVALIDATOR", "yes_no", false, "f_ISCUSTOMVALIDATOR");
        property = addColumn("BFUDFNAME", "java.lang.String", false, "f_UDFNAME");
        property = addColumn("VERSIONNUM", "int", false, "versionNum");
        // The version column has to be registered straight after VERSIONNUM is added, because
        // addVersionColumn takes the Property returned by that call. The next addColumn reassigns
        // property.
        versionNumSet = true;
        addVersionColumn(property);
        property = addColumn("BFVALIDATORNAME", "java.lang.String", false, "f_VALIDATORNAME");
    }

    public String getBOID() {

        // BFIDPK is given as the identifier column, separately from the columns added in
        // addAllColumns.
        return "BFIDPK";
    }

}
