/*
 * Maps BOGroupSupervisorLinkImpl to table BANKFUSION.BFTB_GROUPSUPERVISORLINK, binding the
 * BFGROUPID and BFSUPERVISORGROUPID columns to that class's f_GROUPID and f_SUPERVISORGROUPID
 * fields and VERSIONNUM to versionNum.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BOGroupSupervisorLinkHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOGroupSupervisorLinkImpl";
    }

    public String getBOName() {
        return "GroupSupervisorLink";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_GROUPSUPERVISORLINK";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn( "BFGROUPID", "java.lang.String", false, "f_GROUPID" );
        prop = addColumn( "VERSIONNUM", "int", false, "versionNum" );
        this.versionNumSet = true;
        // Must follow the VERSIONNUM addColumn call, since prop is overwritten by the next
        // addColumn.
        addVersionColumn( prop );
        prop = addColumn( "BFSUPERVISORGROUPID", "java.lang.String", false, "f_SUPERVISORGROUPID", true );
    }

    public String getBOID() {
        return "BFBFIDPKPK";
    }
}
