/*
 * Maps the user token holder object onto a schema-qualified table for Hibernate: getClassName
 * names the implementation class by its full name, and addAllColumns binds each column to the
 * property of the same name used in that class's data map.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

@SuppressWarnings("unused")
public class BOUserTokenHolderHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOUserTokenHolderImpl";
    }

    public String getBOName() {
        return "UserTokenHolder";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_USERTOKENHOLDER";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFUSERID", "java.lang.String", false, "f_USERID");

        prop = addColumn("BFTOKEN", "java.lang.String", false, "f_TOKEN");

        prop = addColumn("BFREALLOCATE", "java.lang.Short", false, "f_REALLOCATE");

        prop = addColumn("VERSIONNUM", "int", false, "versionNum");

        // prop still holds the VERSIONNUM property here, so this must follow that addColumn call
        // directly.
        versionNumSet = true;
        addVersionColumn(prop);

    }

    public String getBOID() {
        return "BFUSERTOKENPK";
    }
}
