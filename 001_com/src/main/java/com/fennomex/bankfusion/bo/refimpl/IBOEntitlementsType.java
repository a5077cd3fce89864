/*
 * Declares the persistent "EntitlementsType" object: one String description accessor plus
 * constants for its key and version attributes.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOEntitlementsType extends SimplePersistentObject {

	public static final String BONAME = "EntitlementsType";

	public static final java.lang.String DESCRIPTION = "f_DESCRIPTION";

	/**
	 * Here ENTITLEMENTTYPE names the key "boID" itself, not an f_ attribute.
	 */
	public static final java.lang.String ENTITLEMENTTYPE = "boID";

	public static final java.lang.String VERSIONNUM = "versionNum";

	public java.lang.String getF_DESCRIPTION();

	public void setF_DESCRIPTION(java.lang.String newF_DESCRIPTION);

}
