/*
 * Maps the user multi-branch object onto its BANKFUSION table: three string columns plus a version
 * column.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOUSERMULTIBRANCHHBM extends MetaConfigurator {

    public java.lang.String getClassName() {

        return "com.fennomex.bankfusion.bo.refimpl.BOUSERMULTIBRANCHImpl";
    }

    public java.lang.String getBOName() {

        return "USERMULTIBRANCH";
    }

    public java.lang.String getTableName() {

        return "BANKFUSION.BFTB_USERMULTIBRANCH";
    }

    public void addAllColumns() {
        Property property = null;
        property = addColumn("BFZONE", "java.lang.String", false, "f_ZONE");
        property = addColumn("BFBRANCHSORTCODE", "java.lang.String", false, "f_BRANCHSORTCODE");
        property = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME");
        property = addColumn("VERSIONNUM", "int", false, "versionNum");
        // The flag is set and addVersionColumn is called with the Property returned for
        // VERSIONNUM, before any other column could reassign property.
        versionNumSet = true;
        addVersionColumn(property);
    }

    public String getBOID() {

        return "BFIDPK";
    }

}
