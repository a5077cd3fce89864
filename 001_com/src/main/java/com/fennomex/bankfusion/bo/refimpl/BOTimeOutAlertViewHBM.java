/*
 * Supplies its MetaConfigurator base with the Impl class name, business-object name, table and key
 * column through the getters, and in addAllColumns binds each further column to a Java type and
 * the Impl field it fills.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOTimeOutAlertViewImpl onto BANKFUSION.BFTB_TIMEOUTALERTVIEW: the key column BFTASKIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOTimeOutAlertViewHBM extends MetaConfigurator {

    /**
     * Must stay equal to the fully qualified name of BOTimeOutAlertViewImpl, since that class is
     * named here only by this string.
     */
    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOTimeOutAlertViewImpl";
    }

    /**
     * Same name that BOTimeOutAlertViewImpl.getBOName returns.
     */
    public String getBOName() {
        return "TimeOutAlertView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_TIMEOUTALERTVIEW";
    }

    /**
     * The type strings match the Impl field types, for example BFPAYLOAD as byte[] for the byte[]
     * field f_PAYLOAD, and each field-name string must match the Impl exactly.
     */
    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFALERTAT", "java.sql.Timestamp", false, "f_ALERTAT", true);
        prop = addColumn("BFORIGINALTASKID", "java.lang.String", false, "f_ORIGINALTASKID", true);
        prop = addColumn("BFTASKNAME", "java.lang.String", false, "f_TASKNAME", true);
        prop = addColumn("BFTIMESOUTAT", "java.sql.Timestamp", false, "f_TIMESOUTAT", true);
        prop = addColumn("BFPAYLOAD", "byte[]", false, "f_PAYLOAD", true);
        prop = addColumn("BFRAISEDAT", "java.sql.Timestamp", false, "f_RAISEDAT", true);
        prop = addColumn("BFSTATUS", "java.lang.String", false, "f_STATUS", true);
        prop = addColumn("BFTIMEOUTTASKNAME", "java.lang.String", false, "f_TIMEOUTTASKNAME", true);
        prop = addColumn("BFRAISEDBY", "java.lang.String", false, "f_RAISEDBY", true);
        prop = addColumn("BFTASKLISTID", "java.lang.String", false, "f_TASKLISTID", true);
        prop = addColumn("BFTASKTYPE", "java.lang.String", false, "f_TASKTYPE", true);
        prop = addColumn("BFALLCOMMENTS", "java.lang.String", false, "f_ALLCOMMENTS", true);
        prop = addColumn("BFCOMMENT", "java.lang.String", false, "f_COMMENT", true);
    }

    public String getBOID() {
        return "BFTASKIDPK";
    }
}
