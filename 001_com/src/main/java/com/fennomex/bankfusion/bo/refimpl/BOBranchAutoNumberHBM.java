/*
 * Supplies the inherited MetaConfigurator with what it needs to map BOBranchAutoNumberImpl,
 * through five overrides that each return a fixed name or register columns.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOBranchAutoNumberImpl onto BANKFUSION.BFTB_BRANCHAUTONUMBER: the key column
 * BFBRANCHAUTONUMBERIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM
 * version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOBranchAutoNumberHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOBranchAutoNumberImpl";
    }

    public String getBOName() {
        return "BranchAutoNumber";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_BRANCHAUTONUMBER";
    }

    /**
     * Registers three int and three String columns, and each property name is the Impl field of
     * that name; BFBRANCHSORTCODE and BFPRODUCTID are ordinary attribute columns, not part of the
     * key.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFRANGETO", "int", false, "f_RANGETO", true);
        prop = addColumn("BFRANGEFROM", "int", false, "f_RANGEFROM", true);
        prop = addColumn("BFOBJECTNAME", "java.lang.String", false, "f_OBJECTNAME", true);
        prop = addColumn("BFCURRENTVALUE", "int", false, "f_CURRENTVALUE", true);
        prop = addColumn("BFBRANCHSORTCODE", "java.lang.String", false, "f_BRANCHSORTCODE", true);
        prop = addColumn("BFPRODUCTID", "java.lang.String", false, "f_PRODUCTID", true);
    }

    /**
     * Returned separately, because addAllColumns lists only the non-key attributes.
     */
    public String getBOID() {
        return "BFBRANCHAUTONUMBERIDPK";
    }
}
