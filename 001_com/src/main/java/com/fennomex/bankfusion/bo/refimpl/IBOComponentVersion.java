/*
 * Declares the ComponentVersion business object attributes. Its constants name each attribute, and
 * getter and setter pairs read and write them as Strings, except the modified date, which is a
 * java.sql.Timestamp.
 */
package com.fennomex.bankfusion.bo.refimpl;

/**
 * This is an interface for BO ComponentVersion which will be used for accessing the boObj attributes.
 */

public interface IBOComponentVersion extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "ComponentVersion";

    public static final String COMPONENTVERSION = "f_COMPONENTVERSION";

    public static final String PATCHID = "f_PATCHID";

    public static final String SCMVERSION = "f_SCMVERSION";

    public static final String MODIFIEDDATE = "f_MODIFIEDDATE";

    public static final String MODULEID = "f_MODULEID";

    public static final String APPLICATIONID = "f_APPLICATIONID";

    /**
     * The key constant here is COMPONENTID rather than ID, yet it still maps to "boID" and has no
     * accessor. The history interface reuses the name COMPONENTID for the ordinary attribute
     * "f_COMPONENTID".
     */
    public static final String COMPONENTID = "boID";

    public static final String VERSIONNUM = "versionNum";

    public String getF_COMPONENTVERSION();

    public void setF_COMPONENTVERSION(String value);

    public String getF_PATCHID();

    public void setF_PATCHID(String value);

    public String getF_SCMVERSION();

    public void setF_SCMVERSION(String value);

    public java.sql.Timestamp getF_MODIFIEDDATE();

    public void setF_MODIFIEDDATE(java.sql.Timestamp value);

    public String getF_MODULEID();

    public void setF_MODULEID(String value);

    public String getF_APPLICATIONID();

    public void setF_APPLICATIONID(String value);

}
