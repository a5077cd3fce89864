/*
 * Declares the persistent "EventMessage" object, keyed by EVENTMESSAGEID ("boID"). All seven of
 * its f_ attributes are Strings, and it has no REC* attributes.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

public interface IBOEventMessage extends SimplePersistentObject {

	public static final String BONAME = "EventMessage";

	/**
	 * Here EVENTID names the String attribute "f_EVENTID", while in IBOEvent the same constant
	 * name maps to the key "boID".
	 */
	public static final java.lang.String EVENTID = "f_EVENTID";

	public static final java.lang.String STATUS = "f_STATUS";

	public static final java.lang.String SHORTDESCRIPTION = "f_SHORTDESCRIPTION";

	public static final java.lang.String VERSIONNUM = "versionNum";

	public static final java.lang.String TYPE = "f_TYPE";

	/**
	 * Its value "boID" is this object's key. IBOEventMessageRecipient's EVENTMESSAGEID maps
	 * instead to "f_EVENTMESSAGEID".
	 */
	public static final java.lang.String EVENTMESSAGEID = "boID";

	public static final java.lang.String CLASSNAME = "f_CLASSNAME";

	public static final java.lang.String LONGDESCRIPTION = "f_LONGDESCRIPTION";

	/**
	 * CLOSINGFLAG is a String, not a boolean or int, and IBOEventMessageRecipient declares the
	 * same name and type. Accepted values are not fixed here.
	 */
	public static final java.lang.String CLOSINGFLAG = "f_CLOSINGFLAG";

	public java.lang.String getF_EVENTID();

	public void setF_EVENTID(java.lang.String newF_EVENTID);

	public java.lang.String getF_STATUS();

	public void setF_STATUS(java.lang.String newF_STATUS);

	public java.lang.String getF_SHORTDESCRIPTION();

	public void setF_SHORTDESCRIPTION(java.lang.String newF_SHORTDESCRIPTION);

	public java.lang.String getF_TYPE();

	public void setF_TYPE(java.lang.String newF_TYPE);

	public java.lang.String getF_CLASSNAME();

	public void setF_CLASSNAME(java.lang.String newF_CLASSNAME);

	public java.lang.String getF_LONGDESCRIPTION();

	public void setF_LONGDESCRIPTION(java.lang.String newF_LONGDESCRIPTION);

	public java.lang.String getF_CLOSINGFLAG();

	public void setF_CLOSINGFLAG(java.lang.String newF_CLOSINGFLAG);

}
