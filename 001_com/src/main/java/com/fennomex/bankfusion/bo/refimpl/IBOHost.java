/*
 * Declares a persistent record with three String attributes (short name, display name and URL) and
 * the REC set of four Timestamps and three Strings that IBOGroupPermission also declares. Each
 * attribute has a key constant and a get/set pair.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOHost extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "Host";

    java.lang.String RECCREATEDON = "f_RECCREATEDON";

    java.lang.String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    java.lang.String RECCREATEDBY = "f_RECCREATEDBY";

    /**
     * Here HOSTID is "boID", but IBOHostModule, IBOHostUser and IBOHostVersion define HOSTID as
     * "f_HOSTID". Always take HOSTID from the interface of the record being queried. For example,
     * IBOHost.HOSTID used against a HostModule record would filter on its boID, not on its host
     * reference.
     */
    java.lang.String HOSTID = "boID";

    java.lang.String HOSTSHORTNAME = "f_HOSTSHORTNAME";

    java.lang.String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    java.lang.String VERSIONNUM = "versionNum";

    /**
     * The URL is a plain String, and this interface puts no format on it.
     */
    java.lang.String HOSTURL = "f_HOSTURL";

    java.lang.String RECSYSDATE = "f_RECSYSDATE";

    java.lang.String HOSTDISPLAYNAME = "f_HOSTDISPLAYNAME";

    java.lang.String RECAPPROVEDBY = "f_RECAPPROVEDBY";

    java.lang.String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

    public java.sql.Timestamp getF_RECCREATEDON();
    public void setF_RECCREATEDON(java.sql.Timestamp f_RECCREATEDON);
    public java.sql.Timestamp getF_RECLASTMODIFIEDDATE();
    public void setF_RECLASTMODIFIEDDATE(java.sql.Timestamp f_RECLASTMODIFIEDDATE);
    public java.lang.String getF_RECCREATEDBY();
    public void setF_RECCREATEDBY(java.lang.String f_RECCREATEDBY);
    public java.lang.String getF_HOSTSHORTNAME();
    public void setF_HOSTSHORTNAME(java.lang.String f_HOSTSHORTNAME);
    public java.sql.Timestamp getF_RECAPPROVEDDATE();
    public void setF_RECAPPROVEDDATE(java.sql.Timestamp f_RECAPPROVEDDATE);
    public java.lang.String getF_HOSTURL();
    public void setF_HOSTURL(java.lang.String f_HOSTURL);
    public java.sql.Timestamp getF_RECSYSDATE();
    public void setF_RECSYSDATE(java.sql.Timestamp f_RECSYSDATE);
    public java.lang.String getF_HOSTDISPLAYNAME();
    public void setF_HOSTDISPLAYNAME(java.lang.String f_HOSTDISPLAYNAME);
    public java.lang.String getF_RECAPPROVEDBY();
    public void setF_RECAPPROVEDBY(java.lang.String f_RECAPPROVEDBY);
    public java.lang.String getF_RECLASTMODIFIEDBY();
    public void setF_RECLASTMODIFIEDBY(java.lang.String f_RECLASTMODIFIEDBY);
}
