/*
 * Holds a step's datatype input and default-value output, plus UDF data collected per name by
 * setUDFData and returned by getOutDataMap beside the output. process is empty here; a subclass
 * sets the output and may call setUDFData any number of times before the out map is read.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUpdateDefaultValue implements IUpdateDefaultValue {

	public AbstractUpdateDefaultValue(BankFusionEnvironment env) {
	}
	
	public AbstractUpdateDefaultValue() {
	}
		
	/**
	 * 	IN
	 */
	private String f_IN_datatype = "";
	// UDF data handed back with the output
	private ArrayList<String> udfBoNames = new ArrayList<String>();
	private HashMap udfStateData = new HashMap();
	
	/** 
	 * 	OUT
	 */
	private String f_OUT_defaultValue = "";
	
	/**
	 *	Description: process method to be implemented by the step.
	 */
	public void process(BankFusionEnvironment env)
		throws BankFusionException {
	}
	
	public String getF_IN_datatype(){
		return this.f_IN_datatype;
	}
	public void setF_IN_datatype(String param){
			this.f_IN_datatype = param;
	}
	 
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("datatype",f_IN_datatype);
		return dataInMap;
	}	 
	public String getF_OUT_defaultValue(){
		return this.f_OUT_defaultValue;
	}
	public void setF_OUT_defaultValue(String param){
			this.f_OUT_defaultValue = param;
	}
	 
	/**
	 * Upper-cases boName so that names differing only in case share one list entry and one map
	 * key. For example, calling with Customer and then customer keeps CUSTOMER in the list once,
	 * and the key CUSTOMER:customProperties holds only the later custUDF. A null boName throws
	 * NullPointerException.
	 */
	public void setUDFData(String boName, UserDefinedFields custUDF) {
		if (!this.udfBoNames.contains(boName.toUpperCase())) {
			this.udfBoNames.add(boName.toUpperCase());
		}
		String boPropertyName = boName.toUpperCase() + ":" + "customProperties";
		this.udfStateData.put(boPropertyName, custUDF);
	}
	
	/**
	 * Puts the live list and map into the result, so a later setUDFData call changes what an
	 * earlier returned map shows.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("defaultValue",f_OUT_defaultValue);
		dataOutMap.put("UDF_BONAMES", udfBoNames);
		dataOutMap.put("UDF_STATE_DATA", udfStateData);
		return dataOutMap;
	}      
}
