package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOOfflineMicroflowsImpl onto BANKFUSION.BFTB_OFFLINEMICROFLOWS: the key column BFIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOOfflineMicroflowsHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOOfflineMicroflowsImpl";
    }

    public String getBOName() {
        return "OfflineMicroflows";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_OFFLINEMICROFLOWS";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFMICROFLOWNAME", "java.lang.String", false, "f_MICROFLOWNAME", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
