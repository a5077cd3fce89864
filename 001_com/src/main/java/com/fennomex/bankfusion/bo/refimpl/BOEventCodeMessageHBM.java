/*
 * Gives the persistence layer the mapping for the EventCodeMessage object: its class name, table,
 * key column and one column per attribute. Each addColumn call names the BF-prefixed column, the
 * Java type and the f_ field of BOEventCodeMessageImpl that holds it, so those fields must keep
 * these names and types.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOEventCodeMessageImpl onto BANKFUSION.BFTB_EVENTCODEMESSAGE: the key column
 * BFEVENTCODEMESSAGEIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM
 * version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOEventCodeMessageHBM extends MetaConfigurator {

    public String getClassName() {
        // This is a plain string; the compiler does not check it against the class, so a rename
        // must be mirrored here.
        return "com.fennomex.bankfusion.bo.refimpl.BOEventCodeMessageImpl";
    }

    public String getBOName() {
        return "EventCodeMessage";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_EVENTCODEMESSAGE";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFDESIGNTIMEMESSAGE", "java.lang.String", false, "f_DESIGNTIMEMESSAGE", true);
        prop = addColumn("BFRUNTIMEMESSAGE", "java.lang.String", false, "f_RUNTIMEMESSAGE", true);
        prop = addColumn("BFRECCREATEDON", "java.sql.Timestamp", false, "f_RECCREATEDON", true);
        prop = addColumn("BFRECLASTMODIFIEDDATE", "java.sql.Timestamp", false, "f_RECLASTMODIFIEDDATE", true);
        prop = addColumn("BFRECCREATEDBY", "java.lang.String", false, "f_RECCREATEDBY", true);
        // BFEVENTCODEID is an ordinary String column in this table, distinct from the EventCode
        // key column BFEVENTCODEIDPK; nothing in this mapping declares a link between them.
        prop = addColumn("BFEVENTCODEID", "java.lang.String", false, "f_EVENTCODEID", true);
        prop = addColumn("BFRECAPPROVEDDATE", "java.sql.Timestamp", false, "f_RECAPPROVEDDATE", true);
        prop = addColumn("BFLOCALE", "java.lang.String", false, "f_LOCALE", true);
        prop = addColumn("BFRECSYSDATE", "java.sql.Timestamp", false, "f_RECSYSDATE", true);
        prop = addColumn("BFRECAPPROVEDBY", "java.lang.String", false, "f_RECAPPROVEDBY", true);
        prop = addColumn("BFRECLASTMODIFIEDBY", "java.lang.String", false, "f_RECLASTMODIFIEDBY", true);
    }

    public String getBOID() {
        // The key column; its value lives in the inherited boID, not in an f_ field.
        return "BFEVENTCODEMESSAGEIDPK";
    }
}
