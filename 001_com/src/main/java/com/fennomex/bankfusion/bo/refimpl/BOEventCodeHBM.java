/*
 * Gives the persistence layer the mapping for the EventCode object: the class to instantiate, its
 * table, its key column and one addColumn call per attribute. Each call pairs a BF-prefixed column
 * with a Java type name and the f_ field name used in BOEventCodeImpl. Those names and types must
 * therefore stay in step with that class's fields.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOEventCodeImpl onto BANKFUSION.BFTB_EVENTCODE: the key column BFEVENTCODEIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOEventCodeHBM extends MetaConfigurator {

    public String getClassName() {
        // This is a string, not a class literal, so renaming or moving BOEventCodeImpl still
        // compiles and fails only when this name is used.
        return "com.fennomex.bankfusion.bo.refimpl.BOEventCodeImpl";
    }

    public String getBOName() {
        // The same string that BOEventCodeImpl.getBOName returns.
        return "EventCode";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_EVENTCODE";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFRECCREATEDBY", "java.lang.String", false, "f_RECCREATEDBY", true);
        // An example of the pairing: column BFHANDLEABLE, type name "int", field f_HANDLEABLE,
        // which BOEventCodeImpl declares as int. A Timestamp field such as f_RECSYSDATE is paired
        // with "java.sql.Timestamp" in the same way.
        prop = addColumn("BFHANDLEABLE", "int", false, "f_HANDLEABLE", true);
        prop = addColumn("BFHOSTMODULEID", "java.lang.String", false, "f_HOSTMODULEID", true);
        prop = addColumn("BFRECLASTMODIFIEDBY", "java.lang.String", false, "f_RECLASTMODIFIEDBY", true);
        prop = addColumn("BFEVENTCODENUMBER", "int", false, "f_EVENTCODENUMBER", true);
        prop = addColumn("BFISREADONLY", "int", false, "f_ISREADONLY", true);
        prop = addColumn("BFDESCRIPTION", "java.lang.String", false, "f_DESCRIPTION", true);
        prop = addColumn("BFRECSYSDATE", "java.sql.Timestamp", false, "f_RECSYSDATE", true);
        prop = addColumn("BFRECAPPROVEDBY", "java.lang.String", false, "f_RECAPPROVEDBY", true);
        prop = addColumn("BFHANDLER", "java.lang.String", false, "f_HANDLER", true);
        prop = addColumn("BFRECCREATEDON", "java.sql.Timestamp", false, "f_RECCREATEDON", true);
        prop = addColumn("BFRECLASTMODIFIEDDATE", "java.sql.Timestamp", false, "f_RECLASTMODIFIEDDATE", true);
        prop = addColumn("BFCOLLECTIBLE", "int", false, "f_COLLECTIBLE", true);
        prop = addColumn("BFSEVERITY", "java.lang.String", false, "f_SEVERITY", true);
        prop = addColumn("BFRECAPPROVEDDATE", "java.sql.Timestamp", false, "f_RECAPPROVEDDATE", true);
        prop = addColumn("BFFRONTOFFICEID", "java.lang.String", false, "f_FRONTOFFICEID", true);
        prop = addColumn("BFOVERIDESEVERITY", "java.lang.String", false, "f_OVERIDESEVERITY", true);
        prop = addColumn("BFUSERCONFIGURABLE", "int", false, "f_USERCONFIGURABLE", true);
    }

    public String getBOID() {
        // The key column is kept out of addAllColumns; BOEventCodeImpl holds its value in the
        // inherited boID, not in an f_ field.
        return "BFEVENTCODEIDPK";
    }
}
