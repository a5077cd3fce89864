package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface TaskGroup. BONAME must equal the entity name. Each constant
 * holds the property name that its getter and setter wrap, so keep both in step when renaming. The
 * key is the boID property, exposed as TASKGROUPID. TaskGroupAuditDetail also maps TASKGROUPID to
 * boID, while TaskList and the views map it to f_TASKGROUPID, so constants with that name are not
 * interchangeable across interfaces. f_UNPARKED is a primitive int, so it can never read as null,
 * and an absent value has to be carried as a number.
 */
public interface IBOTaskGroup extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "TaskGroup";
    /* Persistent property f_STATUS for BO TaskGroup */
    public static final java.lang.String STATUS = "f_STATUS";

    /* Persistent property f_PERSISTEDMICROFLOWID for BO TaskGroup */
    public static final java.lang.String PERSISTEDMICROFLOWID = "f_PERSISTEDMICROFLOWID";

    /* Persistent property versionNum for BO TaskGroup */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /* Persistent property f_BRANCHSORTCODE for BO TaskGroup */
    public static final java.lang.String BRANCHSORTCODE = "f_BRANCHSORTCODE";

    /* Persistent property f_ZONE for BO TaskGroup */
    public static final java.lang.String ZONE = "f_ZONE";

    /* Persistent property f_RAISEDBY for BO TaskGroup */
    public static final java.lang.String RAISEDBY = "f_RAISEDBY";

    /* Persistent property f_CHANNELTYPE for BO TaskGroup */
    public static final java.lang.String CHANNELTYPE = "f_CHANNELTYPE";

    /* Persistent property boID for BO TaskGroup */
    public static final java.lang.String TASKGROUPID = "boID";

    /* Persistent property f_UNPARKED for BO TaskGroup */
    public static final java.lang.String UNPARKED = "f_UNPARKED";

    /* Persistent property f_COMMENTS for BO TaskGroup */
    public static final java.lang.String COMMENTS = "f_COMMENTS";

    /**
     * @return Returns the f_STATUS
     */
    public abstract java.lang.String getF_STATUS();

    /**
     * @param f_STATUS The f_STATUS to set.
     */
    public abstract void setF_STATUS(java.lang.String f_STATUS);

    /**
     * @return Returns the f_PERSISTEDMICROFLOWID
     */
    public abstract java.lang.String getF_PERSISTEDMICROFLOWID();

    /**
     * @param f_PERSISTEDMICROFLOWID The f_PERSISTEDMICROFLOWID to set.
     */
    public abstract void setF_PERSISTEDMICROFLOWID(java.lang.String f_PERSISTEDMICROFLOWID);

    /**
     * @return Returns the f_BRANCHSORTCODE
     */
    public abstract java.lang.String getF_BRANCHSORTCODE();

    /**
     * @param f_BRANCHSORTCODE The f_BRANCHSORTCODE to set.
     */
    public abstract void setF_BRANCHSORTCODE(java.lang.String f_BRANCHSORTCODE);

    /**
     * @return Returns the f_ZONE
     */
    public abstract java.lang.String getF_ZONE();

    /**
     * @param f_ZONE The f_ZONE to set.
     */
    public abstract void setF_ZONE(java.lang.String f_ZONE);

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
     * @return Returns the f_UNPARKED
     */
    public abstract int getF_UNPARKED();

    /**
     * @param f_UNPARKED The f_UNPARKED to set.
     */
    public abstract void setF_UNPARKED(int f_UNPARKED);

    /**
     * @return Returns the f_COMMENTS
     */
    public abstract java.lang.String getF_COMMENTS();

    /**
     * @param f_COMMENTS The f_COMMENTS to set.
     */
    public abstract void setF_COMMENTS(java.lang.String f_COMMENTS);

}
