package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface TaskConfiguration
 *
 */
public interface IBOTaskConfiguration extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "TaskConfiguration";
    /* Persistent property f_TASKCONFIGCLASSNAME for BO TaskConfiguration */
    public static final java.lang.String TASKCONFIGCLASSNAME = "f_TASKCONFIGCLASSNAME";

    /* Persistent property boID for BO TaskConfiguration */
    public static final java.lang.String TASKCONFIGNAME = "boID";

    /* Persistent property f_TASKCONFIGTYPE for BO TaskConfiguration */
    public static final java.lang.String TASKCONFIGTYPE = "f_TASKCONFIGTYPE";

    /* Persistent property versionNum for BO TaskConfiguration */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /**
     * @return Returns the f_TASKCONFIGCLASSNAME
     */
    public abstract java.lang.String getF_TASKCONFIGCLASSNAME();

    /**
     * @param f_TASKCONFIGCLASSNAME The f_TASKCONFIGCLASSNAME to set.
     */
    public abstract void setF_TASKCONFIGCLASSNAME(java.lang.String f_TASKCONFIGCLASSNAME);

    /**
     * @return Returns the f_TASKCONFIGTYPE
     */
    public abstract java.lang.String getF_TASKCONFIGTYPE();

    /**
     * @param f_TASKCONFIGTYPE The f_TASKCONFIGTYPE to set.
     */
    public abstract void setF_TASKCONFIGTYPE(java.lang.String f_TASKCONFIGTYPE);

}
