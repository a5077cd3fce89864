/*
 * Holds the inputs and the single output of an event-code create/amend/delete step and hands them
 * over as maps keyed by name. Both constructors give every field a default, so each getter returns
 * a non-null value on a fresh instance. The defaults are an event-code record built from empty,
 * zero and false literals, and a removal list with one blank message entry. Callers replace or
 * edit these through the setters and getters. getInDataMap and getOutDataMap read whatever the
 * fields hold at the moment they are called.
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

/**
 * Abstract, so a subclass is needed to create an instance; it holds the field storage behind the
 * interface's accessors.
 */
public abstract class AbstractCreateAmendDeleteEventCode implements ICreateAmendDeleteEventCode {
   
	/**
	 * Java runs field initializers after super() and before the rest of this body, so the removal
	 * list declared further down already exists when the first placeholder is added to it.
	 */
	public AbstractCreateAmendDeleteEventCode()
	{
		super();
		// One placeholder message entry, built from Utils-converted empty literals, goes in at
		// index 0, so the removal list starts with a blank entry instead of none.
		EventCodeMsgDetails tmpEventCodeMsgDetails = new EventCodeMsgDetails();
		tmpEventCodeMsgDetails.setDESIGNTIMEMESSAGE(Utils.getSTRINGValue(""));
		tmpEventCodeMsgDetails.setRUNTIMEMESSAGE(Utils.getSTRINGValue(""));
		tmpEventCodeMsgDetails.setLOCALE(Utils.getSTRINGValue(""));
		f_IN_EventCodeMsgListToRemove.addEventCodeMsgDetails(0,tmpEventCodeMsgDetails);
		this.f_IN_EventCode = new bf.com.oblatro.bf.attributes.EventCodeDetails();
		bf.com.oblatro.bf.attributes.EventCodeNum tmpEventCodeNum = new bf.com.oblatro.bf.attributes.EventCodeNum();
		// The Utils result is cast to Integer and unboxed, so a value of another type would fail
		// here with ClassCastException, and null with NullPointerException.
		tmpEventCodeNum.setEVENTCODENUMBER(((Integer)Utils.getINTEGERValue("0")).intValue());
		this.f_IN_EventCode.setEventCodeNumber(tmpEventCodeNum);
		this.f_IN_EventCode.setHOSTID("");
		this.f_IN_EventCode.setEVENTCODEID("");
		this.f_IN_EventCode.setHANDLER("");
		this.f_IN_EventCode.setSEVERITY("");
		// A second, separate entry object goes into the event code's own message list, so the two
		// lists never share one instance and editing one leaves the other as it was.
		tmpEventCodeMsgDetails = new EventCodeMsgDetails();
		tmpEventCodeMsgDetails.setDESIGNTIMEMESSAGE(Utils.getSTRINGValue(""));
		tmpEventCodeMsgDetails.setRUNTIMEMESSAGE(Utils.getSTRINGValue(""));
		tmpEventCodeMsgDetails.setLOCALE(Utils.getSTRINGValue(""));
		f_IN_EventCode.addEventCodeMsgDetails(0,tmpEventCodeMsgDetails);
		this.f_IN_EventCode.setDESCRIPTION("");
		this.f_IN_EventCode.setCOLLECTIBLE(((Boolean)Utils.getBOOLEANValue("false")).booleanValue());
		this.f_IN_EventCode.setUSERCONFIGURABLE(((Boolean)Utils.getBOOLEANValue("false")).booleanValue());
		this.f_IN_EventCode.setHOSTMODULEID("");
		this.f_IN_EventCode.setHANDLEABLE(((Boolean)Utils.getBOOLEANValue("false")).booleanValue());
		this.f_IN_ProcessName = "";
		this.f_IN_isFromBFTC = Boolean.FALSE;
		this.f_OUT_result = "";
	}
    
    /**
     * Sets the same defaults as the no-argument constructor, step for step, so a change to the
     * defaults has to be made in both.
     */
    public AbstractCreateAmendDeleteEventCode(BankFusionEnvironment env) {
    	super();
		EventCodeMsgDetails tmpEventCodeMsgDetails = new EventCodeMsgDetails();
		tmpEventCodeMsgDetails.setDESIGNTIMEMESSAGE(Utils.getSTRINGValue(""));
		tmpEventCodeMsgDetails.setRUNTIMEMESSAGE(Utils.getSTRINGValue(""));
		tmpEventCodeMsgDetails.setLOCALE(Utils.getSTRINGValue(""));
		f_IN_EventCodeMsgListToRemove.addEventCodeMsgDetails(0,tmpEventCodeMsgDetails);
		this.f_IN_EventCode = new bf.com.oblatro.bf.attributes.EventCodeDetails();
		bf.com.oblatro.bf.attributes.EventCodeNum tmpEventCodeNum = new bf.com.oblatro.bf.attributes.EventCodeNum();
		tmpEventCodeNum.setEVENTCODENUMBER(((Integer)Utils.getINTEGERValue("0")).intValue());
		this.f_IN_EventCode.setEventCodeNumber(tmpEventCodeNum);
		this.f_IN_EventCode.setHOSTID("");
		this.f_IN_EventCode.setEVENTCODEID("");
		this.f_IN_EventCode.setHANDLER("");
		this.f_IN_EventCode.setSEVERITY("");
		tmpEventCodeMsgDetails = new EventCodeMsgDetails();
		tmpEventCodeMsgDetails.setDESIGNTIMEMESSAGE(Utils.getSTRINGValue(""));
		tmpEventCodeMsgDetails.setRUNTIMEMESSAGE(Utils.getSTRINGValue(""));
		tmpEventCodeMsgDetails.setLOCALE(Utils.getSTRINGValue(""));
		f_IN_EventCode.addEventCodeMsgDetails(0,tmpEventCodeMsgDetails);
		this.f_IN_EventCode.setDESCRIPTION("");
		this.f_IN_EventCode.setCOLLECTIBLE(((Boolean)Utils.getBOOLEANValue("false")).booleanValue());
		this.f_IN_EventCode.setUSERCONFIGURABLE(((Boolean)Utils.getBOOLEANValue("false")).booleanValue());
		this.f_IN_EventCode.setHOSTMODULEID("");
		this.f_IN_EventCode.setHANDLEABLE(((Boolean)Utils.getBOOLEANValue("false")).booleanValue());
		this.f_IN_ProcessName = "";
		this.f_IN_isFromBFTC = Boolean.FALSE;
		this.f_OUT_result = "";
	}

