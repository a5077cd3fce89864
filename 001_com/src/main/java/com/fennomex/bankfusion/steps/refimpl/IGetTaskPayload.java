package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*******************************************************************************
 * Contains getter and setter methods for service scripts
 ******************************************************************************/
public interface IGetTaskPayload extends Processable {
	
	/**
	 * Both identifiers are passed as Strings.
	 */
	String IN_TaskId = "TaskId";
	String IN_TaskMessageId = "TaskMessageId";
	/**
	 * Typed as Object, so readers of this output must check or cast its type.
	 */
	String OUT_Payload = "Payload";
	
	

	/**
	 * Runs the step against the given environment and may throw the checked BankFusionException.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 *  This property is the SourceXMLTagName for IN_TaskId 
	 */
	public String getF_IN_TaskId();

	/**
	 *  This property is the SourceXMLTagName for IN_TaskId 
	 */
	public void setF_IN_TaskId(String value);

	/**
	 *  This property is the SourceXMLTagName for IN_TaskMessageId 
	 */
	public String getF_IN_TaskMessageId();

	/**
	 *  This property is the SourceXMLTagName for IN_TaskMessageId 
	 */
	public void setF_IN_TaskMessageId(String value);

	/**
	* This is the IN Data Map. The BankFusion Server Process will provide the DataMap at runtime
	*/
	public Map getInDataMap();

	/**
	 *  This property is the SourceXMLTagName for OUT_Payload 
	 */
	public Object getF_OUT_Payload();

	/**
	 *  This property is the SourceXMLTagName for OUT_Payload 
	 */
	public void setF_OUT_Payload(Object value);

	/**
	* This is the OUT Data Map. It will be used by Server processes 
	*/
	 public Map getOutDataMap();
}
