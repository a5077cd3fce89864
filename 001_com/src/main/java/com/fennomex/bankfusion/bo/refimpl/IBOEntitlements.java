/*
 * Declares the attribute-name constants and typed getter/setter pairs of the persistent
 * "Entitlements" business object, extending SimplePersistentObject. Each f_ constant's string is
 * exactly the suffix after get/set in one accessor pair, so DESCRIPTION ("f_DESCRIPTION") goes
 * with getF_DESCRIPTION and setF_DESCRIPTION. The key ("boID") and "versionNum" have constants
 * only. Fifteen f_ attributes are declared: eleven Strings and four Timestamps.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

public interface IBOEntitlements extends SimplePersistentObject {

	/**
	 * Object name string. IBOEntitlementsView uses "EntitlementsView" and shares seven of this
	 * interface's constant names with identical values, so a constant alone does not tell which
	 * object it is used with.
	 */
	public static final String BONAME = "Entitlements";

	public static final java.lang.String RECCREATEDON = "f_RECCREATEDON";

	public static final java.lang.String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

	public static final java.lang.String RECCREATEDBY = "f_RECCREATEDBY";

	public static final java.lang.String DESCRIPTION = "f_DESCRIPTION";

	public static final java.lang.String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

	/**
	 * Same constant name as IBOEntitlementsType.ENTITLEMENTTYPE, but that one maps to "boID".
	 * Qualify the constant with its interface to get the intended attribute name.
	 */
	public static final java.lang.String ENTITLEMENTTYPE = "f_ENTITLEMENTTYPE";

	public static final java.lang.String VERSIONNUM = "versionNum";

	public static final java.lang.String ZONE = "f_ZONE";

	/**
	 * Key attribute, mapped to "boID" rather than an f_ name. No getter or setter for it is
	 * declared in this interface.
	 */
	public static final java.lang.String ID = "boID";

	public static final java.lang.String PERMISSIONNAME = "f_PERMISSIONNAME";

	public static final java.lang.String RECSYSDATE = "f_RECSYSDATE";

	public static final java.lang.String ENTITLEMENTVALUE = "f_ENTITLEMENTVALUE";

	public static final java.lang.String USERNAME = "f_USERNAME";

	public static final java.lang.String GROUPNAME = "f_GROUPNAME";

	public static final java.lang.String RECAPPROVEDBY = "f_RECAPPROVEDBY";

	public static final java.lang.String APPLICATIONID = "f_APPLICATIONID";

	public static final java.lang.String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

	/**
	 * RECCREATEDON, RECLASTMODIFIEDDATE, RECAPPROVEDDATE and RECSYSDATE use java.sql.Timestamp, an
	 * object type that can hold null. RECCREATEDBY, RECLASTMODIFIEDBY and RECAPPROVEDBY are
	 * Strings.
	 */
	public Timestamp getF_RECCREATEDON();

	public void setF_RECCREATEDON(Timestamp newF_RECCREATEDON);

	public Timestamp getF_RECLASTMODIFIEDDATE();

	public void setF_RECLASTMODIFIEDDATE(Timestamp newF_RECLASTMODIFIEDDATE);

	public java.lang.String getF_RECCREATEDBY();

	public void setF_RECCREATEDBY(java.lang.String newF_RECCREATEDBY);

	public java.lang.String getF_DESCRIPTION();

	public void setF_DESCRIPTION(java.lang.String newF_DESCRIPTION);

	public Timestamp getF_RECAPPROVEDDATE();

	public void setF_RECAPPROVEDDATE(Timestamp newF_RECAPPROVEDDATE);

	public java.lang.String getF_ENTITLEMENTTYPE();

	public void setF_ENTITLEMENTTYPE(java.lang.String newF_ENTITLEMENTTYPE);

	public java.lang.String getF_ZONE();

	public void setF_ZONE(java.lang.String newF_ZONE);

	public java.lang.String getF_PERMISSIONNAME();

	public void setF_PERMISSIONNAME(java.lang.String newF_PERMISSIONNAME);

	public Timestamp getF_RECSYSDATE();

	public void setF_RECSYSDATE(Timestamp newF_RECSYSDATE);

	public java.lang.String getF_ENTITLEMENTVALUE();

	public void setF_ENTITLEMENTVALUE(java.lang.String newF_ENTITLEMENTVALUE);

	public java.lang.String getF_USERNAME();

	public void setF_USERNAME(java.lang.String newF_USERNAME);

	public java.lang.String getF_GROUPNAME();

	public void setF_GROUPNAME(java.lang.String newF_GROUPNAME);

	public java.lang.String getF_RECAPPROVEDBY();

	public void setF_RECAPPROVEDBY(java.lang.String newF_RECAPPROVEDBY);

	public java.lang.String getF_APPLICATIONID();

	public void setF_APPLICATIONID(java.lang.String newF_APPLICATIONID);

	public java.lang.String getF_RECLASTMODIFIEDBY();

	public void setF_RECLASTMODIFIEDBY(java.lang.String newF_RECLASTMODIFIEDBY);

}
