/*
 * Supplies the mapping metadata for the EventMessage business object as plain strings: the
 * implementing class, the business-object name, the table, the key column and one addColumn call
 * per attribute. These strings are checked only at run time, so they have to be kept in step with
 * the field names and types in BOEventMessageImpl by hand.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOEventMessageImpl onto BANKFUSION.BFTB_EVENTMESSAGE: the key column BFEVENTMESSAGEIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOEventMessageHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOEventMessageImpl";
    }

    public String getBOName() {
        return "EventMessage";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_EVENTMESSAGE";
    }

    public void addAllColumns() {
        Property prop = null;
        // All seven attributes are String columns, and each field-name argument has to equal a
        // private field of BOEventMessageImpl.
        prop = addColumn("BFEVENTID", "java.lang.String", false, "f_EVENTID", true);
        prop = addColumn("BFSTATUS", "java.lang.String", false, "f_STATUS", true);
        prop = addColumn("BFSHORTDESCRIPTION", "java.lang.String", false, "f_SHORTDESCRIPTION", true);
        prop = addColumn("BFTYPE", "java.lang.String", false, "f_TYPE", true);
        prop = addColumn("BFCLASSNAME", "java.lang.String", false, "f_CLASSNAME", true);
        prop = addColumn("BFLONGDESCRIPTION", "java.lang.String", false, "f_LONGDESCRIPTION", true);
        prop = addColumn("BFCLOSINGFLAG", "java.lang.String", false, "f_CLOSINGFLAG", true);
    }

    public String getBOID() {
        return "BFEVENTMESSAGEIDPK";
    }
}
