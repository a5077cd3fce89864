package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface ScheduledPosting
 *
 */
public interface IBOScheduledPosting extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "ScheduledPosting";
    /* Persistent property f_SCHEDULERQUEUE for BO ScheduledPosting */
    public static final java.lang.String SCHEDULERQUEUE = "f_SCHEDULERQUEUE";

    /* Persistent property f_MAXRETRYCOUNT for BO ScheduledPosting */
    public static final java.lang.String MAXRETRYCOUNT = "f_MAXRETRYCOUNT";

    /* Persistent property f_STARTDATETIME for BO ScheduledPosting */
    public static final java.lang.String STARTDATETIME = "f_STARTDATETIME";

    /* Persistent property f_POSTINGMSGID for BO ScheduledPosting */
    public static final java.lang.String POSTINGMSGID = "f_POSTINGMSGID";

    /* Persistent property f_POSTINGTYPE for BO ScheduledPosting */
    public static final java.lang.String POSTINGTYPE = "f_POSTINGTYPE";

    /* Persistent property f_STARTNOTEARLIERTHAN for BO ScheduledPosting */
    public static final java.lang.String STARTNOTEARLIERTHAN = "f_STARTNOTEARLIERTHAN";

    /* Persistent property f_ENDNOTLATERTHAN for BO ScheduledPosting */
    public static final java.lang.String ENDNOTLATERTHAN = "f_ENDNOTLATERTHAN";

    /* Persistent property f_POSTINGBONAME for BO ScheduledPosting */
    public static final java.lang.String POSTINGBONAME = "f_POSTINGBONAME";

    /* Persistent property f_ZONE for BO ScheduledPosting */
    public static final java.lang.String ZONE = "f_ZONE";

    /* Persistent property versionNum for BO ScheduledPosting */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /* Persistent property boID for BO ScheduledPosting */
    public static final java.lang.String ITEMID = "boID";

    /* Persistent property f_MAXDELAYPERIOD for BO ScheduledPosting */
    public static final java.lang.String MAXDELAYPERIOD = "f_MAXDELAYPERIOD";

    /* Persistent property f_PRIORITYINDEX for BO ScheduledPosting */
    public static final java.lang.String PRIORITYINDEX = "f_PRIORITYINDEX";

    /* Persistent property f_SCHEDULINGNODE for BO ScheduledPosting */
    public static final java.lang.String SCHEDULINGNODE = "f_SCHEDULINGNODE";

    /* Persistent property f_JOBID for BO ScheduledPosting */
    public static final java.lang.String JOBID = "f_JOBID";

    /* Persistent property f_ITEMSTATUS for BO ScheduledPosting */
    public static final java.lang.String ITEMSTATUS = "f_ITEMSTATUS";

    /**
     * @return Returns the f_SCHEDULERQUEUE
     */
    public abstract java.lang.String getF_SCHEDULERQUEUE();

    /**
     * @param f_SCHEDULERQUEUE The f_SCHEDULERQUEUE to set.
     */
    public abstract void setF_SCHEDULERQUEUE(java.lang.String f_SCHEDULERQUEUE);

    /**
     * @return Returns the f_MAXRETRYCOUNT
     */
    public abstract int getF_MAXRETRYCOUNT();

    /**
     * @param f_MAXRETRYCOUNT The f_MAXRETRYCOUNT to set.
     */
    public abstract void setF_MAXRETRYCOUNT(int f_MAXRETRYCOUNT);

    /**
     * @return Returns the f_STARTDATETIME
     */
    public abstract java.sql.Timestamp getF_STARTDATETIME();

    /**
     * @param f_STARTDATETIME The f_STARTDATETIME to set.
     */
    public abstract void setF_STARTDATETIME(java.sql.Timestamp f_STARTDATETIME);

    /**
     * @return Returns the f_POSTINGMSGID
     */
    public abstract java.lang.String getF_POSTINGMSGID();

    /**
     * @param f_POSTINGMSGID The f_POSTINGMSGID to set.
     */
    public abstract void setF_POSTINGMSGID(java.lang.String f_POSTINGMSGID);

    /**
     * @return Returns the f_POSTINGTYPE
     */
    public abstract java.lang.String getF_POSTINGTYPE();

    /**
     * @param f_POSTINGTYPE The f_POSTINGTYPE to set.
     */
    public abstract void setF_POSTINGTYPE(java.lang.String f_POSTINGTYPE);

    /**
     * @return Returns the f_STARTNOTEARLIERTHAN
     */
    public abstract java.sql.Timestamp getF_STARTNOTEARLIERTHAN();

    /**
     * @param f_STARTNOTEARLIERTHAN The f_STARTNOTEARLIERTHAN to set.
     */
    public abstract void setF_STARTNOTEARLIERTHAN(java.sql.Timestamp f_STARTNOTEARLIERTHAN);

    /**
     * @return Returns the f_ENDNOTLATERTHAN
     */
    public abstract java.sql.Timestamp getF_ENDNOTLATERTHAN();

    /**
     * @param f_ENDNOTLATERTHAN The f_ENDNOTLATERTHAN to set.
     */
    public abstract void setF_ENDNOTLATERTHAN(java.sql.Timestamp f_ENDNOTLATERTHAN);

    /**
     * @return Returns the f_POSTINGBONAME
     */
    public abstract java.lang.String getF_POSTINGBONAME();

    /**
     * @param f_POSTINGBONAME The f_POSTINGBONAME to set.
     */
    public abstract void setF_POSTINGBONAME(java.lang.String f_POSTINGBONAME);

    /**
     * @return Returns the f_ZONE
     */
    public abstract java.lang.String getF_ZONE();

    /**
     * @param f_ZONE The f_ZONE to set.
     */
    public abstract void setF_ZONE(java.lang.String f_ZONE);

    /**
     * @return Returns the f_MAXDELAYPERIOD
     */
    public abstract int getF_MAXDELAYPERIOD();

    /**
     * @param f_MAXDELAYPERIOD The f_MAXDELAYPERIOD to set.
     */
    public abstract void setF_MAXDELAYPERIOD(int f_MAXDELAYPERIOD);

    /**
     * @return Returns the f_PRIORITYINDEX
     */
    public abstract int getF_PRIORITYINDEX();

    /**
     * @param f_PRIORITYINDEX The f_PRIORITYINDEX to set.
     */
    public abstract void setF_PRIORITYINDEX(int f_PRIORITYINDEX);

    /**
     * @return Returns the f_SCHEDULINGNODE
     */
    public abstract java.lang.String getF_SCHEDULINGNODE();

    /**
     * @param f_SCHEDULINGNODE The f_SCHEDULINGNODE to set.
     */
    public abstract void setF_SCHEDULINGNODE(java.lang.String f_SCHEDULINGNODE);

    /**
     * @return Returns the f_JOBID
     */
    public abstract java.lang.String getF_JOBID();

    /**
     * @param f_JOBID The f_JOBID to set.
     */
    public abstract void setF_JOBID(java.lang.String f_JOBID);

    /**
     * @return Returns the f_ITEMSTATUS
     */
    public abstract int getF_ITEMSTATUS();

    /**
     * @param f_ITEMSTATUS The f_ITEMSTATUS to set.
     */
    public abstract void setF_ITEMSTATUS(int f_ITEMSTATUS);

}
