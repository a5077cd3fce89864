/*
 * Declares a persistent zone record with a description, data source name, calendar, system and
 * library prefixes, a separator string and a COBISRUNNING flag. It also carries audit attributes
 * for creation, last change, approval and system date, which the zone permission and zone user
 * records share. Each constant holds the attribute name matching one getter/setter pair, and the
 * zone's key boID is exposed as NAME.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

/**
 * This interface represents a Zone
 *
 *
 */
public interface IBOZone extends SimplePersistentObject {

    public final static String BONAME = "Zone";

    /**
     * SEPARATOR and the two prefix attributes are free strings here; nothing in this interface
     * fixes their length or characters.
     */
    public final static String SEPARATOR = "f_SEPARATOR";

    public final static String DATASOURCENAME = "f_DATASOURCENAME";

    public final static String RECCREATEDON = "f_RECCREATEDON";

    public final static String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

    public final static String RECCREATEDBY = "f_RECCREATEDBY";

    /**
     * COBISRUNNING is a Short wrapper, so it can be null as well as hold a number; readers have to
     * treat null separately from any numeric value.
     */
    public final static String COBISRUNNING = "f_COBISRUNNING";

    public final static String SYSTEMPREFIX = "f_SYSTEMPREFIX";

    public final static String DESCRIPTION = "f_DESCRIPTION";

    public final static String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

    public final static String VERSIONNUM = "versionNum";

    public final static String LIBRARYPREFIX = "f_LIBRARYPREFIX";

    public final static String RECSYSDATE = "f_RECSYSDATE";

    public final static String CALENDAR = "f_CALENDAR";

    public final static String RECAPPROVEDBY = "f_RECAPPROVEDBY";

    public final static String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

    /**
     * The key shares the attribute name boID with every other record interface, so only the
     * constant name NAME identifies it as this zone's key.
     */
    public final static String NAME = "boID";

    public String getF_SEPARATOR();

    public void setF_SEPARATOR(String value);

    public String getF_DATASOURCENAME();

    public void setF_DATASOURCENAME(String value);

    /**
     * The audit dates (created, last modified, approved, system date) are java.sql.Timestamp and
     * the matching by-fields are strings, the same pairing used by the zone user and zone
     * permission records.
     */
    public java.sql.Timestamp getF_RECCREATEDON();

    public void setF_RECCREATEDON(java.sql.Timestamp value);

    public java.sql.Timestamp getF_RECLASTMODIFIEDDATE();

    public void setF_RECLASTMODIFIEDDATE(java.sql.Timestamp value);

    public String getF_RECCREATEDBY();

    public void setF_RECCREATEDBY(String value);

    public java.lang.Short getF_COBISRUNNING();

    public void setF_COBISRUNNING(java.lang.Short value);

    public String getF_SYSTEMPREFIX();

    public void setF_SYSTEMPREFIX(String value);

    public String getF_DESCRIPTION();

    public void setF_DESCRIPTION(String value);

    public java.sql.Timestamp getF_RECAPPROVEDDATE();

    public void setF_RECAPPROVEDDATE(java.sql.Timestamp value);

    public String getF_LIBRARYPREFIX();

    public void setF_LIBRARYPREFIX(String value);

    public java.sql.Timestamp getF_RECSYSDATE();

    public void setF_RECSYSDATE(java.sql.Timestamp value);

    public String getF_CALENDAR();

    public void setF_CALENDAR(String value);

    public String getF_RECAPPROVEDBY();

    public void setF_RECAPPROVEDBY(String value);

    public String getF_RECLASTMODIFIEDBY();

    public void setF_RECLASTMODIFIEDBY(String value);

}
