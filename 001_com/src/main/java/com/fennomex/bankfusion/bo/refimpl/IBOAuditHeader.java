/*
 * Declares the AuditHeader business object: the key strings and accessors for who did what and
 * where, covering client, user name, user location, event type, category, operation, transaction
 * id and microflow ids. It also holds primary and secondary data strings and two timestamps.
 * AUDITHEADERID names the inherited "boID" key, and "versionNum" is declared like in the other
 * interfaces.
 */
package com.fennomex.bankfusion.bo.refimpl;

public interface IBOAuditHeader extends com.fennomex.bankfusion.core.SimplePersistentObject {

	public static final String BONAME = "AuditHeader";
	public static final String	CLIENTID					= "f_CLIENTID";
	public static final String	EVENTTYPE					= "f_EVENTTYPE";
	public static final String	CATEGORY					= "f_CATEGORY";
	public static final String	SECONDARYDATA				= "f_SECONDARYDATA";
	public static final String	AUDITHEADERID	= "boID";
	public static final String	USERLOCATION				= "f_USERLOCATION";
	public static final String	PRIMARYDATA					= "f_PRIMARYDATA";
	public static final String	VERSIONNUM					= "versionNum";
	public static final String	BUSINESSTIME				= "f_BUSINESSTIME";
	/**
	 * There are two microflow keys, a runtime one and a plain one. Both are separate string
	 * properties with their own accessors.
	 */
	public static final String	RUNTIMEMICROFLOWID			= "f_RUNTIMEMICROFLOWID";
	public static final String	MICROFLOWID					= "f_MICROFLOWID";
	public static final String	TRANSACTIONID				= "f_TRANSACTIONID";
	public static final String	USERNAME					= "f_USERNAME";
	public static final String	OPERATION					= "f_OPERATION";
	public static final String	AUDITTIME					= "f_AUDITTIME";
	
	String getF_CLIENTID();
	void setF_CLIENTID(String value);
	
	String getF_EVENTTYPE();
	void setF_EVENTTYPE(String value);
	
	String getF_CATEGORY();
	void setF_CATEGORY(String value);
	
	String getF_SECONDARYDATA();
	void setF_SECONDARYDATA(String value);
	
	String getF_USERLOCATION();
	void setF_USERLOCATION(String value);
	
	String getF_PRIMARYDATA();
	void setF_PRIMARYDATA(String value);
	
	/**
	 * Business time and audit time are separate java.sql.Timestamp properties, so each keeps a
	 * time of day as well as a date, and the two can differ.
	 */
	java.sql.Timestamp getF_BUSINESSTIME();
	void setF_BUSINESSTIME(java.sql.Timestamp value);
	
	String getF_RUNTIMEMICROFLOWID();
	void setF_RUNTIMEMICROFLOWID(String value);
	
	String getF_MICROFLOWID();
	void setF_MICROFLOWID(String value);
	
	String getF_TRANSACTIONID();
	void setF_TRANSACTIONID(String value);
	
	String getF_USERNAME();
	void setF_USERNAME(String value);
	
	String getF_OPERATION();
	void setF_OPERATION(String value);
	
	java.sql.Timestamp getF_AUDITTIME();
	void setF_AUDITTIME(java.sql.Timestamp value);

}
