/*
 * Maps the validator information object onto its table for Hibernate, binding the class name and
 * the custom-validator flag plus a version column.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

@SuppressWarnings("unused")
public class BOValidatorInformationHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOValidatorInformationImpl";
    }

    public String getBOName() {
        return "ValidatorInformation";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_VALIDATORINFORMATION";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFCLASSNAME", "java.lang.String", false, "f_CLASSNAME");

        // Hibernate's yes_no type stores the boolean as a Y or N character.
        prop = addColumn("BFISCUSTOMVALIDATOR", "yes_no", false, "f_ISCUSTOMVALIDATOR");

        prop = addColumn("VERSIONNUM", "int", false, "versionNum");

        // Must come right after the VERSIONNUM addColumn, while prop still refers to that
        // property.
        versionNumSet = true;
        addVersionColumn(prop);

    }

    public String getBOID() {
        return "BFVALIDATORNAMEPK";
    }
}
