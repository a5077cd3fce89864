/*
 * Holds one Namespace record: a name, an active flag and an integer reserved marker, with the
 * namespace id kept in the inherited boID and exposed as f_NS. Setters report each change to
 * FieldChangeHelper before storing it, and getDataMap and updateFromMap move the same keys in both
 * directions.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BONamespaceImpl extends SimplePersistentObjectImpl implements IBONamespace {

	private String f_NSNAME = "";

	/**
	 * With these defaults a new namespace is inactive, has an empty name and has a reserved value
	 * of 0.
	 */
	private boolean f_NSACTIVEFLAG = false;

	private int f_RESERVEDNS = 0;

	public BONamespaceImpl() {
	}

	/**
	 * The id lives in the inherited boID, so setting it bypasses FieldChangeHelper.
	 */
	public String getF_NS() {
		return this.getBoID();
	}

	public void setF_NS(String value) {
		this.setBoID(value);
	}

	public String getF_NSNAME() {
		return f_NSNAME;
	}

	public void setF_NSNAME(String value) {
		FieldChangeHelper.setFieldValue(this, "f_NSNAME",this.f_NSNAME, value);	
		this.f_NSNAME = value;
	}

	public boolean isF_NSACTIVEFLAG() {
		return f_NSACTIVEFLAG;
	}

	public void setF_NSACTIVEFLAG(boolean value) {
		FieldChangeHelper.setFieldValue(this, "f_NSACTIVEFLAG",this.f_NSACTIVEFLAG, value);	
		this.f_NSACTIVEFLAG = value;
	}

	public int getF_RESERVEDNS() {
		return f_RESERVEDNS;
	}

	public void setF_RESERVEDNS(int value) {
		FieldChangeHelper.setFieldValue(this, "f_RESERVEDNS",this.f_RESERVEDNS, value);	
		this.f_RESERVEDNS = value;
	}

	public String getBOName() {
		return "Namespace";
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
		dataMap.put("boID",this.getBoID());
		dataMap.put("f_NSNAME", this.f_NSNAME);
		// Primitive values are boxed for the map; updateFromMap converts them back with
		// getBOOLEANValue and getINTEGERValue.
		dataMap.put("f_NSACTIVEFLAG", new Boolean(this.f_NSACTIVEFLAG));
		dataMap.put("f_RESERVEDNS", new Integer(this.f_RESERVEDNS));
		return dataMap;
	}

	/**
	 * Only keys present in the map are applied. boID wins over f_NS, which is read only when boID
	 * is absent.
	 */
	public void updateFromMap(Map dataMap) throws BankFusionException {
		if (dataMap.containsKey("boID")) {
			this.setBoID(this.getSTRINGValue(dataMap.get("boID")));
		} else if (dataMap.containsKey("f_NS")) {
			this.setBoID(this.getSTRINGValue(dataMap.get("f_NS")));
		}
		if (dataMap.containsKey("f_NSNAME")) {
			this.setF_NSNAME(this.getSTRINGValue(dataMap.get("f_NSNAME")));
		}
		if (dataMap.containsKey("f_NSACTIVEFLAG")) {
			this.setF_NSACTIVEFLAG(this.getBOOLEANValue(dataMap.get("f_NSACTIVEFLAG")));
		}
		if (dataMap.containsKey("f_RESERVEDNS")) {
			this.setF_RESERVEDNS(this.getINTEGERValue(dataMap.get("f_RESERVEDNS")));
		}
	}

}
