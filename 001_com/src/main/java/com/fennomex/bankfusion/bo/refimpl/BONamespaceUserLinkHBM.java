/*
 * Tells the Hibernate support layer how BONamespaceUserLinkImpl maps onto the
 * BFTB_NAMESPACEUSERLINK table. The mapping covers a namespace name, a user name and a group id, a
 * primary flag and an active flag, plus a version column.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

public class BONamespaceUserLinkHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BONamespaceUserLinkImpl";
    }

    public String getBOName() {
        return "NamespaceUserLink";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_NAMESPACEUSERLINK";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFNSNAME", "java.lang.String", false, "f_NSNAME");
        // Both flags use the Hibernate yes_no type, which stores a boolean as Y or N.
        prop = addColumn("BFPRIMARYNSFLAG", "yes_no", false, "f_PRIMARYNSFLAG");
        prop = addColumn("BFLINKACTIVEFLAG", "yes_no", false, "f_LINKACTIVEFLAG");
        prop = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME", true);
        prop = addColumn("BFGROUPID", "java.lang.String", false, "f_GROUPID", true);
        // Kept last so that prop refers to this property when addVersionColumn is called.
        prop = addColumn("VERSIONNUM", "int", false, "versionNum");

        versionNumSet = true;
        addVersionColumn(prop);
    }

    public String getBOID() {
        return "BFNSUSERLINKPK";
    }

}
