package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOFunctionalAreaImpl onto BANKFUSION.BFTB_FUNCTIONALAREA: the key column
 * BFFUNCTIONALNAMEPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOFunctionalAreaHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOFunctionalAreaImpl";
    }

    public String getBOName() {
        return "FunctionalArea";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_FUNCTIONALAREA";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFDISPLAYNAME", "java.lang.String", false, "f_DISPLAYNAME", true);
        prop = addColumn("BFDESCRIPTION", "java.lang.String", false, "f_DESCRIPTION", true);
    }

    public String getBOID() {
        return "BFFUNCTIONALNAMEPK";
    }
}
