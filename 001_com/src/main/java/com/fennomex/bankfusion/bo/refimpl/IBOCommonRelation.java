package com.fennomex.bankfusion.bo.refimpl;

/**
 * This is an interface for BO CommonRelation which will be used for accessing the boObj attributes.
 */

public interface IBOCommonRelation extends com.fennomex.bankfusion.core.SimplePersistentObject {

    /**
     * The key is "boID". CHILDID, PARENTID and MFID are ordinary String attributes, and nothing
     * declared here ties them to other objects' keys.
     */
    public static final String BONAME = "CommonRelation";

    public static final String ID = "boID";

    public static final String CHILDID = "f_CHILDID";

    public static final String PARENTID = "f_PARENTID";

    public static final String MFID = "f_MFID";

    public static final String VERSIONNUM = "versionNum";

    public String getF_CHILDID();

    public void setF_CHILDID(String value);

    public String getF_PARENTID();

    public void setF_PARENTID(String value);

    public String getF_MFID();

    public void setF_MFID(String value);

}
