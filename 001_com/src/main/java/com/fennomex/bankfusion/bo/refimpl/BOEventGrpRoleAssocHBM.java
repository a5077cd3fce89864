/*
 * Tells the MetaConfigurator base how EventGrpRoleAssoc objects are stored: the implementing class
 * as a string, the object name, the table and the key column. addAllColumns names one column for
 * each attribute with its Java type and field, matching the fields of BOEventGrpRoleAssocImpl.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOEventGrpRoleAssocImpl onto BANKFUSION.BFTB_EVENTGRPROLEASSOC: the key column
 * BFEVENTROLEASSOCIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM
 * version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOEventGrpRoleAssocHBM extends MetaConfigurator {

    public String getClassName() {
        // A plain string, so renaming BOEventGrpRoleAssocImpl requires editing this literal as
        // well.
        return "com.fennomex.bankfusion.bo.refimpl.BOEventGrpRoleAssocImpl";
    }

    public String getBOName() {
        return "EventGrpRoleAssoc";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_EVENTGRPROLEASSOC";
    }

    public void addAllColumns() {
        Property prop = null;
        // The fourth argument is the exact name of the private field in BOEventGrpRoleAssocImpl,
        // and the second argument is that field's declared type.
        prop = addColumn("BFEVENTGROUPID", "java.lang.String", false, "f_EVENTGROUPID", true);
        prop = addColumn("BFROLEID", "java.lang.String", false, "f_ROLEID", true);
        // "java.sql.Timestamp" pairs with the Timestamp fields of the same names in
        // BOEventGrpRoleAssocImpl.
        prop = addColumn("BFRECCREATEDON", "java.sql.Timestamp", false, "f_RECCREATEDON", true);
        prop = addColumn("BFRECLASTMODIFIEDDATE", "java.sql.Timestamp", false, "f_RECLASTMODIFIEDDATE", true);
        prop = addColumn("BFRECCREATEDBY", "java.lang.String", false, "f_RECCREATEDBY", true);
        prop = addColumn("BFRECAPPROVEDDATE", "java.sql.Timestamp", false, "f_RECAPPROVEDDATE", true);
        prop = addColumn("BFRECSYSDATE", "java.sql.Timestamp", false, "f_RECSYSDATE", true);
        prop = addColumn("BFRECAPPROVEDBY", "java.lang.String", false, "f_RECAPPROVEDBY", true);
        prop = addColumn("BFRECLASTMODIFIEDBY", "java.lang.String", false, "f_RECLASTMODIFIEDBY", true);
    }

    public String getBOID() {
        return "BFEVENTROLEASSOCIDPK";
    }
}
