package com.fennomex.bankfusion.bo.refimpl;

/**
 * The persistent object interface SecurityReferral
 *
 */
public interface IBOSecurityReferral extends com.fennomex.bankfusion.core.SimplePersistentObject
{
    /* The name of the BO. This should be same as entity name in ORM \ BO */
    public static final java.lang.String BONAME = "SecurityReferral";
    /* Persistent property f_ROLENAME for BO SecurityReferral */
    public static final java.lang.String ROLENAME = "f_ROLENAME";

    /* Persistent property f_ENTITLEMENTTYPE for BO SecurityReferral */
    public static final java.lang.String ENTITLEMENTTYPE = "f_ENTITLEMENTTYPE";

    /* Persistent property versionNum for BO SecurityReferral */
    public static final java.lang.String VERSIONNUM = "versionNum";

    /* Persistent property CompositeBoid for BO SecurityReferral */
    public static final java.lang.String compositeCol = "CompositeBoid";

    /**
     * @return Returns the f_ROLENAME
     */
    public abstract java.lang.String getF_ROLENAME();

    /**
     * @param f_ROLENAME The f_ROLENAME to set.
     */
    public abstract void setF_ROLENAME(java.lang.String f_ROLENAME);

    /**
     * @return Returns the f_ENTITLEMENTTYPE
     */
    public abstract java.lang.String getF_ENTITLEMENTTYPE();

    /**
     * @param f_ENTITLEMENTTYPE The f_ENTITLEMENTTYPE to set.
     */
    public abstract void setF_ENTITLEMENTTYPE(java.lang.String f_ENTITLEMENTTYPE);

    /* The get method is to be declared as Object while using this to access the composite column value */
    public abstract java.lang.Object getSecurityReferralID();

    /**
     * Takes Object, like the getter, because the key is composite. It is held in the CompositeBoid
     * property named by compositeCol, and this interface declares no plain boID constant. Callers
     * pass the composite key value itself, not a single string id.
     */
    public abstract void setSecurityReferralID(java.lang.Object boID);

}
