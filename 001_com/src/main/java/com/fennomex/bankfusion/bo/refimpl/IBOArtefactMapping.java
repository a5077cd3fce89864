/*
 * Declares the ArtefactMapping business object: the key strings and typed accessors for an
 * artefact's type, namespace, id, version, location and resource, and a validity range bounded by
 * two dates. MAPPINGID is "boID", so the mapping's own id is the inherited business-object id.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOArtefactMapping extends com.fennomex.bankfusion.core.SimplePersistentObject {

	public static final String BONAME = "ArtefactMapping";
	public static final String	ARTEFACTTYPE				= "f_ARTEFACTTYPE";
	public static final String	MAPPINGID	= "boID";
	public static final String	VALIDTO						= "f_VALIDTO";
	public static final String	ARTEFACTNAMESPACE			= "f_ARTEFACTNAMESPACE";
	public static final String	VERSIONNUM					= "versionNum";
	public static final String	RESOURCEID					= "f_RESOURCEID";
	public static final String	ARTEFACTID					= "f_ARTEFACTID";
	public static final String	ARTEFACTVERSION				= "f_ARTEFACTVERSION";
	public static final String	VALIDFROM					= "f_VALIDFROM";
	public static final String	ARTEFACTLOCATION			= "f_ARTEFACTLOCATION";
	
	/**
	 * The artefact type is a primitive int here, so it cannot be null and defaults to zero
	 * wherever an implementation leaves it unset.
	 */
	int getF_ARTEFACTTYPE();
	void setF_ARTEFACTTYPE(int value);
	
	/**
	 * Both validity bounds use java.sql.Date, which carries a day without a time of day, unlike
	 * the Timestamp properties of the audit header.
	 */
	java.sql.Date getF_VALIDTO();
	void setF_VALIDTO(java.sql.Date value);
	
	String getF_ARTEFACTNAMESPACE();
	void setF_ARTEFACTNAMESPACE(String value);
	
	String getF_RESOURCEID();
	void setF_RESOURCEID(String value);
	
	String getF_ARTEFACTID();
	void setF_ARTEFACTID(String value);
	
	String getF_ARTEFACTVERSION();
	void setF_ARTEFACTVERSION(String value);
	
	java.sql.Date getF_VALIDFROM();
	void setF_VALIDFROM(java.sql.Date value);
	
	String getF_ARTEFACTLOCATION();
	void setF_ARTEFACTLOCATION(String value);

}
