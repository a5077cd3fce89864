/*
 * Holds the inputs and output of an activity step that amends an application. The inputs are lists
 * of versions and modules to change, a creation time, a user id and an application id, and the
 * output is a Result. Both constructors run the same body: each seeds the version list and the
 * module list with one entry at index 0 whose fields come from Utils.getSTRINGValue(""), and sets
 * the Result's status from Utils.getBOOLEANValue("false") with an empty message. getInDataMap and
 * getOutDataMap put the current field references into a new HashMap on each call, and process does
 * nothing here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.AmendModuleList;
import bf.com.oblatro.bankfusion.attributes.AmendVersionList;
import bf.com.oblatro.bankfusion.attributes.Application;
import bf.com.oblatro.bf.attributes.Result;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAmendApplication implements IAmendApplication {

	/**
	 * The two constructor bodies are identical and ignore the environment, so a change to any
	 * default must be made in both.
	 */
	public AbstractAmendApplication(BankFusionEnvironment env) {
		bf.com.oblatro.bankfusion.attributes.AmendVersion amendversion = new bf.com.oblatro.bankfusion.attributes.AmendVersion();
		amendversion.setVersionToAmend(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		amendversion.setNewValue(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		// This works although the field is declared below, because Java runs field initializers
		// before the constructor body, so f_IN_AmendVersionList is already a new list here.
		f_IN_AmendVersionList.addAmendVersion(0, amendversion);
		// The timestamp stays at the epoch and the user id stays empty until a setter replaces
		// them.
		f_IN_CreateDateTime = new Timestamp(0L);
		f_IN_userid = "";
		f_IN_ApplicationID = new bf.com.oblatro.bankfusion.attributes.Application();
		f_IN_ApplicationID.setApplicationId(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		// Unlike the version list, the module list has no initializer, so it is created here
		// before its first entry is added.
		f_IN_AmendModuleList = new bf.com.oblatro.bankfusion.attributes.AmendModuleList();
		bf.com.oblatro.bankfusion.attributes.AmendModule amendmodule = new bf.com.oblatro.bankfusion.attributes.AmendModule();
		amendmodule.setModuleToAmend(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		amendmodule.setNewValue(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		f_IN_AmendModuleList.addAmendModule(0, amendmodule);
		f_OUT_Status = new bf.com.oblatro.bf.attributes.Result();
		f_OUT_Status.setStatus(com.fennomex.bankfusion.utils.Utils.getBOOLEANValue("false"));
		f_OUT_Status.setMessage("");
	}

	public AbstractAmendApplication (){
		bf.com.oblatro.bankfusion.attributes.AmendVersion amendversion = new bf.com.oblatro.bankfusion.attributes.AmendVersion();
		amendversion.setVersionToAmend(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		amendversion.setNewValue(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		f_IN_AmendVersionList.addAmendVersion(0, amendversion);
		f_IN_CreateDateTime = new Timestamp(0L);
		f_IN_userid = "";
		f_IN_ApplicationID = new bf.com.oblatro.bankfusion.attributes.Application();
		f_IN_ApplicationID.setApplicationId(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		f_IN_AmendModuleList = new bf.com.oblatro.bankfusion.attributes.AmendModuleList();
		bf.com.oblatro.bankfusion.attributes.AmendModule amendmodule = new bf.com.oblatro.bankfusion.attributes.AmendModule();
		amendmodule.setModuleToAmend(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		amendmodule.setNewValue(com.fennomex.bankfusion.utils.Utils.getSTRINGValue(""));
		f_IN_AmendModuleList.addAmendModule(0, amendmodule);
		f_OUT_Status = new bf.com.oblatro.bf.attributes.Result();
		f_OUT_Status.setStatus(com.fennomex.bankfusion.utils.Utils.getBOOLEANValue("false"));
		f_OUT_Status.setMessage("");
	}
	
	private AmendVersionList f_IN_AmendVersionList = new AmendVersionList();
	/**
	 * These fields have no initializer, so they are null until a constructor assigns them.
	 */
	private Timestamp f_IN_CreateDateTime;
	private String f_IN_userid;
	private Application f_IN_ApplicationID;
	private AmendModuleList f_IN_AmendModuleList;
	private Result f_OUT_Status;



	/**
	 * Does nothing here; subclasses override it.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	public AmendVersionList getF_IN_AmendVersionList () {
		return f_IN_AmendVersionList;
	}

	public void setF_IN_AmendVersionList (AmendVersionList param) {
		this.f_IN_AmendVersionList = param;
	}

	public Timestamp getF_IN_CreateDateTime () {
		return f_IN_CreateDateTime;
	}

	public void setF_IN_CreateDateTime (Timestamp param) {
		this.f_IN_CreateDateTime = param;
	}

	public String getF_IN_userid () {
		return f_IN_userid;
	}

	public void setF_IN_userid (String param) {
		this.f_IN_userid = param;
	}

	public Application getF_IN_ApplicationID () {
		return f_IN_ApplicationID;
	}

	public void setF_IN_ApplicationID (Application param) {
		this.f_IN_ApplicationID = param;
	}

	public AmendModuleList getF_IN_AmendModuleList () {
		return f_IN_AmendModuleList;
	}

	public void setF_IN_AmendModuleList (AmendModuleList param) {
		this.f_IN_AmendModuleList = param;
	}

	/**
	 * Keys are the field names without the f_IN_ prefix; the seeded lists and the application
	 * object go in by reference, not as copies.
	 */
	public Map getInDataMap () {
		Map dataInMap = new HashMap(); 
		dataInMap.put("AmendVersionList", f_IN_AmendVersionList);
		dataInMap.put("CreateDateTime", f_IN_CreateDateTime);
		dataInMap.put("userid", f_IN_userid);
		dataInMap.put("ApplicationID", f_IN_ApplicationID);
		dataInMap.put("AmendModuleList", f_IN_AmendModuleList);
		return dataInMap;

	}

	public Result getF_OUT_Status () {
		return f_OUT_Status;
	}

	public void setF_OUT_Status (Result param) {
		this.f_OUT_Status = param;
	}

	/**
	 * Only the Result is reported, under the key "Status".
	 */
	public Map getOutDataMap () {
		Map dataOutMap = new HashMap(); 
		dataOutMap.put("Status", f_OUT_Status);
		return dataOutMap;

	}




}
