/*
 * Supplies the persistence mapping for the RetrievedJob business object: the implementing class,
 * its name, the table, the key column and one column per attribute. Each column is tied by name to
 * an f_ field of BORetrievedJobImpl. That class's fields, setter change names and data-map keys
 * use the same strings, so all of them must change together.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BORetrievedJobImpl onto BANKFUSION.BFTB_RETRIEVEDJOB: the key column BFJOBIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BORetrievedJobHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BORetrievedJobImpl";
    }

    public String getBOName() {
        return "RetrievedJob";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_RETRIEVEDJOB";
    }

    /**
     * Each call gives the column, its Java type and the BORetrievedJobImpl field that holds the
     * value. The types must agree with the field types declared there.
     */
    public void addAllColumns() {
        Property prop = null;
        // The only binary column, typed byte[] to match the f_PARAMETERS array field.
        prop = addColumn("BFPARAMETERS", "byte[]", false, "f_PARAMETERS", true);
        prop = addColumn("BFMAXRETRIES", "int", false, "f_MAXRETRIES", true);
        prop = addColumn("BFPROCESSABLENAME", "java.lang.String", false, "f_PROCESSABLENAME", true);
        prop = addColumn("BFNUMBEROFJOBSPERTXN", "int", false, "f_NUMBEROFJOBSPERTXN", true);
        prop = addColumn("BFSERVICEID", "java.lang.String", false, "f_SERVICEID", true);
        prop = addColumn("BFUSERID", "java.lang.String", false, "f_USERID", true);
        prop = addColumn("BFCONTEXT", "java.lang.String", false, "f_CONTEXT", true);
        prop = addColumn("BFZONE", "java.lang.String", false, "f_ZONE", true);
        prop = addColumn("BFGROUPID", "java.lang.String", false, "f_GROUPID", true);
        prop = addColumn("BFIDENTIFIER", "java.lang.String", false, "f_IDENTIFIER", true);
        prop = addColumn("BFCONTENTIONCONTEXTID", "java.lang.String", false, "f_CONTENTIONCONTEXTID", true);
        prop = addColumn("BFNUMBEROFTHREADSPERCC", "int", false, "f_NUMBEROFTHREADSPERCC", true);
        prop = addColumn("BFCALLBACKNAME", "java.lang.String", false, "f_CALLBACKNAME", true);
        prop = addColumn("BFPRIORITY", "int", false, "f_PRIORITY", true);
    }

    /**
     * The key column holds the inherited boID rather than an f_ field, which is why none of the
     * addColumn calls above names it.
     */
    public String getBOID() {
        return "BFJOBIDPK";
    }
}
