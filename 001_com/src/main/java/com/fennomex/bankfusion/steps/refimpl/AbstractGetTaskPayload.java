package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetTaskPayload implements IGetTaskPayload {

	/**
	 * The environment argument is ignored, and no field depends on it.
	 */
	public AbstractGetTaskPayload(BankFusionEnvironment env) {
		super();
	}

	public AbstractGetTaskPayload() {
		super();
	}

	//Step Inputs
	private String f_IN_TaskId = "";
	/**
	 * Both IDs default to empty strings, not null, until their setters run.
	 */
	private String f_IN_TaskMessageId = "";
	
	//Step Outputs
	private Object f_OUT_Payload = "";

	/**
	 * Perform the process function
	 * @param env BankFusionEnvironment
	 * @throws BankFusionException if any error occurs
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	/**
	 * Queries Task ID 
	 * @return the String
	 */
	public String getF_IN_TaskId() {
		return f_IN_TaskId;
    }

	/**
	 * Sets Task ID 
	 * @param f_IN_TaskId String
	 */
	public void setF_IN_TaskId(String f_IN_TaskId) {

        this.f_IN_TaskId = f_IN_TaskId;
    }

	/**
	 * Queries Task Message ID 
	 * @return the String
	 */
	public String getF_IN_TaskMessageId() {
		return f_IN_TaskMessageId;
    }

	/**
	 * Sets Task Message ID 
	 * @param f_IN_TaskMessageId String
	 */
	public void setF_IN_TaskMessageId(String f_IN_TaskMessageId) {

        this.f_IN_TaskMessageId = f_IN_TaskMessageId;
    }

	/**
	 * getInDataMap This method will return the Input Step parameters structure.
	 * @return Map
	 */
	public Map getInDataMap() {
		
		// Each call builds a new map, so callers may change it without affecting the step's
		// fields.
		Map dataInMap = new HashMap();				
		
		dataInMap.put("TaskId", this.f_IN_TaskId);
		
		dataInMap.put("TaskMessageId", this.f_IN_TaskMessageId);
		
		return dataInMap;
	}

	/**
	 * Queries Task message payload 
	 * @return the Object
	 */
	public Object getF_OUT_Payload() {
		// Until set, this returns the empty String from the initializer, even though it is typed
		// Object. A caller that casts it to another type gets a ClassCastException.
		return f_OUT_Payload;
    }

	/**
	 * Sets Task message payload 
	 * @param f_OUT_Payload Object
	 */
	public void setF_OUT_Payload(Object f_OUT_Payload) {

        this.f_OUT_Payload = f_OUT_Payload;
    }

	/**
	 * getOutDataMap This method will return the Output Step parameters structure.
	 * @return Map
	 */
	public Map getOutDataMap() {
		
		Map dataOutMap = new HashMap();				
		
		dataOutMap.put("Payload", this.f_OUT_Payload);
		
		return dataOutMap;
	}
}
