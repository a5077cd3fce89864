/*
 * Supplies the inherited MetaConfigurator with what it needs to map BOBatchItemImpl: fixed names
 * for the class, the business object, the table and the key column, plus one addColumn call per
 * attribute. The name "BatchItem" returned here is the same name BOBatchItemImpl.getBOName
 * returns. The property names passed to addColumn are BOBatchItemImpl's private field names, which
 * are also the keys its getDataMap and updateFromMap use.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOBatchItemImpl onto BANKFUSION.BFTB_BATCHITEM: the key column BFGROUPIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOBatchItemHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOBatchItemImpl";
    }

    public String getBOName() {
        return "BatchItem";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_BATCHITEM";
    }

    /**
     * Each call pairs a column with a Java type name and the Impl field name, and the type name
     * matches the field's declared type, for example byte[] for f_FATOMCONTEXT and
     * java.sql.Timestamp for f_JOBSPROCESSEDTIME.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFNODEID", "java.lang.String", false, "f_NODEID", true);
        prop = addColumn("BFLEVELTWOJOBSPOSTED", "int", false, "f_LEVELTWOJOBSPOSTED", true);
        prop = addColumn("BFMAXRETRIES", "int", false, "f_MAXRETRIES", true);
        prop = addColumn("BFFATOMCONTEXT", "byte[]", false, "f_FATOMCONTEXT", true);
        prop = addColumn("BFSTATUS", "java.lang.String", false, "f_STATUS", true);
        prop = addColumn("BFRETRYATTEMPT", "int", false, "f_RETRYATTEMPT", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFBATCHNAME", "java.lang.String", false, "f_BATCHNAME", true);
        prop = addColumn("BFINITIALJOBSPOSTED", "int", false, "f_INITIALJOBSPOSTED", true);
        prop = addColumn("BFJOBSPROCESSEDTIME", "java.sql.Timestamp", false, "f_JOBSPROCESSEDTIME", true);
        prop = addColumn("BFTOTALPAGES", "int", false, "f_TOTALPAGES", true);
    }

    public String getBOID() {
        return "BFGROUPIDPK";
    }
}
