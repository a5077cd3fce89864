/*
 * Declares a persistent record pairing two String group ids, f_GROUPID and f_SUPERVISORGROUPID,
 * each with a get/set pair. BFIDPK carries the shared boID key.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOGroupSupervisorLink extends com.fennomex.bankfusion.core.SimplePersistentObject  {

    String BONAME = "GroupSupervisorLink";

    java.lang.String BFIDPK = "boID";

    java.lang.String GROUPID = "f_GROUPID";

    java.lang.String VERSIONNUM = "versionNum";

    java.lang.String SUPERVISORGROUPID = "f_SUPERVISORGROUPID";

	public java.lang.String getF_GROUPID();
	public void setF_GROUPID(java.lang.String f_GROUPID);
	public java.lang.String getF_SUPERVISORGROUPID();
	public void setF_SUPERVISORGROUPID(java.lang.String f_SUPERVISORGROUPID);

}
