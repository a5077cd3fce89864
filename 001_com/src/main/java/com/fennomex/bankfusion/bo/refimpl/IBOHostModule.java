/*
 * Declares a persistent record that refers to a host through the String attribute f_HOSTID and
 * carries a short name and a display name. It also has the REC set of four Timestamps and three
 * Strings shared with IBOHost. Each attribute has a key constant and a get/set pair.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOHostModule extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "HostModule";

    java.lang.String RECCREATEDON = "f_RECCREATEDON";

    java.lang.String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    java.lang.String RECCREATEDBY = "f_RECCREATEDBY";

    /**
     * In this interface HOSTID is the plain attribute "f_HOSTID", while IBOHost.HOSTID is "boID".
     * The two constants share a name but select different keys.
     */
    java.lang.String HOSTID = "f_HOSTID";

    java.lang.String HOSTMODULEDISPLAYNAME = "f_HOSTMODULEDISPLAYNAME";

    java.lang.String HOSTMODULESHORTNAME = "f_HOSTMODULESHORTNAME";

    java.lang.String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    java.lang.String VERSIONNUM = "versionNum";

    java.lang.String RECSYSDATE = "f_RECSYSDATE";

    /**
     * HOSTMODULEID carries the shared boID key, so this record's own id key sits under a different
     * constant name than in IBOHost.
     */
    java.lang.String HOSTMODULEID = "boID";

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
    public java.lang.String getF_HOSTMODULEDISPLAYNAME();
    public void setF_HOSTMODULEDISPLAYNAME(java.lang.String f_HOSTMODULEDISPLAYNAME);
    public java.lang.String getF_HOSTMODULESHORTNAME();
    public void setF_HOSTMODULESHORTNAME(java.lang.String f_HOSTMODULESHORTNAME);
    public java.sql.Timestamp getF_RECAPPROVEDDATE();
    public void setF_RECAPPROVEDDATE(java.sql.Timestamp f_RECAPPROVEDDATE);
    public java.sql.Timestamp getF_RECSYSDATE();
    public void setF_RECSYSDATE(java.sql.Timestamp f_RECSYSDATE);
    public java.lang.String getF_RECAPPROVEDBY();
    public void setF_RECAPPROVEDBY(java.lang.String f_RECAPPROVEDBY);
    public java.lang.String getF_RECLASTMODIFIEDBY();
    public void setF_RECLASTMODIFIEDBY(java.lang.String f_RECLASTMODIFIEDBY);
}
