package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface TaskMessageTypesView
 *
 */
public interface IBOTaskMessageTypesView extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "TaskMessageTypesView";
    /* Persistent property f_RECIPIENTNAME for BO TaskMessageTypesView */
    public static final java.lang.String RECIPIENTNAME = "f_RECIPIENTNAME";

    /* Persistent property f_COUNT for BO TaskMessageTypesView */
    public static final java.lang.String COUNT = "f_COUNT";

    /* Persistent property f_PROCESSTYPE for BO TaskMessageTypesView */
    public static final java.lang.String PROCESSTYPE = "f_PROCESSTYPE";

    /* Persistent property versionNum for BO TaskMessageTypesView */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /* Persistent property f_TYPE for BO TaskMessageTypesView */
    public static final java.lang.String TYPE = "f_TYPE";

    /* Persistent property boID for BO TaskMessageTypesView */
    public static final java.lang.String CONTRIVEDKEY = "boID";

    /**
     * @return Returns the f_RECIPIENTNAME
     */
    public abstract java.lang.String getF_RECIPIENTNAME();

    /**
     * @param f_RECIPIENTNAME The f_RECIPIENTNAME to set.
     */
    public abstract void setF_RECIPIENTNAME(java.lang.String f_RECIPIENTNAME);

    /**
     * @return Returns the f_COUNT
     */
    public abstract int getF_COUNT();

    /**
     * @param f_COUNT The f_COUNT to set.
     */
    public abstract void setF_COUNT(int f_COUNT);

    /**
     * @return Returns the f_PROCESSTYPE
     */
    public abstract java.lang.String getF_PROCESSTYPE();

    /**
     * @param f_PROCESSTYPE The f_PROCESSTYPE to set.
     */
    public abstract void setF_PROCESSTYPE(java.lang.String f_PROCESSTYPE);

    /**
     * @return Returns the f_TYPE
     */
    public abstract java.lang.String getF_TYPE();

    /**
     * @param f_TYPE The f_TYPE to set.
     */
    public abstract void setF_TYPE(java.lang.String f_TYPE);

}
