package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOWebServiceMicroflowsImpl onto BANKFUSION.BFTB_WEBSERVICEMICROFLOWS: the key column
 * BFIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column
 * (added by the base class).
 */
@SuppressWarnings("unused")
public class BOWebServiceMicroflowsHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOWebServiceMicroflowsImpl";
    }

    public String getBOName() {
        return "WebServiceMicroflows";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_WEBSERVICEMICROFLOWS";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFWebServiceID", "java.lang.String", false, "f_WebServiceID", true);
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
        prop = addColumn("BFMicroflowID", "java.lang.String", false, "f_MicroflowID", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
