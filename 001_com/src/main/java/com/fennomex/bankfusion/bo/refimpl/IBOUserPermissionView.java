/*
 * Describes a read view of user permissions whose identity is a composite object reached through
 * getUserPermissionViewID. The composite has user id, permission name and group name parts,
 * alongside plain permission id and user name properties.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOUserPermissionView extends SimplePersistentObject {

    final public static String BONAME = "UserPermissionView";

    final public static String PERMISSIONID = "f_PERMISSIONID";

    final public static String USERNAME = "f_USERNAME";

    final public static String VERSIONNUM = "versionNum";
    // The following constant is for current boid field which is not of primitive type

    final public static String compositeCol = "CompositeBoid";

    /**
     * Dotted keys address parts inside the composite id, not top-level f_ properties.
     */
    final public static String USERIDPK = "UserPermissionViewID.f_USERID";

    final public static String PERMISSIONNAMEPK = "UserPermissionViewID.f_PERMISSIONNAME";

    final public static String GROUPNAMEPK = "UserPermissionViewID.f_GROUPNAME";

    public String getF_PERMISSIONID();

    public void setF_PERMISSIONID(String f_PERMISSIONID);

    public String getF_USERNAME();

    public void setF_USERNAME(String f_USERNAME);

    /**
     * Returns Object, so callers must cast to the composite id type.
     */
    public Object getUserPermissionViewID();

    public void setUserPermissionViewID(Object value);

}
