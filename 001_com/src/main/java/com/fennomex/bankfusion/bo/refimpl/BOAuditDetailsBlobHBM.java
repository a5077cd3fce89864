package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOAuditDetailsBlobImpl onto BANKFUSION.BFTB_AUDITDETAILSBLOB: the key column
 * BFAUDITDETAILBLOBIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM
 * version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOAuditDetailsBlobHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOAuditDetailsBlobImpl";
    }

    public String getBOName() {
        return "AuditDetailsBlob";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_AUDITDETAILSBLOB";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFDETAILID", "java.lang.String", false, "f_DETAILID", true);
        prop = addColumn("BFNEWOROLDVALUE", "java.lang.String", false, "f_NEWOROLDVALUE", true);
        prop = addColumn("BFCLASSDATA", "byte[]", false, "f_CLASSDATA", true);
    }

    public String getBOID() {
        return "BFAUDITDETAILBLOBIDPK";
    }
}
