package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface TaskList
 *
 */
public interface IBOTaskList extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "TaskList";
    /* Persistent property f_GROUPED for BO TaskList */
    public static final java.lang.String GROUPED = "f_GROUPED";

    /* Persistent property f_TIMESOUTAT for BO TaskList */
    public static final java.lang.String TIMESOUTAT = "f_TIMESOUTAT";

    /* Persistent property f_RAISEDAT for BO TaskList */
    public static final java.lang.String RAISEDAT = "f_RAISEDAT";

    /* Persistent property f_PROCESSTYPE for BO TaskList */
    public static final java.lang.String PROCESSTYPE = "f_PROCESSTYPE";

    /* Persistent property f_SUCCEEDED for BO TaskList */
    public static final java.lang.String SUCCEEDED = "f_SUCCEEDED";

    /* Persistent property f_STATUS for BO TaskList */
    public static final java.lang.String STATUS = "f_STATUS";

    /* Persistent property f_TASKDESCRIPTION for BO TaskList */
    public static final java.lang.String TASKDESCRIPTION = "f_TASKDESCRIPTION";

    /* Persistent property versionNum for BO TaskList */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /* Persistent property f_TIMEOUTTASKNAME for BO TaskList */
    public static final java.lang.String TIMEOUTTASKNAME = "f_TIMEOUTTASKNAME";

    /* Persistent property f_RAISEDBY for BO TaskList */
    public static final java.lang.String RAISEDBY = "f_RAISEDBY";

    /* Persistent property boID for BO TaskList */
    public static final java.lang.String TASKLISTID = "boID";

    /* Persistent property f_TASKGROUPID for BO TaskList */
    public static final java.lang.String TASKGROUPID = "f_TASKGROUPID";

    /**
     * @return Returns the f_GROUPED
     */
    public abstract int getF_GROUPED();

    /**
     * @param f_GROUPED The f_GROUPED to set.
     */
    public abstract void setF_GROUPED(int f_GROUPED);

    /**
     * @return Returns the f_TIMESOUTAT
     */
    public abstract java.sql.Timestamp getF_TIMESOUTAT();

    /**
     * @param f_TIMESOUTAT The f_TIMESOUTAT to set.
     */
    public abstract void setF_TIMESOUTAT(java.sql.Timestamp f_TIMESOUTAT);

    /**
     * @return Returns the f_RAISEDAT
     */
    public abstract java.sql.Timestamp getF_RAISEDAT();

    /**
     * @param f_RAISEDAT The f_RAISEDAT to set.
     */
    public abstract void setF_RAISEDAT(java.sql.Timestamp f_RAISEDAT);

    /**
     * @return Returns the f_PROCESSTYPE
     */
    public abstract java.lang.String getF_PROCESSTYPE();

    /**
     * @param f_PROCESSTYPE The f_PROCESSTYPE to set.
     */
    public abstract void setF_PROCESSTYPE(java.lang.String f_PROCESSTYPE);

    /**
     * @return Returns the f_SUCCEEDED
     */
    public abstract int getF_SUCCEEDED();

    /**
     * @param f_SUCCEEDED The f_SUCCEEDED to set.
     */
    public abstract void setF_SUCCEEDED(int f_SUCCEEDED);

    /**
     * @return Returns the f_STATUS
     */
    public abstract java.lang.String getF_STATUS();

    /**
     * @param f_STATUS The f_STATUS to set.
     */
    public abstract void setF_STATUS(java.lang.String f_STATUS);

    /**
     * @return Returns the f_TASKDESCRIPTION
     */
    public abstract java.lang.String getF_TASKDESCRIPTION();

    /**
     * @param f_TASKDESCRIPTION The f_TASKDESCRIPTION to set.
     */
    public abstract void setF_TASKDESCRIPTION(java.lang.String f_TASKDESCRIPTION);

    /**
     * @return Returns the f_TIMEOUTTASKNAME
     */
    public abstract java.lang.String getF_TIMEOUTTASKNAME();

    /**
     * @param f_TIMEOUTTASKNAME The f_TIMEOUTTASKNAME to set.
     */
    public abstract void setF_TIMEOUTTASKNAME(java.lang.String f_TIMEOUTTASKNAME);

    /**
     * @return Returns the f_RAISEDBY
     */
    public abstract java.lang.String getF_RAISEDBY();

    /**
     * @param f_RAISEDBY The f_RAISEDBY to set.
     */
    public abstract void setF_RAISEDBY(java.lang.String f_RAISEDBY);

    /**
     * @return Returns the f_TASKGROUPID
     */
    public abstract java.lang.String getF_TASKGROUPID();

    /**
     * @param f_TASKGROUPID The f_TASKGROUPID to set.
     */
    public abstract void setF_TASKGROUPID(java.lang.String f_TASKGROUPID);

}
