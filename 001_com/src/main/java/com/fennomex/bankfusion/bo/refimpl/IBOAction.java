/*
 * Declares the Action business object: its name "Action", the key strings for its properties, and
 * typed accessors for priority, raise-event value, description and business exception id. ACTIONID
 * is "boID", so the action id is the inherited business-object id rather than an f_ property.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOAction extends com.fennomex.bankfusion.core.SimplePersistentObject {

	public static final String BONAME = "Action";
	public static final String	PRIORITY					= "f_PRIORITY";
	public static final String	RAISEEVENT	 				= "f_RAISEEVENT";
	public static final String	ACTIONID	= "boID";
	public static final String	ACTIONDESCRIPTION			= "f_ACTIONDESCRIPTION";
	public static final String	VERSIONNUM					= "versionNum";
	public static final String	BUSINESSEXCEPTIONID			= "f_BUSINESSEXCEPTIONID";
	
	int getF_PRIORITY();
	void setF_PRIORITY(int value);
	
	int getF_RAISEEVENT();
	void setF_RAISEEVENT(int value);
	
	String getF_ACTIONDESCRIPTION();
	void setF_ACTIONDESCRIPTION(String value);
	
	String getF_BUSINESSEXCEPTIONID();
	void setF_BUSINESSEXCEPTIONID(String value);

}
