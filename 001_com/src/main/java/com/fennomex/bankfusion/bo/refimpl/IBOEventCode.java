/*
 * Declares the persistent "EventCode" object with eleven descriptive attributes and the seven REC*
 * attributes. Five of them (HANDLEABLE, EVENTCODENUMBER, ISREADONLY, COLLECTIBLE,
 * USERCONFIGURABLE) are primitive int, so their getters always return a number and never null; the
 * rest are String or Timestamp. IBOEventCodeView declares the same eleven non-REC attributes with
 * identical constant values and Java types.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

public interface IBOEventCode extends SimplePersistentObject {

	public static final String BONAME = "EventCode";

	public static final java.lang.String RECCREATEDBY = "f_RECCREATEDBY";

	public static final java.lang.String VERSIONNUM = "versionNum";

	/**
	 * Typed int rather than boolean, as are ISREADONLY, COLLECTIBLE and USERCONFIGURABLE. Which
	 * numbers are accepted is not fixed by this interface.
	 */
	public static final java.lang.String HANDLEABLE = "f_HANDLEABLE";

	public static final java.lang.String HOSTMODULEID = "f_HOSTMODULEID";

	public static final java.lang.String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

	/**
	 * EVENTCODENUMBER is an int attribute, separate from the key that EVENTCODEID maps to "boID".
	 */
	public static final java.lang.String EVENTCODENUMBER = "f_EVENTCODENUMBER";

	public static final java.lang.String ISREADONLY = "f_ISREADONLY";

	public static final java.lang.String DESCRIPTION = "f_DESCRIPTION";

	public static final java.lang.String RECSYSDATE = "f_RECSYSDATE";

	public static final java.lang.String RECAPPROVEDBY = "f_RECAPPROVEDBY";

	public static final java.lang.String HANDLER = "f_HANDLER";

	public static final java.lang.String RECCREATEDON = "f_RECCREATEDON";

	public static final java.lang.String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

	public static final java.lang.String COLLECTIBLE = "f_COLLECTIBLE";

	public static final java.lang.String SEVERITY = "f_SEVERITY";

	public static final java.lang.String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

	public static final java.lang.String FRONTOFFICEID = "f_FRONTOFFICEID";

	/**
	 * SEVERITY and OVERIDESEVERITY are both plain Strings, and the interface declares no
	 * constraint between them.
	 */
	public static final java.lang.String OVERIDESEVERITY = "f_OVERIDESEVERITY";

	/**
	 * The key is exposed only as this constant. Other interfaces declare an f_EVENTCODEID
	 * attribute under the same constant name: String in IBOEventCodeMessage and
	 * IBOEventCodeMsgView, int in IBOEventGrpAssociation.
	 */
	public static final java.lang.String EVENTCODEID = "boID";

	public static final java.lang.String USERCONFIGURABLE = "f_USERCONFIGURABLE";

	public java.lang.String getF_RECCREATEDBY();

	public void setF_RECCREATEDBY(java.lang.String newF_RECCREATEDBY);

	/**
	 * Being a primitive int, this value can never be null, unlike the String and Timestamp
	 * attributes of the same object.
	 */
	public int getF_HANDLEABLE();

	public void setF_HANDLEABLE(int newF_HANDLEABLE);

	public java.lang.String getF_HOSTMODULEID();

	public void setF_HOSTMODULEID(java.lang.String newF_HOSTMODULEID);

	public java.lang.String getF_RECLASTMODIFIEDBY();

	public void setF_RECLASTMODIFIEDBY(java.lang.String newF_RECLASTMODIFIEDBY);

	public int getF_EVENTCODENUMBER();

	public void setF_EVENTCODENUMBER(int newF_EVENTCODENUMBER);

	public int getF_ISREADONLY();

	public void setF_ISREADONLY(int newF_ISREADONLY);

	public java.lang.String getF_DESCRIPTION();

	public void setF_DESCRIPTION(java.lang.String newF_DESCRIPTION);

	/**
	 * The four REC* Timestamp attributes use java.sql.Timestamp and can hold null. The three
	 * REC*BY attributes are Strings.
	 */
	public Timestamp getF_RECSYSDATE();

	public void setF_RECSYSDATE(Timestamp newF_RECSYSDATE);

	public java.lang.String getF_RECAPPROVEDBY();

	public void setF_RECAPPROVEDBY(java.lang.String newF_RECAPPROVEDBY);

	public java.lang.String getF_HANDLER();

	public void setF_HANDLER(java.lang.String newF_HANDLER);

	public Timestamp getF_RECCREATEDON();

	public void setF_RECCREATEDON(Timestamp newF_RECCREATEDON);

	public Timestamp getF_RECLASTMODIFIEDDATE();

	public void setF_RECLASTMODIFIEDDATE(Timestamp newF_RECLASTMODIFIEDDATE);

	public int getF_COLLECTIBLE();

	public void setF_COLLECTIBLE(int newF_COLLECTIBLE);

	public java.lang.String getF_SEVERITY();

	public void setF_SEVERITY(java.lang.String newF_SEVERITY);

	public Timestamp getF_RECAPPROVEDDATE();

	public void setF_RECAPPROVEDDATE(Timestamp newF_RECAPPROVEDDATE);

	public java.lang.String getF_FRONTOFFICEID();

	public void setF_FRONTOFFICEID(java.lang.String newF_FRONTOFFICEID);

	public java.lang.String getF_OVERIDESEVERITY();

	public void setF_OVERIDESEVERITY(java.lang.String newF_OVERIDESEVERITY);

	public int getF_USERCONFIGURABLE();

	public void setF_USERCONFIGURABLE(int newF_USERCONFIGURABLE);

}
