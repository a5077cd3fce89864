package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface SchedulerEvent
 *
 */
public interface IBOSchedulerEvent extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "SchedulerEvent";
    /* Persistent property f_SCHEDULERFAILUREID for BO SchedulerEvent */
    public static final java.lang.String SCHEDULERFAILUREID = "f_SCHEDULERFAILUREID";

    /* Persistent property f_EVENTTYPE for BO SchedulerEvent */
    public static final java.lang.String EVENTTYPE = "f_EVENTTYPE";

    /* Persistent property f_EVENTMESSAGE for BO SchedulerEvent */
    public static final java.lang.String EVENTMESSAGE = "f_EVENTMESSAGE";

    /* Persistent property f_EVENTCODENUMBER for BO SchedulerEvent */
    public static final java.lang.String EVENTCODENUMBER = "f_EVENTCODENUMBER";

    /* Persistent property f_EVENTARGUMENTS for BO SchedulerEvent */
    public static final java.lang.String EVENTARGUMENTS = "f_EVENTARGUMENTS";

    /* Persistent property boID for BO SchedulerEvent */
    public static final java.lang.String SCHEDULEREVENTID = "boID";

    /* Persistent property versionNum for BO SchedulerEvent */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /**
     * @return Returns the f_SCHEDULERFAILUREID
     */
    public abstract java.lang.String getF_SCHEDULERFAILUREID();

    /**
     * @param f_SCHEDULERFAILUREID The f_SCHEDULERFAILUREID to set.
     */
    public abstract void setF_SCHEDULERFAILUREID(java.lang.String f_SCHEDULERFAILUREID);

    /**
     * @return Returns the f_EVENTTYPE
     */
    public abstract int getF_EVENTTYPE();

    /**
     * @param f_EVENTTYPE The f_EVENTTYPE to set.
     */
    public abstract void setF_EVENTTYPE(int f_EVENTTYPE);

    /**
     * @return Returns the f_EVENTMESSAGE
     */
    public abstract java.lang.String getF_EVENTMESSAGE();

    /**
     * @param f_EVENTMESSAGE The f_EVENTMESSAGE to set.
     */
    public abstract void setF_EVENTMESSAGE(java.lang.String f_EVENTMESSAGE);

    /**
     * @return Returns the f_EVENTCODENUMBER
     */
    public abstract int getF_EVENTCODENUMBER();

    /**
     * @param f_EVENTCODENUMBER The f_EVENTCODENUMBER to set.
     */
    public abstract void setF_EVENTCODENUMBER(int f_EVENTCODENUMBER);

    /**
     * @return Returns the f_EVENTARGUMENTS
     */
    public abstract byte[] getF_EVENTARGUMENTS();

    /**
     * @param f_EVENTARGUMENTS The f_EVENTARGUMENTS to set.
     */
    public abstract void setF_EVENTARGUMENTS(byte[] f_EVENTARGUMENTS);

}
