/*
 * Declares a persistent record tying a String f_HOSTVERSION to a String f_HOSTID, plus the REC set
 * of four Timestamps and three Strings shared with IBOHost. Each attribute has a key constant and
 * a get/set pair.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOHostVersion extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "HostVersion";

    java.lang.String RECCREATEDON = "f_RECCREATEDON";

    java.lang.String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    java.lang.String RECCREATEDBY = "f_RECCREATEDBY";

    /**
     * HOSTID resolves to "f_HOSTID" here, matching IBOHostModule and IBOHostUser. Using
     * IBOHost.HOSTID instead would give "boID".
     */
    java.lang.String HOSTID = "f_HOSTID";

    /**
     * The version is stored as a String, so versions compare as text, not as numbers.
     */
    java.lang.String HOSTVERSION = "f_HOSTVERSION";

    java.lang.String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    java.lang.String VERSIONNUM = "versionNum";

    /**
     * ID carries the shared boID key.
     */
    java.lang.String ID = "boID";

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
    public java.lang.String getF_HOSTVERSION();
    public void setF_HOSTVERSION(java.lang.String f_HOSTVERSION);
    public java.sql.Timestamp getF_RECAPPROVEDDATE();
    public void setF_RECAPPROVEDDATE(java.sql.Timestamp f_RECAPPROVEDDATE);
    public java.sql.Timestamp getF_RECSYSDATE();
    public void setF_RECSYSDATE(java.sql.Timestamp f_RECSYSDATE);
    public java.lang.String getF_RECAPPROVEDBY();
    public void setF_RECAPPROVEDBY(java.lang.String f_RECAPPROVEDBY);
    public java.lang.String getF_RECLASTMODIFIEDBY();
    public void setF_RECLASTMODIFIEDBY(java.lang.String f_RECLASTMODIFIEDBY);
}
