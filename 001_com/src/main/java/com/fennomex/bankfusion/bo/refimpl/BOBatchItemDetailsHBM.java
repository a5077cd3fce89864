/*
 * Supplies what MetaConfigurator needs to map BOBatchItemDetailsImpl: the implementing class name,
 * the business-object name, the table, the key column and sixteen attribute columns. Each column
 * names a type and an f_ field, and both must agree with the field declarations in
 * BOBatchItemDetailsImpl. Twelve columns are int, three are String and one is byte[].
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOBatchItemDetailsImpl onto BANKFUSION.BFTB_BATCHITEMDETAILS: the key column BFIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOBatchItemDetailsHBM extends MetaConfigurator {

    public String getClassName() {
        // This is a string rather than a class literal, so moving or renaming
        // BOBatchItemDetailsImpl compiles without error. Update it by hand when that class moves.
        return "com.fennomex.bankfusion.bo.refimpl.BOBatchItemDetailsImpl";
    }

    public String getBOName() {
        return "BatchItemDetails";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_BATCHITEMDETAILS";
    }

    public void addAllColumns() {
        Property prop = null;
        // The int type here matches the primitive field f_LEVEL1COMPLETEDJOBS, and each counter
        // column below follows the same pairing.
        prop = addColumn("BFLEVEL1COMPLETEDJOBS", "int", false, "f_LEVEL1COMPLETEDJOBS", true);
        prop = addColumn("BFLEVEL2BUSINESSFAILURECOUNT", "int", false, "f_LEVEL2BUSINESSFAILURECOUNT", true);
        // Names are matched exactly as written, SUCESS here and AQUISITION below. The fields and
        // map keys in BOBatchItemDetailsImpl use the same spelling, so changing it on one side
        // alone breaks the pairing.
        prop = addColumn("BFLEVEL1SUCESSCOUNT", "int", false, "f_LEVEL1SUCESSCOUNT", true);
        prop = addColumn("BFLEVEL2COMPLETEDJOBS", "int", false, "f_LEVEL2COMPLETEDJOBS", true);
        prop = addColumn("BFSERVICEID", "java.lang.String", false, "f_SERVICEID", true);
        prop = addColumn("BFLEVEL2JOBCOUNT", "int", false, "f_LEVEL2JOBCOUNT", true);
        prop = addColumn("BFLOCKAQUISITIONEXCPCOUNT", "int", false, "f_LOCKAQUISITIONEXCPCOUNT", true);
        prop = addColumn("BFLEVEL1RETRIABLEFAILURECOUNT", "int", false, "f_LEVEL1RETRIABLEFAILURECOUNT", true);
        prop = addColumn("BFSTALESTATEEXCPCOUNT", "int", false, "f_STALESTATEEXCPCOUNT", true);
        prop = addColumn("BFRETRYCOUNT", "int", false, "f_RETRYCOUNT", true);
        prop = addColumn("BFLEVEL2SUCESSCOUNT", "int", false, "f_LEVEL2SUCESSCOUNT", true);
        prop = addColumn("BFLEVEL2RETRIABLEFAILURECOUNT", "int", false, "f_LEVEL2RETRIABLEFAILURECOUNT", true);
        prop = addColumn("BFNODEID", "java.lang.String", false, "f_NODEID", true);
        prop = addColumn("BFGROUPID", "java.lang.String", false, "f_GROUPID", true);
        // The only byte[] column, paired with the byte-array field f_ACCUMULATORCLASS.
        prop = addColumn("BFACCUMULATORCLASS", "byte[]", false, "f_ACCUMULATORCLASS", true);
        prop = addColumn("BFLEVEL1BUSINESSFAILURECOUNT", "int", false, "f_LEVEL1BUSINESSFAILURECOUNT", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
