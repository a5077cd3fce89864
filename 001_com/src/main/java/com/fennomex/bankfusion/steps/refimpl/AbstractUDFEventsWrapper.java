/*
 * Holds a step's inputs (two strings and a CustomUDFType payload) and one Object result, and
 * exposes them through accessors and name-keyed maps. Both constructors give the payload one
 * mapping entry at index 0, with its key and value taken from Utils. They also set Result to a new
 * String, so a fresh instance never reports a null Result. process is empty here, and a subclass
 * fills in the result.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.CustomUDFType;
import bf.com.oblatro.bankfusion.attributes.MappingEntry;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUDFEventsWrapper implements IUDFEventsWrapper {

	/**
	 * This works only because the field initializer for f_IN_screenPayLoad has already run, since
	 * Java runs initializers before the constructor body; otherwise addMappingEntry would throw
	 * NullPointerException.
	 */
	public AbstractUDFEventsWrapper(BankFusionEnvironment env) {
		MappingEntry screenPayLoadMapEntry = new MappingEntry();
		screenPayLoadMapEntry.setKey(Utils.getSTRINGValue(""));
		screenPayLoadMapEntry.setValue(Utils.getJAVA_OBJECTValue(""));
		this.f_IN_screenPayLoad.addMappingEntry(0,screenPayLoadMapEntry);
		this.f_OUT_Result = new String();
	}
	
	/**
	 * Repeats the env constructor step for step, so both ways of building start from the same
	 * state; a change to one must be copied to the other.
	 */
	public AbstractUDFEventsWrapper() {
		MappingEntry screenPayLoadMapEntry = new MappingEntry();
		screenPayLoadMapEntry.setKey(Utils.getSTRINGValue(""));
		screenPayLoadMapEntry.setValue(Utils.getJAVA_OBJECTValue(""));
		this.f_IN_screenPayLoad.addMappingEntry(0,screenPayLoadMapEntry);
		this.f_OUT_Result = new String();
	}
		
	/**
	 * 	IN
	 */
	private String f_IN_displayType = "";
	private String f_IN_javaClassName = "";
	private CustomUDFType f_IN_screenPayLoad = new CustomUDFType();
	
	/** 
	 * 	OUT
	 */
	private Object f_OUT_Result;
	
	/**
	 *	Description: process method to be implemented by the step.
	 */
	public void process(BankFusionEnvironment env)
		throws BankFusionException {
	}
	
	public String getF_IN_displayType(){
		return this.f_IN_displayType;
	}
	public void setF_IN_displayType(String param){
			this.f_IN_displayType = param;
	}
	 
	public String getF_IN_javaClassName(){
		return this.f_IN_javaClassName;
	}
	public void setF_IN_javaClassName(String param){
			this.f_IN_javaClassName = param;
	}
	 
	/**
	 * Returns the live payload object, so entries added through it also show in getInDataMap,
	 * which stores this same reference.
	 */
	public CustomUDFType getF_IN_screenPayLoad(){
		return this.f_IN_screenPayLoad;
	}
	public void setF_IN_screenPayLoad(CustomUDFType param){
			this.f_IN_screenPayLoad = param;
	}
	 
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("displayType",f_IN_displayType);
		dataInMap.put("javaClassName",f_IN_javaClassName);
		dataInMap.put("screenPayLoad",f_IN_screenPayLoad);
		return dataInMap;
	}	 
	public Object getF_OUT_Result(){
		return this.f_OUT_Result;
	}
	public void setF_OUT_Result(Object param){
			this.f_OUT_Result = param;
	}
	 
	/**
	 * Result is typed Object, so the map carries whatever a subclass set, including null.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("Result",f_OUT_Result);
		return dataOutMap;
	}      
}
