/*
 * Holds a step's three string inputs and a default-value output, plus UDF data that setUDFData
 * collects per name and that is returned with the output. Inputs reach callers through getters and
 * getInDataMap, and the output and UDF data through getOutDataMap. process is empty here; a
 * subclass sets the output.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUpdateDefaultValueForDisplayType implements IUpdateDefaultValueForDisplayType {

	public AbstractUpdateDefaultValueForDisplayType(BankFusionEnvironment env) {
	}
	
	public AbstractUpdateDefaultValueForDisplayType() {
	}
		
	/**
	 * 	IN
	 */
	private String f_IN_defaultValue = "";
	private String f_IN_displayType = "";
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
	
	public String getF_IN_defaultValue(){
		return this.f_IN_defaultValue;
	}
	public void setF_IN_defaultValue(String param){
			this.f_IN_defaultValue = param;
	}
	 
	public String getF_IN_displayType(){
		return this.f_IN_displayType;
	}
	public void setF_IN_displayType(String param){
			this.f_IN_displayType = param;
	}
	 
	public String getF_IN_datatype(){
		return this.f_IN_datatype;
	}
	public void setF_IN_datatype(String param){
			this.f_IN_datatype = param;
	}
	 
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("defaultValue",f_IN_defaultValue);
		dataInMap.put("displayType",f_IN_displayType);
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
	 * Upper-cases boName so that names differing only in case share one list entry and one key.
	 * For example, Customer and then customer leave CUSTOMER once in the list, and
	 * CUSTOMER:customProperties holds only the later custUDF. A null boName throws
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
	 * The list and map go in by reference, so setUDFData calls made after this still show in the
	 * returned map.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("defaultValue",f_OUT_defaultValue);
		dataOutMap.put("UDF_BONAMES", udfBoNames);
		dataOutMap.put("UDF_STATE_DATA", udfStateData);
		return dataOutMap;
	}      
}
