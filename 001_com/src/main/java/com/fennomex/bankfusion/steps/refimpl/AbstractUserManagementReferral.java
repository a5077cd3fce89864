/*
 * Carries seven inputs: a tag string, task and service names, an organisation groups table, an
 * untyped input value, a user name and a comment, each with a getter and setter. getInDataMap
 * exports them as one map. Both constructors and process are empty, so every default comes from
 * the field initializers.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

public abstract class AbstractUserManagementReferral implements IUserManagementReferral {

	public AbstractUserManagementReferral(BankFusionEnvironment env) {
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	public AbstractUserManagementReferral() {
	}

	/**
	 * Every string input defaults to "", so getInDataMap holds no null until a setter passes one
	 * in.
	 */
	private String f_IN_tempInputtag = "";
	private String f_IN_TaskName = "";
	private VectorTable f_IN_OrganisationGroups = new VectorTable();
	private String f_IN_ServiceName = "";
	/**
	 * Typed as Object so that any value can be set, with a new String instance as the default.
	 */
	private Object f_IN_InputValue = new String();
	private String f_IN_UserName = "";
	private String f_IN_Comment = "";

	public String getF_IN_tempInputtag() {
		return this.f_IN_tempInputtag;
	}

	public void setF_IN_tempInputtag(String value) {
		this.f_IN_tempInputtag = value;
	}

	public String getF_IN_TaskName() {
		return this.f_IN_TaskName;
	}

	public void setF_IN_TaskName(String value) {
		this.f_IN_TaskName = value;
	}

	public VectorTable getF_IN_OrganisationGroups() {
		return this.f_IN_OrganisationGroups;
	}

	public void setF_IN_OrganisationGroups(VectorTable value) {
		this.f_IN_OrganisationGroups = value;
	}

	public String getF_IN_ServiceName() {
		return this.f_IN_ServiceName;
	}

	public void setF_IN_ServiceName(String value) {
		this.f_IN_ServiceName = value;
	}

	public Object getF_IN_InputValue() {
		return this.f_IN_InputValue;
	}

	public void setF_IN_InputValue(Object value) {
		this.f_IN_InputValue = value;
	}

	public String getF_IN_UserName() {
		return this.f_IN_UserName;
	}

	public void setF_IN_UserName(String value) {
		this.f_IN_UserName = value;
	}

	public String getF_IN_Comment() {
		return this.f_IN_Comment;
	}

	public void setF_IN_Comment(String value) {
		this.f_IN_Comment = value;
	}

	/**
	 * Builds a new HashMap on each call, keyed by field name without the f_IN_ prefix. The values
	 * are the field references, so changes made to the OrganisationGroups table through the map
	 * reach this step.
	 */
	public java.util.Map getInDataMap() {
		java.util.Map dataInMap = new java.util.HashMap();
		dataInMap.put("tempInputtag", f_IN_tempInputtag);
		dataInMap.put("TaskName", f_IN_TaskName);
		dataInMap.put("OrganisationGroups", f_IN_OrganisationGroups);
		dataInMap.put("ServiceName", f_IN_ServiceName);
		dataInMap.put("InputValue", f_IN_InputValue);
		dataInMap.put("UserName", f_IN_UserName);
		dataInMap.put("Comment", f_IN_Comment);
		return dataInMap;
	}
}
