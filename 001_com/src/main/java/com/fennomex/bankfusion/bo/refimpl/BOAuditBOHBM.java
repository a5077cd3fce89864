package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOAuditBOImpl onto BANKFUSION.BFTB_AUDITBO: the key column BFNAMEPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOAuditBOHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOAuditBOImpl";
    }

    public String getBOName() {
        return "AuditBO";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_AUDITBO";
    }

    public void addAllColumns() {
        Property prop = null;
    }

    public String getBOID() {
        return "BFNAMEPK";
    }
}
