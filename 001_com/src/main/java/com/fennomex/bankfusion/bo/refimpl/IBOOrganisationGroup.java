/*
 * Declares the persistent OrganisationGroup object, with a group id held in boID and a name,
 * display name and description. It also records a parent group id and an escalation group, a set
 * of audit fields for created, last-modified and approved, each with a user string and a
 * timestamp, and a system date. Each business attribute is named by an f_ constant that matches
 * the suffix of its getter and setter.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOOrganisationGroup extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "OrganisationGroup";

    public static final java.lang.String ESCALATIONGROUP = "f_ESCALATIONGROUP";

    /**
     * Each audit pair stores who as a String and when as a Timestamp: created by and on, last
     * modified by and date, approved by and date.
     */
    public static final java.lang.String RECCREATEDON = "f_RECCREATEDON";

    public static final java.lang.String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    public static final java.lang.String RECCREATEDBY = "f_RECCREATEDBY";

    /**
     * Parent and escalation groups are plain strings, so nothing here checks that they name an
     * existing group or that parents form no cycle.
     */
    public static final java.lang.String GROUPPARENTID = "f_GROUPPARENTID";

    public static final java.lang.String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    public static final java.lang.String VERSIONNUM = "versionNum";

    /**
     * The group id lives in boID, so this GROUPID names a different attribute from the f_GROUPID
     * constant used by OrganisationGroupUser and the view objects.
     */
    public static final java.lang.String GROUPID = "boID";

    public static final java.lang.String GROUPDISPLAYNAME = "f_GROUPDISPLAYNAME";

    /**
     * The system date is a Timestamp separate from the three audit times, and this interface does
     * not say how it is set.
     */
    public static final java.lang.String RECSYSDATE = "f_RECSYSDATE";

    public static final java.lang.String GROUPNAME = "f_GROUPNAME";

    public static final java.lang.String RECAPPROVEDBY = "f_RECAPPROVEDBY";

    public static final java.lang.String GROUPDESCRIPTION = "f_GROUPDESCRIPTION";

    public static final java.lang.String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

  public java.lang.String getF_ESCALATIONGROUP();

  public void setF_ESCALATIONGROUP(java.lang.String f_ESCALATIONGROUP);

  public java.sql.Timestamp getF_RECCREATEDON();

  public void setF_RECCREATEDON(java.sql.Timestamp f_RECCREATEDON);

  public java.sql.Timestamp getF_RECLASTMODIFIEDDATE();

  public void setF_RECLASTMODIFIEDDATE(java.sql.Timestamp f_RECLASTMODIFIEDDATE);

  public java.lang.String getF_RECCREATEDBY();

  public void setF_RECCREATEDBY(java.lang.String f_RECCREATEDBY);

  public java.lang.String getF_GROUPPARENTID();

  public void setF_GROUPPARENTID(java.lang.String f_GROUPPARENTID);

  public java.sql.Timestamp getF_RECAPPROVEDDATE();

  public void setF_RECAPPROVEDDATE(java.sql.Timestamp f_RECAPPROVEDDATE);

  public java.lang.String getF_GROUPDISPLAYNAME();

  public void setF_GROUPDISPLAYNAME(java.lang.String f_GROUPDISPLAYNAME);

  public java.sql.Timestamp getF_RECSYSDATE();

  public void setF_RECSYSDATE(java.sql.Timestamp f_RECSYSDATE);

  public java.lang.String getF_GROUPNAME();

  public void setF_GROUPNAME(java.lang.String f_GROUPNAME);

  public java.lang.String getF_RECAPPROVEDBY();

  public void setF_RECAPPROVEDBY(java.lang.String f_RECAPPROVEDBY);

  public java.lang.String getF_GROUPDESCRIPTION();

  public void setF_GROUPDESCRIPTION(java.lang.String f_GROUPDESCRIPTION);

  public java.lang.String getF_RECLASTMODIFIEDBY();

  public void setF_RECLASTMODIFIEDBY(java.lang.String f_RECLASTMODIFIEDBY);
}
