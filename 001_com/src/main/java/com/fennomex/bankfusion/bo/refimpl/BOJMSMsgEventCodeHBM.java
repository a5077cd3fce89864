package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOJMSMsgEventCodeImpl onto BANKFUSION.BFTB_JMSMSGEVENTCODE: the key column BFMessageIdPK, a
 * column BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the
 * base class).
 */
@SuppressWarnings("unused")
public class BOJMSMsgEventCodeHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOJMSMsgEventCodeImpl";
    }

    public String getBOName() {
        return "JMSMsgEventCode";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_JMSMSGEVENTCODE";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFEventCode", "java.lang.String", false, "f_EventCode", true);
    }

    public String getBOID() {
        return "BFMessageIdPK";
    }
}
