package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface TaskListStatusView
 *
 */
public interface IBOTaskListStatusView extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "TaskListStatusView";
    /* Persistent property f_PROCESSEDAT for BO TaskListStatusView */
    public static final java.lang.String PROCESSEDAT = "f_PROCESSEDAT";

    /* Persistent property f_RAISEDAT for BO TaskListStatusView */
    public static final java.lang.String RAISEDAT = "f_RAISEDAT";

    /* Persistent property f_PROCESSTYPE for BO TaskListStatusView */
    public static final java.lang.String PROCESSTYPE = "f_PROCESSTYPE";

    /* Persistent property f_BUSINESSPROCESSID for BO TaskListStatusView */
    public static final java.lang.String BUSINESSPROCESSID = "f_BUSINESSPROCESSID";

    /* Persistent property boID for BO TaskListStatusView */
    public static final java.lang.String TASKID = "boID";

    /* Persistent property f_TASKDESCRIPTION for BO TaskListStatusView */
    public static final java.lang.String TASKDESCRIPTION = "f_TASKDESCRIPTION";

    /* Persistent property versionNum for BO TaskListStatusView */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /* Persistent property f_TYPE for BO TaskListStatusView */
    public static final java.lang.String TYPE = "f_TYPE";

    /* Persistent property f_PROCESSEDBY for BO TaskListStatusView */
    public static final java.lang.String PROCESSEDBY = "f_PROCESSEDBY";

    /* Persistent property f_RAISEDBY for BO TaskListStatusView */
    public static final java.lang.String RAISEDBY = "f_RAISEDBY";

    /* Persistent property f_CHANNELTYPE for BO TaskListStatusView */
    public static final java.lang.String CHANNELTYPE = "f_CHANNELTYPE";

    /* Persistent property f_MICROFLOWID for BO TaskListStatusView */
    public static final java.lang.String MICROFLOWID = "f_MICROFLOWID";

    /* Persistent property f_TASKLISTID for BO TaskListStatusView */
    public static final java.lang.String TASKLISTID = "f_TASKLISTID";

    /* Persistent property f_TASKSTATUS for BO TaskListStatusView */
    public static final java.lang.String TASKSTATUS = "f_TASKSTATUS";

    /* Persistent property f_TASKGROUPID for BO TaskListStatusView */
    public static final java.lang.String TASKGROUPID = "f_TASKGROUPID";

    /* Persistent property f_COMMENT for BO TaskListStatusView */
    public static final java.lang.String COMMENT = "f_COMMENT";

    /* Persistent property f_TASKLISTSTATUS for BO TaskListStatusView */
    public static final java.lang.String TASKLISTSTATUS = "f_TASKLISTSTATUS";

    /**
     * @return Returns the f_PROCESSEDAT
     */
    public abstract java.sql.Timestamp getF_PROCESSEDAT();

    /**
     * @param f_PROCESSEDAT The f_PROCESSEDAT to set.
     */
    public abstract void setF_PROCESSEDAT(java.sql.Timestamp f_PROCESSEDAT);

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
     * @return Returns the f_BUSINESSPROCESSID
     */
    public abstract java.lang.String getF_BUSINESSPROCESSID();

    /**
     * @param f_BUSINESSPROCESSID The f_BUSINESSPROCESSID to set.
     */
    public abstract void setF_BUSINESSPROCESSID(java.lang.String f_BUSINESSPROCESSID);

    /**
     * @return Returns the f_TASKDESCRIPTION
     */
    public abstract java.lang.String getF_TASKDESCRIPTION();

    /**
     * @param f_TASKDESCRIPTION The f_TASKDESCRIPTION to set.
     */
    public abstract void setF_TASKDESCRIPTION(java.lang.String f_TASKDESCRIPTION);

    /**
     * @return Returns the f_TYPE
     */
    public abstract java.lang.String getF_TYPE();

    /**
     * @param f_TYPE The f_TYPE to set.
     */
    public abstract void setF_TYPE(java.lang.String f_TYPE);

    /**
     * @return Returns the f_PROCESSEDBY
     */
    public abstract java.lang.String getF_PROCESSEDBY();

    /**
     * @param f_PROCESSEDBY The f_PROCESSEDBY to set.
     */
    public abstract void setF_PROCESSEDBY(java.lang.String f_PROCESSEDBY);

    /**
     * @return Returns the f_RAISEDBY
     */
    public abstract java.lang.String getF_RAISEDBY();

    /**
     * @param f_RAISEDBY The f_RAISEDBY to set.
     */
    public abstract void setF_RAISEDBY(java.lang.String f_RAISEDBY);

    /**
     * @return Returns the f_CHANNELTYPE
     */
    public abstract java.lang.String getF_CHANNELTYPE();

    /**
     * @param f_CHANNELTYPE The f_CHANNELTYPE to set.
     */
    public abstract void setF_CHANNELTYPE(java.lang.String f_CHANNELTYPE);

    /**
     * @return Returns the f_MICROFLOWID
     */
    public abstract java.lang.String getF_MICROFLOWID();

    /**
     * @param f_MICROFLOWID The f_MICROFLOWID to set.
     */
    public abstract void setF_MICROFLOWID(java.lang.String f_MICROFLOWID);

    /**
     * @return Returns the f_TASKLISTID
     */
    public abstract java.lang.String getF_TASKLISTID();

    /**
     * @param f_TASKLISTID The f_TASKLISTID to set.
     */
    public abstract void setF_TASKLISTID(java.lang.String f_TASKLISTID);

    /**
     * @return Returns the f_TASKSTATUS
     */
    public abstract java.lang.String getF_TASKSTATUS();

    /**
     * @param f_TASKSTATUS The f_TASKSTATUS to set.
     */
    public abstract void setF_TASKSTATUS(java.lang.String f_TASKSTATUS);

    /**
     * @return Returns the f_TASKGROUPID
     */
    public abstract java.lang.String getF_TASKGROUPID();

    /**
     * @param f_TASKGROUPID The f_TASKGROUPID to set.
     */
    public abstract void setF_TASKGROUPID(java.lang.String f_TASKGROUPID);

    /**
     * @return Returns the f_COMMENT
     */
    public abstract java.lang.String getF_COMMENT();

    /**
     * @param f_COMMENT The f_COMMENT to set.
     */
    public abstract void setF_COMMENT(java.lang.String f_COMMENT);

    /**
     * @return Returns the f_TASKLISTSTATUS
     */
    public abstract java.lang.String getF_TASKLISTSTATUS();

    /**
     * @param f_TASKLISTSTATUS The f_TASKLISTSTATUS to set.
     */
    public abstract void setF_TASKLISTSTATUS(java.lang.String f_TASKLISTSTATUS);

}
