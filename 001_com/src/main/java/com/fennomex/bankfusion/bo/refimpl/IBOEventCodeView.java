/*
 * Declares the persistent "EventCodeView" object. It has the eleven non-REC attributes of
 * IBOEventCode with the same constant values and Java types, and none of the seven REC*
 * attributes. EVENTCODEID maps to "boID" here as it does there, and neither interface declares an
 * accessor for the key or "versionNum".
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOEventCodeView extends SimplePersistentObject {

	public static final String BONAME = "EventCodeView";

	public static final java.lang.String EVENTCODEID = "boID";

	public static final java.lang.String FRONTOFFICEID = "f_FRONTOFFICEID";

	public static final java.lang.String OVERIDESEVERITY = "f_OVERIDESEVERITY";

	public static final java.lang.String HANDLER = "f_HANDLER";

	public static final java.lang.String SEVERITY = "f_SEVERITY";

	/**
	 * This is an int here, as in IBOEventCode, so values move between the two without conversion.
	 */
	public static final java.lang.String EVENTCODENUMBER = "f_EVENTCODENUMBER";

	public static final java.lang.String DESCRIPTION = "f_DESCRIPTION";

	public static final java.lang.String VERSIONNUM = "versionNum";

	public static final java.lang.String COLLECTIBLE = "f_COLLECTIBLE";

	/**
	 * ISREADONLY, COLLECTIBLE, USERCONFIGURABLE and HANDLEABLE are primitive ints here, so their
	 * getters can never return null.
	 */
	public static final java.lang.String ISREADONLY = "f_ISREADONLY";

	public static final java.lang.String USERCONFIGURABLE = "f_USERCONFIGURABLE";

	public static final java.lang.String HOSTMODULEID = "f_HOSTMODULEID";

	public static final java.lang.String HANDLEABLE = "f_HANDLEABLE";

	/**
	 * The String attributes of this view, unlike its int ones, can carry null.
	 */
	public java.lang.String getF_FRONTOFFICEID();

	public void setF_FRONTOFFICEID(java.lang.String newF_FRONTOFFICEID);

	public java.lang.String getF_OVERIDESEVERITY();

	public void setF_OVERIDESEVERITY(java.lang.String newF_OVERIDESEVERITY);

	public java.lang.String getF_HANDLER();

	public void setF_HANDLER(java.lang.String newF_HANDLER);

	public java.lang.String getF_SEVERITY();

	public void setF_SEVERITY(java.lang.String newF_SEVERITY);

	public int getF_EVENTCODENUMBER();

	public void setF_EVENTCODENUMBER(int newF_EVENTCODENUMBER);

	public java.lang.String getF_DESCRIPTION();

	public void setF_DESCRIPTION(java.lang.String newF_DESCRIPTION);

	public int getF_COLLECTIBLE();

	public void setF_COLLECTIBLE(int newF_COLLECTIBLE);

	public int getF_ISREADONLY();

	public void setF_ISREADONLY(int newF_ISREADONLY);

	public int getF_USERCONFIGURABLE();

	public void setF_USERCONFIGURABLE(int newF_USERCONFIGURABLE);

	public java.lang.String getF_HOSTMODULEID();

	public void setF_HOSTMODULEID(java.lang.String newF_HOSTMODULEID);

	public int getF_HANDLEABLE();

	public void setF_HANDLEABLE(int newF_HANDLEABLE);

}
