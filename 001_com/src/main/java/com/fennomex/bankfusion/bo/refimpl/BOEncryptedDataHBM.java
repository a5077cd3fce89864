package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.persistence.hibernatesupport.MetaConfigurator;

import org.hibernate.mapping.Property;

/**
 * Maps BOEncryptedDataImpl onto BANKFUSION.BFTB_ENCRYPTEDDATA: the key column BFIDPK, a column
 * BF&lt;attribute&gt; for every attribute and the VERSIONNUM version column (added by the base
 * class).
 */
@SuppressWarnings("unused")
public class BOEncryptedDataHBM extends MetaConfigurator {

    public String getClassName() {
        return "com.fennomex.bankfusion.bo.refimpl.BOEncryptedDataImpl";
    }

    public String getBOName() {
        return "EncryptedData";
    }

    public String getTableName() {
        return "BANKFUSION.BFTB_ENCRYPTEDDATA";
    }

    public void addAllColumns() {
        Property prop = null;
        prop = addColumn("BFCIPHERTEXT", "java.lang.String", false, "f_CIPHERTEXT", true);
        prop = addColumn("BFCIPHERPARAMETERS", "java.lang.String", false, "f_CIPHERPARAMETERS", true);
        prop = addColumn("BFUSERNAME", "java.lang.String", false, "f_USERNAME", true);
    }

    public String getBOID() {
        return "BFIDPK";
    }
}
