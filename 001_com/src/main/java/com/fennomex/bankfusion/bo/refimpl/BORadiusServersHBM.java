/*
 * Gives the inherited MetaConfigurator the entity class, business-object name, table and key
 * column, and in addAllColumns registers thirteen attribute columns, each with a Java type name
 * and the name of the BORadiusServersImpl field it maps to.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BORadiusServersImpl onto BANKFUSION.BFTB_RADIUSSERVERS: the key column BFIDPKPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BORadiusServersHBM extends MetaConfigurator {

    /**
     * Kept as a string, so moving or renaming BORadiusServersImpl requires this value to be
     * updated by hand.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BORadiusServersImpl";
    }

    public String getBOName() {
        return "RadiusServers";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_RADIUSSERVERS";
    }

    /**
     * The type names match the Impl's field types. The two ports are "java.lang.Integer", DISABLED
     * is "java.lang.Short", four columns are timestamps and six are strings. BFAccountingPort,
     * BFAuthenticationPort, BFServerName and BFSharedSecret keep the mixed case of their fields.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFRECCREATEDON", "java.sql.Timestamp", false, "f_RECCREATEDON", true);
        prop = addColumn("BFRECLASTMODIFIEDDATE", "java.sql.Timestamp", false, "f_RECLASTMODIFIEDDATE", true);
        prop = addColumn("BFRECCREATEDBY", "java.lang.String", false, "f_RECCREATEDBY", true);
        prop = addColumn("BFAccountingPort", "java.lang.Integer", false, "f_AccountingPort", true);
        prop = addColumn("BFAuthenticationPort", "java.lang.Integer", false, "f_AuthenticationPort", true);
        prop = addColumn("BFRECAPPROVEDDATE", "java.sql.Timestamp", false, "f_RECAPPROVEDDATE", true);
        // The Short type name matches the Short field f_DISABLED, whose value comes from and goes
        // back through getSHORTValue in updateFromMap.
        prop = addColumn("BFDISABLED", "java.lang.Short", false, "f_DISABLED", true);
        prop = addColumn("BFIPADDRESS", "java.lang.String", false, "f_IPADDRESS", true);
        prop = addColumn("BFRECSYSDATE", "java.sql.Timestamp", false, "f_RECSYSDATE", true);
        prop = addColumn("BFRECAPPROVEDBY", "java.lang.String", false, "f_RECAPPROVEDBY", true);
        prop = addColumn("BFServerName", "java.lang.String", false, "f_ServerName", true);
        prop = addColumn("BFSharedSecret", "java.lang.String", false, "f_SharedSecret", true);
        prop = addColumn("BFRECLASTMODIFIEDBY", "java.lang.String", false, "f_RECLASTMODIFIEDBY", true);
    }

    /**
     * Returns the key column name exactly as written; this column is not among those registered in
     * addAllColumns.
     */
    public String getBOID() {
        return "BFIDPKPK";
    }
}
