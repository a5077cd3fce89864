package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.GetSupervisorsRequestPayload;
import bf.com.oblatro.bankfusion.attributes.GetSupervisorsResponsePayload;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*******************************************************************************
 * Contains getter and setter methods for service scripts
 ******************************************************************************/
public interface IGetSupervisors extends Processable {
	
	/**
	 * The key text is singular "GetSupervisorRequest", while the payload type is
	 * GetSupervisorsRequestPayload. Keep the key exactly as written.
	 */
	String IN_GetSupervisorRequest = "GetSupervisorRequest";
	/**
	 * Response payload key, singular in the same way as the request key.
	 */
	String OUT_GetSupervisorResponse = "GetSupervisorResponse";
	
	

	/**
	 * Declared public explicitly, which is redundant in an interface. It runs the step and may
	 * throw the checked BankFusionException.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 *  This property is the SourceXMLTagName for IN_GetSupervisorRequest 
	 */
	public GetSupervisorsRequestPayload getF_IN_GetSupervisorRequest();

	/**
	 *  This property is the SourceXMLTagName for IN_GetSupervisorRequest 
	 */
	public void setF_IN_GetSupervisorRequest(GetSupervisorsRequestPayload value);

	/**
	* This is the IN Data Map. The BankFusion Server Process will provide the DataMap at runtime
	*/
	public Map getInDataMap();

	/**
	 *  This property is the SourceXMLTagName for OUT_GetSupervisorResponse 
	 */
	public GetSupervisorsResponsePayload getF_OUT_GetSupervisorResponse();

	/**
	 *  This property is the SourceXMLTagName for OUT_GetSupervisorResponse 
	 */
	public void setF_OUT_GetSupervisorResponse(GetSupervisorsResponsePayload value);

	/**
	* This is the OUT Data Map. It will be used by Server processes 
	*/
	 public Map getOutDataMap();
}
