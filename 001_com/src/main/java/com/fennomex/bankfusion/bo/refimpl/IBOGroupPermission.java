/*
 * Declares a persistent record linking a String group id to a String permission id. It also
 * carries a REC attribute set of four java.sql.Timestamp values and three String values. IBOHost,
 * IBOHostModule, IBOHostUser and IBOHostVersion declare the same REC set with the same key
 * strings, so one set of REC keys serves all five types.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOGroupPermission extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "GroupPermission";

    /**
     * The REC constants are declared in a different order from their accessors below. Only each
     * key string matters, so reordering either list changes nothing.
     */
    java.lang.String RECCREATEDON = "f_RECCREATEDON";

    java.lang.String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    java.lang.String RECCREATEDBY = "f_RECCREATEDBY";

    java.lang.String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    java.lang.String VERSIONNUM = "versionNum";

    /**
     * GROUPID and PERMISSIONID hold the same key strings as in IBOGroupPermMapView, so a filter
     * written against one names the same attributes in the other.
     */
    java.lang.String GROUPID = "f_GROUPID";

    java.lang.String ID = "boID";

    java.lang.String PERMISSIONID = "f_PERMISSIONID";

    java.lang.String RECSYSDATE = "f_RECSYSDATE";

    java.lang.String RECAPPROVEDBY = "f_RECAPPROVEDBY";

    java.lang.String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

    /**
     * Timestamp getters return objects, so any REC date can be null, unlike the primitive int
     * attributes used in other records.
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

    public java.lang.String getF_PERMISSIONID();
    public void setF_PERMISSIONID(java.lang.String f_PERMISSIONID);

    public java.sql.Timestamp getF_RECSYSDATE();
    public void setF_RECSYSDATE(java.sql.Timestamp f_RECSYSDATE);
    public java.lang.String getF_RECAPPROVEDBY();
    public void setF_RECAPPROVEDBY(java.lang.String f_RECAPPROVEDBY);

    public java.lang.String getF_RECLASTMODIFIEDBY();
    public void setF_RECLASTMODIFIEDBY(java.lang.String f_RECLASTMODIFIEDBY);
}
