package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BORuleScreenAssociationImpl onto BANKFUSION.BFTB_RULESCREENASSOCIATION: the key column
 * BFASSOCIATIONIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BORuleScreenAssociationHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BORuleScreenAssociationImpl";
    }

    public String getBOName() {
        return "RuleScreenAssociation";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_RULESCREENASSOCIATION";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFUDFBONAME", "java.lang.String", false, "f_UDFBONAME", true);
        prop = addColumn("BFRULELOGICFILENAME", "java.lang.String", false, "f_RULELOGICFILENAME", true);
        prop = addColumn("BFARTIFACTNAME", "java.lang.String", false, "f_ARTIFACTNAME", true);
    }

    public String getBOID() {
        return "BFASSOCIATIONIDPK";
    }
}
