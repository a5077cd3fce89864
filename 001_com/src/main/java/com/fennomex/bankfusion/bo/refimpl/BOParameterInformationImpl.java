/*
 * Holds a parameter value and its data type, keyed by a composite ID object of type
 * ParameterInformationID rather than by the simple inherited boID. The composite ID passes through
 * getDataMap and updateFromMap under the key "CompositeBoid". Setting the ID always clears boID
 * first. The two field setters pass old and new values to FieldChangeHelper before assigning.
 */
package com.fennomex.bankfusion.bo.refimpl;

import com.fennomex.bankfusion.bo.config.RuntimeBOMethod;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.FieldChangeHelper;
import com.fennomex.bankfusion.core.SimplePersistentObjectImpl;

import java.util.Map;

public class BOParameterInformationImpl extends SimplePersistentObjectImpl implements IBOParameterInformation {

	/**
	 * BOM Field
	 */
	private String f_PARAMETERVALUE = "";

	@Override
	public String getF_PARAMETERVALUE() {
		return f_PARAMETERVALUE;
	}

	@Override
	public void setF_PARAMETERVALUE(String param) {
		FieldChangeHelper.setFieldValue(this,"f_PARAMETERVALUE",f_PARAMETERVALUE,param);
		f_PARAMETERVALUE = param;
	}

	/**
	 * BOM Field
	 */
	private String f_PARAMETERDATATYPE = "";

	@Override
	public String getF_PARAMETERDATATYPE() {
		return f_PARAMETERDATATYPE;
	}

	@Override
	public void setF_PARAMETERDATATYPE(String param) {
		FieldChangeHelper.setFieldValue(this,"f_PARAMETERDATATYPE",f_PARAMETERDATATYPE,param);
		f_PARAMETERDATATYPE = param;
	}

	/**
	 * BOID Field
	 */
	@Override
	public ParameterInformationID getParameterInformationID() {
		// Casts the inherited composite ID; a stored key of any other type throws
		// ClassCastException here.
		return (ParameterInformationID)getCompositeBOID();
	}

	/**
	 * BOID Field
	 */
	@Override
	public void setParameterInformationID(Object param) {
		// boID is cleared before the composite key is stored, so after this call only the
		// composite key is set. A param that is not Serializable throws ClassCastException on the
		// next line, after boID has already been cleared.
		setBoID(null);
		setCompositeBOID((java.io.Serializable) param);
	}

	@Override
	public String getBOName() {
		return "ParameterInformation";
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
		dataMap.put("f_PARAMETERVALUE",f_PARAMETERVALUE);
		dataMap.put("f_PARAMETERDATATYPE",f_PARAMETERDATATYPE);
		// The composite key goes in as its own object under "CompositeBoid"; no "boID" entry is
		// added here.
		dataMap.put("CompositeBoid",getCompositeBOID());
		return dataMap;
	}

	@Override
	public void updateFromMap(Map dataMap) throws BankFusionException {
		if (dataMap.containsKey("f_PARAMETERVALUE"))
			setF_PARAMETERVALUE(getSTRINGValue(dataMap.get("f_PARAMETERVALUE")));
		if (dataMap.containsKey("f_PARAMETERDATATYPE"))
			setF_PARAMETERDATATYPE(getSTRINGValue(dataMap.get("f_PARAMETERDATATYPE")));
		// The value is passed on without conversion, so it must already be a Serializable key
		// object. Applying it also clears boID.
		if (dataMap.containsKey("CompositeBoid"))
			setParameterInformationID(dataMap.get("CompositeBoid"));
	}

}
