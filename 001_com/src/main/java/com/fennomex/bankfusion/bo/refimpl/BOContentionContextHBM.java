package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOContentionContextImpl onto BANKFUSION.BFTB_CONTENTIONCONTEXT: the key column
 * BFCONTENTIONCONTEXTIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM
 * version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOContentionContextHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOContentionContextImpl";
    }

    public String getBOName() {
        return "ContentionContext";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_CONTENTIONCONTEXT";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFNUMBEROFJOBSPERTXN", "int", false, "f_NUMBEROFJOBSPERTXN", true);
        prop = addColumn("BFNUMBEROFTHREADS", "int", false, "f_NUMBEROFTHREADS", true);
        prop = addColumn("BFLOCKINGNODE", "java.lang.String", false, "f_LOCKINGNODE", true);
        prop = addColumn("BFCONTEXT", "java.lang.String", false, "f_CONTEXT", true);
    }

    public String getBOID() {
        return "BFCONTENTIONCONTEXTIDPK";
    }
}
