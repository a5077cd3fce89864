/*
 * Supplies the configurator base class with the AuditHeader mapping: implementing class, object
 * name, schema-qualified table, identifier column and columns. addAllColumns registers the six
 * string columns, then VERSIONNUM as the version column, then the remaining timestamp and string
 * columns. Every data column other than VERSIONNUM goes through the five-argument addColumn form
 * with a trailing true, while VERSIONNUM uses the four-argument form. Each property name given
 * here matches a field and a map key in BOAuditHeaderImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * BOAuditHeaderHBM BusinessObject Bean
 */
public class BOAuditHeaderHBM extends MetaConfigurator
{

    @Override
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOAuditHeaderImpl";
    }

    @Override
    public String getBOName() {
        return "AuditHeader";
    }

    @Override
    public String getTableName() {
        return "BANKFUSION.BFTB_AUDITHEADER";
    }

    @Override
    public void addAllColumns() {

        Property prop = null;
        //spec the columns which go to make up this table
        prop = addColumn("BFCLIENTID", "java.lang.String", false, "f_CLIENTID", true);
        prop = addColumn("BFEVENTTYPE", "java.lang.String", false, "f_EVENTTYPE", true);
        prop = addColumn("BFCATEGORY", "java.lang.String", false, "f_CATEGORY", true);
        prop = addColumn("BFSECONDARYDATA", "java.lang.String", false, "f_SECONDARYDATA", true);
        prop = addColumn("BFUSERLOCATION", "java.lang.String", false, "f_USERLOCATION", true);
        prop = addColumn("BFPRIMARYDATA", "java.lang.String", false, "f_PRIMARYDATA", true);
        //mark VERSIONNUM as the version column
        prop = addColumn("VERSIONNUM", "int", false, "versionNum");
        // The inherited versionNumSet flag is raised before the VERSIONNUM property is passed to
        // addVersionColumn.
        versionNumSet = true;
        addVersionColumn(prop);

        // BFBUSINESSTIME and BFAUDITTIME are mapped as java.sql.Timestamp, matching the Timestamp
        // fields in the implementing class.
        prop = addColumn("BFBUSINESSTIME", "java.sql.Timestamp", false, "f_BUSINESSTIME", true);
        prop = addColumn("BFRUNTIMEMICROFLOWID", "java.lang.String", false, "f_RUNTIMEMICROFLOWID", true);
        prop = addColumn("BFMICROFLOWID", "java.lang.String", false, "f_MICROFLOWID", true);
        prop = addColumn("BFTRANSACTIONID", "java.lang.String", false, "f_TRANSACTIONID", true);
        prop = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME", true);
        prop = addColumn("BFOPERATION", "java.lang.String", false, "f_OPERATION", true);
        prop = addColumn("BFAUDITTIME", "java.sql.Timestamp", false, "f_AUDITTIME", true);

    }

    @Override
    public String getBOID() {
        // The identifier column is named here, apart from the columns added in addAllColumns;
        // BOAuditHeaderImpl exposes it as F_AUDITHEADERID.
        return "BFAUDITHEADERIDPK";
    }
}
