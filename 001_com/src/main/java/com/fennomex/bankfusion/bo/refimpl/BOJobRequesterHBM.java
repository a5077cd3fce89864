package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOJobRequesterImpl onto BANKFUSION.BFTB_JOBREQUESTER: the key column BFJOBREQUESTERIDPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOJobRequesterHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOJobRequesterImpl";
    }

    public String getBOName() {
        return "JobRequester";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_JOBREQUESTER";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFDEFAULTPRIORITY", "int", false, "f_DEFAULTPRIORITY", true);
        prop = addColumn("BFJOBREQUESTERNAME", "java.lang.String", false, "f_JOBREQUESTERNAME", true);
    }

    public String getBOID() {
        return "BFJOBREQUESTERIDPK";
    }
}
