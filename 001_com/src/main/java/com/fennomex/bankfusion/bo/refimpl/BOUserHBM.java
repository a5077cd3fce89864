/*
 * Registers the User table with its MetaConfigurator base. The getters supply the Impl class name,
 * business-object name, table and key column. addAllColumns binds each remaining column to an Impl
 * field with a Java type. Those type strings match the Impl's field types, so a change on one side
 * needs the same change on the other.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOUserImpl onto BANKFUSION.BFTB_USER: the key column BFNAMEPK, a column BF&lt;attribute&gt;
 * for every attribute and the VERSIONNUM version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOUserHBM extends MetaConfigurator {

    /**
     * Refers to BOUserImpl only through this string, so renaming or moving that class requires
     * updating it.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOUserImpl";
    }

    /**
     * Same value as BOUserImpl.getBOName.
     */
    public String getBOName() {
        return "User";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_USER";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFRECCREATEDBY", "java.lang.String", false, "f_RECCREATEDBY", true);
        prop = addColumn("BFBMBRANCH", "java.lang.String", false, "f_BMBRANCH", true);
        prop = addColumn("BFOSUSERID", "java.lang.String", false, "f_OSUSERID", true);
        // Columns given as "int" back primitive int fields in the Impl, which cannot hold null.
        prop = addColumn("BFINVALIDPASSWORDATTEMPTS", "int", false, "f_INVALIDPASSWORDATTEMPTS", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFRECLASTMODIFIEDBY", "java.lang.String", false, "f_RECLASTMODIFIEDBY", true);
        prop = addColumn("BFPASSWORDEXPIRYIND", "int", false, "f_PASSWORDEXPIRYIND", true);
        prop = addColumn("BFBRANCHSORTCODE", "java.lang.String", false, "f_BRANCHSORTCODE", true);
        prop = addColumn("BFLOCKEDOUT", "int", false, "f_LOCKEDOUT", true);
        prop = addColumn("BFUPDATEENTOFLINKEDUSER", "int", false, "f_UPDATEENTOFLINKEDUSER", true);
        prop = addColumn("BFLANGUAGELOCALE", "java.lang.String", false, "f_LANGUAGELOCALE", true);
        prop = addColumn("BFUSERTYPE", "java.lang.String", false, "f_USERTYPE", true);
        prop = addColumn("BFVARIANTLOCALE", "java.lang.String", false, "f_VARIANTLOCALE", true);
        prop = addColumn("BFDEVICECONFIGLOCATION", "java.lang.String", false, "f_DEVICECONFIGLOCATION", true);
        prop = addColumn("BFUSERID", "java.lang.String", false, "f_USERID", true);
        // The date-time columns use java.sql.Timestamp, matching the Impl's Timestamp fields.
        prop = addColumn("BFRECSYSDATE", "java.sql.Timestamp", false, "f_RECSYSDATE", true);
        prop = addColumn("BFREAUTHENTICATION", "int", false, "f_REAUTHENTICATION", true);
        // This is the one column typed java.sql.Date rather than Timestamp, matching
        // f_PASSWORDEXPIRYDATE.
        prop = addColumn("BFPASSWORDEXPIRYDATE", "java.sql.Date", false, "f_PASSWORDEXPIRYDATE", true);
        prop = addColumn("BFRECAPPROVEDBY", "java.lang.String", false, "f_RECAPPROVEDBY", true);
        prop = addColumn("BFRECCREATEDON", "java.sql.Timestamp", false, "f_RECCREATEDON", true);
        prop = addColumn("BFPASSWORD", "java.lang.String", false, "f_PASSWORD", true);
        prop = addColumn("BFCLIENTURL", "java.lang.String", false, "f_CLIENTURL", true);
        prop = addColumn("BFREFERENCEUSERNAME", "java.lang.String", false, "f_REFERENCEUSERNAME", true);
        prop = addColumn("BFRECLASTMODIFIEDDATE", "java.sql.Timestamp", false, "f_RECLASTMODIFIEDDATE", true);
        prop = addColumn("BFRECAPPROVEDDATE", "java.sql.Timestamp", false, "f_RECAPPROVEDDATE", true);
        prop = addColumn("BFFRONTOFFICEID", "java.lang.String", false, "f_FRONTOFFICEID", true);
        prop = addColumn("BFREFERENCEUSER", "int", false, "f_REFERENCEUSER", true);
        prop = addColumn("BFCOUNTRYLOCALE", "java.lang.String", false, "f_COUNTRYLOCALE", true);
        // The only java.lang.Short column; it backs the boxed Short field f_RSAFLAG.
        prop = addColumn("BFRSAFLAG", "java.lang.Short", false, "f_RSAFLAG", true);
    }

    /**
     * The Impl keeps this key in the inherited boID, which its map methods expose as "boID".
     */
    public String getBOID() {
        return "BFNAMEPK";
    }
}
