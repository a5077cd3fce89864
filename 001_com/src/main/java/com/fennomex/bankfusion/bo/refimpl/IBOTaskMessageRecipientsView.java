package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface TaskMessageRecipientsView
 *
 */
public interface IBOTaskMessageRecipientsView extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "TaskMessageRecipientsView";
    /* Persistent property f_ORIGINALTASKID for BO TaskMessageRecipientsView */
    public static final java.lang.String ORIGINALTASKID = "f_ORIGINALTASKID";

    /* Persistent property f_RAISEDAT for BO TaskMessageRecipientsView */
    public static final java.lang.String RAISEDAT = "f_RAISEDAT";

    /* Persistent property f_PROCESSTYPE for BO TaskMessageRecipientsView */
    public static final java.lang.String PROCESSTYPE = "f_PROCESSTYPE";

    /* Persistent property f_RECIPIENTNAME for BO TaskMessageRecipientsView */
    public static final java.lang.String RECIPIENTNAME = "f_RECIPIENTNAME";

    /* Persistent property boID for BO TaskMessageRecipientsView */
    public static final java.lang.String TASKMESSAGERECIPIENTID = "boID";

    /* Persistent property f_STATUS for BO TaskMessageRecipientsView */
    public static final java.lang.String STATUS = "f_STATUS";

    /* Persistent property f_TASKID for BO TaskMessageRecipientsView */
    public static final java.lang.String TASKID = "f_TASKID";

    /* Persistent property versionNum for BO TaskMessageRecipientsView */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /* Persistent property f_ZONE for BO TaskMessageRecipientsView */
    public static final java.lang.String ZONE = "f_ZONE";

    /* Persistent property f_TYPE for BO TaskMessageRecipientsView */
    public static final java.lang.String TYPE = "f_TYPE";

    /* Persistent property f_TASKMESSAGEID for BO TaskMessageRecipientsView */
    public static final java.lang.String TASKMESSAGEID = "f_TASKMESSAGEID";

    /* Persistent property f_RAISEDBY for BO TaskMessageRecipientsView */
    public static final java.lang.String RAISEDBY = "f_RAISEDBY";

    /* Persistent property f_TASKGROUPID for BO TaskMessageRecipientsView */
    public static final java.lang.String TASKGROUPID = "f_TASKGROUPID";

    /* Persistent property f_COMMENT for BO TaskMessageRecipientsView */
    public static final java.lang.String COMMENT = "f_COMMENT";

    /**
     * @return Returns the f_ORIGINALTASKID
     */
    public abstract java.lang.String getF_ORIGINALTASKID();

    /**
     * @param f_ORIGINALTASKID The f_ORIGINALTASKID to set.
     */
    public abstract void setF_ORIGINALTASKID(java.lang.String f_ORIGINALTASKID);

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
     * @return Returns the f_RECIPIENTNAME
     */
    public abstract java.lang.String getF_RECIPIENTNAME();

    /**
     * @param f_RECIPIENTNAME The f_RECIPIENTNAME to set.
     */
    public abstract void setF_RECIPIENTNAME(java.lang.String f_RECIPIENTNAME);

    /**
     * @return Returns the f_STATUS
     */
    public abstract java.lang.String getF_STATUS();

    /**
     * @param f_STATUS The f_STATUS to set.
     */
    public abstract void setF_STATUS(java.lang.String f_STATUS);

    /**
     * @return Returns the f_TASKID
     */
    public abstract java.lang.String getF_TASKID();

    /**
     * @param f_TASKID The f_TASKID to set.
     */
    public abstract void setF_TASKID(java.lang.String f_TASKID);

    /**
     * @return Returns the f_ZONE
     */
    public abstract java.lang.String getF_ZONE();

    /**
     * @param f_ZONE The f_ZONE to set.
     */
    public abstract void setF_ZONE(java.lang.String f_ZONE);

    /**
     * @return Returns the f_TYPE
     */
    public abstract java.lang.String getF_TYPE();

    /**
     * @param f_TYPE The f_TYPE to set.
     */
    public abstract void setF_TYPE(java.lang.String f_TYPE);

    /**
     * @return Returns the f_TASKMESSAGEID
     */
    public abstract java.lang.String getF_TASKMESSAGEID();

    /**
     * @param f_TASKMESSAGEID The f_TASKMESSAGEID to set.
     */
    public abstract void setF_TASKMESSAGEID(java.lang.String f_TASKMESSAGEID);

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

    /**
     * @return Returns the f_COMMENT
     */
    public abstract java.lang.String getF_COMMENT();

    /**
     * @param f_COMMENT The f_COMMENT to set.
     */
    public abstract void setF_COMMENT(java.lang.String f_COMMENT);

}
