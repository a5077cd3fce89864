/*
 * Supplies what MetaConfigurator needs to map BOBatchInformationImpl: the implementing class name,
 * the business-object name, the table, the key column and thirteen attribute columns. Every column
 * is declared with type java.lang.String. Each field name given here must match a field in
 * BOBatchInformationImpl exactly.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOBatchInformationImpl onto BANKFUSION.BFTB_BATCHINFORMATION: the key column BFIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOBatchInformationHBM extends MetaConfigurator {

    public String getClassName() {
        // This is a string rather than a class literal, so renaming or moving
        // BOBatchInformationImpl still compiles. Update this string by hand whenever that class
        // moves.
        return "com.fennomex.bankfusion.bo.refimpl.BOBatchInformationImpl";
    }

    public String getBOName() {
        return "BatchInformation";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_BATCHINFORMATION";
    }

    public void addAllColumns() {
        Property prop = null;
        // Each call pairs a column name with a type name and an f_ field name. Times, progress and
        // page counts are all declared java.lang.String, matching the String fields of
        // BOBatchInformationImpl.
        prop = addColumn("BFPAGESCOMPLETED", "java.lang.String", false, "f_PAGESCOMPLETED", true);
        prop = addColumn("BFBATCHSTATUS", "java.lang.String", false, "f_BATCHSTATUS", true);
        prop = addColumn("BFSTARTTIME", "java.lang.String", false, "f_STARTTIME", true);
        prop = addColumn("BFPROGRESS", "java.lang.String", false, "f_PROGRESS", true);
        prop = addColumn("BFELAPSEDTIME", "java.lang.String", false, "f_ELAPSEDTIME", true);
        prop = addColumn("BFFAILEDPAGES", "java.lang.String", false, "f_FAILEDPAGES", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFENDTIME", "java.lang.String", false, "f_ENDTIME", true);
        prop = addColumn("BFTHREADID", "java.lang.String", false, "f_THREADID", true);
        prop = addColumn("BFETC", "java.lang.String", false, "f_ETC", true);
        prop = addColumn("BFTOTALPAGES", "java.lang.String", false, "f_TOTALPAGES", true);
        prop = addColumn("BFCLASS", "java.lang.String", false, "f_CLASS", true);
        prop = addColumn("BFNAME", "java.lang.String", false, "f_NAME", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
