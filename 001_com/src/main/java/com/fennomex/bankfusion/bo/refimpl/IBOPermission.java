/*
 * Declares the persistent Permission object, with a boID key named ID, a permission name, short
 * and long descriptions, a host module id and an int offline flag. It also carries the audit
 * fields found on OrganisationGroup: created, last-modified and approved, each with a user and a
 * time, plus a system date. Names in the f_ constants match the accessor suffixes, so lookup by
 * attribute name and typed access reach the same field.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOPermission extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "Permission";

    /**
     * Each audit pair stores who as a String and when as a Timestamp, matching the layout in
     * OrganisationGroup.
     */
    public static final java.lang.String RECCREATEDON = "f_RECCREATEDON";

    public static final java.lang.String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    public static final java.lang.String RECCREATEDBY = "f_RECCREATEDBY";

    public static final java.lang.String SHORTDESCRIPTION = "f_SHORTDESCRIPTION";

    public static final java.lang.String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    public static final java.lang.String VERSIONNUM = "versionNum";

    /**
     * Allow-in-offline is an int rather than a boolean, so its getter is getF_ALLOWINOFFLINE, not
     * an is-prefixed one. This interface fixes no allowed values for it.
     */
    public static final java.lang.String ALLOWINOFFLINE = "f_ALLOWINOFFLINE";

    /**
     * The permission's key is boID, while the name in f_PERMISSIONNAME is a separate attribute
     * that nothing here makes unique.
     */
    public static final java.lang.String ID = "boID";

    public static final java.lang.String PERMISSIONNAME = "f_PERMISSIONNAME";

    public static final java.lang.String RECSYSDATE = "f_RECSYSDATE";

    public static final java.lang.String LONGDESCRIPTION = "f_LONGDESCRIPTION";

    /**
     * The host module id is a plain string, and nothing in this interface checks it against
     * another object.
     */
    public static final java.lang.String HOSTMODULEID = "f_HOSTMODULEID";

    public static final java.lang.String RECAPPROVEDBY = "f_RECAPPROVEDBY";

    public static final java.lang.String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

  public java.sql.Timestamp getF_RECCREATEDON();

  public void setF_RECCREATEDON(java.sql.Timestamp f_RECCREATEDON);

  public java.sql.Timestamp getF_RECLASTMODIFIEDDATE();

  public void setF_RECLASTMODIFIEDDATE(java.sql.Timestamp f_RECLASTMODIFIEDDATE);

  public java.lang.String getF_RECCREATEDBY();

  public void setF_RECCREATEDBY(java.lang.String f_RECCREATEDBY);

  public java.lang.String getF_SHORTDESCRIPTION();

  public void setF_SHORTDESCRIPTION(java.lang.String f_SHORTDESCRIPTION);

  public java.sql.Timestamp getF_RECAPPROVEDDATE();

  public void setF_RECAPPROVEDDATE(java.sql.Timestamp f_RECAPPROVEDDATE);

  public int getF_ALLOWINOFFLINE();

  public void setF_ALLOWINOFFLINE(int f_ALLOWINOFFLINE);

  public java.lang.String getF_PERMISSIONNAME();

  public void setF_PERMISSIONNAME(java.lang.String f_PERMISSIONNAME);

  public java.sql.Timestamp getF_RECSYSDATE();

  public void setF_RECSYSDATE(java.sql.Timestamp f_RECSYSDATE);

  public java.lang.String getF_LONGDESCRIPTION();

  public void setF_LONGDESCRIPTION(java.lang.String f_LONGDESCRIPTION);

  public java.lang.String getF_HOSTMODULEID();

  public void setF_HOSTMODULEID(java.lang.String f_HOSTMODULEID);

  public java.lang.String getF_RECAPPROVEDBY();

  public void setF_RECAPPROVEDBY(java.lang.String f_RECAPPROVEDBY);

  public java.lang.String getF_RECLASTMODIFIEDBY();

  public void setF_RECLASTMODIFIEDBY(java.lang.String f_RECLASTMODIFIEDBY);
}
