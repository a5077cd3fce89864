/*
 * Declares the persistent OrgGroupUserView object. Each record carries a user id and user name
 * alongside a group id, group name and display name, all as strings.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOOrgGroupUserView extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "OrgGroupUserView";

    /**
     * The key is a sequence id held in boID, separate from the user and group ids, so the key does
     * not depend on either of them.
     */
    public static final java.lang.String SEQUENCEID = "boID";

    public static final java.lang.String USERID = "f_USERID";

    public static final java.lang.String GROUPDISPLAYNAME = "f_GROUPDISPLAYNAME";

    public static final java.lang.String USERNAME = "f_USERNAME";

    /**
     * The group id here is an ordinary f_ attribute, whereas in OrganisationGroup the same id is
     * the boID key.
     */
    public static final java.lang.String GROUPID = "f_GROUPID";

    public static final java.lang.String GROUPNAME = "f_GROUPNAME";

    public static final java.lang.String VERSIONNUM = "versionNum";

  public java.lang.String getF_USERID();

  public void setF_USERID(java.lang.String f_USERID);

  public java.lang.String getF_GROUPDISPLAYNAME();

  public void setF_GROUPDISPLAYNAME(java.lang.String f_GROUPDISPLAYNAME);

  public java.lang.String getF_USERNAME();

  public void setF_USERNAME(java.lang.String f_USERNAME);

  public java.lang.String getF_GROUPID();

  public void setF_GROUPID(java.lang.String f_GROUPID);

  public java.lang.String getF_GROUPNAME();

  public void setF_GROUPNAME(java.lang.String f_GROUPNAME);
}
