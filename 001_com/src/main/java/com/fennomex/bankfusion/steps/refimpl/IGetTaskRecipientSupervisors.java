package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.SupervisorList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/*******************************************************************************
 * Contains getter and setter methods for service scripts
 ******************************************************************************/
public interface IGetTaskRecipientSupervisors extends IPagableActivityStep,
		Processable {

	/**
	 * Typed as Object, the same key and type as in the manual referral step.
	 */
	String IN_BusinessData = "BusinessData";

	/**
	 * The SupervisorVector_ paging keys control only OUT_SupervisorVector, not SUPERVISORLIST.
	 */
	String IN_SupervisorVector_NUMBEROFROWS = "SupervisorVector_NUMBEROFROWS";

	String IN_TaskName = "TaskName";

	/**
	 * The key is "taskListId" in lower camel case, while "TaskName" is capitalised. Match each key
	 * exactly.
	 */
	String IN_taskListId = "taskListId";

	/**
	 * Requested page number, held as a boxed Integer, so it can be null.
	 */
	String IN_SupervisorVector_PAGENUMBER = "SupervisorVector_PAGENUMBER";

	/**
	 * Lower-case "recipientMicroflowName" differs from "RecipientMicroflowName" in the manual
	 * referral step. The keys are not interchangeable.
	 */
	String IN_recipientMicroflowName = "recipientMicroflowName";

	/**
	 * Paging support is a String, not a Boolean.
	 */
	String IN_SupervisorVector_PAGINGSUPPORT = "SupervisorVector_PAGINGSUPPORT";

	/**
	 * Paged table output. SUPERVISORLIST below is a separate, typed output with no paging keys.
	 */
	String OUT_SupervisorVector = "SupervisorVector";

	/**
	 * Page total for SupervisorVector only.
	 */
	String OUT_SupervisorVector_TOTALPAGES = "SupervisorVector_TOTALPAGES";

	/**
	 * Same key and SupervisorList type as in the manual referral step.
	 */
	String OUT_SUPERVISORLIST = "SUPERVISORLIST";

	/**
	 * Provider id returned as an Integer.
	 */
	String OUT_RECIPIENTPROVIDERID = "RECIPIENTPROVIDERID";

	/**
	 * Row count output. Do not confuse it with the NUMBEROFROWS input key.
	 */
	String OUT_SupervisorVector_NOOFROWS = "SupervisorVector_NOOFROWS";

	/**
	 * Boolean flag read through an is accessor rather than get.
	 */
	String OUT_SupervisorVector_HASMOREPAGES = "SupervisorVector_HASMOREPAGES";

	/**
	 * Runs the step against the given environment and may throw the checked BankFusionException.
	 */
	void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 * This property is the SourceXMLTagName for IN_BusinessData
	 */
	public Object getF_IN_BusinessData();

	/**
	 * This property is the SourceXMLTagName for IN_BusinessData
	 */
	public void setF_IN_BusinessData(Object value);

	/**
	 * This property is the SourceXMLTagName for IN_SupervisorVector_NUMBEROFROWS
	 */
	public Integer getF_IN_SupervisorVector_NUMBEROFROWS();

	/**
	 * This property is the SourceXMLTagName for IN_SupervisorVector_NUMBEROFROWS
	 */
	public void setF_IN_SupervisorVector_NUMBEROFROWS(Integer value);

	/**
	 * This property is the SourceXMLTagName for IN_TaskName
	 */
	public String getF_IN_TaskName();

	/**
	 * This property is the SourceXMLTagName for IN_TaskName
	 */
	public void setF_IN_TaskName(String value);

	/**
	 * This property is the SourceXMLTagName for IN_taskListId
	 */
	public String getF_IN_taskListId();

	/**
	 * This property is the SourceXMLTagName for IN_taskListId
	 */
	public void setF_IN_taskListId(String value);

	/**
	 * This property is the SourceXMLTagName for IN_SupervisorVector_PAGENUMBER
	 */
	public Integer getF_IN_SupervisorVector_PAGENUMBER();

	/**
	 * This property is the SourceXMLTagName for IN_SupervisorVector_PAGENUMBER
	 */
	public void setF_IN_SupervisorVector_PAGENUMBER(Integer value);

	/**
	 * This property is the SourceXMLTagName for IN_recipientMicroflowName
	 */
	public String getF_IN_recipientMicroflowName();

	/**
	 * This property is the SourceXMLTagName for IN_recipientMicroflowName
	 */
	public void setF_IN_recipientMicroflowName(String value);

	/**
	 * This property is the SourceXMLTagName for
	 * IN_SupervisorVector_PAGINGSUPPORT
	 */
	public String getF_IN_SupervisorVector_PAGINGSUPPORT();

	/**
	 * This property is the SourceXMLTagName for
	 * IN_SupervisorVector_PAGINGSUPPORT
	 */
	public void setF_IN_SupervisorVector_PAGINGSUPPORT(String value);

	/**
	 * This is the IN Data Map. The BankFusion Server Process will provide the
	 * DataMap at runtime
	 */
	public Map getInDataMap();

	/**
	 * This property is the SourceXMLTagName for OUT_SupervisorVector
	 */
	public VectorTable getF_OUT_SupervisorVector();

	/**
	 * This property is the SourceXMLTagName for OUT_SupervisorVector
	 */
	public void setF_OUT_SupervisorVector(VectorTable value);

	/**
	 * This property is the SourceXMLTagName for OUT_SupervisorVector_TOTALPAGES
	 */
	public Integer getF_OUT_SupervisorVector_TOTALPAGES();

	/**
	 * This property is the SourceXMLTagName for OUT_SupervisorVector_TOTALPAGES
	 */
	public void setF_OUT_SupervisorVector_TOTALPAGES(Integer value);

	/**
	 * This property is the SourceXMLTagName for OUT_SUPERVISORLIST
	 */
	public SupervisorList getF_OUT_SUPERVISORLIST();

	/**
	 * This property is the SourceXMLTagName for OUT_SUPERVISORLIST
	 */
	public void setF_OUT_SUPERVISORLIST(SupervisorList value);

	/**
	 * This property is the SourceXMLTagName for OUT_RECIPIENTPROVIDERID
	 */
	public Integer getF_OUT_RECIPIENTPROVIDERID();

	/**
	 * This property is the SourceXMLTagName for OUT_RECIPIENTPROVIDERID
	 */
	public void setF_OUT_RECIPIENTPROVIDERID(Integer value);

	/**
	 * This property is the SourceXMLTagName for
	 * OUT_SupervisorVector_NOOFROWS
	 */
	public Integer getF_OUT_SupervisorVector_NOOFROWS();

	/**
	 * This property is the SourceXMLTagName for
	 * OUT_SupervisorVector_NOOFROWS
	 */
	public void setF_OUT_SupervisorVector_NOOFROWS(Integer value);

	/**
	 * This property is the SourceXMLTagName for
	 * OUT_SupervisorVector_HASMOREPAGES
	 */
	public Boolean isF_OUT_SupervisorVector_HASMOREPAGES();

	/**
	 * This property is the SourceXMLTagName for
	 * OUT_SupervisorVector_HASMOREPAGES
	 */
	public void setF_OUT_SupervisorVector_HASMOREPAGES(Boolean value);

	/**
	 * This is the OUT Data Map. It will be used by Server processes
	 */
	public Map getOutDataMap();
}
