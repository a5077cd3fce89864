/*
 * Holds one organisation group record, keyed by the inherited boID, which is exposed under the
 * name f_GROUPID. The record has names, a description, parent and escalation group IDs, and fields
 * for creation, change, approval and system audit. Every setter passes the old and new value to
 * FieldChangeHelper before overwriting its field. updateFromMap applies map entries through those
 * setters, so changes from either path are reported alike. getDataMap and updateFromMap use the
 * same property names that BOOrganisationGroupHBM maps to table columns, and the constructor adds
 * two entries to the inherited extensionPoints map.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BOOrganisationGroupImpl extends SimplePersistentObjectImpl implements IBOOrganisationGroup {

	public BOOrganisationGroupImpl() {
		super();
		// map the ID generator implementation
		extensionPoints.put("131","com.fennomex.bankfusion.servercommon.extensionpoints.IDGenerator");
		// Key "132" is added with an empty string as its value, while "131" names a class.
		extensionPoints.put("132","");
	}

	/**
	 * BOM Field
	 */
	private String f_RECAPPROVEDBY = "";

	@Override
	public String getF_RECAPPROVEDBY() {
		return f_RECAPPROVEDBY;
	}

	@Override
	public void setF_RECAPPROVEDBY(String param) {
		// The field name, the current value and the new value go to FieldChangeHelper before the
		// assignment. Every setter in this class follows this order, which is what lets it see the
		// previous value.
		FieldChangeHelper.setFieldValue(this,"f_RECAPPROVEDBY",f_RECAPPROVEDBY,param);
		f_RECAPPROVEDBY = param;
	}

	/**
	 * BOM Field
	 */
	private String f_ESCALATIONGROUP = "";

	@Override
	public String getF_ESCALATIONGROUP() {
		return f_ESCALATIONGROUP;
	}

	@Override
	public void setF_ESCALATIONGROUP(String param) {
		FieldChangeHelper.setFieldValue(this,"f_ESCALATIONGROUP",f_ESCALATIONGROUP,param);
		f_ESCALATIONGROUP = param;
	}

	/**
	 * BOM Field
	 */
	private java.sql.Timestamp f_RECLASTMODIFIEDDATE = new java.sql.Timestamp(0);

	@Override
	public java.sql.Timestamp getF_RECLASTMODIFIEDDATE() {
		// Returns the Timestamp object the field holds. Until a setter runs, this is Timestamp(0),
		// the epoch instant, rather than null.
		return f_RECLASTMODIFIEDDATE;
	}

	@Override
	public void setF_RECLASTMODIFIEDDATE(java.sql.Timestamp param) {
		// Stores the caller's Timestamp reference itself; the previous reference is passed to
		// FieldChangeHelper first.
		FieldChangeHelper.setFieldValue(this,"f_RECLASTMODIFIEDDATE",f_RECLASTMODIFIEDDATE,param);
		f_RECLASTMODIFIEDDATE = param;
	}

	/**
	 * BOM Field
	 */
	private String f_GROUPDESCRIPTION = "";

	@Override
	public String getF_GROUPDESCRIPTION() {
		return f_GROUPDESCRIPTION;
	}

	@Override
	public void setF_GROUPDESCRIPTION(String param) {
		FieldChangeHelper.setFieldValue(this,"f_GROUPDESCRIPTION",f_GROUPDESCRIPTION,param);
		f_GROUPDESCRIPTION = param;
	}

	/**
	 * BOM Field
	 */
	private String f_GROUPPARENTID = "";

	@Override
	public String getF_GROUPPARENTID() {
		return f_GROUPPARENTID;
	}

	@Override
	public void setF_GROUPPARENTID(String param) {
		FieldChangeHelper.setFieldValue(this,"f_GROUPPARENTID",f_GROUPPARENTID,param);
		f_GROUPPARENTID = param;
	}

	/**
	 * BOM Field
	 */
	private java.sql.Timestamp f_RECCREATEDON = new java.sql.Timestamp(0);

	@Override
	public java.sql.Timestamp getF_RECCREATEDON() {
		return f_RECCREATEDON;
	}

	@Override
	public void setF_RECCREATEDON(java.sql.Timestamp param) {
		FieldChangeHelper.setFieldValue(this,"f_RECCREATEDON",f_RECCREATEDON,param);
		f_RECCREATEDON = param;
	}

	/**
	 * BOM Field
	 */
	private java.sql.Timestamp f_RECSYSDATE = new java.sql.Timestamp(0);

	@Override
	public java.sql.Timestamp getF_RECSYSDATE() {
		return f_RECSYSDATE;
	}

	@Override
	public void setF_RECSYSDATE(java.sql.Timestamp param) {
		FieldChangeHelper.setFieldValue(this,"f_RECSYSDATE",f_RECSYSDATE,param);
		f_RECSYSDATE = param;
	}

	/**
	 * BOM Field
	 */
	private String f_RECLASTMODIFIEDBY = "";

	@Override
	public String getF_RECLASTMODIFIEDBY() {
		return f_RECLASTMODIFIEDBY;
	}

	@Override
	public void setF_RECLASTMODIFIEDBY(String param) {
		FieldChangeHelper.setFieldValue(this,"f_RECLASTMODIFIEDBY",f_RECLASTMODIFIEDBY,param);
		f_RECLASTMODIFIEDBY = param;
	}

	/**
	 * BOM Field
	 */
	private String f_GROUPNAME = "";

	@Override
	public String getF_GROUPNAME() {
		return f_GROUPNAME;
	}

	@Override
	public void setF_GROUPNAME(String param) {
		FieldChangeHelper.setFieldValue(this,"f_GROUPNAME",f_GROUPNAME,param);
		f_GROUPNAME = param;
	}

	/**
	 * BOID Field
	 */
	public String getF_GROUPID() {
		// The group ID is the inherited boID. getDataMap writes it under "boID", and updateFromMap
		// reads "boID" before falling back to f_GROUPID.
		return getBoID();
	}

	/**
	 * BOID Field
	 */
	public void setF_GROUPID(String param) {
		// Goes straight to setBoID, so unlike the field setters, no FieldChangeHelper call is
		// made.
		setBoID(param);
	}

	/**
	 * BOM Field
	 */
	private java.sql.Timestamp f_RECAPPROVEDDATE = new java.sql.Timestamp(0);

	@Override
	public java.sql.Timestamp getF_RECAPPROVEDDATE() {
		return f_RECAPPROVEDDATE;
	}

	@Override
	public void setF_RECAPPROVEDDATE(java.sql.Timestamp param) {
		FieldChangeHelper.setFieldValue(this,"f_RECAPPROVEDDATE",f_RECAPPROVEDDATE,param);
		f_RECAPPROVEDDATE = param;
	}

	/**
	 * BOM Field
	 */
	private String f_GROUPDISPLAYNAME = "";

	@Override
	public String getF_GROUPDISPLAYNAME() {
		return f_GROUPDISPLAYNAME;
	}

	@Override
	public void setF_GROUPDISPLAYNAME(String param) {
		FieldChangeHelper.setFieldValue(this,"f_GROUPDISPLAYNAME",f_GROUPDISPLAYNAME,param);
		f_GROUPDISPLAYNAME = param;
	}

	/**
	 * BOM Field
	 */
	private String f_RECCREATEDBY = "";

	@Override
	public String getF_RECCREATEDBY() {
		return f_RECCREATEDBY;
	}

	@Override
	public void setF_RECCREATEDBY(String param) {
		FieldChangeHelper.setFieldValue(this,"f_RECCREATEDBY",f_RECCREATEDBY,param);
		f_RECCREATEDBY = param;
	}

	@Override
	public String getBOName() {
		// Returns the same name as BOOrganisationGroupHBM.getBOName.
		return "OrganisationGroup";
	}

	@Override
	public Map getFinderMethods() {
		Map finderMethods = super.getFinderMethods();
		return finderMethods;
	}

	@Override
	public RuntimeBOMethod getFinderMethod(String methodName) {
		// Looks the name up in the inherited finder map. An unknown name yields null, and a value
		// of another type throws ClassCastException at this cast.
		return (RuntimeBOMethod)super.getFinderMethods().get(methodName);
	}

	@Override
	public Map getDataMap() {
		// Starts from the superclass map. The timestamps are put in as the objects the fields
		// hold, so changing one of them through the map also changes this record.
		Map dataMap = super.getDataMap();
		dataMap.put("f_RECAPPROVEDBY",f_RECAPPROVEDBY);
		dataMap.put("f_ESCALATIONGROUP",f_ESCALATIONGROUP);
		dataMap.put("f_RECLASTMODIFIEDDATE",f_RECLASTMODIFIEDDATE);
		dataMap.put("f_GROUPDESCRIPTION",f_GROUPDESCRIPTION);
		dataMap.put("f_GROUPPARENTID",f_GROUPPARENTID);
		dataMap.put("f_RECCREATEDON",f_RECCREATEDON);
		dataMap.put("f_RECSYSDATE",f_RECSYSDATE);
		dataMap.put("f_RECLASTMODIFIEDBY",f_RECLASTMODIFIEDBY);
		dataMap.put("f_GROUPNAME",f_GROUPNAME);
		dataMap.put("boID",getBoID());
		dataMap.put("f_RECAPPROVEDDATE",f_RECAPPROVEDDATE);
		dataMap.put("f_GROUPDISPLAYNAME",f_GROUPDISPLAYNAME);
		dataMap.put("f_RECCREATEDBY",f_RECCREATEDBY);
		return dataMap;
	}

	@Override
	public void updateFromMap(Map dataMap) throws BankFusionException {
		// Only keys present in the map are applied. For example, {"f_GROUPNAME":"X"} changes
		// f_GROUPNAME and leaves the other eleven fields and the ID as they were.
		if (dataMap.containsKey("f_RECAPPROVEDBY"))
			setF_RECAPPROVEDBY(getSTRINGValue(dataMap.get("f_RECAPPROVEDBY")));
		if (dataMap.containsKey("f_ESCALATIONGROUP"))
			setF_ESCALATIONGROUP(getSTRINGValue(dataMap.get("f_ESCALATIONGROUP")));
		// Timestamp entries are converted by the inherited getTIMESTAMPValue helper, and string
		// entries by getSTRINGValue.
		if (dataMap.containsKey("f_RECLASTMODIFIEDDATE"))
			setF_RECLASTMODIFIEDDATE(getTIMESTAMPValue(dataMap.get("f_RECLASTMODIFIEDDATE")));
		if (dataMap.containsKey("f_GROUPDESCRIPTION"))
			setF_GROUPDESCRIPTION(getSTRINGValue(dataMap.get("f_GROUPDESCRIPTION")));
		if (dataMap.containsKey("f_GROUPPARENTID"))
			setF_GROUPPARENTID(getSTRINGValue(dataMap.get("f_GROUPPARENTID")));
		if (dataMap.containsKey("f_RECCREATEDON"))
			setF_RECCREATEDON(getTIMESTAMPValue(dataMap.get("f_RECCREATEDON")));
		if (dataMap.containsKey("f_RECSYSDATE"))
			setF_RECSYSDATE(getTIMESTAMPValue(dataMap.get("f_RECSYSDATE")));
		if (dataMap.containsKey("f_RECLASTMODIFIEDBY"))
			setF_RECLASTMODIFIEDBY(getSTRINGValue(dataMap.get("f_RECLASTMODIFIEDBY")));
		if (dataMap.containsKey("f_GROUPNAME"))
			setF_GROUPNAME(getSTRINGValue(dataMap.get("f_GROUPNAME")));
		// "boID" wins over f_GROUPID when both keys are present, and the ID is set without a
		// FieldChangeHelper call.
		if (dataMap.containsKey("boID"))
			setBoID(getSTRINGValue(dataMap.get("boID")));
		else if (dataMap.containsKey("f_GROUPID"))
			setBoID(getSTRINGValue(dataMap.get("f_GROUPID")));
		if (dataMap.containsKey("f_RECAPPROVEDDATE"))
			setF_RECAPPROVEDDATE(getTIMESTAMPValue(dataMap.get("f_RECAPPROVEDDATE")));
		if (dataMap.containsKey("f_GROUPDISPLAYNAME"))
			setF_GROUPDISPLAYNAME(getSTRINGValue(dataMap.get("f_GROUPDISPLAYNAME")));
		if (dataMap.containsKey("f_RECCREATEDBY"))
			setF_RECCREATEDBY(getSTRINGValue(dataMap.get("f_RECCREATEDBY")));
	}

}
