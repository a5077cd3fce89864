package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.GetSupervisorsRequestPayload;
import bf.com.oblatro.bankfusion.attributes.GetSupervisorsResponsePayload;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetSupervisors implements IGetSupervisors {

	/**
	 * The request field's initializer runs after super() and before this body, so the request is
	 * never null here even though it is declared below. Both constructors repeat the same setup
	 * and must change together.
	 */
	public AbstractGetSupervisors(BankFusionEnvironment env) {
		super();
		f_IN_GetSupervisorRequest.setZone(Utils.getSTRINGValue(""));
		f_IN_GetSupervisorRequest.setUserName("");
		f_IN_GetSupervisorRequest.setMicroflowName(Utils.getSTRINGValue(""));
		f_IN_GetSupervisorRequest.setPayload(Utils.getJAVA_OBJECTValue(""));
		// The response field has no initializer, so it stays null until this line runs. Both
		// constructors must keep this line, or getOutDataMap maps the response to null.
		f_OUT_GetSupervisorResponse = new GetSupervisorsResponsePayload();
		// A new response starts with one empty-string entry at index 0, not an empty list.
		f_OUT_GetSupervisorResponse.addSupervisorsList(0,Utils.getSTRINGValue(""));
	}

	public AbstractGetSupervisors() {
		super();
		f_IN_GetSupervisorRequest.setZone(Utils.getSTRINGValue(""));
		f_IN_GetSupervisorRequest.setUserName("");
		f_IN_GetSupervisorRequest.setMicroflowName(Utils.getSTRINGValue(""));
		f_IN_GetSupervisorRequest.setPayload(Utils.getJAVA_OBJECTValue(""));
		f_OUT_GetSupervisorResponse = new GetSupervisorsResponsePayload();
		f_OUT_GetSupervisorResponse.addSupervisorsList(0,Utils.getSTRINGValue(""));
	}

	//Step Inputs
	private GetSupervisorsRequestPayload f_IN_GetSupervisorRequest = new GetSupervisorsRequestPayload();
	
	//Step Outputs
	private GetSupervisorsResponsePayload f_OUT_GetSupervisorResponse;

	/**
	 * Perform the process function
	 * @param env BankFusionEnvironment
	 * @throws BankFusionException if any error occurs
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	/**
	 * Queries the the requested payload 
	 * @return the GetSupervisorsRequestPayload
	 */
	public GetSupervisorsRequestPayload getF_IN_GetSupervisorRequest() {
		return f_IN_GetSupervisorRequest;
    }

	/**
	 * Sets the the requested payload 
	 * @param f_IN_GetSupervisorRequest GetSupervisorsRequestPayload
	 */
	public void setF_IN_GetSupervisorRequest(GetSupervisorsRequestPayload f_IN_GetSupervisorRequest) {

        this.f_IN_GetSupervisorRequest = f_IN_GetSupervisorRequest;
    }

	/**
	 * getInDataMap This method will return the Input Step parameters structure.
	 * @return Map
	 */
	public Map getInDataMap() {
		
		// The map holds the request object itself, so changes made through it reach this step's
		// input.
		Map dataInMap = new HashMap();				
		
		dataInMap.put("GetSupervisorRequest", this.f_IN_GetSupervisorRequest);
		
		return dataInMap;
	}

	/**
	 * Queries the response payload 
	 * @return the GetSupervisorsResponsePayload
	 */
	public GetSupervisorsResponsePayload getF_OUT_GetSupervisorResponse() {
		return f_OUT_GetSupervisorResponse;
    }

	/**
	 * Sets the response payload 
	 * @param f_OUT_GetSupervisorResponse GetSupervisorsResponsePayload
	 */
	public void setF_OUT_GetSupervisorResponse(GetSupervisorsResponsePayload f_OUT_GetSupervisorResponse) {

        this.f_OUT_GetSupervisorResponse = f_OUT_GetSupervisorResponse;
    }

	/**
	 * getOutDataMap This method will return the Output Step parameters structure.
	 * @return Map
	 */
	public Map getOutDataMap() {
		
		Map dataOutMap = new HashMap();				
		
		dataOutMap.put("GetSupervisorResponse", this.f_OUT_GetSupervisorResponse);
		
		return dataOutMap;
	}
}
