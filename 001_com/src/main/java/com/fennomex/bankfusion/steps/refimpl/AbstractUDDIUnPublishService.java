/*
 * Holds a step's two string inputs and one Boolean output, and exposes each through accessors and
 * through name-keyed maps that are built fresh on each call. process is empty here, so
 * UnPublishStatus stays FALSE until a subclass sets it.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUDDIUnPublishService implements IUDDIUnPublishService {

	public AbstractUDDIUnPublishService(BankFusionEnvironment env) {
	}
	
	public AbstractUDDIUnPublishService() {
	}
		
	/**
	 * 	IN
	 */
	private String f_IN_WebServiceName = "";
	private String f_IN_Zone = "";
	
	/** 
	 * 	OUT
	 */
	private Boolean f_OUT_UnPublishStatus = Boolean.FALSE;
	
	/**
	 *	Description: process method to be implemented by the step.
	 */
	public void process(BankFusionEnvironment env)
		throws BankFusionException {
	}
	
	public String getF_IN_WebServiceName(){
		return this.f_IN_WebServiceName;
	}
	public void setF_IN_WebServiceName(String param){
			this.f_IN_WebServiceName = param;
	}
	 
	public String getF_IN_Zone(){
		return this.f_IN_Zone;
	}
	public void setF_IN_Zone(String param){
			this.f_IN_Zone = param;
	}
	 
	/**
	 * A new map is built on every call, so a later setter call never changes a map that was
	 * already returned.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("WebServiceName",f_IN_WebServiceName);
		dataInMap.put("Zone",f_IN_Zone);
		return dataInMap;
	}	 
	public Boolean isF_OUT_UnPublishStatus(){
		return this.f_OUT_UnPublishStatus;
	}
	public void setF_OUT_UnPublishStatus(Boolean param){
			this.f_OUT_UnPublishStatus = param;
	}
	 
	/**
	 * A null passed to the setter goes into the map as is, because HashMap accepts null values.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("UnPublishStatus",f_OUT_UnPublishStatus);
		return dataOutMap;
	}      
}
