/*
 * Declares the persistent "EventGrpRoleAssoc" object, keyed by EVENTROLEASSOCID ("boID"). It holds
 * String f_EVENTGROUPID and f_ROLEID attributes plus the seven REC* attributes. Its shape matches
 * IBOEventGrpAssociation, except that its second attribute is the String f_ROLEID where that one
 * has an int f_EVENTCODEID.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.core.SimplePersistentObject;

import java.sql.Timestamp;

public interface IBOEventGrpRoleAssoc extends SimplePersistentObject {

	public static final String BONAME = "EventGrpRoleAssoc";

	public static final java.lang.String EVENTGROUPID = "f_EVENTGROUPID";

	/**
	 * ROLEID is a String, and no other interface here declares a ROLEID constant.
	 */
	public static final java.lang.String ROLEID = "f_ROLEID";

	public static final java.lang.String RECCREATEDON = "f_RECCREATEDON";

	public static final java.lang.String RECLASTMODIFIEDDATE = "f_RECLASTMODIFIEDDATE";

	public static final java.lang.String RECCREATEDBY = "f_RECCREATEDBY";

	public static final java.lang.String RECAPPROVEDDATE = "f_RECAPPROVEDDATE";

	public static final java.lang.String VERSIONNUM = "versionNum";

	public static final java.lang.String EVENTROLEASSOCID = "boID";

	public static final java.lang.String RECSYSDATE = "f_RECSYSDATE";

	public static final java.lang.String RECAPPROVEDBY = "f_RECAPPROVEDBY";

	public static final java.lang.String RECLASTMODIFIEDBY = "f_RECLASTMODIFIEDBY";

	public java.lang.String getF_EVENTGROUPID();

	public void setF_EVENTGROUPID(java.lang.String newF_EVENTGROUPID);

	public java.lang.String getF_ROLEID();

	public void setF_ROLEID(java.lang.String newF_ROLEID);

	/**
	 * The four REC* Timestamp attributes are java.sql.Timestamp objects and can hold null. The
	 * three REC*BY attributes are Strings.
	 */
	public Timestamp getF_RECCREATEDON();

	public void setF_RECCREATEDON(Timestamp newF_RECCREATEDON);

	public Timestamp getF_RECLASTMODIFIEDDATE();

	public void setF_RECLASTMODIFIEDDATE(Timestamp newF_RECLASTMODIFIEDDATE);

	public java.lang.String getF_RECCREATEDBY();

	public void setF_RECCREATEDBY(java.lang.String newF_RECCREATEDBY);

	public Timestamp getF_RECAPPROVEDDATE();

	public void setF_RECAPPROVEDDATE(Timestamp newF_RECAPPROVEDDATE);

	public Timestamp getF_RECSYSDATE();

	public void setF_RECSYSDATE(Timestamp newF_RECSYSDATE);

	public java.lang.String getF_RECAPPROVEDBY();

	public void setF_RECAPPROVEDBY(java.lang.String newF_RECAPPROVEDBY);

	public java.lang.String getF_RECLASTMODIFIEDBY();

	public void setF_RECLASTMODIFIEDBY(java.lang.String newF_RECLASTMODIFIEDBY);

}
