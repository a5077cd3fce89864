/*
 * Declares the persistent "EventMessageRecipient" object, keyed by EVENTMESSAGERECIPIENTID
 * ("boID"). It has five String attributes, one Timestamp, PROCESSEDATETIME, and no REC*
 * attributes.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

public interface IBOEventMessageRecipient extends SimplePersistentObject {

	public static final String BONAME = "EventMessageRecipient";

	/**
	 * Same constant name as IBOEventMessage's key, but here it maps to the String attribute
	 * "f_EVENTMESSAGEID".
	 */
	public static final java.lang.String EVENTMESSAGEID = "f_EVENTMESSAGEID";

	public static final java.lang.String STATUS = "f_STATUS";

	public static final java.lang.String EVENTMESSAGERECIPIENTID = "boID";

	public static final java.lang.String CHANNEL = "f_CHANNEL";

	public static final java.lang.String CLOSINGFLAG = "f_CLOSINGFLAG";

	public static final java.lang.String RECIPIENTNAME = "f_RECIPIENTNAME";

	public static final java.lang.String PROCESSEDATETIME = "f_PROCESSEDATETIME";

	public static final java.lang.String VERSIONNUM = "versionNum";

	public java.lang.String getF_EVENTMESSAGEID();

	public void setF_EVENTMESSAGEID(java.lang.String newF_EVENTMESSAGEID);

	public java.lang.String getF_STATUS();

	public void setF_STATUS(java.lang.String newF_STATUS);

	public java.lang.String getF_CHANNEL();

	public void setF_CHANNEL(java.lang.String newF_CHANNEL);

	public java.lang.String getF_CLOSINGFLAG();

	public void setF_CLOSINGFLAG(java.lang.String newF_CLOSINGFLAG);

	public java.lang.String getF_RECIPIENTNAME();

	public void setF_RECIPIENTNAME(java.lang.String newF_RECIPIENTNAME);

	/**
	 * The only Timestamp in this object. java.sql.Timestamp is an object type, so null can be
	 * passed and returned.
	 */
	public Timestamp getF_PROCESSEDATETIME();

	public void setF_PROCESSEDATETIME(Timestamp newF_PROCESSEDATETIME);

}
