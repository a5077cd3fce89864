/*
 * Declares a persistent record that attaches a permission ID to a zone, with an ALLOWINCOB flag.
 * It carries the same creation, modification, approval and system-date audit attributes as the
 * zone record. The key boID is exposed as ZONEPERMISSIONID.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOZonePermission extends SimplePersistentObject {

    public final static String BONAME = "ZonePermission";

    public final static String RECCREATEDON = "f_RECCREATEDON";

    public final static String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    public final static String RECCREATEDBY = "f_RECCREATEDBY";

    public final static String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    public final static String VERSIONNUM = "versionNum";

    /**
     * ZONE holds the zone as a string, the same type as the zone record's key.
     */
    public final static String ZONE = "f_ZONE";

    public final static String PERMISSIONID = "f_PERMISSIONID";

    public final static String RECSYSDATE = "f_RECSYSDATE";

    public final static String ZONEPERMISSIONID = "boID";

    public final static String RECAPPROVEDBY = "f_RECAPPROVEDBY";

    /**
     * ALLOWINCOB is a Short wrapper, so null is possible in addition to numeric values; a reader
     * has to choose how to treat null.
     */
    public final static String ALLOWINCOB = "f_ALLOWINCOB";

    public final static String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

    /**
     * Audit timestamps use java.sql.Timestamp and the matching by-user fields use String, as on
     * the zone and zone user records.
     */
    public java.sql.Timestamp getF_RECCREATEDON();

    public void setF_RECCREATEDON(java.sql.Timestamp value);

    public java.sql.Timestamp getF_RECLASTMODIFIEDDATE();

    public void setF_RECLASTMODIFIEDDATE(java.sql.Timestamp value);

    public String getF_RECCREATEDBY();

    public void setF_RECCREATEDBY(String value);

    public java.sql.Timestamp getF_RECAPPROVEDDATE();

    public void setF_RECAPPROVEDDATE(java.sql.Timestamp value);

    public String getF_ZONE();

    public void setF_ZONE(String value);

    public String getF_PERMISSIONID();

    public void setF_PERMISSIONID(String value);

    public java.sql.Timestamp getF_RECSYSDATE();

    public void setF_RECSYSDATE(java.sql.Timestamp value);

    public String getF_RECAPPROVEDBY();

    public void setF_RECAPPROVEDBY(String value);

    public java.lang.Short getF_ALLOWINCOB();

    public void setF_ALLOWINCOB(java.lang.Short value);

    public String getF_RECLASTMODIFIEDBY();

    public void setF_RECLASTMODIFIEDBY(String value);

}
