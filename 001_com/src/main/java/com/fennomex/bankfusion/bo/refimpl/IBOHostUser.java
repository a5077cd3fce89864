/*
 * Declares a persistent record pairing a String f_HOSTID with a String f_USERID, plus the REC set
 * of four Timestamps and three Strings shared with IBOHost. Each attribute has a key constant and
 * a get/set pair.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOHostUser extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "HostUser";

    java.lang.String RECCREATEDON = "f_RECCREATEDON";

    java.lang.String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    java.lang.String RECCREATEDBY = "f_RECCREATEDBY";

    /**
     * HOSTID is "f_HOSTID" here, the same key as in IBOHostModule and IBOHostVersion, but not the
     * "boID" that IBOHost.HOSTID holds.
     */
    java.lang.String HOSTID = "f_HOSTID";

    java.lang.String USERID = "f_USERID";

    java.lang.String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    java.lang.String VERSIONNUM = "versionNum";

    /**
     * LINKID carries the shared boID key. It names this record's id, not the host or the user.
     */
    java.lang.String LINKID = "boID";

    java.lang.String RECSYSDATE = "f_RECSYSDATE";

    java.lang.String RECAPPROVEDBY = "f_RECAPPROVEDBY";

    java.lang.String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

    public java.sql.Timestamp getF_RECCREATEDON();
    public void setF_RECCREATEDON(java.sql.Timestamp f_RECCREATEDON);
    public java.sql.Timestamp getF_RECLASTMODIFIEDDATE();
    public void setF_RECLASTMODIFIEDDATE(java.sql.Timestamp f_RECLASTMODIFIEDDATE);
    public java.lang.String getF_RECCREATEDBY();
    public void setF_RECCREATEDBY(java.lang.String f_RECCREATEDBY);
    public java.lang.String getF_HOSTID();
    public void setF_HOSTID(java.lang.String f_HOSTID);
    public java.lang.String getF_USERID();
    public void setF_USERID(java.lang.String f_USERID);
    public java.sql.Timestamp getF_RECAPPROVEDDATE();
    public void setF_RECAPPROVEDDATE(java.sql.Timestamp f_RECAPPROVEDDATE);
    public java.sql.Timestamp getF_RECSYSDATE();
    public void setF_RECSYSDATE(java.sql.Timestamp f_RECSYSDATE);
    public java.lang.String getF_RECAPPROVEDBY();
    public void setF_RECAPPROVEDBY(java.lang.String f_RECAPPROVEDBY);
    public java.lang.String getF_RECLASTMODIFIEDBY();
    public void setF_RECLASTMODIFIEDBY(java.lang.String f_RECLASTMODIFIEDBY);
}
