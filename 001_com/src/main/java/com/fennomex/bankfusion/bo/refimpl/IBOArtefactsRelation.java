/*
 * Declares the ArtefactsRelation business object, linking a parent id to a child id with an
 * occurrences value held as a String, under the inherited "boID" key named ID.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOArtefactsRelation extends com.fennomex.bankfusion.core.SimplePersistentObject {

	public static final String BONAME = "ArtefactsRelation";
	public static final String	CHILDID						= "f_CHILDID";
	public static final String	ID	= "boID";
	public static final String	PARENTID					= "f_PARENTID";
	public static final String	OCCURANCES					= "f_OCCURANCES";
	public static final String	VERSIONNUM					= "versionNum";
	
	String getF_CHILDID();
	void setF_CHILDID(String value);
	
	String getF_PARENTID();
	void setF_PARENTID(String value);
	
	String getF_OCCURANCES();
	void setF_OCCURANCES(String value);

}
