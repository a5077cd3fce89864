/*
 * Declares the AutoNumber business object: an int id value, a pad character held as a String and
 * an int pad length, keyed by the inherited "boID" named ID, with "versionNum".
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOAutoNumber extends com.fennomex.bankfusion.core.SimplePersistentObject {

	public static final String BONAME = "AutoNumber";
	public static final String	ID							= "boID";
	public static final String	IDVALUE						= "f_IDVALUE";
	public static final String	PADCHAR						= "f_PADCHAR";
	public static final String	PADLENGTH					= "f_PADLENGTH";
	public static final String	VERSIONNUM					= "versionNum";
	
	int getF_IDVALUE();
	void setF_IDVALUE(int value);
	
	String getF_PADCHAR();
	void setF_PADCHAR(String value);
	
	int getF_PADLENGTH();
	void setF_PADLENGTH(int value);

}
