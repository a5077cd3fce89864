package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOArtefactTypesConfigImpl onto BANKFUSION.BFTB_ARTEFACTTYPESCONFIG: the key column
 * BFARTEFACTTYPEPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOArtefactTypesConfigHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOArtefactTypesConfigImpl";
    }

    public String getBOName() {
        return "ArtefactTypesConfig";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_ARTEFACTTYPESCONFIG";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFDISPLAYNAME", "java.lang.String", false, "f_DISPLAYNAME", true);
        prop = addColumn("BFARTEFACTCODE", "java.lang.String", false, "f_ARTEFACTCODE", true);
        prop = addColumn("BFARTEFACTEXTENSION", "java.lang.String", false, "f_ARTEFACTEXTENSION", true);
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
    }

    public String getBOID() {
        return "BFARTEFACTTYPEPK";
    }
}
