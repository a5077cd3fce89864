/*
 * Holds the inputs for an event code validation step: one event code detail record, a process name
 * and a list of messages to remove. Both constructors build the same defaults, filling the detail
 * record field by field and seeding each message list with one blank message entry at index 0.
 * Setters swap whole objects, and getInDataMap returns the current references keyed by field name
 * without the f_IN_ prefix. The process method has an empty body, so nothing is checked here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.EventCodeDetails;
import bf.com.oblatro.bf.attributes.EventCodeMsgDetails;
import bf.com.oblatro.bf.attributes.EventCodeMsgDetailsList;
import bf.com.oblatro.bf.attributes.EventCodeNum;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractEventCodeValidation implements IEventCodeValidation
{
	/**
	 * Empty body: calling it on an instance whose class does not override it does nothing.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException{};
	private EventCodeDetails f_IN_EventCodeDetail;
	private String f_IN_processName;
	private EventCodeMsgDetailsList f_IN_EventCodemsgListToRemove;

	/**
	 * Sets up exactly the same defaults as the no-argument constructor below.
	 */
	public AbstractEventCodeValidation(BankFusionEnvironment env)
	{
		super();
		f_IN_EventCodeDetail = new EventCodeDetails();
		EventCodeNum f_IN_EventCodeDetailGet = new EventCodeNum();
		// The event code number is wrapped in its own EventCodeNum object, built from the string
		// "0", and attached to the detail record rather than set as a plain field.
		f_IN_EventCodeDetailGet.setEVENTCODENUMBER(Utils.getINTEGERValue("0"));f_IN_EventCodeDetail.setEventCodeNumber(f_IN_EventCodeDetailGet);
		f_IN_EventCodeDetail.setHOSTID("");
		f_IN_EventCodeDetail.setEVENTCODEID("");
		f_IN_EventCodeDetail.setHANDLER("");
		f_IN_EventCodeDetail.setSEVERITY("");
		EventCodeMsgDetails f_IN_EventCodeDetailGetEventCodeMsgDetails = new EventCodeMsgDetails();
		// The detail record gets one placeholder message at index 0, with its design-time message,
		// run-time message and locale each taken from Utils given an empty string.
		f_IN_EventCodeDetailGetEventCodeMsgDetails.setDESIGNTIMEMESSAGE(Utils.getSTRINGValue(""));f_IN_EventCodeDetailGetEventCodeMsgDetails.setRUNTIMEMESSAGE(Utils.getSTRINGValue(""));f_IN_EventCodeDetailGetEventCodeMsgDetails.setLOCALE(Utils.getSTRINGValue(""));f_IN_EventCodeDetail.addEventCodeMsgDetails(0, f_IN_EventCodeDetailGetEventCodeMsgDetails);
		f_IN_EventCodeDetail.setDESCRIPTION("");
		// The three flags COLLECTIBLE, USERCONFIGURABLE and HANDLEABLE are each built from the
		// string "false" through Utils.
		f_IN_EventCodeDetail.setCOLLECTIBLE(Utils.getBOOLEANValue("false"));
		f_IN_EventCodeDetail.setUSERCONFIGURABLE(Utils.getBOOLEANValue("false"));
		f_IN_EventCodeDetail.setHOSTMODULEID("");
		f_IN_EventCodeDetail.setHANDLEABLE(Utils.getBOOLEANValue("false"));
		f_IN_processName = "";
		f_IN_EventCodemsgListToRemove = new EventCodeMsgDetailsList();
		EventCodeMsgDetails f_IN_EventCodemsgListToRemoveGet = new EventCodeMsgDetails();
		// The remove list is seeded the same way, so a new instance holds one blank message in it
		// rather than none.
		f_IN_EventCodemsgListToRemoveGet.setDESIGNTIMEMESSAGE(Utils.getSTRINGValue(""));f_IN_EventCodemsgListToRemoveGet.setRUNTIMEMESSAGE(Utils.getSTRINGValue(""));f_IN_EventCodemsgListToRemoveGet.setLOCALE(Utils.getSTRINGValue(""));f_IN_EventCodemsgListToRemove.addEventCodeMsgDetails(0, f_IN_EventCodemsgListToRemoveGet);
	}

	public AbstractEventCodeValidation()
	{
		super();
		f_IN_EventCodeDetail = new EventCodeDetails();
		EventCodeNum f_IN_EventCodeDetailGet = new EventCodeNum();
		f_IN_EventCodeDetailGet.setEVENTCODENUMBER(Utils.getINTEGERValue("0"));f_IN_EventCodeDetail.setEventCodeNumber(f_IN_EventCodeDetailGet);
		f_IN_EventCodeDetail.setHOSTID("");
		f_IN_EventCodeDetail.setEVENTCODEID("");
		f_IN_EventCodeDetail.setHANDLER("");
		f_IN_EventCodeDetail.setSEVERITY("");
		EventCodeMsgDetails f_IN_EventCodeDetailGetEventCodeMsgDetails = new EventCodeMsgDetails();
		f_IN_EventCodeDetailGetEventCodeMsgDetails.setDESIGNTIMEMESSAGE(Utils.getSTRINGValue(""));f_IN_EventCodeDetailGetEventCodeMsgDetails.setRUNTIMEMESSAGE(Utils.getSTRINGValue(""));f_IN_EventCodeDetailGetEventCodeMsgDetails.setLOCALE(Utils.getSTRINGValue(""));f_IN_EventCodeDetail.addEventCodeMsgDetails(0, f_IN_EventCodeDetailGetEventCodeMsgDetails);
		f_IN_EventCodeDetail.setDESCRIPTION("");
		f_IN_EventCodeDetail.setCOLLECTIBLE(Utils.getBOOLEANValue("false"));
		f_IN_EventCodeDetail.setUSERCONFIGURABLE(Utils.getBOOLEANValue("false"));
		f_IN_EventCodeDetail.setHOSTMODULEID("");
		f_IN_EventCodeDetail.setHANDLEABLE(Utils.getBOOLEANValue("false"));
		f_IN_processName = "";
		f_IN_EventCodemsgListToRemove = new EventCodeMsgDetailsList();
		EventCodeMsgDetails f_IN_EventCodemsgListToRemoveGet = new EventCodeMsgDetails();
		f_IN_EventCodemsgListToRemoveGet.setDESIGNTIMEMESSAGE(Utils.getSTRINGValue(""));f_IN_EventCodemsgListToRemoveGet.setRUNTIMEMESSAGE(Utils.getSTRINGValue(""));f_IN_EventCodemsgListToRemoveGet.setLOCALE(Utils.getSTRINGValue(""));f_IN_EventCodemsgListToRemove.addEventCodeMsgDetails(0, f_IN_EventCodemsgListToRemoveGet);
	}

	/**
	 * Returns the live detail record, so changes to its fields alter what getInDataMap later hands
	 * out.
	 */
	public EventCodeDetails getF_IN_EventCodeDetail()
	{
		return this.f_IN_EventCodeDetail;
	}
    /**
     * Replaces the whole detail record, including its event code number and messages, with no null
     * check.
     */
    public void setF_IN_EventCodeDetail(EventCodeDetails value)
	{
		this.f_IN_EventCodeDetail=value;
	}
	public String getF_IN_processName()
	{
		return this.f_IN_processName;
	}
    public void setF_IN_processName(String value)
	{
		this.f_IN_processName=value;
	}
	public EventCodeMsgDetailsList getF_IN_EventCodemsgListToRemove()
	{
		return this.f_IN_EventCodemsgListToRemove;
	}
    public void setF_IN_EventCodemsgListToRemove(EventCodeMsgDetailsList value)
	{
		this.f_IN_EventCodemsgListToRemove=value;
	}


	/**
	 * Builds a new raw HashMap on each call with three entries: EventCodeDetail, processName and
	 * EventCodemsgListToRemove. Their values are the current field references, not copies.
	 */
	public Map getInDataMap(){
	  Map dataInMap = new HashMap();
	  dataInMap.put("EventCodeDetail",f_IN_EventCodeDetail);dataInMap.put("processName",f_IN_processName);dataInMap.put("EventCodemsgListToRemove",f_IN_EventCodemsgListToRemove);	  return dataInMap;
	}

}
