/*
 * Declares the ContentionContext business object attributes: name constants plus accessors for two
 * integer counts, a locking node String and a context String. CONTENTIONCONTEXTID names the "boID"
 * identifier.
 */
package com.fennomex.bankfusion.bo.refimpl;

/**
 * This is an interface for BO ContentionContext which will be used for accessing the boObj attributes.
 */

public interface IBOContentionContext extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final String BONAME = "ContentionContext";

    public static final String NUMBEROFJOBSPERTXN = "f_NUMBEROFJOBSPERTXN";

    public static final String NUMBEROFTHREADS = "f_NUMBEROFTHREADS";

    public static final String LOCKINGNODE = "f_LOCKINGNODE";

    public static final String CONTENTIONCONTEXTID = "boID";

    public static final String VERSIONNUM = "versionNum";

    public static final String CONTEXT = "f_CONTEXT";

    /**
     * Both counts are primitive ints, so an unset attribute cannot be reported as null through
     * these getters.
     */
    public int getF_NUMBEROFJOBSPERTXN();

    public void setF_NUMBEROFJOBSPERTXN(int value);

    public int getF_NUMBEROFTHREADS();

    public void setF_NUMBEROFTHREADS(int value);

    public String getF_LOCKINGNODE();

    public void setF_LOCKINGNODE(String value);

    public String getF_CONTEXT();

    public void setF_CONTEXT(String value);

}
