/*
 * Holds one CodeResource record in memory: eighteen fields, made up of thirteen strings, three
 * timestamps, an int and a byte array, plus the inherited boID exposed as f_ID. The constructor
 * adds two entries to the inherited extensionPoints map. Setters report the old and new value to
 * FieldChangeHelper before storing. getDataMap writes every field and boID onto the parent's map.
 * updateFromMap feeds present keys back through the setters, converting each value with the
 * inherited helper that matches the field's type.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BOCodeResourceImpl extends SimplePersistentObjectImpl implements IBOCodeResource {
	
	public BOCodeResourceImpl(){
		  super();
		  // Java runs the field initialisers below right after super(), so the fields are set
		  // before these entries are added. Keys "131" and "132" are stored as given, and the
		  // second maps to an empty string.
		  extensionPoints.put("131","com.fennomex.bankfusion.servercommon.extensionpoints.IDGenerator");
		  extensionPoints.put("132","");
	 }

	private String f_APPLICATIONID = "";

	/**
	 * Timestamps default to millisecond 0 of the epoch and strings to empty rather than null, so a
	 * fresh object puts no nulls into getDataMap.
	 */
	private java.sql.Timestamp f_EXPIRYDATETIME = new java.sql.Timestamp(0);

	private String f_USERID = "";

	private String f_GROUPREFERENCE = "";

	private String f_CHANNEL = "";

	private int f_TYPE = 0;

	private String f_ORGANISATION = "";

	private String f_ASSOCIATEDPRODUCTS = "";

	private byte[] f_CLASSDATA = new byte[0];

	private String f_LOCALE = "";

	private String f_CUSTOMERTYPE = "";

	private String f_SCMLOCATION = "";

	private java.sql.Timestamp f_ACTIVATIONDATETIME = new java.sql.Timestamp(0);

	private String f_REGION = "";

	private String f_APPLICATIONVERSION = "";

	private String f_SCMVERSION = "";

	private String f_ARTEFACTID = "";

	private java.sql.Timestamp f_DATEPUBLISHED = new java.sql.Timestamp(0);

	public String getF_APPLICATIONID() {
		return f_APPLICATIONID;
	}

	public void setF_APPLICATIONID(String param) {

		// FieldChangeHelper receives the value held before assignment, so each setter must call it
		// before overwriting the field.
		FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", f_APPLICATIONID, param);

		f_APPLICATIONID = param;
	}

	public String getF_APPLICATIONVERSION() {
		return f_APPLICATIONVERSION;
	}

	public void setF_APPLICATIONVERSION(String param) {

		FieldChangeHelper.setFieldValue(this, "f_APPLICATIONVERSION", f_APPLICATIONVERSION, param);

		f_APPLICATIONVERSION = param;
	}

	public java.sql.Timestamp getF_EXPIRYDATETIME() {
		return f_EXPIRYDATETIME;
	}

	public void setF_EXPIRYDATETIME(java.sql.Timestamp param) {

		FieldChangeHelper.setFieldValue(this, "f_EXPIRYDATETIME", f_EXPIRYDATETIME, param);

		f_EXPIRYDATETIME = param;
	}

	public String getF_USERID() {
		return f_USERID;
	}

	public void setF_USERID(String param) {

		FieldChangeHelper.setFieldValue(this, "f_USERID", f_USERID, param);

		f_USERID = param;
	}

	public String getF_GROUPREFERENCE() {
		return f_GROUPREFERENCE;
	}

	public void setF_GROUPREFERENCE(String param) {

		FieldChangeHelper.setFieldValue(this, "f_GROUPREFERENCE", f_GROUPREFERENCE, param);

		f_GROUPREFERENCE = param;
	}

	/**
	 * This id is the inherited boID, tied to the BFIDPK column named by BOCodeResourceHBM.getBOID;
	 * f_ARTEFACTID below is a separate stored field.
	 */
	public String getF_ID() {
		return getBoID();
	}
	
	public void setF_ID(String param) {
		setBoID(param);
	}

	public String getF_CHANNEL() {
		return f_CHANNEL;
	}

	public void setF_CHANNEL(String param) {

		FieldChangeHelper.setFieldValue(this, "f_CHANNEL", f_CHANNEL, param);

		f_CHANNEL = param;
	}

	public int getF_TYPE() {
		return f_TYPE;
	}

	public void setF_TYPE(int param) {

		FieldChangeHelper.setFieldValue(this, "f_TYPE", f_TYPE, param);

		f_TYPE = param;
	}

	public String getF_ORGANISATION() {
		return f_ORGANISATION;
	}

	public void setF_ORGANISATION(String param) {

		FieldChangeHelper.setFieldValue(this, "f_ORGANISATION", f_ORGANISATION, param);

		f_ORGANISATION = param;
	}

	public String getF_ASSOCIATEDPRODUCTS() {
		return f_ASSOCIATEDPRODUCTS;
	}

	public void setF_ASSOCIATEDPRODUCTS(String param) {

		FieldChangeHelper.setFieldValue(this, "f_ASSOCIATEDPRODUCTS", f_ASSOCIATEDPRODUCTS, param);

		f_ASSOCIATEDPRODUCTS = param;
	}

	public byte[] getF_CLASSDATA() {
		return f_CLASSDATA;
	}

	/**
	 * The array is stored as the same object, not copied, so later changes by the caller show up
	 * in this record.
	 */
	public void setF_CLASSDATA(byte[] param) {

		FieldChangeHelper.setFieldValue(this, "f_CLASSDATA", f_CLASSDATA, param);

		f_CLASSDATA = param;
	}

	public String getF_LOCALE() {
		return f_LOCALE;
	}

	public void setF_LOCALE(String param) {

		FieldChangeHelper.setFieldValue(this, "f_LOCALE", f_LOCALE, param);

		f_LOCALE = param;
	}

	public String getF_CUSTOMERTYPE() {
		return f_CUSTOMERTYPE;
	}

	public void setF_CUSTOMERTYPE(String param) {

		FieldChangeHelper.setFieldValue(this, "f_CUSTOMERTYPE", f_CUSTOMERTYPE, param);

		f_CUSTOMERTYPE = param;
	}

	public String getF_SCMLOCATION() {
		return f_SCMLOCATION;
	}

	public void setF_SCMLOCATION(String param) {

		FieldChangeHelper.setFieldValue(this, "f_SCMLOCATION", f_SCMLOCATION, param);

		f_SCMLOCATION = param;
	}

	public java.sql.Timestamp getF_ACTIVATIONDATETIME() {
		return f_ACTIVATIONDATETIME;
	}

	public void setF_ACTIVATIONDATETIME(java.sql.Timestamp param) {

		FieldChangeHelper.setFieldValue(this, "f_ACTIVATIONDATETIME", f_ACTIVATIONDATETIME, param);

		f_ACTIVATIONDATETIME = param;
	}

	public String getF_REGION() {
		return f_REGION;
	}

	public void setF_REGION(String param) {

		FieldChangeHelper.setFieldValue(this, "f_REGION", f_REGION, param);

		f_REGION = param;
	}

	public String getF_SCMVERSION() {
		return f_SCMVERSION;
	}

	public void setF_SCMVERSION(String param) {

		FieldChangeHelper.setFieldValue(this, "f_SCMVERSION", f_SCMVERSION, param);

		f_SCMVERSION = param;
	}

	public String getF_ARTEFACTID() {
		return f_ARTEFACTID;
	}

	public void setF_ARTEFACTID(String param) {

		FieldChangeHelper.setFieldValue(this, "f_ARTEFACTID", f_ARTEFACTID, param);

		f_ARTEFACTID = param;
	}

	public java.sql.Timestamp getF_DATEPUBLISHED() {
		return f_DATEPUBLISHED;
	}

	public void setF_DATEPUBLISHED(java.sql.Timestamp param) {

		FieldChangeHelper.setFieldValue(this, "f_DATEPUBLISHED", f_DATEPUBLISHED, param);

		f_DATEPUBLISHED = param;
	}

	/**
	 * Returns the same name as BOCodeResourceHBM.getBOName.
	 */
	public String getBOName() {
		return "CodeResource";
	}

	/**
	 * Returns the parent's finder map without adding entries.
	 */
	public Map getFinderMethods() {
		Map finderMethods = super.getFinderMethods();
		return finderMethods;
	}

	public RuntimeBOMethod getFinderMethod(String methodName) {
		// An entry that is not a RuntimeBOMethod fails this cast with ClassCastException.
		return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
	}

	/**
	 * Adds every field plus boID onto whatever the parent's map already holds, using the same key
	 * names that updateFromMap looks for; the id is written only as boID, never as f_ID.
	 */
	public Map getDataMap() {
		Map dataMap = super.getDataMap();
		dataMap.put("f_APPLICATIONID", f_APPLICATIONID);
		dataMap.put("f_EXPIRYDATETIME", f_EXPIRYDATETIME);
		dataMap.put("f_USERID", f_USERID);
		dataMap.put("f_GROUPREFERENCE", f_GROUPREFERENCE);
    		dataMap.put("boID", getBoID());
		dataMap.put("f_CHANNEL", f_CHANNEL);
		// f_TYPE is boxed into an Integer, while the timestamps and the byte array go in as the
		// same objects the fields hold.
		dataMap.put("f_TYPE", new Integer(f_TYPE));
		dataMap.put("f_ORGANISATION", f_ORGANISATION);
		dataMap.put("f_ASSOCIATEDPRODUCTS", f_ASSOCIATEDPRODUCTS);
		dataMap.put("f_CLASSDATA", f_CLASSDATA);
		dataMap.put("f_LOCALE", f_LOCALE);
		dataMap.put("f_CUSTOMERTYPE", f_CUSTOMERTYPE);
		dataMap.put("f_SCMLOCATION", f_SCMLOCATION);
		dataMap.put("f_ACTIVATIONDATETIME", f_ACTIVATIONDATETIME);
		dataMap.put("f_REGION", f_REGION);
		dataMap.put("f_SCMVERSION", f_SCMVERSION);
		dataMap.put("f_ARTEFACTID", f_ARTEFACTID);
		dataMap.put("f_APPLICATIONVERSION", f_APPLICATIONVERSION);
		dataMap.put("f_DATEPUBLISHED", f_DATEPUBLISHED);
		return dataMap;
	}

	/**
	 * Each field changes only when its key is present; an absent key keeps the current value.
	 */
	public void updateFromMap(Map dataMap) throws BankFusionException {

		if (dataMap.containsKey("f_APPLICATIONID"))
			setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));

		if (dataMap.containsKey("f_EXPIRYDATETIME"))
			setF_EXPIRYDATETIME(getTIMESTAMPValue(dataMap.get("f_EXPIRYDATETIME")));

		if (dataMap.containsKey("f_USERID"))
			setF_USERID(getSTRINGValue(dataMap.get("f_USERID")));

		if (dataMap.containsKey("f_GROUPREFERENCE"))
			setF_GROUPREFERENCE(getSTRINGValue(dataMap.get("f_GROUPREFERENCE")));
		 // The key comes from boID if present, otherwise from f_ID. For {f_ID: "X", f_ARTEFACTID:
		 // "Y"} boID becomes "X" and the field f_ARTEFACTID becomes "Y", because here the two are
		 // separate.
		 if (dataMap.containsKey("boID")) {
	            setBoID(getSTRINGValue(dataMap.get("boID")));
			} else if (dataMap.containsKey("f_ID")) {
	            setBoID(getSTRINGValue(dataMap.get("f_ID")));
			}

		if (dataMap.containsKey("f_CHANNEL"))
			setF_CHANNEL(getSTRINGValue(dataMap.get("f_CHANNEL")));

		if (dataMap.containsKey("f_TYPE"))
			setF_TYPE(getINTEGERValue(dataMap.get("f_TYPE")));

		if (dataMap.containsKey("f_ORGANISATION"))
			setF_ORGANISATION(getSTRINGValue(dataMap.get("f_ORGANISATION")));

		if (dataMap.containsKey("f_ASSOCIATEDPRODUCTS"))
			setF_ASSOCIATEDPRODUCTS(getSTRINGValue(dataMap.get("f_ASSOCIATEDPRODUCTS")));

		// Each key is converted by the inherited helper that matches the setter's type:
		// getBYTESValue here, getTIMESTAMPValue for the three timestamps, and getINTEGERValue for
		// f_TYPE.
		if (dataMap.containsKey("f_CLASSDATA"))
			setF_CLASSDATA(getBYTESValue(dataMap.get("f_CLASSDATA")));

		if (dataMap.containsKey("f_LOCALE"))
			setF_LOCALE(getSTRINGValue(dataMap.get("f_LOCALE")));

		if (dataMap.containsKey("f_CUSTOMERTYPE"))
			setF_CUSTOMERTYPE(getSTRINGValue(dataMap.get("f_CUSTOMERTYPE")));

		if (dataMap.containsKey("f_SCMLOCATION"))
			setF_SCMLOCATION(getSTRINGValue(dataMap.get("f_SCMLOCATION")));

		if (dataMap.containsKey("f_ACTIVATIONDATETIME"))
			setF_ACTIVATIONDATETIME(getTIMESTAMPValue(dataMap.get("f_ACTIVATIONDATETIME")));

		if (dataMap.containsKey("f_REGION"))
			setF_REGION(getSTRINGValue(dataMap.get("f_REGION")));

		if (dataMap.containsKey("f_SCMVERSION"))
			setF_SCMVERSION(getSTRINGValue(dataMap.get("f_SCMVERSION")));
		
		if (dataMap.containsKey("f_APPLICATIONVERSION"))
			setF_APPLICATIONVERSION(getSTRINGValue(dataMap.get("f_APPLICATIONVERSION")));
		

		// f_ARTEFACTID only sets its own field and never changes the key set from boID or f_ID
		// above.
		if (dataMap.containsKey("f_ARTEFACTID"))
			setF_ARTEFACTID(getSTRINGValue(dataMap.get("f_ARTEFACTID")));

		if (dataMap.containsKey("f_DATEPUBLISHED"))
			setF_DATEPUBLISHED(getTIMESTAMPValue(dataMap.get("f_DATEPUBLISHED")));

	}
}
