package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface TaskMessageConfiguration
 *
 */
public interface IBOTaskMessageConfiguration extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "TaskMessageConfiguration";
    /* Persistent property boID for BO TaskMessageConfiguration */
    public static final java.lang.String ID = "boID";

    /* Persistent property f_MESSAGECLASS for BO TaskMessageConfiguration */
    public static final java.lang.String MESSAGECLASS = "f_MESSAGECLASS";

    /* Persistent property f_RECIPIENTSPROVIDERCLASS for BO TaskMessageConfiguration */
    public static final java.lang.String RECIPIENTSPROVIDERCLASS = "f_RECIPIENTSPROVIDERCLASS";

    /* Persistent property f_TEXTSPROVIDERCLASS for BO TaskMessageConfiguration */
    public static final java.lang.String TEXTSPROVIDERCLASS = "f_TEXTSPROVIDERCLASS";

    /* Persistent property f_MESSAGEID for BO TaskMessageConfiguration */
    public static final java.lang.String MESSAGEID = "f_MESSAGEID";

    /* Persistent property versionNum for BO TaskMessageConfiguration */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /**
     * @return Returns the f_MESSAGECLASS
     */
    public abstract java.lang.String getF_MESSAGECLASS();

    /**
     * @param f_MESSAGECLASS The f_MESSAGECLASS to set.
     */
    public abstract void setF_MESSAGECLASS(java.lang.String f_MESSAGECLASS);

    /**
     * @return Returns the f_RECIPIENTSPROVIDERCLASS
     */
    public abstract java.lang.String getF_RECIPIENTSPROVIDERCLASS();

    /**
     * @param f_RECIPIENTSPROVIDERCLASS The f_RECIPIENTSPROVIDERCLASS to set.
     */
    public abstract void setF_RECIPIENTSPROVIDERCLASS(java.lang.String f_RECIPIENTSPROVIDERCLASS);

    /**
     * @return Returns the f_TEXTSPROVIDERCLASS
     */
    public abstract java.lang.String getF_TEXTSPROVIDERCLASS();

    /**
     * @param f_TEXTSPROVIDERCLASS The f_TEXTSPROVIDERCLASS to set.
     */
    public abstract void setF_TEXTSPROVIDERCLASS(java.lang.String f_TEXTSPROVIDERCLASS);

    /**
     * @return Returns the f_MESSAGEID
     */
    public abstract java.lang.String getF_MESSAGEID();

    /**
     * @param f_MESSAGEID The f_MESSAGEID to set.
     */
    public abstract void setF_MESSAGEID(java.lang.String f_MESSAGEID);

}
