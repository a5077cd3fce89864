/*
 * Declares the ArtefactTypesConfig business object, with the key strings and string accessors for
 * display name, artefact code, file extension and application id.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOArtefactTypesConfig extends com.fennomex.bankfusion.core.SimplePersistentObject {

	public static final String BONAME = "ArtefactTypesConfig";
	public static final String	DISPLAYNAME					= "f_DISPLAYNAME";
	/**
	 * ARTEFACTTYPE maps to "boID", so in this object the artefact type is the record's id rather
	 * than an f_ property.
	 */
	public static final String	ARTEFACTTYPE	= "boID";
	public static final String	ARTEFACTCODE				= "f_ARTEFACTCODE";
	public static final String	ARTEFACTEXTENSION			= "f_ARTEFACTEXTENSION";
	public static final String	APPLICATIONID				= "f_APPLICATIONID";
	public static final String	VERSIONNUM					= "versionNum";
	
	String getF_DISPLAYNAME();
	void setF_DISPLAYNAME(String value);
	
	String getF_ARTEFACTCODE();
	void setF_ARTEFACTCODE(String value);
	
	String getF_ARTEFACTEXTENSION();
	void setF_ARTEFACTEXTENSION(String value);
	
	String getF_APPLICATIONID();
	void setF_APPLICATIONID(String value);

}
