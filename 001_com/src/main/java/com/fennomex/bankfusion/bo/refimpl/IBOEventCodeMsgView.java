/*
 * Declares the persistent "EventCodeMsgView" object: the four String attributes of
 * IBOEventCodeMessage without its seven REC* attributes.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOEventCodeMsgView extends SimplePersistentObject {

	public static final String BONAME = "EventCodeMsgView";

	public static final java.lang.String DESIGNTIMEMESSAGE = "f_DESIGNTIMEMESSAGE";

	/**
	 * Same "f_EVENTCODEID" value and String type as in IBOEventCodeMessage, whereas
	 * IBOEventGrpAssociation types that attribute as int.
	 */
	public static final java.lang.String EVENTCODEID = "f_EVENTCODEID";

	public static final java.lang.String RUNTIMEMESSAGE = "f_RUNTIMEMESSAGE";

	/**
	 * Key constant mapped to "boID". Neither it nor VERSIONNUM has an accessor here.
	 */
	public static final java.lang.String EVENTCODEMESSAGEID = "boID";

	public static final java.lang.String VERSIONNUM = "versionNum";

	public static final java.lang.String LOCALE = "f_LOCALE";

	public java.lang.String getF_DESIGNTIMEMESSAGE();

	public void setF_DESIGNTIMEMESSAGE(java.lang.String newF_DESIGNTIMEMESSAGE);

	public java.lang.String getF_EVENTCODEID();

	public void setF_EVENTCODEID(java.lang.String newF_EVENTCODEID);

	public java.lang.String getF_RUNTIMEMESSAGE();

	public void setF_RUNTIMEMESSAGE(java.lang.String newF_RUNTIMEMESSAGE);

	public java.lang.String getF_LOCALE();

	public void setF_LOCALE(java.lang.String newF_LOCALE);

}
