/*
 * Declares the persistent "EventGroup" object: two String descriptive attributes plus the seven
 * REC* attributes, keyed by EVENTGROUPID mapped to "boID". IBOEventGrpAssociation and
 * IBOEventGrpRoleAssoc each declare an EVENTGROUPID constant too, but theirs maps to the String
 * attribute "f_EVENTGROUPID".
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

public interface IBOEventGroup extends SimplePersistentObject {

	public static final String BONAME = "EventGroup";

	public static final java.lang.String EVENTGROUPID = "boID";

	public static final java.lang.String RECCREATEDON = "f_RECCREATEDON";

	public static final java.lang.String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

	public static final java.lang.String RECCREATEDBY = "f_RECCREATEDBY";

	/**
	 * EVENTGRPDISPLAYNAME and EventGRPSHORTDESC are the only non-REC f_ attributes of this object,
	 * and both are Strings.
	 */
	public static final java.lang.String EVENTGRPDISPLAYNAME = "f_EVENTGRPDISPLAYNAME";

	public static final java.lang.String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

	public static final java.lang.String VERSIONNUM = "versionNum";

	/**
	 * This is the only constant name in these interfaces not written in all caps. Its value
	 * "f_EventGRPSHORTDESC" and the accessor pair keep the same mixed-case spelling, so refer to
	 * it through this constant rather than retyping the name.
	 */
	public static final java.lang.String EventGRPSHORTDESC = "f_EventGRPSHORTDESC";

	public static final java.lang.String RECSYSDATE = "f_RECSYSDATE";

	public static final java.lang.String RECAPPROVEDBY = "f_RECAPPROVEDBY";

	public static final java.lang.String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

	/**
	 * The REC* Timestamp attributes here are java.sql.Timestamp objects that can hold null. The
	 * REC*BY attributes are Strings.
	 */
	public Timestamp getF_RECCREATEDON();

	public void setF_RECCREATEDON(Timestamp newF_RECCREATEDON);

	public Timestamp getF_RECLASTMODIFIEDDATE();

	public void setF_RECLASTMODIFIEDDATE(Timestamp newF_RECLASTMODIFIEDDATE);

	public java.lang.String getF_RECCREATEDBY();

	public void setF_RECCREATEDBY(java.lang.String newF_RECCREATEDBY);

	public java.lang.String getF_EVENTGRPDISPLAYNAME();

	public void setF_EVENTGRPDISPLAYNAME(java.lang.String newF_EVENTGRPDISPLAYNAME);

	public Timestamp getF_RECAPPROVEDDATE();

	public void setF_RECAPPROVEDDATE(Timestamp newF_RECAPPROVEDDATE);

	public java.lang.String getF_EventGRPSHORTDESC();

	public void setF_EventGRPSHORTDESC(java.lang.String newF_EventGRPSHORTDESC);

	public Timestamp getF_RECSYSDATE();

	public void setF_RECSYSDATE(Timestamp newF_RECSYSDATE);

	public java.lang.String getF_RECAPPROVEDBY();

	public void setF_RECAPPROVEDBY(java.lang.String newF_RECAPPROVEDBY);

	public java.lang.String getF_RECLASTMODIFIEDBY();

	public void setF_RECLASTMODIFIEDBY(java.lang.String newF_RECLASTMODIFIEDBY);

}
