package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOClusterImpl onto BANKFUSION.BFTB_CLUSTER: the key column BFIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOClusterHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOClusterImpl";
    }

    public String getBOName() {
        return "Cluster";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_CLUSTER";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFADAPTORURL", "java.lang.String", false, "f_ADAPTORURL", true);
        prop = addColumn("BFSTARTTIME", "java.sql.Timestamp", false, "f_STARTTIME", true);
        prop = addColumn("BFIPADDRESS", "java.lang.String", false, "f_IPADDRESS", true);
        prop = addColumn("BFCONNECTORURL", "java.lang.String", false, "f_CONNECTORURL", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
