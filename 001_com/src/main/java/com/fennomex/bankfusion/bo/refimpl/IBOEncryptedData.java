package com.fennomex.bankfusion.bo.refimpl;

/**
 * This is an interface for BO EncryptedData which will be used for accessing the boObj attributes.
 */

public interface IBOEncryptedData extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "EncryptedData";

    public static final String ID = "boID";

    /**
     * CIPHERTEXT and CIPHERPARAMETERS are Strings, not byte[] like CodeResource's CLASSDATA. Both
     * are set and read only as text.
     */
    public static final String CIPHERTEXT = "f_CIPHERTEXT";

    public static final String CIPHERPARAMETERS = "f_CIPHERPARAMETERS";

    public static final String USERNAME = "f_USERNAME";

    public static final String VERSIONNUM = "versionNum";

    public String getF_CIPHERTEXT();

    public void setF_CIPHERTEXT(String value);

    public String getF_CIPHERPARAMETERS();

    public void setF_CIPHERPARAMETERS(String value);

    public String getF_USERNAME();

    public void setF_USERNAME(String value);

}
