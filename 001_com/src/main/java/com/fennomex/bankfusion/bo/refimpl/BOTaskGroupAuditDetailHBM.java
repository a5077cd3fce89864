package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOTaskGroupAuditDetailImpl onto BANKFUSION.BFTB_TASKGROUPAUDITDETAIL: the key column
 * BFTASKGROUPIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version
 * column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOTaskGroupAuditDetailHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOTaskGroupAuditDetailImpl";
    }

    public String getBOName() {
        return "TaskGroupAuditDetail";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_TASKGROUPAUDITDETAIL";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFRAISEDAT", "java.sql.Timestamp", false, "f_RAISEDAT", true);
        prop = addColumn("BFLASTAPPROVEDBY", "java.lang.String", false, "f_LASTAPPROVEDBY", true);
        prop = addColumn("BFLASTAPPROVEDAT", "java.sql.Timestamp", false, "f_LASTAPPROVEDAT", true);
        prop = addColumn("BFRAISEDBY", "java.lang.String", false, "f_RAISEDBY", true);
    }

    public String getBOID() {
        return "BFTASKGROUPIDPK";
    }
}
