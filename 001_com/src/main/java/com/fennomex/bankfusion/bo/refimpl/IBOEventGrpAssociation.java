/*
 * Declares the persistent "EventGrpAssociation" object, keyed by EVENTCODEGRPASSOCID ("boID"). It
 * holds a String f_EVENTGROUPID, an int f_EVENTCODEID and the seven REC* attributes. Its
 * f_EVENTGROUPID constant name and value match those in IBOEventGrpRoleAssoc.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

public interface IBOEventGrpAssociation extends SimplePersistentObject {

	public static final String BONAME = "EventGrpAssociation";

	public static final java.lang.String EVENTGROUPID = "f_EVENTGROUPID";

	public static final java.lang.String RECCREATEDON = "f_RECCREATEDON";

	public static final java.lang.String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

	public static final java.lang.String RECCREATEDBY = "f_RECCREATEDBY";

	/**
	 * Typed int here, whereas IBOEventCodeMessage and IBOEventCodeMsgView declare f_EVENTCODEID as
	 * String. Values moved between these objects need converting between int and String.
	 */
	public static final java.lang.String EVENTCODEID = "f_EVENTCODEID";

	public static final java.lang.String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

	public static final java.lang.String VERSIONNUM = "versionNum";

	public static final java.lang.String RECSYSDATE = "f_RECSYSDATE";

	public static final java.lang.String EVENTCODEGRPASSOCID = "boID";

	public static final java.lang.String RECAPPROVEDBY = "f_RECAPPROVEDBY";

	public static final java.lang.String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

	public java.lang.String getF_EVENTGROUPID();

	public void setF_EVENTGROUPID(java.lang.String newF_EVENTGROUPID);

	public Timestamp getF_RECCREATEDON();

	public void setF_RECCREATEDON(Timestamp newF_RECCREATEDON);

	public Timestamp getF_RECLASTMODIFIEDDATE();

	public void setF_RECLASTMODIFIEDDATE(Timestamp newF_RECLASTMODIFIEDDATE);

	public java.lang.String getF_RECCREATEDBY();

	public void setF_RECCREATEDBY(java.lang.String newF_RECCREATEDBY);

	/**
	 * Returns a primitive int, so this attribute can never be null, unlike the String
	 * f_EVENTGROUPID beside it.
	 */
	public int getF_EVENTCODEID();

	public void setF_EVENTCODEID(int newF_EVENTCODEID);

	public Timestamp getF_RECAPPROVEDDATE();

	public void setF_RECAPPROVEDDATE(Timestamp newF_RECAPPROVEDDATE);

	public Timestamp getF_RECSYSDATE();

	public void setF_RECSYSDATE(Timestamp newF_RECSYSDATE);

	public java.lang.String getF_RECAPPROVEDBY();

	public void setF_RECAPPROVEDBY(java.lang.String newF_RECAPPROVEDBY);

	public java.lang.String getF_RECLASTMODIFIEDBY();

	public void setF_RECLASTMODIFIEDBY(java.lang.String newF_RECLASTMODIFIEDBY);

}
