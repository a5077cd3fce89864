/*
 * Holds the inputs of a task time-out step: a TaskDetails model object and seven string
 * identifiers and options, all exposed through getters, setters and getInDataMap under fixed keys.
 * Both constructors give every input a non-null default, so getInDataMap maps no nulls unless a
 * setter passes one. No output map is built here, and process has an empty body.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;
import bf.com.oblatro.bankfusion.attributes.RecipientMicroflowName;
import bf.com.oblatro.bankfusion.attributes.TaskDetails;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("rawtypes")
public abstract class AbstractProcessTimeOutTasks implements
		IProcessTimeOutTasks {

	/**
	 * Sets both integer time fields from the string "-1", the time-out date from a fixed timestamp
	 * string, and the text fields from empty strings. The TaskDetails field's initializer has run
	 * before this body, so its setters act on a live object. The no-argument constructor below
	 * repeats every step, so defaults must be changed in both.
	 */
	public AbstractProcessTimeOutTasks(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {

		f_IN_OptionTaskDetails.setTimesOutIn(com.fennomex.bankfusion.utils.Utils.getINTEGERValue("-1"));
		f_IN_OptionTaskDetails.setComment(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		f_IN_OptionTaskDetails.setParkingRequiredImmediately(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		f_IN_OptionTaskDetails.setBusinessMicroflowName(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		f_IN_OptionTaskDetails.setTimeOutDate(com.fennomex.bankfusion.utils.Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		f_IN_OptionTaskDetails.setParkingRequired(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		f_IN_OptionTaskDetails.setAlertBefore(com.fennomex.bankfusion.utils.Utils.getINTEGERValue("-1"));
		// One RecipientMicroflowName with empty microflow and message names is added at index 0 of
		// the task details.
		RecipientMicroflowName optionTaskDetailsrecipientMicroflowNames_0 = new RecipientMicroflowName();
		optionTaskDetailsrecipientMicroflowNames_0.setMicroflowName(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		optionTaskDetailsrecipientMicroflowNames_0.setMessageName(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		f_IN_OptionTaskDetails.addRecipientMicroflowNames(0, optionTaskDetailsrecipientMicroflowNames_0);
		// The task name is set from a plain string literal, not through the Utils converters used
		// for the other fields.
		f_IN_OptionTaskDetails.setTaskName("");
		// The recipient list starts with provider id 0 and a single empty-string recipient at
		// index 0, and is then attached to the task details.
		RecipientListDetails optionTaskDetailsrecipientList = new RecipientListDetails();
		optionTaskDetailsrecipientList.setRecipientProviderId(com.fennomex.bankfusion.utils.Utils.getINTEGERValue("0"));
		optionTaskDetailsrecipientList.addRecipientList(0, "");
		f_IN_OptionTaskDetails.setRecipientList(optionTaskDetailsrecipientList);
		// These seven string inputs have no initializer, so without these assignments they would
		// be null.
		f_IN_TaskRaisedBy = "";
		f_IN_TaskId = "";
		f_IN_Option = "";
		f_IN_TaskMessageRecipientId = "";
		f_IN_TaskMessageId = "";
		f_IN_Comment = "";
		f_IN_TaskGroupId = "";
	}
	public AbstractProcessTimeOutTasks() {

		f_IN_OptionTaskDetails.setTimesOutIn(com.fennomex.bankfusion.utils.Utils.getINTEGERValue("-1"));
		f_IN_OptionTaskDetails.setComment(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		f_IN_OptionTaskDetails.setParkingRequiredImmediately(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		f_IN_OptionTaskDetails.setBusinessMicroflowName(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		f_IN_OptionTaskDetails.setTimeOutDate(com.fennomex.bankfusion.utils.Utils.getTIMESTAMPValue("1970-01-01 05:30:00.0"));
		f_IN_OptionTaskDetails.setParkingRequired(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		f_IN_OptionTaskDetails.setAlertBefore(com.fennomex.bankfusion.utils.Utils.getINTEGERValue("-1"));
		RecipientMicroflowName optionTaskDetailsrecipientMicroflowNames_0 = new RecipientMicroflowName();
		optionTaskDetailsrecipientMicroflowNames_0.setMicroflowName(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		optionTaskDetailsrecipientMicroflowNames_0.setMessageName(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		f_IN_OptionTaskDetails.addRecipientMicroflowNames(0, optionTaskDetailsrecipientMicroflowNames_0);
		f_IN_OptionTaskDetails.setTaskName("");
		RecipientListDetails optionTaskDetailsrecipientList = new RecipientListDetails();
		optionTaskDetailsrecipientList.setRecipientProviderId(com.fennomex.bankfusion.utils.Utils.getINTEGERValue("0"));
		optionTaskDetailsrecipientList.addRecipientList(0, "");
		f_IN_OptionTaskDetails.setRecipientList(optionTaskDetailsrecipientList);
		f_IN_TaskRaisedBy = "";
		f_IN_TaskId = "";
		f_IN_Option = "";
		f_IN_TaskMessageRecipientId = "";
		f_IN_TaskMessageId = "";
		f_IN_Comment = "";
		f_IN_TaskGroupId = "";
	}
	public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException {}

	//Model ref inputs

	private TaskDetails f_IN_OptionTaskDetails = new TaskDetails();

	/**
	 * These plain string inputs are copied into getInDataMap under keys that match their names
	 * without the f_IN_ prefix, such as TaskId for f_IN_TaskId.
	 */
	private String f_IN_TaskRaisedBy;
	private String f_IN_TaskId;
	private String f_IN_Option;
	private String f_IN_TaskMessageRecipientId;
	private String f_IN_TaskMessageId;
	private String f_IN_Comment;
	private String f_IN_TaskGroupId;

	public TaskDetails getF_IN_OptionTaskDetails(){
		return this.f_IN_OptionTaskDetails;
	}
	/**
	 * Replaces the whole TaskDetails, discarding the defaults built in the constructor.
	 */
	public void setF_IN_OptionTaskDetails(TaskDetails param){
		this.f_IN_OptionTaskDetails = param;
	}

	//Non-model Input

	public String getF_IN_TaskRaisedBy(){
		return this.f_IN_TaskRaisedBy;
	}
	public void setF_IN_TaskRaisedBy(String param){
		this.f_IN_TaskRaisedBy = param;
	}

	public String getF_IN_TaskId(){
		return this.f_IN_TaskId;
	}
	public void setF_IN_TaskId(String param){
		this.f_IN_TaskId = param;
	}

	public String getF_IN_Option(){
		return this.f_IN_Option;
	}
	/**
	 * The option is passed on as given; no check against allowed values happens here.
	 */
	public void setF_IN_Option(String param){
		this.f_IN_Option = param;
	}

	public String getF_IN_TaskMessageRecipientId(){
		return this.f_IN_TaskMessageRecipientId;
	}
	public void setF_IN_TaskMessageRecipientId(String param){
		this.f_IN_TaskMessageRecipientId = param;
	}

	public String getF_IN_TaskMessageId(){
		return this.f_IN_TaskMessageId;
	}
	public void setF_IN_TaskMessageId(String param){
		this.f_IN_TaskMessageId = param;
	}

	public String getF_IN_Comment(){
		return this.f_IN_Comment;
	}
	public void setF_IN_Comment(String param){
		this.f_IN_Comment = param;
	}

	public String getF_IN_TaskGroupId(){
		return this.f_IN_TaskGroupId;
	}
	public void setF_IN_TaskGroupId(String param){
		this.f_IN_TaskGroupId = param;
	}


	// Input ref
	public Map getInDataMap() {
		// Builds a new map on each call. The TaskDetails is put in as the same object, so changes
		// made through the map's value reach this instance.
		Map dataInMap = new HashMap();
		dataInMap.put("OptionTaskDetails", this.f_IN_OptionTaskDetails);

		// Strings are immutable, so these entries keep the values they had at call time even if a
		// setter runs later.
		dataInMap.put("TaskRaisedBy", this.f_IN_TaskRaisedBy);
		dataInMap.put("TaskId", this.f_IN_TaskId);
		dataInMap.put("Option", this.f_IN_Option);
		dataInMap.put("TaskMessageRecipientId", this.f_IN_TaskMessageRecipientId);
		dataInMap.put("TaskMessageId", this.f_IN_TaskMessageId);
		dataInMap.put("Comment", this.f_IN_Comment);
		dataInMap.put("TaskGroupId", this.f_IN_TaskGroupId);

		return dataInMap;
	}
}
