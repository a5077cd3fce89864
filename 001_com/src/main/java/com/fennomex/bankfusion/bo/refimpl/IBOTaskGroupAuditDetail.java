package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface TaskGroupAuditDetail
 *
 */
public interface IBOTaskGroupAuditDetail extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "TaskGroupAuditDetail";
    /* Persistent property f_RAISEDAT for BO TaskGroupAuditDetail */
    public static final java.lang.String RAISEDAT = "f_RAISEDAT";

    /* Persistent property f_LASTAPPROVEDBY for BO TaskGroupAuditDetail */
    public static final java.lang.String LASTAPPROVEDBY = "f_LASTAPPROVEDBY";

    /* Persistent property boID for BO TaskGroupAuditDetail */
    public static final java.lang.String TASKGROUPID = "boID";

    /* Persistent property f_LASTAPPROVEDAT for BO TaskGroupAuditDetail */
    public static final java.lang.String LASTAPPROVEDAT = "f_LASTAPPROVEDAT";

    /* Persistent property versionNum for BO TaskGroupAuditDetail */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /* Persistent property f_RAISEDBY for BO TaskGroupAuditDetail */
    public static final java.lang.String RAISEDBY = "f_RAISEDBY";

    /**
     * @return Returns the f_RAISEDAT
     */
    public abstract java.sql.Timestamp getF_RAISEDAT();

    /**
     * @param f_RAISEDAT The f_RAISEDAT to set.
     */
    public abstract void setF_RAISEDAT(java.sql.Timestamp f_RAISEDAT);

    /**
     * @return Returns the f_LASTAPPROVEDBY
     */
    public abstract java.lang.String getF_LASTAPPROVEDBY();

    /**
     * @param f_LASTAPPROVEDBY The f_LASTAPPROVEDBY to set.
     */
    public abstract void setF_LASTAPPROVEDBY(java.lang.String f_LASTAPPROVEDBY);

    /**
     * @return Returns the f_LASTAPPROVEDAT
     */
    public abstract java.sql.Timestamp getF_LASTAPPROVEDAT();

    /**
     * @param f_LASTAPPROVEDAT The f_LASTAPPROVEDAT to set.
     */
    public abstract void setF_LASTAPPROVEDAT(java.sql.Timestamp f_LASTAPPROVEDAT);

    /**
     * @return Returns the f_RAISEDBY
     */
    public abstract java.lang.String getF_RAISEDBY();

    /**
     * @param f_RAISEDBY The f_RAISEDBY to set.
     */
    public abstract void setF_RAISEDBY(java.lang.String f_RAISEDBY);

}
