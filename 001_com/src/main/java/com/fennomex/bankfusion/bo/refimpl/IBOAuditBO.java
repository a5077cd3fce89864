/*
 * AuditBO business object with only an id key "boID", called NAME here, and "versionNum".
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOAuditBO extends com.fennomex.bankfusion.core.SimplePersistentObject {

	public static final String BONAME = "AuditBO";
	public static final String	NAME	= "boID";
	public static final String	VERSIONNUM					= "versionNum";

}
