/*
 * Declares the persistent "EntitlementsView" object. Its five f_ attributes are all Strings, and
 * their constant names and values match their counterparts in IBOEntitlements.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOEntitlementsView extends SimplePersistentObject {

	public static final String BONAME = "EntitlementsView";

	/**
	 * Key and version constants have no accessors declared here; only the five f_ attributes do.
	 */
	public static final java.lang.String ID = "boID";

	public static final java.lang.String ENTITLEMENTTYPE = "f_ENTITLEMENTTYPE";

	public static final java.lang.String APPLICATIONID = "f_APPLICATIONID";

	public static final java.lang.String USERNAME = "f_USERNAME";

	public static final java.lang.String VERSIONNUM = "versionNum";

	public static final java.lang.String GROUPNAME = "f_GROUPNAME";

	public static final java.lang.String ENTITLEMENTVALUE = "f_ENTITLEMENTVALUE";

	/**
	 * Compared with IBOEntitlements, this view declares no DESCRIPTION, ZONE or PERMISSIONNAME and
	 * none of the seven REC* attributes. The attributes it does keep have the same String type.
	 */
	public java.lang.String getF_ENTITLEMENTTYPE();

	public void setF_ENTITLEMENTTYPE(java.lang.String newF_ENTITLEMENTTYPE);

	public java.lang.String getF_APPLICATIONID();

	public void setF_APPLICATIONID(java.lang.String newF_APPLICATIONID);

	public java.lang.String getF_USERNAME();

	public void setF_USERNAME(java.lang.String newF_USERNAME);

	public java.lang.String getF_GROUPNAME();

	public void setF_GROUPNAME(java.lang.String newF_GROUPNAME);

	public java.lang.String getF_ENTITLEMENTVALUE();

	public void setF_ENTITLEMENTVALUE(java.lang.String newF_ENTITLEMENTVALUE);

}
