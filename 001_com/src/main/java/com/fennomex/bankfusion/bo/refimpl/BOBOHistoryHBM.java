/*
 * Tells the persistence layer how BOHistory objects are stored: which class, business-object name
 * and table they use, the thirteen attribute columns, and the name of the key column.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOBOHistoryImpl onto BANKFUSION.BFTB_BOHISTORY: the key column BFBOHISTORYIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOBOHistoryHBM extends MetaConfigurator {

    /**
     * Given as a string, so the compiler does not check a rename of BOBOHistoryImpl against this
     * value.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOBOHistoryImpl";
    }

    public String getBOName() {
        return "BOHistory";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_BOHISTORY";
    }

    public void addAllColumns() {
        Property prop = null;
        // Each call pairs column BF<name> with field f_<name> of BOBOHistoryImpl and gives that
        // field's Java type; a misspelt field name here would not match the class.
        prop = addColumn("BFBUSOBJNAME", "java.lang.String", false, "f_BUSOBJNAME", true);
        prop = addColumn("BFFIELDNAME", "java.lang.String", false, "f_FIELDNAME", true);
        prop = addColumn("BFFIELDTYPE", "java.lang.String", false, "f_FIELDTYPE", true);
        prop = addColumn("BFOLDVALUE", "java.lang.String", false, "f_OLDVALUE", true);
        prop = addColumn("BFNEWVALUE", "java.lang.String", false, "f_NEWVALUE", true);
        prop = addColumn("BFPKOFBO", "java.lang.String", false, "f_PKOFBO", true);
        prop = addColumn("BFOPERTYPE", "java.lang.String", false, "f_OPERTYPE", true);
        prop = addColumn("BFOPERATEDBY", "java.lang.String", false, "f_OPERATEDBY", true);
        // The three date columns use java.sql.Timestamp, matching the Timestamp fields of the
        // business object, which stay null until they are set.
        prop = addColumn("BFOPERATEDDATE", "java.sql.Timestamp", false, "f_OPERATEDDATE", true);
        prop = addColumn("BFAPPROVEDBY", "java.lang.String", false, "f_APPROVEDBY", true);
        prop = addColumn("BFAPPROVEDDATE", "java.sql.Timestamp", false, "f_APPROVEDDATE", true);
        prop = addColumn("BFCREATIONSYSDATE", "java.sql.Timestamp", false, "f_CREATIONSYSDATE", true);
        prop = addColumn("BFBRANCHSORTCODE", "java.lang.String", false, "f_BRANCHSORTCODE", true);
    }

    /**
     * Only the key column's name; the key value itself is the inherited boID of the business
     * object.
     */
    public String getBOID() {
        return "BFBOHISTORYIDPK";
    }
}
