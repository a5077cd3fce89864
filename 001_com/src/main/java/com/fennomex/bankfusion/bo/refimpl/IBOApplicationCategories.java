/*
 * Declares the ApplicationCategories business object, with the key strings and string accessors
 * for resource, application version, application id and category, plus an integer type.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOApplicationCategories extends com.fennomex.bankfusion.core.SimplePersistentObject {

	public static final String BONAME = "ApplicationCategories";
	public static final String	RESOURCEID					= "f_RESOURCEID";
	/**
	 * The primary key is the inherited "boID" key, named IDPK here.
	 */
	public static final String	IDPK	= "boID";
	public static final String	APPLICATIONVERSION			= "f_APPLICATIONVERSION";
	public static final String	APPLICATIONID				= "f_APPLICATIONID";
	public static final String	APPCATEGORY					= "f_APPCATEGORY";
	public static final String	VERSIONNUM					= "versionNum";
	public static final String	TYPE 					= "f_TYPE";
	
	String getF_RESOURCEID();
	void setF_RESOURCEID(String value);
	
	String getF_APPLICATIONVERSION();
	void setF_APPLICATIONVERSION(String value);
	
	String getF_APPLICATIONID();
	void setF_APPLICATIONID(String value);
	
	String getF_APPCATEGORY();
	void setF_APPCATEGORY(String value);
	
	/**
	 * The type is an Integer object, unlike the int properties of the other interfaces, so it can
	 * also hold null.
	 */
	java.lang.Integer getF_TYPE();
	void setF_TYPE(java.lang.Integer value);

}
