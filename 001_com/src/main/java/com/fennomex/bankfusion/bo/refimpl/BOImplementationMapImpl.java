/*
 * Holds one ImplementationMap record: an interface name, an implementation name, a resource id, an
 * application id and an integer artefact type. The record id is kept in the inherited boID and
 * exposed as f_MAPID. Setters report changes through FieldChangeHelper before storing, and
 * getDataMap and updateFromMap carry the same keys in both directions, so a map from one can be
 * applied by the other. The table columns for these fields are declared in BOImplementationMapHBM.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BOImplementationMapImpl extends SimplePersistentObjectImpl implements IBOImplementationMap {

	private String f_FQCNINTERFACE = "";

	private String f_APPLICATIONID = "";

	private String f_RESOURCEID = "";

	private int f_ARTEFACTTYPE = 0;

	private String f_FQCNIMPLEMENTATION = "";

	public BOImplementationMapImpl() {

		// Registers two entries in the inherited extensionPoints map at construction, under keys
		// "131" and "132"; the second is stored with an empty value.
		this.extensionPoints.put("131","com.fennomex.bankfusion.servercommon.extensionpoints.IDGenerator");
		this.extensionPoints.put("132","");

	}
 public String getF_FQCNINTERFACE() {
		return f_FQCNINTERFACE;
	}

	public void setF_FQCNINTERFACE(String value) {
		FieldChangeHelper.setFieldValue(this, "f_FQCNINTERFACE",this.f_FQCNINTERFACE, value);	
		this.f_FQCNINTERFACE = value;
	}

	public String getF_APPLICATIONID() {
		return f_APPLICATIONID;
	}

	public void setF_APPLICATIONID(String value) {
		FieldChangeHelper.setFieldValue(this, "f_APPLICATIONID",this.f_APPLICATIONID, value);	
		this.f_APPLICATIONID = value;
	}

	public String getF_RESOURCEID() {
		return f_RESOURCEID;
	}

	public void setF_RESOURCEID(String value) {
		FieldChangeHelper.setFieldValue(this, "f_RESOURCEID",this.f_RESOURCEID, value);	
		this.f_RESOURCEID = value;
	}

	public int getF_ARTEFACTTYPE() {
		return f_ARTEFACTTYPE;
	}

	public void setF_ARTEFACTTYPE(int value) {
		// Passes the old value before assigning the new one, as every setter here does, so
		// FieldChangeHelper sees both values.
		FieldChangeHelper.setFieldValue(this, "f_ARTEFACTTYPE",this.f_ARTEFACTTYPE, value);	
		this.f_ARTEFACTTYPE = value;
	}

	/**
	 * No field holds the map id; it is the inherited boID, and setting it skips FieldChangeHelper.
	 */
	public String getF_MAPID() {
		return this.getBoID();
	}

	public void setF_MAPID(String value) {
		this.setBoID(value);
	}

	public String getF_FQCNIMPLEMENTATION() {
		return f_FQCNIMPLEMENTATION;
	}

	public void setF_FQCNIMPLEMENTATION(String value) {
		FieldChangeHelper.setFieldValue(this, "f_FQCNIMPLEMENTATION",this.f_FQCNIMPLEMENTATION, value);	
		this.f_FQCNIMPLEMENTATION = value;
	}

	public String getBOName() {
		return "ImplementationMap";
	}

	public Map getFinderMethods() {
		Map finderMethods = super.getFinderMethods();

		return finderMethods;
	}

	public RuntimeBOMethod getFinderMethod(String methodName) {

		return (RuntimeBOMethod) super.getFinderMethods().get(methodName);
	}

	public Map getDataMap() {
		Map dataMap = super.getDataMap();
		dataMap.put("f_FQCNINTERFACE", this.f_FQCNINTERFACE);
		dataMap.put("f_APPLICATIONID", this.f_APPLICATIONID);
		dataMap.put("f_RESOURCEID", this.f_RESOURCEID);
		// The int is boxed because a Map holds objects; updateFromMap converts it back with
		// getINTEGERValue.
		dataMap.put("f_ARTEFACTTYPE", new Integer(this.f_ARTEFACTTYPE));
		dataMap.put("boID",this.getBoID());
		dataMap.put("f_FQCNIMPLEMENTATION", this.f_FQCNIMPLEMENTATION);
		return dataMap;
	}

	/**
	 * Only keys present in the map change fields; all other fields keep their current values.
	 */
	public void updateFromMap(Map dataMap) throws BankFusionException {
		if (dataMap.containsKey("f_FQCNINTERFACE")) {
			this.setF_FQCNINTERFACE(this.getSTRINGValue(dataMap.get("f_FQCNINTERFACE")));
		}
		if (dataMap.containsKey("f_APPLICATIONID")) {
			this.setF_APPLICATIONID(this.getSTRINGValue(dataMap.get("f_APPLICATIONID")));
		}
		if (dataMap.containsKey("f_RESOURCEID")) {
			this.setF_RESOURCEID(this.getSTRINGValue(dataMap.get("f_RESOURCEID")));
		}
		if (dataMap.containsKey("f_ARTEFACTTYPE")) {
			this.setF_ARTEFACTTYPE(this.getINTEGERValue(dataMap.get("f_ARTEFACTTYPE")));
		}
		// boID takes precedence: f_MAPID is read only when the map has no boID key.
		if (dataMap.containsKey("boID")) {
			this.setBoID(this.getSTRINGValue(dataMap.get("boID")));
		} else if (dataMap.containsKey("f_MAPID")) {
			this.setBoID(this.getSTRINGValue(dataMap.get("f_MAPID")));
		}
		if (dataMap.containsKey("f_FQCNIMPLEMENTATION")) {
			this.setF_FQCNIMPLEMENTATION(this.getSTRINGValue(dataMap.get("f_FQCNIMPLEMENTATION")));
		}
	}

}
