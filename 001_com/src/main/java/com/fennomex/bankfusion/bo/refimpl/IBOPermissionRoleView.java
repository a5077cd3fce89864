/*
 * Declares the persistent PermissionRoleView object, which pairs a permission name with a group id
 * and a group display name.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOPermissionRoleView extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "PermissionRoleView";

    public static final java.lang.String PERMISSIONNAME = "f_PERMISSIONNAME";

    public static final java.lang.String GROUPDISPLAYNAME = "f_GROUPDISPLAYNAME";

    /**
     * Here PERMISSIONID names boID and the group id is an f_ attribute, the reverse of
     * OrganisationGroup, where the group id is the key.
     */
    public static final java.lang.String PERMISSIONID = "boID";

    public static final java.lang.String GROUPID = "f_GROUPID";

    public static final java.lang.String VERSIONNUM = "versionNum";

  public java.lang.String getF_PERMISSIONNAME();

  public void setF_PERMISSIONNAME(java.lang.String f_PERMISSIONNAME);

  public java.lang.String getF_GROUPDISPLAYNAME();

  public void setF_GROUPDISPLAYNAME(java.lang.String f_GROUPDISPLAYNAME);

  public java.lang.String getF_GROUPID();

  public void setF_GROUPID(java.lang.String f_GROUPID);
}
