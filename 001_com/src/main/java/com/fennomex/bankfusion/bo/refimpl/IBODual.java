package com.fennomex.bankfusion.bo.refimpl;

/**
 * This is an interface for BO Dual which will be used for accessing the boObj attributes.
 */

public interface IBODual extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "Dual";

    /**
     * The key constant is named dummy and is the only one besides VERSIONNUM. No accessors are
     * declared.
     */
    public static final String dummy = "boID";

    public static final String VERSIONNUM = "versionNum";

}
