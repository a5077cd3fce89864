/*
 * Declares the persistent "EventCodeMessage" object: String DESIGNTIMEMESSAGE, RUNTIMEMESSAGE,
 * EVENTCODEID and LOCALE plus the seven REC* attributes. IBOEventCodeMsgView carries the same four
 * non-REC attributes with identical names, values and types. Both interfaces map
 * EVENTCODEMESSAGEID to the key "boID".
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

public interface IBOEventCodeMessage extends SimplePersistentObject {

	public static final String BONAME = "EventCodeMessage";

	public static final java.lang.String DESIGNTIMEMESSAGE = "f_DESIGNTIMEMESSAGE";

	/**
	 * Key constant. No accessor for it is declared here, unlike the f_ attributes.
	 */
	public static final java.lang.String EVENTCODEMESSAGEID = "boID";

	public static final java.lang.String RUNTIMEMESSAGE = "f_RUNTIMEMESSAGE";

	public static final java.lang.String RECCREATEDON = "f_RECCREATEDON";

	public static final java.lang.String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

	public static final java.lang.String RECCREATEDBY = "f_RECCREATEDBY";

	/**
	 * Unlike IBOEventCode, where EVENTCODEID is the "boID" key, here it names the String attribute
	 * f_EVENTCODEID.
	 */
	public static final java.lang.String EVENTCODEID = "f_EVENTCODEID";

	public static final java.lang.String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

	public static final java.lang.String VERSIONNUM = "versionNum";

	/**
	 * LOCALE is a plain String, and its format is not fixed by this interface.
	 */
	public static final java.lang.String LOCALE = "f_LOCALE";

	public static final java.lang.String RECSYSDATE = "f_RECSYSDATE";

	public static final java.lang.String RECAPPROVEDBY = "f_RECAPPROVEDBY";

	public static final java.lang.String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

	public java.lang.String getF_DESIGNTIMEMESSAGE();

	public void setF_DESIGNTIMEMESSAGE(java.lang.String newF_DESIGNTIMEMESSAGE);

	public java.lang.String getF_RUNTIMEMESSAGE();

	public void setF_RUNTIMEMESSAGE(java.lang.String newF_RUNTIMEMESSAGE);

	/**
	 * The four REC* Timestamp attributes of this object are java.sql.Timestamp objects and can
	 * hold null. The three REC*BY attributes are Strings.
	 */
	public Timestamp getF_RECCREATEDON();

	public void setF_RECCREATEDON(Timestamp newF_RECCREATEDON);

	public Timestamp getF_RECLASTMODIFIEDDATE();

	public void setF_RECLASTMODIFIEDDATE(Timestamp newF_RECLASTMODIFIEDDATE);

	public java.lang.String getF_RECCREATEDBY();

	public void setF_RECCREATEDBY(java.lang.String newF_RECCREATEDBY);

	public java.lang.String getF_EVENTCODEID();

	public void setF_EVENTCODEID(java.lang.String newF_EVENTCODEID);

	public Timestamp getF_RECAPPROVEDDATE();

	public void setF_RECAPPROVEDDATE(Timestamp newF_RECAPPROVEDDATE);

	public java.lang.String getF_LOCALE();

	public void setF_LOCALE(java.lang.String newF_LOCALE);

	public Timestamp getF_RECSYSDATE();

	public void setF_RECSYSDATE(Timestamp newF_RECSYSDATE);

	public java.lang.String getF_RECAPPROVEDBY();

	public void setF_RECAPPROVEDBY(java.lang.String newF_RECAPPROVEDBY);

	public java.lang.String getF_RECLASTMODIFIEDBY();

	public void setF_RECLASTMODIFIEDBY(java.lang.String newF_RECLASTMODIFIEDBY);

}
