/*
 * Tells the Hibernate support layer how BONamespaceImpl maps onto the BFTB_NAMESPACE table: the
 * name, the reserved marker as an int, the active flag and a version column.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BONamespaceHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BONamespaceImpl";
    }

    public String getBOName() {
        return "Namespace";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_NAMESPACE";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFNSNAME", "java.lang.String", false, "f_NSNAME");
        prop = addColumn("BFRESERVEDNS", "int", false, "f_RESERVEDNS");
        // The Hibernate yes_no type stores the boolean f_NSACTIVEFLAG as a Y or N character.
        prop = addColumn("BFNSACTIVEFLAG", "yes_no", false, "f_NSACTIVEFLAG");
        // Kept last so that prop refers to this property when addVersionColumn is called.
        prop = addColumn("VERSIONNUM", "int", false, "versionNum");

        versionNumSet = true;
        addVersionColumn(prop);
    }

    public String getBOID() {
        return "BFNSPK";
    }

}
