/*
 * Tells the persistence layer how AuditDetails objects are stored: the implementing class, the
 * business-object name, the table, one column per attribute and the name of the key column.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOAuditDetailsImpl onto BANKFUSION.BFTB_AUDITDETAILS: the key column BFAUDITDETAILIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOAuditDetailsHBM extends MetaConfigurator {

    /**
     * Given as a string, so the compiler does not catch a rename of BOAuditDetailsImpl; this text
     * must be changed along with it.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOAuditDetailsImpl";
    }

    public String getBOName() {
        return "AuditDetails";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_AUDITDETAILS";
    }

    public void addAllColumns() {
        Property prop = null;
        // The fourth argument is the exact private field name in BOAuditDetailsImpl, and
        // Hibernate's yes_no type stores the boolean flag as Y or N.
        prop = addColumn("BFISNEWCOLUMNBLOB", "yes_no", false, "f_ISNEWCOLUMNBLOB", true);
        prop = addColumn("BFNEWVALUE", "java.lang.String", false, "f_NEWVALUE", true);
        prop = addColumn("BFKEYNAME", "java.lang.String", false, "f_KEYNAME", true);
        prop = addColumn("BFOLDVALUE", "java.lang.String", false, "f_OLDVALUE", true);
        prop = addColumn("BFISOLDCOLUMNBLOB", "yes_no", false, "f_ISOLDCOLUMNBLOB", true);
        prop = addColumn("BFHEADERID", "java.lang.String", false, "f_HEADERID", true);
    }

    /**
     * The name of the key column, not a key value.
     */
    public String getBOID() {
        return "BFAUDITDETAILIDPK";
    }
}
