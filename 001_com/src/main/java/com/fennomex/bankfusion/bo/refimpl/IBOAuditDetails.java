/*
 * Declares the AuditDetails business object: the key strings and accessors for a key name, its old
 * and new values as strings, a header id, and two booleans, one for the old value and one for the
 * new. AUDITDETAILID names the inherited "boID" key.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOAuditDetails extends com.fennomex.bankfusion.core.SimplePersistentObject {

	public static final String BONAME = "AuditDetails";
	public static final String	ISNEWCOLUMNBLOB				= "f_ISNEWCOLUMNBLOB";
	public static final String	NEWVALUE					= "f_NEWVALUE";
	public static final String	AUDITDETAILID	= "boID";
	public static final String	KEYNAME						= "f_KEYNAME";
	public static final String	OLDVALUE					= "f_OLDVALUE";
	public static final String	ISOLDCOLUMNBLOB				= "f_ISOLDCOLUMNBLOB";
	public static final String	VERSIONNUM					= "versionNum";
	public static final String	HEADERID					= "f_HEADERID";
	
	/**
	 * The boolean properties use isF_ getters instead of getF_, so code that builds accessor names
	 * from keys must allow for that prefix.
	 */
	boolean isF_ISNEWCOLUMNBLOB();
	void setF_ISNEWCOLUMNBLOB(boolean value);
	
	String getF_NEWVALUE();
	void setF_NEWVALUE(String value);
	
	String getF_KEYNAME();
	void setF_KEYNAME(String value);
	
	String getF_OLDVALUE();
	void setF_OLDVALUE(String value);
	
	boolean isF_ISOLDCOLUMNBLOB();
	void setF_ISOLDCOLUMNBLOB(boolean value);
	
	String getF_HEADERID();
	void setF_HEADERID(String value);

}
