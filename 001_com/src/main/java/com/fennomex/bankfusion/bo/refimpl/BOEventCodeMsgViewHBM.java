package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOEventCodeMsgViewImpl onto BANKFUSION.BFTB_EVENTCODEMSGVIEW: the key column
 * BFEVENTCODEMESSAGEIDPK, a column BF&lt;attribute&gt; for every attribute and the VERSIONNUM
 * version column (added by the base class).
 */
@SuppressWarnings("unused")
public class BOEventCodeMsgViewHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOEventCodeMsgViewImpl";
    }

    public String getBOName() {
        return "EventCodeMsgView";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_EVENTCODEMSGVIEW";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFDESIGNTIMEMESSAGE", "java.lang.String", false, "f_DESIGNTIMEMESSAGE", true);
        prop = addColumn("BFEVENTCODEID", "java.lang.String", false, "f_EVENTCODEID", true);
        prop = addColumn("BFRUNTIMEMESSAGE", "java.lang.String", false, "f_RUNTIMEMESSAGE", true);
        prop = addColumn("BFLOCALE", "java.lang.String", false, "f_LOCALE", true);
    }

    public String getBOID() {
        return "BFEVENTCODEMESSAGEIDPK";
    }
}
