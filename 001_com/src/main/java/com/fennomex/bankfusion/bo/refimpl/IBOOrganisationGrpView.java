/*
 * Declares the persistent OrganisationGrpView object, a smaller group record with an id, name,
 * display name, description, parent id and escalation group. It has none of the audit fields of
 * OrganisationGroup.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOOrganisationGrpView extends com.fennomex.bankfusion.core.SimplePersistentObject {

    public static final java.lang.String BONAME = "OrganisationGrpView";

    public static final java.lang.String ESCALATIONGROUP = "f_ESCALATIONGROUP";

    public static final java.lang.String GROUPDISPLAYNAME = "f_GROUPDISPLAYNAME";

    public static final java.lang.String GROUPDESCRIPTION = "f_GROUPDESCRIPTION";

    public static final java.lang.String GROUPPARENTID = "f_GROUPPARENTID";

    /**
     * As in OrganisationGroup, the group id is the boID key, so GROUPID in both interfaces names
     * the same attribute, boID.
     */
    public static final java.lang.String GROUPID = "boID";

    public static final java.lang.String VERSIONNUM = "versionNum";

    public static final java.lang.String GROUPNAME = "f_GROUPNAME";

  public java.lang.String getF_ESCALATIONGROUP();

  public void setF_ESCALATIONGROUP(java.lang.String f_ESCALATIONGROUP);

  public java.lang.String getF_GROUPDISPLAYNAME();

  public void setF_GROUPDISPLAYNAME(java.lang.String f_GROUPDISPLAYNAME);

  public java.lang.String getF_GROUPDESCRIPTION();

  public void setF_GROUPDESCRIPTION(java.lang.String f_GROUPDESCRIPTION);

  public java.lang.String getF_GROUPPARENTID();

  public void setF_GROUPPARENTID(java.lang.String f_GROUPPARENTID);

  public java.lang.String getF_GROUPNAME();

  public void setF_GROUPNAME(java.lang.String f_GROUPNAME);
}
