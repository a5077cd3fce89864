/*
 * Stores a single microflow name, keyed by the inherited boID, which is also exposed under the
 * name f_ID, and converts both to and from a key/value map. setF_MICROFLOWNAME passes the old and
 * new value to FieldChangeHelper before assigning. updateFromMap calls that setter, so updates
 * from a map are reported too.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BOOfflineMicroflowsImpl extends SimplePersistentObjectImpl implements IBOOfflineMicroflows {

	/**
	 * BOM Field
	 */
	private String f_MICROFLOWNAME = "";

	@Override
	public String getF_MICROFLOWNAME() {
		return f_MICROFLOWNAME;
	}

	@Override
	public void setF_MICROFLOWNAME(String param) {
		FieldChangeHelper.setFieldValue(this,"f_MICROFLOWNAME",f_MICROFLOWNAME,param);
		f_MICROFLOWNAME = param;
	}

	/**
	 * BOID Field
	 */
	public String getF_ID() {
		return getBoID();
	}

	/**
	 * BOID Field
	 */
	public void setF_ID(String param) {
		setBoID(param);
	}

	@Override
	public String getBOName() {
		return "OfflineMicroflows";
	}

	@Override
	public Map getFinderMethods() {
		Map finderMethods = super.getFinderMethods();
		return finderMethods;
	}

	@Override
	public RuntimeBOMethod getFinderMethod(String methodName) {
		return (RuntimeBOMethod)super.getFinderMethods().get(methodName);
	}

	@Override
	public Map getDataMap() {
		Map dataMap = super.getDataMap();
		dataMap.put("f_MICROFLOWNAME",f_MICROFLOWNAME);
		// The ID is written under "boID", not "f_ID"; updateFromMap accepts either name back.
		dataMap.put("boID",getBoID());
		return dataMap;
	}

	@Override
	public void updateFromMap(Map dataMap) throws BankFusionException {
		if (dataMap.containsKey("f_MICROFLOWNAME"))
			setF_MICROFLOWNAME(getSTRINGValue(dataMap.get("f_MICROFLOWNAME")));
		// When both keys are present, "boID" wins and "f_ID" is ignored. The ID goes straight to
		// setBoID, with no FieldChangeHelper call.
		if (dataMap.containsKey("boID"))
			setBoID(getSTRINGValue(dataMap.get("boID")));
		else if (dataMap.containsKey("f_ID"))
			setBoID(getSTRINGValue(dataMap.get("f_ID")));
	}

}
