/*
 * Supplies the persistence layer with the ObjAccessPolicy mapping: the implementation class name,
 * the business-object name, the table, the key column and seven attribute columns. Each addColumn
 * call ties a BF column to a type name and to a private field of BOObjAccessPolicyImpl; that field
 * name is also the key the class uses in its data map.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOObjAccessPolicyImpl onto BANKFUSION.BFTB_OBJACCESSPOLICY: the key column BFIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOObjAccessPolicyHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOObjAccessPolicyImpl";
    }

    public String getBOName() {
        return "ObjAccessPolicy";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_OBJACCESSPOLICY";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFCOMPARATOR", "java.lang.String", false, "f_COMPARATOR", true);
        prop = addColumn("BFATTRNAME", "java.lang.String", false, "f_ATTRNAME", true);
        prop = addColumn("BFVALUE", "java.lang.String", false, "f_VALUE", true);
        // BFFLAG is the only int column here and matches the int field f_FLAG; the other six
        // columns are strings.
        prop = addColumn("BFFLAG", "int", false, "f_FLAG", true);
        prop = addColumn("BFOBJNAME", "java.lang.String", false, "f_OBJNAME", true);
        prop = addColumn("BFPERMISSIONNAME", "java.lang.String", false, "f_PERMISSIONNAME", true);
        prop = addColumn("BFGROUPNAME", "java.lang.String", false, "f_GROUPNAME", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
