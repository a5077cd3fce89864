/*
 * Holds one BOMapper record in memory: seven field values, plus the inherited boID that the
 * F_ARTEFACTID accessors read and write. Each setter reports the old and new value to
 * FieldChangeHelper before storing. getDataMap writes every field and boID onto the parent's map.
 * updateFromMap reads back whichever of those keys are present and routes each one through its
 * setter, so changes are reported the same way.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BOBOMapperImpl extends SimplePersistentObjectImpl implements IBOBOMapper {
	
	/**
	 * Fields start as empty strings, false or an empty array rather than null, so a fresh object
	 * puts no nulls into getDataMap.
	 */
	private String f_DISPLAYNAME = "";

	private String f_APPLICATIONID = "";

	private boolean f_ANYTYPEMAPFLAG = false;

	private String f_UDFENABLEDANYTYPE = "";

	private byte[] f_MAPDATA = new byte[0];

	private String f_BASEXSD = "";

	private boolean f_ISUDFENABLED = false;

	public String getF_DISPLAYNAME() {
		return f_DISPLAYNAME;
	}

	public void setF_DISPLAYNAME(String param) {

		// The helper is handed the value held before assignment, so this call must come before the
		// field is overwritten; every setter below keeps the same order.
		FieldChangeHelper.setFieldValue(this, "f_DISPLAYNAME", f_DISPLAYNAME, param);

		f_DISPLAYNAME = param;
	}

	public String getF_APPLICATIONID() {
		return f_APPLICATIONID;
	}

	public void setF_APPLICATIONID(String param) {

		FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID", f_APPLICATIONID, param);

		f_APPLICATIONID = param;
	}

	public boolean isF_ANYTYPEMAPFLAG() {
		return f_ANYTYPEMAPFLAG;
	}

	public void setF_ANYTYPEMAPFLAG(boolean param) {

		FieldChangeHelper.setFieldValue(this, "f_ANYTYPEMAPFLAG", f_ANYTYPEMAPFLAG, param);

		f_ANYTYPEMAPFLAG = param;
	}

	public String getF_UDFENABLEDANYTYPE() {
		return f_UDFENABLEDANYTYPE;
	}

	public void setF_UDFENABLEDANYTYPE(String param) {

		FieldChangeHelper.setFieldValue(this, "f_UDFENABLEDANYTYPE", f_UDFENABLEDANYTYPE, param);

		f_UDFENABLEDANYTYPE = param;
	}

	public byte[] getF_MAPDATA() {
		return f_MAPDATA;
	}

	public void setF_MAPDATA(byte[] param) {

		FieldChangeHelper.setFieldValue(this, "f_MAPDATA", f_MAPDATA, param);

		f_MAPDATA = param;
	}

	public String getF_BASEXSD() {
		return f_BASEXSD;
	}

	public void setF_BASEXSD(String param) {

		FieldChangeHelper.setFieldValue(this, "f_BASEXSD", f_BASEXSD, param);

		f_BASEXSD = param;
	}

	/**
	 * There is no field of its own here: the artefact id is the inherited boID, tied to the
	 * BFARTEFACTIDPK column named by BOBOMapperHBM.getBOID.
	 */
	public String getF_ARTEFACTID() {
		return getBoID();
	}

	public void setF_ARTEFACTID(String param) {
		setBoID(param);
	}

	public boolean isF_ISUDFENABLED() {
		return f_ISUDFENABLED;
	}

	public void setF_ISUDFENABLED(boolean param) {

		FieldChangeHelper.setFieldValue(this, "f_ISUDFENABLED", f_ISUDFENABLED, param);

		f_ISUDFENABLED = param;
	}

	/**
	 * Returns the same name as BOBOMapperHBM.getBOName.
	 */
	public String getBOName() {
		return "BOMapper";
	}

	public Map getFinderMethods() {
		Map finderMethods = super.getFinderMethods();
		return finderMethods;
	}

	public RuntimeBOMethod getFinderMethod(String methodName) {
		// Reads the parent's finder map directly; an entry that is not a RuntimeBOMethod fails the
		// cast with ClassCastException.
		return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
	}

	public Map getDataMap() {
		Map dataMap = super.getDataMap();
		dataMap.put("f_DISPLAYNAME", f_DISPLAYNAME);
		dataMap.put("f_APPLICATIONID", f_APPLICATIONID);
		// Booleans are boxed for the map; the byte array goes in as the same object, so changing
		// it through the map changes this object's data.
		dataMap.put("f_ANYTYPEMAPFLAG", new Boolean(f_ANYTYPEMAPFLAG));
		dataMap.put("f_UDFENABLEDANYTYPE", f_UDFENABLEDANYTYPE);
		dataMap.put("f_MAPDATA", f_MAPDATA);
		dataMap.put("f_BASEXSD", f_BASEXSD);
		dataMap.put("boID", getBoID());
		dataMap.put("f_ISUDFENABLED", new Boolean(f_ISUDFENABLED));
		return dataMap;
	}

	/**
	 * A field changes only when its key is present; absent keys leave current values alone, so a
	 * partial map gives a partial update.
	 */
	public void updateFromMap(Map dataMap) throws BankFusionException {

		if (dataMap.containsKey("f_DISPLAYNAME"))
			setF_DISPLAYNAME(getSTRINGValue(dataMap.get("f_DISPLAYNAME")));

		if (dataMap.containsKey("f_APPLICATIONID"))
			setF_APPLICATIONID(getSTRINGValue(dataMap.get("f_APPLICATIONID")));

		if (dataMap.containsKey("f_ANYTYPEMAPFLAG"))
			setF_ANYTYPEMAPFLAG(getBOOLEANValue(dataMap.get("f_ANYTYPEMAPFLAG")));

		if (dataMap.containsKey("f_UDFENABLEDANYTYPE"))
			setF_UDFENABLEDANYTYPE(getSTRINGValue(dataMap.get("f_UDFENABLEDANYTYPE")));

		if (dataMap.containsKey("f_MAPDATA"))
			setF_MAPDATA(getOBJECTValue(dataMap.get("f_MAPDATA")));

		if (dataMap.containsKey("f_BASEXSD"))
			setF_BASEXSD(getSTRINGValue(dataMap.get("f_BASEXSD")));

        // boID takes priority: for {boID: "A", f_ARTEFACTID: "B"} the key becomes "A" and "B" is
        // ignored; f_ARTEFACTID is read only when boID is absent.
        if (dataMap.containsKey("boID")) {
            setBoID(getSTRINGValue(dataMap.get("boID")));
		} else if (dataMap.containsKey("f_ARTEFACTID")) {
            setBoID(getSTRINGValue(dataMap.get("f_ARTEFACTID")));
		}

		if (dataMap.containsKey("f_ISUDFENABLED"))
			setF_ISUDFENABLED(getBOOLEANValue(dataMap.get("f_ISUDFENABLED")));

	}
}
