/*
 * Declares a persistent record holding a String permission id and a String group id, each with a
 * key constant and a get/set pair.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOGroupPermMapView extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "GroupPermMapView";

    java.lang.String ID = "boID";

    java.lang.String PERMISSIONID = "f_PERMISSIONID";

    java.lang.String GROUPID = "f_GROUPID";

    java.lang.String VERSIONNUM = "versionNum";

	public String getF_PERMISSIONID();
    /**
     * The setter parameters are named permID and groupId rather than following the f_ pattern.
     * Parameter names don't affect callers.
     */
    public void setF_PERMISSIONID(String permID);
	public java.lang.String getF_GROUPID();
	public void setF_GROUPID(java.lang.String groupId);

}
