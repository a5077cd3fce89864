/*
 * Models a stored grant of one permission id to one user name, both Strings. The grant is
 * identified by its own "boID" key.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUserPermission extends SimplePersistentObject {

    final public static String BONAME = "UserPermission";

    /**
     * This id is separate from the user and permission pair.
     */
    final public static String ID = "boID";

    final public static String PERMISSIONID = "f_PERMISSIONID";

    final public static String USERNAME = "f_USERNAME";

    final public static String VERSIONNUM = "versionNum";

    public String getF_PERMISSIONID();

    public void setF_PERMISSIONID(String f_PERMISSIONID);

    public String getF_USERNAME();

    public void setF_USERNAME(String f_USERNAME);

}
