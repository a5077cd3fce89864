package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOActionImpl onto BANKFUSION.BFTB_ACTION: the key column BFACTIONIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOActionHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOActionImpl";
    }

    public String getBOName() {
        return "Action";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_ACTION";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFPRIORITY", "int", false, "f_PRIORITY", true);
        prop = addColumn("BFRAISEEVENT", "int", false, "f_RAISEEVENT", true);
        prop = addColumn("BFACTIONDESCRIPTION", "java.lang.String", false, "f_ACTIONDESCRIPTION", true);
        prop = addColumn("BFBUSINESSEXCEPTIONID", "java.lang.String", false, "f_BUSINESSEXCEPTIONID", true);
    }

    public String getBOID() {
        return "BFACTIONIDPK";
    }
}
