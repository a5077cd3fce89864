/*
 * Holds a step's VectorTable input and Boolean success output, and exposes them through accessors
 * and name-keyed maps. process is empty here, so success stays FALSE unless a subclass sets it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUpdateOfflineMicroflows implements IUpdateOfflineMicroflows {

	public AbstractUpdateOfflineMicroflows(BankFusionEnvironment env) {
	}
	
	public AbstractUpdateOfflineMicroflows() {
	}
		
	/**
	 * 	IN
	 */
	private VectorTable f_IN_inputVector = new VectorTable();
	
	/** 
	 * 	OUT
	 */
	private Boolean f_OUT_success = Boolean.FALSE;
	
	/**
	 *	Description: process method to be implemented by the step.
	 */
	public void process(BankFusionEnvironment env)
		throws BankFusionException {
	}
	
	/**
	 * Returns the live table, which getInDataMap also stores by reference, so changes made through
	 * either path are seen by both.
	 */
	public VectorTable getF_IN_inputVector(){
		return this.f_IN_inputVector;
	}
	public void setF_IN_inputVector(VectorTable param){
			this.f_IN_inputVector = param;
	}
	 
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("inputVector",f_IN_inputVector);
		return dataInMap;
	}	 
	public Boolean isF_OUT_success(){
		return this.f_OUT_success;
	}
	public void setF_OUT_success(Boolean param){
			this.f_OUT_success = param;
	}
	 
	/**
	 * Built anew on each call from the current success value.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("success",f_OUT_success);
		return dataOutMap;
	}      
}
