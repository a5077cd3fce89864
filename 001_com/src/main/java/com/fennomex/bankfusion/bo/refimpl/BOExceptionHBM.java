package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOExceptionImpl onto BANKFUSION.BFTB_EXCEPTION: the key column BFBUSINESSEXCEPTIONIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOExceptionHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOExceptionImpl";
    }

    public String getBOName() {
        return "Exception";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_EXCEPTION";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFBUSINESSEXCEPTIONDESCRIPTION", "java.lang.String", false, "f_BUSINESSEXCEPTIONDESCRIPTION", true);
        prop = addColumn("BFBUSINESSEVENTID", "java.lang.String", false, "f_BUSINESSEVENTID", true);
    }

    public String getBOID() {
        return "BFBUSINESSEXCEPTIONIDPK";
    }
}
