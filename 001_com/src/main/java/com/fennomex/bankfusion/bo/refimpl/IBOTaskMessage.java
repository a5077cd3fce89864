package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface TaskMessage
 *
 */
public interface IBOTaskMessage extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "TaskMessage";
    /* Persistent property f_RECIPIENTSMFNAME for BO TaskMessage */
    public static final java.lang.String RECIPIENTSMFNAME = "f_RECIPIENTSMFNAME";

    /* Persistent property f_TASKMESSAGENAME for BO TaskMessage */
    public static final java.lang.String TASKMESSAGENAME = "f_TASKMESSAGENAME";

    /* Persistent property f_STATUS for BO TaskMessage */
    public static final java.lang.String STATUS = "f_STATUS";

    /* Persistent property f_TASKID for BO TaskMessage */
    public static final java.lang.String TASKID = "f_TASKID";

    /* Persistent property versionNum for BO TaskMessage */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /* Persistent property f_RECIPIENTSPROVIDER for BO TaskMessage */
    public static final java.lang.String RECIPIENTSPROVIDER = "f_RECIPIENTSPROVIDER";

    /* Persistent property f_TYPE for BO TaskMessage */
    public static final java.lang.String TYPE = "f_TYPE";

    /* Persistent property boID for BO TaskMessage */
    public static final java.lang.String TASKMESSAGEID = "boID";

    /* Persistent property f_TEXTSPROVIDER for BO TaskMessage */
    public static final java.lang.String TEXTSPROVIDER = "f_TEXTSPROVIDER";

    /* Persistent property f_PAYLOADPROVIDER for BO TaskMessage */
    public static final java.lang.String PAYLOADPROVIDER = "f_PAYLOADPROVIDER";

    /* Persistent property f_RECIPIENTSPROVIDERID for BO TaskMessage */
    public static final java.lang.String RECIPIENTSPROVIDERID = "f_RECIPIENTSPROVIDERID";

    /**
     * @return Returns the f_RECIPIENTSMFNAME
     */
    public abstract java.lang.String getF_RECIPIENTSMFNAME();

    /**
     * @param f_RECIPIENTSMFNAME The f_RECIPIENTSMFNAME to set.
     */
    public abstract void setF_RECIPIENTSMFNAME(java.lang.String f_RECIPIENTSMFNAME);

    /**
     * @return Returns the f_TASKMESSAGENAME
     */
    public abstract java.lang.String getF_TASKMESSAGENAME();

    /**
     * @param f_TASKMESSAGENAME The f_TASKMESSAGENAME to set.
     */
    public abstract void setF_TASKMESSAGENAME(java.lang.String f_TASKMESSAGENAME);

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
     * @return Returns the f_RECIPIENTSPROVIDER
     */
    public abstract byte[] getF_RECIPIENTSPROVIDER();

    /**
     * @param f_RECIPIENTSPROVIDER The f_RECIPIENTSPROVIDER to set.
     */
    public abstract void setF_RECIPIENTSPROVIDER(byte[] f_RECIPIENTSPROVIDER);

    /**
     * @return Returns the f_TYPE
     */
    public abstract java.lang.String getF_TYPE();

    /**
     * @param f_TYPE The f_TYPE to set.
     */
    public abstract void setF_TYPE(java.lang.String f_TYPE);

    /**
     * @return Returns the f_TEXTSPROVIDER
     */
    public abstract byte[] getF_TEXTSPROVIDER();

    /**
     * @param f_TEXTSPROVIDER The f_TEXTSPROVIDER to set.
     */
    public abstract void setF_TEXTSPROVIDER(byte[] f_TEXTSPROVIDER);

    /**
     * @return Returns the f_PAYLOADPROVIDER
     */
    public abstract byte[] getF_PAYLOADPROVIDER();

    /**
     * @param f_PAYLOADPROVIDER The f_PAYLOADPROVIDER to set.
     */
    public abstract void setF_PAYLOADPROVIDER(byte[] f_PAYLOADPROVIDER);

    /**
     * @return Returns the f_RECIPIENTSPROVIDERID
     */
    public abstract int getF_RECIPIENTSPROVIDERID();

    /**
     * @param f_RECIPIENTSPROVIDERID The f_RECIPIENTSPROVIDERID to set.
     */
    public abstract void setF_RECIPIENTSPROVIDERID(int f_RECIPIENTSPROVIDERID);

}
