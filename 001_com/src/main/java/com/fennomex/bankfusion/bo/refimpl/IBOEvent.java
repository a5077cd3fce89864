/*
 * Declares the persistent "Event" object. It holds String identifiers for event type, status and
 * workflow, String RAISEDBY and PROCESSEDBY with matching Timestamps, a String comment, and a raw
 * byte-array payload. Like IBOEventMessage and IBOEventMessageRecipient, it has none of the seven
 * REC* attributes.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

public interface IBOEvent extends SimplePersistentObject {

	public static final String BONAME = "Event";

	public static final java.lang.String PROCESSEDAT = "f_PROCESSEDAT";

	public static final java.lang.String RAISEDAT = "f_RAISEDAT";

	public static final java.lang.String CLASSDATA = "f_CLASSDATA";

	/**
	 * EVENTID maps to the key "boID" here. IBOEventMessage reuses the constant name EVENTID for
	 * its own String attribute "f_EVENTID".
	 */
	public static final java.lang.String EVENTID = "boID";

	public static final java.lang.String EVENTTYPEID = "f_EVENTTYPEID";

	public static final java.lang.String VERSIONNUM = "versionNum";

	public static final java.lang.String PROCESSEDBY = "f_PROCESSEDBY";

	public static final java.lang.String RAISEDBY = "f_RAISEDBY";

	public static final java.lang.String WORKFLOWID = "f_WORKFLOWID";

	public static final java.lang.String EVENTSTATUSID = "f_EVENTSTATUSID";

	public static final java.lang.String COMMENT = "f_COMMENT";

	/**
	 * RAISEDAT and PROCESSEDAT are java.sql.Timestamp objects, so either can be null. RAISEDBY and
	 * PROCESSEDBY carry the matching String values.
	 */
	public Timestamp getF_PROCESSEDAT();

	public void setF_PROCESSEDAT(Timestamp newF_PROCESSEDAT);

	public Timestamp getF_RAISEDAT();

	public void setF_RAISEDAT(Timestamp newF_RAISEDAT);

	/**
	 * The only byte[] attribute among these interfaces. Callers get and set a raw array, and this
	 * interface does not fix its content format.
	 */
	public byte[] getF_CLASSDATA();

	public void setF_CLASSDATA(byte[] newF_CLASSDATA);

	public java.lang.String getF_EVENTTYPEID();

	public void setF_EVENTTYPEID(java.lang.String newF_EVENTTYPEID);

	public java.lang.String getF_PROCESSEDBY();

	public void setF_PROCESSEDBY(java.lang.String newF_PROCESSEDBY);

	public java.lang.String getF_RAISEDBY();

	public void setF_RAISEDBY(java.lang.String newF_RAISEDBY);

	public java.lang.String getF_WORKFLOWID();

	public void setF_WORKFLOWID(java.lang.String newF_WORKFLOWID);

	public java.lang.String getF_EVENTSTATUSID();

	public void setF_EVENTSTATUSID(java.lang.String newF_EVENTSTATUSID);

	public java.lang.String getF_COMMENT();

	public void setF_COMMENT(java.lang.String newF_COMMENT);

}
