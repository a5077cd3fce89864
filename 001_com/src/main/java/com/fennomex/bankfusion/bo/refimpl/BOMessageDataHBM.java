package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOMessageDataImpl onto BANKFUSION.BFTB_MESSAGEDATA: the key column BFIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOMessageDataHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOMessageDataImpl";
    }

    public String getBOName() {
        return "MessageData";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_MESSAGEDATA";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFMICROFLOWID", "java.lang.String", false, "f_MICROFLOWID", true);
        prop = addColumn("BFSTATUS", "java.lang.String", false, "f_STATUS", true);
        prop = addColumn("BFMESSAGE", "byte[]", false, "f_MESSAGE", true);
        prop = addColumn("BFUSERID", "java.lang.String", false, "f_USERID", true);
        prop = addColumn("BFSEQUENCENUMBER", "java.lang.String", false, "f_SEQUENCENUMBER", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
