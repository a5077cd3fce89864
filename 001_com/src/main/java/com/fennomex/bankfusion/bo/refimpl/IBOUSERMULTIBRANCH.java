/*
 * Holds a stored row tying a user name to a branch sort code and a zone. Each is a String with
 * accessors and a key constant.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUSERMULTIBRANCH extends SimplePersistentObject {

    final public static String BONAME = "USERMULTIBRANCH";

    /**
     * Each row's id is the "boID" key, separate from the user name.
     */
    final public static String ID = "boID";

    final public static String ZONE = "f_ZONE";

    final public static String BRANCHSORTCODE = "f_BRANCHSORTCODE";

    final public static String USERNAME = "f_USERNAME";

    final public static String VERSIONNUM = "versionNum";

    public String getF_ZONE();

    public void setF_ZONE(String f_ZONE);

    public String getF_BRANCHSORTCODE();

    public void setF_BRANCHSORTCODE(String f_BRANCHSORTCODE);

    public String getF_USERNAME();

    public void setF_USERNAME(String f_USERNAME);

}
