package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface TaskMessageRecipient
 *
 */
public interface IBOTaskMessageRecipient extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "TaskMessageRecipient";
    /* Persistent property f_STATUS for BO TaskMessageRecipient */
    public static final java.lang.String STATUS = "f_STATUS";

    /* Persistent property f_CHANNEL for BO TaskMessageRecipient */
    public static final java.lang.String CHANNEL = "f_CHANNEL";

    /* Persistent property f_TASKMESSAGEID for BO TaskMessageRecipient */
    public static final java.lang.String TASKMESSAGEID = "f_TASKMESSAGEID";

    /* Persistent property f_RECIPIENTNAME for BO TaskMessageRecipient */
    public static final java.lang.String RECIPIENTNAME = "f_RECIPIENTNAME";

    /* Persistent property boID for BO TaskMessageRecipient */
    public static final java.lang.String TASKMESSAGERECIPIENTID = "boID";

    /* Persistent property f_PROCESSEDATETIME for BO TaskMessageRecipient */
    public static final java.lang.String PROCESSEDATETIME = "f_PROCESSEDATETIME";

    /* Persistent property versionNum for BO TaskMessageRecipient */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /**
     * @return Returns the f_STATUS
     */
    public abstract java.lang.String getF_STATUS();

    /**
     * @param f_STATUS The f_STATUS to set.
     */
    public abstract void setF_STATUS(java.lang.String f_STATUS);

    /**
     * @return Returns the f_CHANNEL
     */
    public abstract java.lang.String getF_CHANNEL();

    /**
     * @param f_CHANNEL The f_CHANNEL to set.
     */
    public abstract void setF_CHANNEL(java.lang.String f_CHANNEL);

    /**
     * @return Returns the f_TASKMESSAGEID
     */
    public abstract java.lang.String getF_TASKMESSAGEID();

    /**
     * @param f_TASKMESSAGEID The f_TASKMESSAGEID to set.
     */
    public abstract void setF_TASKMESSAGEID(java.lang.String f_TASKMESSAGEID);

    /**
     * @return Returns the f_RECIPIENTNAME
     */
    public abstract java.lang.String getF_RECIPIENTNAME();

    /**
     * @param f_RECIPIENTNAME The f_RECIPIENTNAME to set.
     */
    public abstract void setF_RECIPIENTNAME(java.lang.String f_RECIPIENTNAME);

    /**
     * @return Returns the f_PROCESSEDATETIME
     */
    public abstract java.sql.Timestamp getF_PROCESSEDATETIME();

    /**
     * @param f_PROCESSEDATETIME The f_PROCESSEDATETIME to set.
     */
    public abstract void setF_PROCESSEDATETIME(java.sql.Timestamp f_PROCESSEDATETIME);

}
