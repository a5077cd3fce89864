/*
 * Describes to MetaConfigurator, through the methods it overrides, how BOUserViewImpl is stored.
 * It gives the class name, the business-object name, the table, the key column and one addColumn
 * call per attribute.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOUserViewImpl onto BANKFUSION.BFTB_USERVIEW: the key column BFNAMEPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOUserViewHBM extends MetaConfigurator {

    public String getClassName() {
        // Given as a string, so the compiler does not check it; it must match BOUserViewImpl's
        // package and class name exactly.
        return "com.fennomex.bankfusion.bo.refimpl.BOUserViewImpl";
    }

    public String getBOName() {
        return "UserView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_USERVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        // Each call pairs a BF-prefixed column with the f_-prefixed field of the same attribute,
        // and the type string must match that field's Java type in BOUserViewImpl.
        prop = addColumn("BFBMBRANCH", "java.lang.String", false, "f_BMBRANCH", true);
        // int matches the int field; the other int columns are BFPASSWORDEXPIRYIND, BFLOCKEDOUT
        // and BFREAUTHENTICATION, four in all.
        prop = addColumn("BFINVALIDPASSWORDATTEMPTS", "int", false, "f_INVALIDPASSWORDATTEMPTS", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFPASSWORDEXPIRYIND", "int", false, "f_PASSWORDEXPIRYIND", true);
        prop = addColumn("BFBRANCHSORTCODE", "java.lang.String", false, "f_BRANCHSORTCODE", true);
        prop = addColumn("BFLOCKEDOUT", "int", false, "f_LOCKEDOUT", true);
        prop = addColumn("BFLANGUAGELOCALE", "java.lang.String", false, "f_LANGUAGELOCALE", true);
        prop = addColumn("BFUSERTYPE", "java.lang.String", false, "f_USERTYPE", true);
        prop = addColumn("BFVARIANTLOCALE", "java.lang.String", false, "f_VARIANTLOCALE", true);
        prop = addColumn("BFDEVICECONFIGLOCATION", "java.lang.String", false, "f_DEVICECONFIGLOCATION", true);
        prop = addColumn("BFUSERID", "java.lang.String", false, "f_USERID", true);
        prop = addColumn("BFREAUTHENTICATION", "int", false, "f_REAUTHENTICATION", true);
        // Mapped as java.lang.String, not a date type, in step with the String field
        // f_PASSWORDEXPIRYDATE.
        prop = addColumn("BFPASSWORDEXPIRYDATE", "java.lang.String", false, "f_PASSWORDEXPIRYDATE", true);
        prop = addColumn("BFPASSWORD", "java.lang.String", false, "f_PASSWORD", true);
        prop = addColumn("BFCLIENTURL", "java.lang.String", false, "f_CLIENTURL", true);
        prop = addColumn("BFFRONTOFFICEID", "java.lang.String", false, "f_FRONTOFFICEID", true);
        prop = addColumn("BFCOUNTRYLOCALE", "java.lang.String", false, "f_COUNTRYLOCALE", true);
    }

    public String getBOID() {
        // Key column name; the key value lives in the inherited boID, not in an f_ field.
        return "BFNAMEPK";
    }
}
