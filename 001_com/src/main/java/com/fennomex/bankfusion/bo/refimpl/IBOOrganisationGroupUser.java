/*
 * Declares the persistent OrganisationGroupUser object, which links a user name to a group id. It
 * carries the same audit fields as OrganisationGroup: created, last-modified and approved, each
 * with a user and a time, plus a system date. Its key is a separate sequence id held in boID.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOOrganisationGroupUser extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "OrganisationGroupUser";

    public static final java.lang.String SEQUENCEID = "boID";

    public static final java.lang.String RECCREATEDON = "f_RECCREATEDON";

    public static final java.lang.String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    public static final java.lang.String RECCREATEDBY = "f_RECCREATEDBY";

    public static final java.lang.String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    public static final java.lang.String VERSIONNUM = "versionNum";

    /**
     * Here the group id is an ordinary f_GROUPID attribute, not the key, so it can repeat across
     * records. A query on it must use this constant, not OrganisationGroup.GROUPID, which names
     * boID.
     */
    public static final java.lang.String GROUPID = "f_GROUPID";

    public static final java.lang.String RECSYSDATE = "f_RECSYSDATE";

    /**
     * The user name is a string, and nothing in this interface ties it to a user record.
     */
    public static final java.lang.String USERNAME = "f_USERNAME";

    public static final java.lang.String RECAPPROVEDBY = "f_RECAPPROVEDBY";

    public static final java.lang.String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

  /**
   * Audit times are Timestamps and audit users are Strings, the same pairing used in
   * OrganisationGroup and Permission.
   */
  public java.sql.Timestamp getF_RECCREATEDON();

  public void setF_RECCREATEDON(java.sql.Timestamp f_RECCREATEDON);

  public java.sql.Timestamp getF_RECLASTMODIFIEDDATE();

  public void setF_RECLASTMODIFIEDDATE(java.sql.Timestamp f_RECLASTMODIFIEDDATE);

  public java.lang.String getF_RECCREATEDBY();

  public void setF_RECCREATEDBY(java.lang.String f_RECCREATEDBY);

  public java.sql.Timestamp getF_RECAPPROVEDDATE();

  public void setF_RECAPPROVEDDATE(java.sql.Timestamp f_RECAPPROVEDDATE);

  public java.lang.String getF_GROUPID();

  public void setF_GROUPID(java.lang.String f_GROUPID);

  public java.sql.Timestamp getF_RECSYSDATE();

  public void setF_RECSYSDATE(java.sql.Timestamp f_RECSYSDATE);

  public java.lang.String getF_USERNAME();

  public void setF_USERNAME(java.lang.String f_USERNAME);

  public java.lang.String getF_RECAPPROVEDBY();

  public void setF_RECAPPROVEDBY(java.lang.String f_RECAPPROVEDBY);

  public java.lang.String getF_RECLASTMODIFIEDBY();

  public void setF_RECLASTMODIFIEDBY(java.lang.String f_RECLASTMODIFIEDBY);
}
