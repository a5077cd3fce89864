/*
 * Holds one Zone record's values in memory and moves them to and from a map keyed by field name.
 * Each setter first passes the field name, the old value and the new value to
 * FieldChangeHelper.setFieldValue, and only then overwrites the field. getDataMap starts from the
 * parent's map and adds every field, and updateFromMap reads back only the keys it finds, through
 * the same setters. The zone name has no field of its own. It is the inherited business-object id,
 * read and written through getBoID and setBoID.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.sql.Timestamp;
import java.util.Map;

public class BOZoneImpl extends SimplePersistentObjectImpl implements IBOZone {

	/**
	 * Unset strings start empty instead of null, so getDataMap exports an empty string for a field
	 * that was never set.
	 */
	private String f_DESCRIPTION = "";

	/**
	 * Starts at CommonConstants.SHORT_ZERO rather than null until a setter or updateFromMap
	 * replaces it.
	 */
	private Short f_COBISRUNNING = CommonConstants.SHORT_ZERO;

	/**
	 * Unset timestamps start at zero milliseconds from the epoch instead of null, and so do the
	 * other three timestamp fields.
	 */
	private Timestamp f_RECLASTMODIFIEDDATE = new Timestamp(0);

	private String f_SEPARATOR = "";

	private String f_RECAPPROVEDBY = "";

	private String f_RECCREATEDBY = "";

	private String f_DATASOURCENAME = "";

	private Timestamp f_RECCREATEDON = new Timestamp(0);

	private String f_RECLASTMODIFIEDBY = "";

	private String f_LIBRARYPREFIX = "";

	private String f_CALENDAR = "";

	private Timestamp f_RECAPPROVEDDATE = new Timestamp(0);

	private String f_SYSTEMPREFIX = "";

	private Timestamp f_RECSYSDATE = new Timestamp(0);

	public String getF_DESCRIPTION() {
		return f_DESCRIPTION;
	}

	public void setF_DESCRIPTION(String f_DESCRIPTION) {

		// The helper is called before the assignment so it still receives the value being
		// replaced. If the two lines were swapped, it would get the new value as both old and new.
		FieldChangeHelper.setFieldValue(this, "f_DESCRIPTION", this.f_DESCRIPTION, f_DESCRIPTION);

		this.f_DESCRIPTION = f_DESCRIPTION;

	}

	public Short getF_COBISRUNNING() {
		return f_COBISRUNNING;
	}

	public void setF_COBISRUNNING(Short f_COBISRUNNING) {

		FieldChangeHelper.setFieldValue(this, "f_COBISRUNNING", this.f_COBISRUNNING, f_COBISRUNNING);

		this.f_COBISRUNNING = f_COBISRUNNING;

	}

	public Timestamp getF_RECLASTMODIFIEDDATE() {
		return f_RECLASTMODIFIEDDATE;
	}

	public void setF_RECLASTMODIFIEDDATE(Timestamp f_RECLASTMODIFIEDDATE) {

		FieldChangeHelper
				.setFieldValue(this, "f_RECLASTMODIFIEDDATE", this.f_RECLASTMODIFIEDDATE, f_RECLASTMODIFIEDDATE);

		this.f_RECLASTMODIFIEDDATE = f_RECLASTMODIFIEDDATE;

	}

	public String getF_SEPARATOR() {
		return f_SEPARATOR;
	}

	public void setF_SEPARATOR(String f_SEPARATOR) {

		FieldChangeHelper.setFieldValue(this, "f_SEPARATOR", this.f_SEPARATOR, f_SEPARATOR);

		this.f_SEPARATOR = f_SEPARATOR;

	}

	public String getF_RECAPPROVEDBY() {
		return f_RECAPPROVEDBY;
	}

	public void setF_RECAPPROVEDBY(String f_RECAPPROVEDBY) {

		FieldChangeHelper.setFieldValue(this, "f_RECAPPROVEDBY", this.f_RECAPPROVEDBY, f_RECAPPROVEDBY);

		this.f_RECAPPROVEDBY = f_RECAPPROVEDBY;

	}

	public String getF_RECCREATEDBY() {
		return f_RECCREATEDBY;
	}

	public void setF_RECCREATEDBY(String f_RECCREATEDBY) {

		FieldChangeHelper.setFieldValue(this, "f_RECCREATEDBY", this.f_RECCREATEDBY, f_RECCREATEDBY);

		this.f_RECCREATEDBY = f_RECCREATEDBY;

	}

	/**
	 * The name is the inherited business-object id, so there is no f_NAME field, and getDataMap
	 * exports it under "boID", not "f_NAME".
	 */
	public String getF_NAME() {
		return getBoID();
	}

	/**
	 * Goes straight to setBoID, so unlike the other setters in this class it makes no
	 * FieldChangeHelper call of its own.
	 */
	public void setF_NAME(String f_NAME) {
		setBoID(f_NAME);
	}

	public String getF_DATASOURCENAME() {
		return f_DATASOURCENAME;
	}

	public void setF_DATASOURCENAME(String f_DATASOURCENAME) {

		FieldChangeHelper.setFieldValue(this, "f_DATASOURCENAME", this.f_DATASOURCENAME, f_DATASOURCENAME);

		this.f_DATASOURCENAME = f_DATASOURCENAME;

	}

	public Timestamp getF_RECCREATEDON() {
		return f_RECCREATEDON;
	}

	public void setF_RECCREATEDON(Timestamp f_RECCREATEDON) {

		FieldChangeHelper.setFieldValue(this, "f_RECCREATEDON", this.f_RECCREATEDON, f_RECCREATEDON);

		this.f_RECCREATEDON = f_RECCREATEDON;

	}

	public String getF_RECLASTMODIFIEDBY() {
		return f_RECLASTMODIFIEDBY;
	}

	public void setF_RECLASTMODIFIEDBY(String f_RECLASTMODIFIEDBY) {

		FieldChangeHelper.setFieldValue(this, "f_RECLASTMODIFIEDBY", this.f_RECLASTMODIFIEDBY, f_RECLASTMODIFIEDBY);

		this.f_RECLASTMODIFIEDBY = f_RECLASTMODIFIEDBY;

	}

	public String getF_LIBRARYPREFIX() {
		return f_LIBRARYPREFIX;
	}

	public void setF_LIBRARYPREFIX(String f_LIBRARYPREFIX) {

		FieldChangeHelper.setFieldValue(this, "f_LIBRARYPREFIX", this.f_LIBRARYPREFIX, f_LIBRARYPREFIX);

		this.f_LIBRARYPREFIX = f_LIBRARYPREFIX;

	}

	public String getF_CALENDAR() {
		return f_CALENDAR;
	}

	public void setF_CALENDAR(String f_CALENDAR) {

		FieldChangeHelper.setFieldValue(this, "f_CALENDAR", this.f_CALENDAR, f_CALENDAR);

		this.f_CALENDAR = f_CALENDAR;

	}

	public Timestamp getF_RECAPPROVEDDATE() {
		return f_RECAPPROVEDDATE;
	}

	public void setF_RECAPPROVEDDATE(Timestamp f_RECAPPROVEDDATE) {

		FieldChangeHelper.setFieldValue(this, "f_RECAPPROVEDDATE", this.f_RECAPPROVEDDATE, f_RECAPPROVEDDATE);

		this.f_RECAPPROVEDDATE = f_RECAPPROVEDDATE;

	}

	public String getF_SYSTEMPREFIX() {
		return f_SYSTEMPREFIX;
	}

	public void setF_SYSTEMPREFIX(String f_SYSTEMPREFIX) {

		FieldChangeHelper.setFieldValue(this, "f_SYSTEMPREFIX", this.f_SYSTEMPREFIX, f_SYSTEMPREFIX);

		this.f_SYSTEMPREFIX = f_SYSTEMPREFIX;

	}

	public Timestamp getF_RECSYSDATE() {
		return f_RECSYSDATE;
	}

	public void setF_RECSYSDATE(Timestamp f_RECSYSDATE) {

		FieldChangeHelper.setFieldValue(this, "f_RECSYSDATE", this.f_RECSYSDATE, f_RECSYSDATE);

		this.f_RECSYSDATE = f_RECSYSDATE;

	}

	/**
	 * Fixed name "Zone", the same for every instance.
	 */
	public String getBOName() {
		return "Zone";
	}

	/**
	 * Adds no finder methods of its own and returns the parent's map unchanged.
	 */
	public Map getFinderMethods() {
		Map finderMethods;
		finderMethods = super.getFinderMethods();
		return finderMethods;
	}

	public RuntimeBOMethod getFinderMethod(String methodName) {
		// Looks the name up in the parent's finder map and casts the entry. Under the Map
		// contract, a name with no entry gives null, and an entry of another type throws
		// ClassCastException.
		return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
	}

	public Map getDataMap() {

		// Starts from the parent's map so its entries are kept. Each field is then put under the
		// same key updateFromMap reads, so one method's output can be fed to the other.
		Map dataMap = super.getDataMap();

		dataMap.put("f_DESCRIPTION", this.f_DESCRIPTION);

		dataMap.put("f_COBISRUNNING", this.f_COBISRUNNING);

		dataMap.put("f_RECLASTMODIFIEDDATE", this.f_RECLASTMODIFIEDDATE);

		dataMap.put("f_SEPARATOR", this.f_SEPARATOR);

		dataMap.put("f_RECAPPROVEDBY", this.f_RECAPPROVEDBY);

		dataMap.put("f_RECCREATEDBY", this.f_RECCREATEDBY);

		// The id goes under "boID". updateFromMap accepts that key, or "f_NAME" as a fallback.
		dataMap.put("boID", getBoID());

		dataMap.put("f_DATASOURCENAME", this.f_DATASOURCENAME);

		dataMap.put("f_RECCREATEDON", this.f_RECCREATEDON);

		dataMap.put("f_RECLASTMODIFIEDBY", this.f_RECLASTMODIFIEDBY);

		dataMap.put("f_LIBRARYPREFIX", this.f_LIBRARYPREFIX);

		dataMap.put("f_CALENDAR", this.f_CALENDAR);

		dataMap.put("f_RECAPPROVEDDATE", this.f_RECAPPROVEDDATE);

		dataMap.put("f_SYSTEMPREFIX", this.f_SYSTEMPREFIX);

		dataMap.put("f_RECSYSDATE", this.f_RECSYSDATE);

		return dataMap;
	}

	/**
	 * Only keys present in the map are applied, so a partial map leaves the other fields as they
	 * were. A key that is present is applied even when its value is null. Each value passes
	 * through the inherited getSTRINGValue, getSHORTValue or getTIMESTAMPValue converter, then
	 * through the public setter, so it also reaches FieldChangeHelper.
	 */
	public void updateFromMap(Map dataMap) throws BankFusionException {

		if (dataMap.containsKey("f_DESCRIPTION")) {
			setF_DESCRIPTION(getSTRINGValue(dataMap.get("f_DESCRIPTION")));
		}

		if (dataMap.containsKey("f_COBISRUNNING")) {
			setF_COBISRUNNING(getSHORTValue(dataMap.get("f_COBISRUNNING")));
		}

		if (dataMap.containsKey("f_RECLASTMODIFIEDDATE")) {
			setF_RECLASTMODIFIEDDATE(getTIMESTAMPValue(dataMap
					.get("f_RECLASTMODIFIEDDATE")));
		}

		if (dataMap.containsKey("f_SEPARATOR")) {
			setF_SEPARATOR(getSTRINGValue(dataMap.get("f_SEPARATOR")));
		}

		if (dataMap.containsKey("f_RECAPPROVEDBY")) {
			setF_RECAPPROVEDBY(getSTRINGValue(dataMap.get("f_RECAPPROVEDBY")));
		}

		if (dataMap.containsKey("f_RECCREATEDBY")) {
			setF_RECCREATEDBY(getSTRINGValue(dataMap.get("f_RECCREATEDBY")));
		}

		// "boID" wins over "f_NAME". A map holding boID "Z1" and f_NAME "Z2" sets the id to "Z1"
		// and never reads "Z2".
		if (dataMap.containsKey("boID")) {
			setBoID(getSTRINGValue(dataMap.get("boID")));

		} else if (dataMap.containsKey("f_NAME")) {
			setBoID(getSTRINGValue(dataMap.get("f_NAME")));
		}

		if (dataMap.containsKey("f_DATASOURCENAME")) {
			setF_DATASOURCENAME(getSTRINGValue(dataMap.get("f_DATASOURCENAME")));
		}

		if (dataMap.containsKey("f_RECCREATEDON")) {
			setF_RECCREATEDON(getTIMESTAMPValue(dataMap.get("f_RECCREATEDON")));
		}

		if (dataMap.containsKey("f_RECLASTMODIFIEDBY")) {
			setF_RECLASTMODIFIEDBY(getSTRINGValue(dataMap.get("f_RECLASTMODIFIEDBY")));
		}

		if (dataMap.containsKey("f_LIBRARYPREFIX")) {
			setF_LIBRARYPREFIX(getSTRINGValue(dataMap.get("f_LIBRARYPREFIX")));
		}

		if (dataMap.containsKey("f_CALENDAR")) {
			setF_CALENDAR(getSTRINGValue(dataMap.get("f_CALENDAR")));
		}

		if (dataMap.containsKey("f_RECAPPROVEDDATE")) {
			setF_RECAPPROVEDDATE(getTIMESTAMPValue(dataMap.get("f_RECAPPROVEDDATE")));
		}

		if (dataMap.containsKey("f_SYSTEMPREFIX")) {
			setF_SYSTEMPREFIX(getSTRINGValue(dataMap.get("f_SYSTEMPREFIX")));
		}

		if (dataMap.containsKey("f_RECSYSDATE")) {
			setF_RECSYSDATE(getTIMESTAMPValue(dataMap.get("f_RECSYSDATE")));
		}

	}

}
