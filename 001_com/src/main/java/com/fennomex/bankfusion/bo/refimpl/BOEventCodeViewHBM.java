/*
 * Supplies the MetaConfigurator base with the strings that describe how EventCodeView objects are
 * stored: the implementing class, the object name, the table and the key column. addAllColumns
 * then makes one addColumn call for each attribute of BOEventCodeViewImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOEventCodeViewImpl onto BANKFUSION.BFTB_EVENTCODEVIEW: the key column BFEVENTCODEIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOEventCodeViewHBM extends MetaConfigurator {

    public String getClassName() {
        // The class is named by a string, so renaming or moving BOEventCodeViewImpl breaks nothing
        // at compile time, and this literal has to be changed by hand.
        return "com.fennomex.bankfusion.bo.refimpl.BOEventCodeViewImpl";
    }

    public String getBOName() {
        return "EventCodeView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_EVENTCODEVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        // The arguments are column, Java type, false, field name and true, in that order. The
        // field string must match the private field in BOEventCodeViewImpl exactly, and the type
        // string must match that field's declared type, as "int" does for the int fields.
        prop = addColumn("BFFRONTOFFICEID", "java.lang.String", false, "f_FRONTOFFICEID", true);
        prop = addColumn("BFOVERIDESEVERITY", "java.lang.String", false, "f_OVERIDESEVERITY", true);
        prop = addColumn("BFHANDLER", "java.lang.String", false, "f_HANDLER", true);
        prop = addColumn("BFSEVERITY", "java.lang.String", false, "f_SEVERITY", true);
        prop = addColumn("BFEVENTCODENUMBER", "int", false, "f_EVENTCODENUMBER", true);
        prop = addColumn("BFDESCRIPTION", "java.lang.String", false, "f_DESCRIPTION", true);
        prop = addColumn("BFCOLLECTIBLE", "int", false, "f_COLLECTIBLE", true);
        prop = addColumn("BFISREADONLY", "int", false, "f_ISREADONLY", true);
        prop = addColumn("BFUSERCONFIGURABLE", "int", false, "f_USERCONFIGURABLE", true);
        prop = addColumn("BFHOSTMODULEID", "java.lang.String", false, "f_HOSTMODULEID", true);
        prop = addColumn("BFHANDLEABLE", "int", false, "f_HANDLEABLE", true);
    }

    public String getBOID() {
        return "BFEVENTCODEIDPK";
    }
}
