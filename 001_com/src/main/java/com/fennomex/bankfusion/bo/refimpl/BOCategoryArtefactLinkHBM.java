package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOCategoryArtefactLinkImpl onto BANKFUSION.BFTB_CATEGORYARTEFACTLINK: the key column
 * BFLINKIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column
 * (added by the base class).
 */
@SuppressWarnings("unused")
public class BOCategoryArtefactLinkHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOCategoryArtefactLinkImpl";
    }

    public String getBOName() {
        return "CategoryArtefactLink";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_CATEGORYARTEFACTLINK";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFARTEFACTNAME", "java.lang.String", false, "f_ARTEFACTNAME", true);
        prop = addColumn("BFAPPLICATIONID", "java.lang.String", false, "f_APPLICATIONID", true);
        prop = addColumn("BFCATEGORYID", "java.lang.String", false, "f_CATEGORYID", true);
        prop = addColumn("BFARTEFACTID", "java.lang.String", false, "f_ARTEFACTID", true);
    }

    public String getBOID() {
        return "BFLINKIDPK";
    }
}
