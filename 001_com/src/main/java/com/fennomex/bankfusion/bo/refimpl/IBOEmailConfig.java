package com.fennomex.bankfusion.bo.refimpl;

/**
 * This is an interface for BO EmailConfig which will be used for accessing the boObj attributes.
 */

public interface IBOEmailConfig extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "EmailConfig";

    public static final String ID = "boID";

    /**
     * ADDRESS, NAME and GROUPNAME are free String attributes. Nothing declared here checks the
     * address format or links a group name to another object.
     */
    public static final String ADDRESS = "f_ADDRESS";

    public static final String NAME = "f_NAME";

    public static final String VERSIONNUM = "versionNum";

    public static final String GROUPNAME = "f_GROUPNAME";

    public String getF_ADDRESS();

    public void setF_ADDRESS(String value);

    public String getF_NAME();

    public void setF_NAME(String value);

    public String getF_GROUPNAME();

    public void setF_GROUPNAME(String value);

}
