/*
 * Holds the inputs for an event group validation step: event codes to remove, group ids to delete,
 * a process name, one event group detail record and a boxed flag isFromBFTC. Both constructors
 * create identical defaults in which each list-like object, including the events inside the group
 * detail, already holds one placeholder entry at index 0. Setters replace whole objects, and
 * getInDataMap exposes the current references by field name without the f_IN_ prefix. The process
 * method has an empty body.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventDetails;
import bf.com.oblatro.bf.attributes.EventDetailsList;
import bf.com.oblatro.bf.attributes.EventGroupDetails;
import bf.com.oblatro.bf.attributes.EventGroupID;
import bf.com.oblatro.bf.attributes.EventGroups;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractEventGroupValidation implements IEventGroupValidation
{
	/**
	 * Empty body: an instance whose class does not override it performs no work when this is
	 * called.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException{};
	private EventDetailsList f_IN_EventCodesToRemove;
	private EventGroups f_IN_EventGroupsForDelete;
	private String f_IN_processName;
	private EventGroupDetails f_IN_EventGroupDetail;
	private Boolean f_IN_isFromBFTC;

	/**
	 * Uses the same default construction as the no-argument constructor below.
	 */
	public AbstractEventGroupValidation(BankFusionEnvironment env)
	{
		super();
		f_IN_EventCodesToRemove = new EventDetailsList();
		EventDetails f_IN_EventCodesToRemoveGet = new EventDetails();
		// The removal list starts with one placeholder event whose number, host module id and
		// description all come from Utils given an empty string.
		f_IN_EventCodesToRemoveGet.setEventCodeNumber(Utils.getINTEGERValue(""));f_IN_EventCodesToRemoveGet.setHostModuleId(Utils.getSTRINGValue(""));f_IN_EventCodesToRemoveGet.setDescription(Utils.getSTRINGValue(""));f_IN_EventCodesToRemove.addEventCode(0, f_IN_EventCodesToRemoveGet);
		f_IN_EventGroupsForDelete = new EventGroups();
		EventGroupID f_IN_EventGroupsForDeleteGet = new EventGroupID();
		// The group ids for deletion likewise start with one placeholder id at index 0.
		f_IN_EventGroupsForDeleteGet.setEVENTGROUPID(Utils.getSTRINGValue(""));f_IN_EventGroupsForDelete.addEventGroupIds(0, f_IN_EventGroupsForDeleteGet);
		f_IN_processName = "";
		f_IN_EventGroupDetail = new EventGroupDetails();
		f_IN_EventGroupDetail.setEVENTGRPDISPLAYNAME("");
		EventDetails f_IN_EventGroupDetailGetEvents = new EventDetails();
		// The group detail carries its own events list, seeded with one placeholder event built
		// the same way as the removal-list entry but kept as a separate object from it.
		f_IN_EventGroupDetailGetEvents.setEventCodeNumber(Utils.getINTEGERValue(""));f_IN_EventGroupDetailGetEvents.setHostModuleId(Utils.getSTRINGValue(""));f_IN_EventGroupDetailGetEvents.setDescription(Utils.getSTRINGValue(""));f_IN_EventGroupDetail.addEvents(0, f_IN_EventGroupDetailGetEvents);
		f_IN_EventGroupDetail.setEVENTGRPSHORTDESC("");
		f_IN_EventGroupDetail.setEVENTGROUPID("");
		// Defaults to FALSE, but the setter accepts null, so the getter can return null.
		f_IN_isFromBFTC = Boolean.FALSE;
	}

	public AbstractEventGroupValidation()
	{
		super();
		f_IN_EventCodesToRemove = new EventDetailsList();
		EventDetails f_IN_EventCodesToRemoveGet = new EventDetails();
		f_IN_EventCodesToRemoveGet.setEventCodeNumber(Utils.getINTEGERValue(""));f_IN_EventCodesToRemoveGet.setHostModuleId(Utils.getSTRINGValue(""));f_IN_EventCodesToRemoveGet.setDescription(Utils.getSTRINGValue(""));f_IN_EventCodesToRemove.addEventCode(0, f_IN_EventCodesToRemoveGet);
		f_IN_EventGroupsForDelete = new EventGroups();
		EventGroupID f_IN_EventGroupsForDeleteGet = new EventGroupID();
		f_IN_EventGroupsForDeleteGet.setEVENTGROUPID(Utils.getSTRINGValue(""));f_IN_EventGroupsForDelete.addEventGroupIds(0, f_IN_EventGroupsForDeleteGet);
		f_IN_processName = "";
		f_IN_EventGroupDetail = new EventGroupDetails();
		f_IN_EventGroupDetail.setEVENTGRPDISPLAYNAME("");
		EventDetails f_IN_EventGroupDetailGetEvents = new EventDetails();
		f_IN_EventGroupDetailGetEvents.setEventCodeNumber(Utils.getINTEGERValue(""));f_IN_EventGroupDetailGetEvents.setHostModuleId(Utils.getSTRINGValue(""));f_IN_EventGroupDetailGetEvents.setDescription(Utils.getSTRINGValue(""));f_IN_EventGroupDetail.addEvents(0, f_IN_EventGroupDetailGetEvents);
		f_IN_EventGroupDetail.setEVENTGRPSHORTDESC("");
		f_IN_EventGroupDetail.setEVENTGROUPID("");
		f_IN_isFromBFTC = Boolean.FALSE;
	}

	public EventDetailsList getF_IN_EventCodesToRemove()
	{
		return this.f_IN_EventCodesToRemove;
	}
    public void setF_IN_EventCodesToRemove(EventDetailsList value)
	{
		this.f_IN_EventCodesToRemove=value;
	}
	public EventGroups getF_IN_EventGroupsForDelete()
	{
		return this.f_IN_EventGroupsForDelete;
	}
    public void setF_IN_EventGroupsForDelete(EventGroups value)
	{
		this.f_IN_EventGroupsForDelete=value;
	}
	public String getF_IN_processName()
	{
		return this.f_IN_processName;
	}
    public void setF_IN_processName(String value)
	{
		this.f_IN_processName=value;
	}
	public EventGroupDetails getF_IN_EventGroupDetail()
	{
		return this.f_IN_EventGroupDetail;
	}
    public void setF_IN_EventGroupDetail(EventGroupDetails value)
	{
		this.f_IN_EventGroupDetail=value;
	}
	/**
	 * Returns the boxed value directly, and unboxing it to a primitive boolean throws
	 * NullPointerException if null was stored.
	 */
	public Boolean isF_IN_isFromBFTC()
	{
		return this.f_IN_isFromBFTC;
	}
    public void setF_IN_isFromBFTC(Boolean value)
	{
		this.f_IN_isFromBFTC=value;
	}


	/**
	 * Creates a new raw HashMap on each call with five entries holding the current field
	 * references. Editing the map leaves the fields as they are, while editing an object taken
	 * from it changes this step's input.
	 */
	public Map getInDataMap(){
	  Map dataInMap = new HashMap();
	  dataInMap.put("EventCodesToRemove",f_IN_EventCodesToRemove);dataInMap.put("EventGroupsForDelete",f_IN_EventGroupsForDelete);dataInMap.put("processName",f_IN_processName);dataInMap.put("EventGroupDetail",f_IN_EventGroupDetail);dataInMap.put("isFromBFTC",f_IN_isFromBFTC);	  return dataInMap;
	}

}
