package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.SupervisorList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*******************************************************************************
 * Contains getter and setter methods for service scripts
 ******************************************************************************/
public interface IGetSupervisorsForManualReferral extends Processable {
	
	/**
	 * Typed as Object, so any value can be stored here and the step must check its type itself.
	 */
	String IN_BusinessData = "BusinessData";
	/**
	 * The key is "UserName" with a capital U, unlike the "userName" key in the sessions step.
	 */
	String IN_UserName = "UserName";
	/**
	 * The key starts with a capital R here, while the task recipient step uses
	 * "recipientMicroflowName". Keys are case-sensitive, so the two do not match.
	 */
	String IN_RecipientMicroflowName = "RecipientMicroflowName";
	/**
	 * The SUPERVISORLIST and RECIPIENTPROVIDERID keys and their types match the outputs of the
	 * task recipient step.
	 */
	String OUT_SUPERVISORLIST = "SUPERVISORLIST";
	/**
	 * Provider id returned as an Integer.
	 */
	String OUT_RECIPIENTPROVIDERID = "RECIPIENTPROVIDERID";
	
	

	/**
	 * Runs the step against the given environment and may throw the checked BankFusionException.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 *  This property is the SourceXMLTagName for IN_BusinessData 
	 */
	public Object getF_IN_BusinessData();

	/**
	 *  This property is the SourceXMLTagName for IN_BusinessData 
	 */
	public void setF_IN_BusinessData(Object value);

	/**
	 *  This property is the SourceXMLTagName for IN_UserName 
	 */
	public String getF_IN_UserName();

	/**
	 *  This property is the SourceXMLTagName for IN_UserName 
	 */
	public void setF_IN_UserName(String value);

	/**
	 *  This property is the SourceXMLTagName for IN_RecipientMicroflowName 
	 */
	public String getF_IN_RecipientMicroflowName();

	/**
	 *  This property is the SourceXMLTagName for IN_RecipientMicroflowName 
	 */
	public void setF_IN_RecipientMicroflowName(String value);

	/**
	* This is the IN Data Map. The BankFusion Server Process will provide the DataMap at runtime
	*/
	public Map getInDataMap();

	/**
	 *  This property is the SourceXMLTagName for OUT_SUPERVISORLIST 
	 */
	public SupervisorList getF_OUT_SUPERVISORLIST();

	/**
	 *  This property is the SourceXMLTagName for OUT_SUPERVISORLIST 
	 */
	public void setF_OUT_SUPERVISORLIST(SupervisorList value);

	/**
	 *  This property is the SourceXMLTagName for OUT_RECIPIENTPROVIDERID 
	 */
	public Integer getF_OUT_RECIPIENTPROVIDERID();

	/**
	 *  This property is the SourceXMLTagName for OUT_RECIPIENTPROVIDERID 
	 */
	public void setF_OUT_RECIPIENTPROVIDERID(Integer value);

	/**
	* This is the OUT Data Map. It will be used by Server processes 
	*/
	 public Map getOutDataMap();
}
