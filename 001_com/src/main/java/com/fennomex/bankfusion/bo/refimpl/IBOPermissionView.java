package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

/**
 * A persistent object interface
 */
// 'REFIMPL' 'A persistent object interface'
public interface IBOPermissionView extends SimplePersistentObject {
    /** String representation of the boName */
    public static final String BONAME = "PermissionView";

    /** ID - Primary Key */
    public static final String ID = "boID";

    /** All the String encoded attribute names... for dotted notation */
    public static final String LONGDESCRIPTION = "f_LONGDESCRIPTION";

    public static final String PERMISSIONNAME = "f_PERMISSIONNAME";

    /**
     * ALLOWINCOB is a flag held as a Short, not a Boolean.
     */
    public static final String ALLOWINCOB = "f_ALLOWINCOB";

    public static final String SHORTDESCRIPTION = "f_SHORTDESCRIPTION";

    /**
     * versionNum has no f_ prefix, unlike the attribute names above it.
     */
    public static final String VERSIONNUM = "versionNum";

    // CONSTANTS: END


    public abstract String getF_LONGDESCRIPTION();

    public abstract void setF_LONGDESCRIPTION(String f_LONGDESCRIPTION);

    public abstract String getF_PERMISSIONNAME();

    public abstract void setF_PERMISSIONNAME(String f_PERMISSIONNAME);

    /**
     * The getter returns a boxed Short, so it can be null. Unboxing a null value throws
     * NullPointerException.
     */
    public abstract Short getF_ALLOWINCOB();

    public abstract void setF_ALLOWINCOB(Short f_ALLOWINCOB);

    public abstract String getF_SHORTDESCRIPTION();

    public abstract void setF_SHORTDESCRIPTION(String f_SHORTDESCRIPTION);
}
