/*
 * Declares the persistent shape of a "BusinessDateLog" record: constants name each stored
 * property, and paired getters and setters give typed access. The identifier is "boID" through
 * BUSINESSDATEID, and "versionNum" has only a constant here.
 */
package com.fennomex.bankfusion.bo.refimpl;

/**
 * Provides access interface to IBO of business objects. These provide the data
 * storage for FBOs and ABOs in business process definitions.
 */
public interface IBOBusinessDateLog extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "BusinessDateLog";

    /**
     * PAUSEDDATE, DATEOFFSET and TIMEOCCURRED are all java.sql.Timestamp values, so DATEOFFSET
     * holds a point in time, not a number. PAUSEDSTATUS is a free string whose accepted values are
     * not fixed here.
     */
    public static final String PAUSEDDATE = "f_PAUSEDDATE";
    public static final String USERID = "f_USERID";
    public static final String DATEOFFSET = "f_DATEOFFSET";
    public static final String ZONE = "f_ZONE";
    public static final String BUSINESSDATEID = "boID";
    public static final String VERSIONNUM = "versionNum";
    public static final String PAUSEDSTATUS = "f_PAUSEDSTATUS";
    public static final String TIMEOCCURRED = "f_TIMEOCCURRED";

    public java.sql.Timestamp getF_PAUSEDDATE();

    public void setF_PAUSEDDATE(java.sql.Timestamp newValue);

    public java.lang.String getF_USERID();

    public void setF_USERID(java.lang.String newValue);

    public java.sql.Timestamp getF_DATEOFFSET();

    public void setF_DATEOFFSET(java.sql.Timestamp newValue);

    public java.lang.String getF_ZONE();

    public void setF_ZONE(java.lang.String newValue);

    public java.lang.String getF_PAUSEDSTATUS();

    public void setF_PAUSEDSTATUS(java.lang.String newValue);

    public java.sql.Timestamp getF_TIMEOCCURRED();

    public void setF_TIMEOCCURRED(java.sql.Timestamp newValue);
}
