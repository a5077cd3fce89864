/*
 * Holds the inputs and the single output of an event-group create/amend step as plain fields.
 * Either constructor seeds them with defaults: a one-entry list of event codes to remove, an empty
 * action, a false isFromBFTC flag, and an event group holding one placeholder event. Callers fill
 * the inputs through the setters, collect them with getInDataMap, and read the result through
 * getOutDataMap. process does nothing here, so the result stays empty unless setF_OUT_result is
 * called.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventDetails;
import bf.com.oblatro.bf.attributes.EventDetailsList;
import bf.com.oblatro.bf.attributes.EventGroupDetails;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractCreateAmendEventGroup implements ICreateAmendEventGroup {

	/**
	 * Seeds the same defaults as the no-argument constructor, so any change to the defaults must
	 * be made in both.
	 */
	public AbstractCreateAmendEventGroup(BankFusionEnvironment env) {
		EventDetails element0 = new EventDetails();

		element0.setEventCodeNumber(Utils.getINTEGERValue(""));
		element0.setHostModuleId(Utils.getSTRINGValue(""));
		element0.setDescription(Utils.getSTRINGValue(""));

		// This works only because the field initializer for f_IN_EventCodesToRemove runs before
		// the constructor body. The list therefore starts with one placeholder entry at index 0,
		// not empty.
		f_IN_EventCodesToRemove.addEventCode(0, element0);
		this.f_IN_action = "";
		this.f_IN_isFromBFTC = Boolean.valueOf(false);
		// The remaining inputs have no field initializer, so they are set here. Without these
		// lines they would be null, and getInDataMap would map them to null.
		this.f_IN_eventGroup = new EventGroupDetails();

		f_IN_eventGroup.setEVENTGRPDISPLAYNAME("");

		EventDetails element1 = new EventDetails();

		element1.setEventCodeNumber(Utils.getINTEGERValue(""));
		element1.setHostModuleId(Utils.getSTRINGValue(""));
		element1.setDescription(Utils.getSTRINGValue(""));

		// The event group likewise starts with one placeholder event at index 0, so an event list
		// that is not empty does not by itself show that a caller supplied events.
		f_IN_eventGroup.addEvents(0, element1);
		f_IN_eventGroup.setEVENTGRPSHORTDESC("");
		f_IN_eventGroup.setEVENTGROUPID("");
		this.f_OUT_result = "";
	}

	public AbstractCreateAmendEventGroup() {
		EventDetails element0 = new EventDetails();

		element0.setEventCodeNumber(Utils.getINTEGERValue(""));
		element0.setHostModuleId(Utils.getSTRINGValue(""));
		element0.setDescription(Utils.getSTRINGValue(""));

		f_IN_EventCodesToRemove.addEventCode(0, element0);
		this.f_IN_action = "";
		this.f_IN_isFromBFTC = Boolean.valueOf(false);
		this.f_IN_eventGroup = new EventGroupDetails();

		f_IN_eventGroup.setEVENTGRPDISPLAYNAME("");

		EventDetails element1 = new EventDetails();

		element1.setEventCodeNumber(Utils.getINTEGERValue(""));
		element1.setHostModuleId(Utils.getSTRINGValue(""));
		element1.setDescription(Utils.getSTRINGValue(""));

		f_IN_eventGroup.addEvents(0, element1);
		f_IN_eventGroup.setEVENTGRPSHORTDESC("");
		f_IN_eventGroup.setEVENTGROUPID("");
		this.f_OUT_result = "";
	}

	/**
	 * Empty here, so f_OUT_result keeps its empty default unless a subclass overrides this method
	 * or setF_OUT_result is called.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {

	}

	public EventDetailsList getF_IN_EventCodesToRemove() {
		return f_IN_EventCodesToRemove;
	}

	public void setF_IN_EventCodesToRemove(EventDetailsList param) {
		this.f_IN_EventCodesToRemove = param;
	}

	public String getF_IN_action() {
		return f_IN_action;
	}

	public void setF_IN_action(String param) {
		this.f_IN_action = param;
	}

	public Boolean isF_IN_isFromBFTC() {
		return f_IN_isFromBFTC;
	}

	public void setF_IN_isFromBFTC(Boolean param) {
		this.f_IN_isFromBFTC = param;
	}

	public EventGroupDetails getF_IN_eventGroup() {
		return f_IN_eventGroup;
	}

	public void setF_IN_eventGroup(EventGroupDetails param) {
		this.f_IN_eventGroup = param;
	}

	/**
	 * Builds a new HashMap on every call, keyed by input name. The values are the current field
	 * references: a later setter call replaces the field but not the object already placed in an
	 * earlier map.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();

		dataInMap.put("EventCodesToRemove", f_IN_EventCodesToRemove);
		dataInMap.put("action", f_IN_action);
		dataInMap.put("isFromBFTC", f_IN_isFromBFTC);
		dataInMap.put("eventGroup", f_IN_eventGroup);

		return dataInMap;
	}

	/**
	 * This is the only input with a field initializer, and both constructors rely on it by adding
	 * to the list before any assignment.
	 */
	private EventDetailsList f_IN_EventCodesToRemove = new EventDetailsList();

	private String f_IN_action;

	private Boolean f_IN_isFromBFTC;

	private EventGroupDetails f_IN_eventGroup;

	public String getF_OUT_result() {
		return f_OUT_result;
	}

	public void setF_OUT_result(String param) {
		this.f_OUT_result = param;
	}

	/**
	 * Holds just the result entry, again in a new map per call.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();

		dataOutMap.put("result", f_OUT_result);

		return dataOutMap;
	}

	private String f_OUT_result;
}
