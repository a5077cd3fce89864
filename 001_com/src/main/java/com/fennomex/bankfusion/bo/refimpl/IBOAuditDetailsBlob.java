/*
 * Declares the AuditDetailsBlob business object, holding a detail id, a new-or-old marker string
 * and raw class data, keyed by the inherited "boID" named AUDITDETAILBLOBID.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOAuditDetailsBlob extends com.fennomex.bankfusion.core.SimplePersistentObject {

	public static final String BONAME = "AuditDetailsBlob";
	public static final String	DETAILID					= "f_DETAILID";
	public static final String	VERSIONNUM					= "versionNum";
	public static final String	NEWOROLDVALUE				= "f_NEWOROLDVALUE";
	public static final String	AUDITDETAILBLOBID	= "boID";
	public static final String	CLASSDATA					= "f_CLASSDATA";
	
	String getF_DETAILID();
	void setF_DETAILID(String value);
	
	String getF_NEWOROLDVALUE();
	void setF_NEWOROLDVALUE(String value);
	
	/**
	 * Class data is a raw byte array, the only binary property among these interfaces.
	 */
	byte[] getF_CLASSDATA();
	void setF_CLASSDATA(byte[] value);

}
