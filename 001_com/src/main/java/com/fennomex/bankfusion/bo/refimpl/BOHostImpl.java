/*
 * Holds one Host record as a persistent business object: a display name, a short name, a URL and
 * audit fields for creation, modification, approval and system dates, with the record id kept in
 * the inherited boID. Each setter reports the change to FieldChangeHelper before storing the
 * value. getDataMap and updateFromMap convert all of these fields to and from a Map under the same
 * keys, so a map produced by one can be fed back to the other. The host id has no field of its
 * own; getF_HOSTID and setF_HOSTID pass straight through to the inherited id.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.sql.Timestamp;
import java.util.Map;

public class BOHostImpl extends SimplePersistentObjectImpl implements IBOHost {

	/**
	 * String fields start as empty strings and timestamp fields as Timestamp(0), so a freshly
	 * built object returns non-null values from every getter until a setter stores something else.
	 */
	private String f_HOSTDISPLAYNAME = "";

	private Timestamp f_RECSYSDATE = new Timestamp(0);

	private String f_RECCREATEDBY = "";

	private String f_HOSTSHORTNAME = "";

	private String f_RECLASTMODIFIEDBY = "";

	private String f_HOSTURL = "";

	private String f_RECAPPROVEDBY = "";

	private Timestamp f_RECAPPROVEDDATE = new Timestamp(0);

	private Timestamp f_RECCREATEDON = new Timestamp(0);

	private Timestamp f_RECLASTMODIFIEDDATE = new Timestamp(0);

	public BOHostImpl() {

	}

	public String getF_HOSTDISPLAYNAME() {
		return f_HOSTDISPLAYNAME;
	}

	public void setF_HOSTDISPLAYNAME(String value) {
		// FieldChangeHelper receives the current value before the assignment below overwrites it;
		// reversing the two lines would pass the new value as both old and new. Every setter in
		// this class keeps the same order.
		FieldChangeHelper.setFieldValue(this, "f_HOSTDISPLAYNAME",this.f_HOSTDISPLAYNAME, value);	
		this.f_HOSTDISPLAYNAME = value;
	}

	public Timestamp getF_RECSYSDATE() {
		return f_RECSYSDATE;
	}

	public void setF_RECSYSDATE(Timestamp value) {
		FieldChangeHelper.setFieldValue(this, "f_RECSYSDATE",this.f_RECSYSDATE, value);	
		this.f_RECSYSDATE = value;
	}

	public String getF_RECCREATEDBY() {
		return f_RECCREATEDBY;
	}

	public void setF_RECCREATEDBY(String value) {
		FieldChangeHelper.setFieldValue(this, "f_RECCREATEDBY",this.f_RECCREATEDBY, value);	
		this.f_RECCREATEDBY = value;
	}

	public String getF_HOSTSHORTNAME() {
		return f_HOSTSHORTNAME;
	}

	public void setF_HOSTSHORTNAME(String value) {
		FieldChangeHelper.setFieldValue(this, "f_HOSTSHORTNAME",this.f_HOSTSHORTNAME, value);
		this.f_HOSTSHORTNAME = value;
	}

	/**
	 * No field backs the host id: it reads and writes the inherited boID, so setF_HOSTID does not
	 * go through FieldChangeHelper.
	 */
	public String getF_HOSTID() {
		return this.getBoID();
	}

	public void setF_HOSTID(String value) {
		this.setBoID(value);
	}

	public String getF_RECLASTMODIFIEDBY() {
		return f_RECLASTMODIFIEDBY;
	}

	public void setF_RECLASTMODIFIEDBY(String value) {
		FieldChangeHelper.setFieldValue(this, "f_RECLASTMODIFIEDBY",this.f_RECLASTMODIFIEDBY, value);	
		this.f_RECLASTMODIFIEDBY = value;
	}

	public String getF_HOSTURL() {
		return f_HOSTURL;
	}

	public void setF_HOSTURL(String value) {
		FieldChangeHelper.setFieldValue(this, "f_HOSTURL",this.f_HOSTURL, value);	
		this.f_HOSTURL = value;
	}

	public String getF_RECAPPROVEDBY() {
		return f_RECAPPROVEDBY;
	}

	public void setF_RECAPPROVEDBY(String value) {
		FieldChangeHelper.setFieldValue(this, "f_RECAPPROVEDBY",this.f_RECAPPROVEDBY, value);	
		this.f_RECAPPROVEDBY = value;
	}

	public Timestamp getF_RECAPPROVEDDATE() {
		return f_RECAPPROVEDDATE;
	}

	public void setF_RECAPPROVEDDATE(Timestamp value) {
		FieldChangeHelper.setFieldValue(this, "f_RECAPPROVEDDATE",this.f_RECAPPROVEDDATE, value);	
		this.f_RECAPPROVEDDATE = value;
	}

	public Timestamp getF_RECCREATEDON() {
		return f_RECCREATEDON;
	}

	public void setF_RECCREATEDON(Timestamp value) {
		FieldChangeHelper.setFieldValue(this, "f_RECCREATEDON",this.f_RECCREATEDON, value);	
		this.f_RECCREATEDON = value;
	}

	public Timestamp getF_RECLASTMODIFIEDDATE() {
		return f_RECLASTMODIFIEDDATE;
	}

	public void setF_RECLASTMODIFIEDDATE(Timestamp value) {
		FieldChangeHelper.setFieldValue(this, "f_RECLASTMODIFIEDDATE",this.f_RECLASTMODIFIEDDATE, value);	
		this.f_RECLASTMODIFIEDDATE = value;
	}

	public String getBOName() {
		return "Host";
	}

	/**
	 * Returns the superclass finder map unchanged; this class adds no finders of its own.
	 */
	public Map getFinderMethods() {
		Map finderMethods = super.getFinderMethods();

		return finderMethods;
	}

	/**
	 * Looks the name up in the superclass finder map. An unknown name gives null, and a value that
	 * is not a RuntimeBOMethod throws ClassCastException.
	 */
	public RuntimeBOMethod getFinderMethod(String methodName) {

		return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
	}

	/**
	 * Adds every Host field to the superclass map under its field name. The id goes under boID
	 * rather than f_HOSTID, and these are exactly the keys updateFromMap reads.
	 */
	public Map getDataMap() {
		Map dataMap = super.getDataMap();
		dataMap.put("f_HOSTDISPLAYNAME", this.f_HOSTDISPLAYNAME);
		dataMap.put("f_RECSYSDATE", this.f_RECSYSDATE);
		dataMap.put("f_RECCREATEDBY", this.f_RECCREATEDBY);
		dataMap.put("f_HOSTSHORTNAME", this.f_HOSTSHORTNAME);
		dataMap.put("boID",this.getBoID());
		dataMap.put("f_RECLASTMODIFIEDBY", this.f_RECLASTMODIFIEDBY);
		dataMap.put("f_HOSTURL", this.f_HOSTURL);
		dataMap.put("f_RECAPPROVEDBY", this.f_RECAPPROVEDBY);
		dataMap.put("f_RECAPPROVEDDATE", this.f_RECAPPROVEDDATE);
		dataMap.put("f_RECCREATEDON", this.f_RECCREATEDON);
		dataMap.put("f_RECLASTMODIFIEDDATE", this.f_RECLASTMODIFIEDDATE);
		return dataMap;
	}

	/**
	 * Applies only the keys present in the map, so absent keys leave their fields unchanged. Each
	 * value is converted with the inherited getSTRINGValue or getTIMESTAMPValue before going
	 * through the normal setter.
	 */
	public void updateFromMap(Map dataMap) throws BankFusionException {
		if (dataMap.containsKey("f_HOSTDISPLAYNAME")) {
			this.setF_HOSTDISPLAYNAME(this.getSTRINGValue(dataMap.get("f_HOSTDISPLAYNAME")));
		}
		if (dataMap.containsKey("f_RECSYSDATE")) {
			this.setF_RECSYSDATE(this.getTIMESTAMPValue(dataMap.get("f_RECSYSDATE")));
		}
		if (dataMap.containsKey("f_RECCREATEDBY")) {
			this.setF_RECCREATEDBY(this.getSTRINGValue(dataMap.get("f_RECCREATEDBY")));
		}
		if (dataMap.containsKey("f_HOSTSHORTNAME")) {
			this.setF_HOSTSHORTNAME(this.getSTRINGValue(dataMap.get("f_HOSTSHORTNAME")));
		}
		// boID wins over f_HOSTID: for {boID: "A", f_HOSTID: "B"} the id becomes A and B is
		// ignored. f_HOSTID is used only when boID is absent.
		if (dataMap.containsKey("boID")) {
			this.setBoID(this.getSTRINGValue(dataMap.get("boID")));
		} else if (dataMap.containsKey("f_HOSTID")) {
			this.setBoID(this.getSTRINGValue(dataMap.get("f_HOSTID")));
		}
		if (dataMap.containsKey("f_RECLASTMODIFIEDBY")) {
			this.setF_RECLASTMODIFIEDBY(this.getSTRINGValue(dataMap.get("f_RECLASTMODIFIEDBY")));
		}
		if (dataMap.containsKey("f_HOSTURL")) {
			this.setF_HOSTURL(this.getSTRINGValue(dataMap.get("f_HOSTURL")));
		}
		if (dataMap.containsKey("f_RECAPPROVEDBY")) {
			this.setF_RECAPPROVEDBY(this.getSTRINGValue(dataMap.get("f_RECAPPROVEDBY")));
		}
		if (dataMap.containsKey("f_RECAPPROVEDDATE")) {
			this.setF_RECAPPROVEDDATE(this.getTIMESTAMPValue(dataMap.get("f_RECAPPROVEDDATE")));
		}
		if (dataMap.containsKey("f_RECCREATEDON")) {
			this.setF_RECCREATEDON(this.getTIMESTAMPValue(dataMap.get("f_RECCREATEDON")));
		}
		if (dataMap.containsKey("f_RECLASTMODIFIEDDATE")) {
			this.setF_RECLASTMODIFIEDDATE(this.getTIMESTAMPValue(dataMap.get("f_RECLASTMODIFIEDDATE")));
		}
	}

}
