/*
 * Declares a persistent record linking a user ID to a zone, carrying the same audit attributes as
 * the zone record. The key boID is exposed as LINKID, the same constant name the user-supervisor
 * link record uses.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOZoneUser extends SimplePersistentObject {

    public final static String BONAME = "ZoneUser";

    public final static String RECCREATEDON = "f_RECCREATEDON";

    public final static String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    public final static String RECCREATEDBY = "f_RECCREATEDBY";

    /**
     * USERID and ZONE are the two ends of the link, and both are plain strings.
     */
    public final static String USERID = "f_USERID";

    public final static String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    public final static String VERSIONNUM = "versionNum";

    public final static String ZONE = "f_ZONE";

    /**
     * Because LINKID has the same name here and on the supervisor link interface, a class
     * implementing both must qualify the constant with the interface name or the reference is
     * ambiguous.
     */
    public final static String LINKID = "boID";

    public final static String RECSYSDATE = "f_RECSYSDATE";

    public final static String RECAPPROVEDBY = "f_RECAPPROVEDBY";

    public final static String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

    public java.sql.Timestamp getF_RECCREATEDON();

    public void setF_RECCREATEDON(java.sql.Timestamp value);

    public java.sql.Timestamp getF_RECLASTMODIFIEDDATE();

    public void setF_RECLASTMODIFIEDDATE(java.sql.Timestamp value);

    public String getF_RECCREATEDBY();

    public void setF_RECCREATEDBY(String value);

    public String getF_USERID();

    public void setF_USERID(String value);

    public java.sql.Timestamp getF_RECAPPROVEDDATE();

    public void setF_RECAPPROVEDDATE(java.sql.Timestamp value);

    public String getF_ZONE();

    public void setF_ZONE(String value);

    public java.sql.Timestamp getF_RECSYSDATE();

    public void setF_RECSYSDATE(java.sql.Timestamp value);

    public String getF_RECAPPROVEDBY();

    public void setF_RECAPPROVEDBY(String value);

    public String getF_RECLASTMODIFIEDBY();

    public void setF_RECLASTMODIFIEDBY(String value);

}
