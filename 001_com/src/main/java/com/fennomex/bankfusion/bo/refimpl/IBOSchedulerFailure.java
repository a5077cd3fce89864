package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface SchedulerFailure
 *
 */
public interface IBOSchedulerFailure extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "SchedulerFailure";
    /* Persistent property boID for BO SchedulerFailure */
    public static final java.lang.String SCHEDULERFAILUREID = "boID";

    /* Persistent property f_SCHEDULERITEMID for BO SchedulerFailure */
    public static final java.lang.String SCHEDULERITEMID = "f_SCHEDULERITEMID";

    /* Persistent property f_PROCESSINGTIME for BO SchedulerFailure */
    public static final java.lang.String PROCESSINGTIME = "f_PROCESSINGTIME";

    /* Persistent property versionNum for BO SchedulerFailure */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /* Persistent property f_SCHEDULERHANDLERID for BO SchedulerFailure */
    public static final java.lang.String SCHEDULERHANDLERID = "f_SCHEDULERHANDLERID";

    /**
     * @return Returns the f_SCHEDULERITEMID
     */
    public abstract java.lang.String getF_SCHEDULERITEMID();

    /**
     * @param f_SCHEDULERITEMID The f_SCHEDULERITEMID to set.
     */
    public abstract void setF_SCHEDULERITEMID(java.lang.String f_SCHEDULERITEMID);

    /**
     * @return Returns the f_PROCESSINGTIME
     */
    public abstract java.sql.Timestamp getF_PROCESSINGTIME();

    /**
     * @param f_PROCESSINGTIME The f_PROCESSINGTIME to set.
     */
    public abstract void setF_PROCESSINGTIME(java.sql.Timestamp f_PROCESSINGTIME);

    /**
     * @return Returns the f_SCHEDULERHANDLERID
     */
    public abstract java.lang.String getF_SCHEDULERHANDLERID();

    /**
     * @param f_SCHEDULERHANDLERID The f_SCHEDULERHANDLERID to set.
     */
    public abstract void setF_SCHEDULERHANDLERID(java.lang.String f_SCHEDULERHANDLERID);

}
