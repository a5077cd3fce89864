package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOObjectReplicationImpl onto BANKFUSION.BFTB_OBJECTREPLICATION: the key column BFIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOObjectReplicationHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOObjectReplicationImpl";
    }

    public String getBOName() {
        return "ObjectReplication";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_OBJECTREPLICATION";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFREPLICATIONDATA", "byte[]", false, "f_REPLICATIONDATA", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
