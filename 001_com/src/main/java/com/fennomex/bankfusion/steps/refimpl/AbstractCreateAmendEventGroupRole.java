/*
 * Holds an operation type and an AttachRoleToEventGrpInput as inputs, and a result string as
 * output. Both constructors seed the input object with an event group carrying an empty id and
 * with one empty group entry. Inputs reach the caller through getInDataMap and the result through
 * getOutDataMap. process is empty here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.AttachRoleToEventGrpInput;
import bf.com.oblatro.bf.attributes.EventGroupID;
import bf.com.oblatro.bf.attributes.Group;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCreateAmendEventGroupRole implements ICreateAmendEventGroupRole {

	public AbstractCreateAmendEventGroupRole(BankFusionEnvironment env) {
		// The body uses f_IN_EventGroupRole before assigning it, relying on its field initializer
		// having run first. This local only shares part of the field's name and is a separate
		// variable.
		EventGroupID f_IN_EventGroupRole_EventGroup = new EventGroupID();

		f_IN_EventGroupRole_EventGroup.setEVENTGROUPID("");
		f_IN_EventGroupRole.setEventGroup(f_IN_EventGroupRole_EventGroup);

		Group element0 = new Group();

		element0.setGroupName("");
		// Leaves the group-name list with one placeholder group at index 0 rather than empty.
		f_IN_EventGroupRole.addOrgGroupNames(0, element0);
		this.f_OUT_result = "";
	}

	public AbstractCreateAmendEventGroupRole() {
		EventGroupID f_IN_EventGroupRole_EventGroup = new EventGroupID();

		f_IN_EventGroupRole_EventGroup.setEVENTGROUPID("");
		f_IN_EventGroupRole.setEventGroup(f_IN_EventGroupRole_EventGroup);

		Group element0 = new Group();

		element0.setGroupName("");
		f_IN_EventGroupRole.addOrgGroupNames(0, element0);
		this.f_OUT_result = "";
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {

	}

	public String getF_IN_operationType() {
		return f_IN_operationType;
	}

	public void setF_IN_operationType(String param) {
		this.f_IN_operationType = param;
	}

	public AttachRoleToEventGrpInput getF_IN_EventGroupRole() {
		return f_IN_EventGroupRole;
	}

	public void setF_IN_EventGroupRole(AttachRoleToEventGrpInput param) {
		this.f_IN_EventGroupRole = param;
	}

	/**
	 * Returns a new map on each call holding the current field references, so a null passed to a
	 * setter goes into the map as a null value.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();

		dataInMap.put("operationType", f_IN_operationType);
		dataInMap.put("EventGroupRole", f_IN_EventGroupRole);

		return dataInMap;
	}

	private String f_IN_operationType = "";

	private AttachRoleToEventGrpInput f_IN_EventGroupRole = new AttachRoleToEventGrpInput();

	public String getF_OUT_result() {
		return f_OUT_result;
	}

	public void setF_OUT_result(String param) {
		this.f_OUT_result = param;
	}

	/**
	 * The output map carries only the result, which stays empty unless setF_OUT_result is called.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();

		dataOutMap.put("result", f_OUT_result);

		return dataOutMap;
	}

	private String f_OUT_result;
}