	/**
	 * Unlike the other fields, this one is initialized at its declaration, which is what lets the
	 * constructors add to it before assigning anything else.
	 */
	private EventCodeMsgDetailsList f_IN_EventCodeMsgListToRemove = new EventCodeMsgDetailsList();
	private EventCodeDetails f_IN_EventCode;
	private String f_IN_ProcessName;
	/**
	 * A boxed Boolean, so a setter may store null, and a caller that unboxes the getter's result
	 * would then get a NullPointerException.
	 */
	private Boolean f_IN_isFromBFTC;
	private String f_OUT_result;

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteEventCode#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	public void process(final BankFusionEnvironment env) throws BankFusionException {
		//	Stub implementation
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteEventCode#getF_IN_EventCodeMsgListToRemove()
	 */
	public EventCodeMsgDetailsList getF_IN_EventCodeMsgListToRemove() {
		// Returns the live list, so changes a caller makes to it also show up in the next
		// getInDataMap result.
		return this.f_IN_EventCodeMsgListToRemove;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteEventCode#setF_IN_EventCodeMsgListToRemove(bf.com.oblatro.bf.attributes.EventCodeMsgDetailsList)
	 */
	public void setF_IN_EventCodeMsgListToRemove(EventCodeMsgDetailsList param) {
		// Stores the given reference without copying it and drops the placeholder list entirely;
		// null is accepted and would reach the input map as a null value.
		this.f_IN_EventCodeMsgListToRemove = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteEventCode#getF_IN_EventCode()
	 */
	public EventCodeDetails getF_IN_EventCode() {
		// Returns the live record, so editing it changes what this step later exposes.
		return this.f_IN_EventCode;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteEventCode#setF_IN_EventCode(bf.com.oblatro.bf.attributes.EventCodeDetails)
	 */
	public void setF_IN_EventCode(EventCodeDetails param) {
		this.f_IN_EventCode = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteEventCode#getF_IN_ProcessName()
	 */
	public String getF_IN_ProcessName() {
		return this.f_IN_ProcessName;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteEventCode#setF_IN_ProcessName(java.lang.String)
	 */
	public void setF_IN_ProcessName(String param) {
		this.f_IN_ProcessName = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteEventCode#isF_IN_isFromBFTC()
	 */
	public Boolean isF_IN_isFromBFTC() {
		return this.f_IN_isFromBFTC;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteEventCode#setF_IN_isFromBFTC(java.lang.Boolean)
	 */
	public void setF_IN_isFromBFTC(Boolean param) {
		this.f_IN_isFromBFTC = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteEventCode#getInDataMap()
	 */
	public Map getInDataMap() {
		// A new HashMap is built on each call, so adding or removing keys in the result does not
		// touch this object, but its values are the field references themselves. Each key is the
		// field name without the f_IN_ prefix, so f_IN_ProcessName goes in under ProcessName.
		// HashMap allows null values, so a field set to null still appears as a key mapped to
		// null.
		Map dataInMap = new HashMap();
		dataInMap.put("EventCodeMsgListToRemove", this.f_IN_EventCodeMsgListToRemove);
		dataInMap.put("EventCode", this.f_IN_EventCode);
		dataInMap.put("ProcessName", this.f_IN_ProcessName);
		dataInMap.put("isFromBFTC", this.f_IN_isFromBFTC);
		return dataInMap;
	};

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteEventCode#getF_OUT_result()
	 */
	public String getF_OUT_result() {
		return this.f_OUT_result;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteEventCode#setF_OUT_result(java.lang.String)
	 */
	public void setF_OUT_result(String param) {
		this.f_OUT_result = param;
	}

	 
	/* (non-Javadoc)
	 * @see com.fennomex.bankfusion.steps.refimpl.ICreateAmendDeleteEventCode#getOutDataMap()
	 */
	public Map getOutDataMap() {
		// Only the result key is written, so readers see exactly what setF_OUT_result last stored,
		// or the empty-string default.
		Map dataOutMap = new HashMap();
		dataOutMap.put("result", this.f_OUT_result);
		return dataOutMap;
	}

}
