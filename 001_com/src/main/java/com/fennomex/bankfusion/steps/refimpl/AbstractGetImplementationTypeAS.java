/*
 * Carries the string inputs and outputs of a step that resolves a service name and id from a
 * screen, an input value and a service name or id. It also gathers user-defined-field data per
 * business-object name. `process` is empty, so outputs come only from setters and `setUDFData`.
 * `getOutDataMap` publishes both outputs together with the collected names and UDF state.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetImplementationTypeAS implements
        IGetImplementationTypeAS {

	/**
	 * Constructor
	 */
	public AbstractGetImplementationTypeAS() {
		super();
	}

	/**
	 * Constructor
	 */
	public AbstractGetImplementationTypeAS(BankFusionEnvironment env) {
		// The environment argument is unused.
		super();

    }

	@Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        
    }   

	/**
	 * All four inputs default to the empty string and are returned by `getInDataMap` under their
	 * names without the f_IN_ prefix, such as "serviceId" with a lower-case s.
	 */
	private String f_IN_FromScreen = "";

	@Override
	public String getF_IN_FromScreen() {
		return f_IN_FromScreen;
	}

	@Override
	public void setF_IN_FromScreen(String param) {
		f_IN_FromScreen = param;
	}

	private String f_IN_InputValue = "";

	@Override
	public String getF_IN_InputValue() {
		return f_IN_InputValue;
	}

	@Override
	public void setF_IN_InputValue(String param) {
		f_IN_InputValue = param;
	}

	private String f_IN_ServiceName = "";

	@Override
	public String getF_IN_ServiceName() {
		return f_IN_ServiceName;
	}

	@Override
	public void setF_IN_ServiceName(String param) {
		f_IN_ServiceName = param;
	}

	private String f_IN_serviceId = "";

	@Override
	public String getF_IN_serviceId() {
		return f_IN_serviceId;
	}

	@Override
	public void setF_IN_serviceId(String param) {
		f_IN_serviceId = param;
	}

	@Override
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("FromScreen", this.f_IN_FromScreen);
		dataInMap.put("InputValue", this.f_IN_InputValue);
		dataInMap.put("ServiceName", this.f_IN_ServiceName);
		dataInMap.put("serviceId", this.f_IN_serviceId);

		return dataInMap;
	}
    
	/**
	 * Ordered, duplicate-free list of business-object names passed to `setUDFData`, in order of
	 * first call.
	 */
	private ArrayList<String> udfBoNames = new ArrayList<String>();

	/**
	 * Maps "<UPPER-CASED NAME>:customProperties" to the UserDefinedFields given for that name.
	 */
	private HashMap udfStateData = new HashMap();

	private String f_OUT_ServiceNameOut = "";

	@Override
	public String getF_OUT_ServiceNameOut() {
		return f_OUT_ServiceNameOut;
	}

	@Override
	public void setF_OUT_ServiceNameOut(String param) {
		f_OUT_ServiceNameOut = param;
	}

	private String f_OUT_ServiceId = "";

	@Override
	public String getF_OUT_ServiceId() {
		return f_OUT_ServiceId;
	}

	@Override
	public void setF_OUT_ServiceId(String param) {
		f_OUT_ServiceId = param;
	}

	/**
	 * The UDF entries hold the same list and map objects as the fields. A later `setUDFData` call
	 * is therefore visible through a map returned earlier.
	 */
	@Override
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("ServiceNameOut", this.f_OUT_ServiceNameOut);
		dataOutMap.put("ServiceId", this.f_OUT_ServiceId);
		dataOutMap.put("UDF_BONAMES", this.udfBoNames);
		dataOutMap.put("UDF_STATE_DATA", this.udfStateData);
		return dataOutMap;
	}
	
	 /**
	  * The name list uses an exact, case-sensitive match, while the key is upper-cased. "Account"
	  * and then "account" add two list entries but share one key, so the second udf replaces the
	  * first. `boName` must be non-null for `toUpperCase`.
	  */
	 public void setUDFData(String boName, UserDefinedFields udf) {
			if (!this.udfBoNames.contains(boName))
				this.udfBoNames.add(boName);

			// For example, boName "loan" gives the key "LOAN:customProperties".
			String udfKeyName = boName.toUpperCase() + ":" + "customProperties";
			this.udfStateData.put(udfKeyName, udf);
		}

}
