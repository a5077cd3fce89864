/*
 * Declares the ComponentVersionHistory business object attributes as name constants plus getter
 * and setter pairs. It repeats every ComponentVersion attribute and adds a component id attribute,
 * a description and a user name, all Strings except the Timestamp modified date.
 */
package com.fennomex.bankfusion.bo.refimpl;

/**
 * This is an interface for BO ComponentVersionHistory which will be used for accessing the boObj attributes.
 */

public interface IBOComponentVersionHistory extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "ComponentVersionHistory";

    /**
     * COMPONENTID here is an ordinary attribute, "f_COMPONENTID", with its own accessors, while in
     * IBOComponentVersion the same constant name maps to "boID". Code that imports both interfaces
     * must qualify the constant by its interface to get the right one.
     */
    public static final String COMPONENTID = "f_COMPONENTID";

    /**
     * The identifier of a history record is COMPONENTHISTORY, mapped to "boID", with no accessor
     * declared.
     */
    public static final String COMPONENTHISTORY = "boID";

    public static final String COMPONENTVERSION = "f_COMPONENTVERSION";

    public static final String MODIFIEDDATE = "f_MODIFIEDDATE";

    public static final String MODULEID = "f_MODULEID";

    public static final String SCMVERSION = "f_SCMVERSION";

    public static final String DESCRIPTION = "f_DESCRIPTION";

    public static final String VERSIONNUM = "versionNum";

    public static final String PATCHID = "f_PATCHID";

    public static final String USERNAME = "f_USERNAME";

    public static final String APPLICATIONID = "f_APPLICATIONID";

    public String getF_COMPONENTID();

    public void setF_COMPONENTID(String value);

    public String getF_COMPONENTVERSION();

    public void setF_COMPONENTVERSION(String value);

    public java.sql.Timestamp getF_MODIFIEDDATE();

    public void setF_MODIFIEDDATE(java.sql.Timestamp value);

    public String getF_MODULEID();

    public void setF_MODULEID(String value);

    public String getF_SCMVERSION();

    public void setF_SCMVERSION(String value);

    public String getF_DESCRIPTION();

    public void setF_DESCRIPTION(String value);

    public String getF_PATCHID();

    public void setF_PATCHID(String value);

    public String getF_USERNAME();

    public void setF_USERNAME(String value);

    public String getF_APPLICATIONID();

    public void setF_APPLICATIONID(String value);

}
