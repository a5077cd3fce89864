/*
 * Ties the PersistentTags business object to its table through overrides of MetaConfigurator: the
 * implementing class by fully qualified name, the table, the key column and ten attribute columns.
 * The field argument of each addColumn call repeats a field name of BOPersistentTagsImpl, and its
 * type string matches that field's Java type.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOPersistentTagsImpl onto BANKFUSION.BFTB_PERSISTENTTAGS: the key column
 * BFPERSISTENTTAGSIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM
 * version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOPersistentTagsHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOPersistentTagsImpl";
    }

    public String getBOName() {
        return "PersistentTags";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_PERSISTENTTAGS";
    }

    public void addAllColumns() {
        Property prop = null;
        // Three type strings occur: "java.lang.String" for the three String fields,
        // "java.sql.Timestamp" for the four Timestamp fields, and the primitive "int" for the
        // three int fields.
        prop = addColumn("BFBASECURRENCYCODE", "java.lang.String", false, "f_BASECURRENCYCODE", true);
        prop = addColumn("BFISATMONLINE", "java.lang.String", false, "f_ISATMONLINE", true);
        prop = addColumn("BFLASTFREEZETIME", "java.sql.Timestamp", false, "f_LASTFREEZETIME", true);
        prop = addColumn("BFPAUSEDDATE", "java.sql.Timestamp", false, "f_PAUSEDDATE", true);
        prop = addColumn("BFAUTHENTICATEWEBSERVICES", "int", false, "f_AUTHENTICATEWEBSERVICES", true);
        prop = addColumn("BFBALANCEFROZEN", "int", false, "f_BALANCEFROZEN", true);
        prop = addColumn("BFDATEOFFSET", "java.sql.Timestamp", false, "f_DATEOFFSET", true);
        prop = addColumn("BFISPAUSED", "java.lang.String", false, "f_ISPAUSED", true);
        prop = addColumn("BFWEBSERVICEAVAILABILITY", "int", false, "f_WEBSERVICEAVAILABILITY", true);
        prop = addColumn("BFCURRENTFREEZETIME", "java.sql.Timestamp", false, "f_CURRENTFREEZETIME", true);
    }

    /**
     * Names the key column, not a key value.
     */
    public String getBOID() {
        return "BFPERSISTENTTAGSIDPK";
    }
}
