package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOParkedItemImpl onto BANKFUSION.BFTB_PARKEDITEM: the key column BFMICROFLOWIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOParkedItemHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOParkedItemImpl";
    }

    public String getBOName() {
        return "ParkedItem";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_PARKEDITEM";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFITEMID", "java.lang.String", false, "f_ITEMID", true);
        prop = addColumn("BFBPID", "java.lang.String", false, "f_BPID", true);
        prop = addColumn("BFITEMDATA", "byte[]", false, "f_ITEMDATA", true);
    }

    public String getBOID() {
        return "BFMICROFLOWIDPK";
    }
}
