/*
 * Holds a step's inputs, a BranchStatusList and a target status string, and exposes them through
 * accessors and a name-keyed map; this type declares no output fields. Each constructor gives the
 * list one BranchStatus at index 0, with its fields filled from Utils and SELECT taken from the
 * string false. Each constructor also sets the target status to OFFLINE. process is empty here.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BranchStatus;
import bf.com.oblatro.bankfusion.attributes.BranchStatusList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractUpdateBranchStatus implements IUpdateBranchStatus {

	/**
	 * Needs f_IN_branchList already created by its field initializer, which Java runs before this
	 * body; the no-arg constructor repeats these same steps.
	 */
	public AbstractUpdateBranchStatus(BankFusionEnvironment env) {
		BranchStatus branchStatus = new BranchStatus();
		branchStatus.setSTATUS(Utils.getSTRINGValue(""));
		branchStatus.setBOTYPEID(Utils.getSTRINGValue(""));
		branchStatus.setHOSTIPADDRESS(Utils.getSTRINGValue(""));
		branchStatus.setSRNO(Utils.getINTEGERValue(""));
		branchStatus.setBRANCHCODE(Utils.getSTRINGValue(""));
		branchStatus.setHOSTPORT(Utils.getINTEGERValue(""));
		// SELECT is the only branch field filled from a non-empty string.
		branchStatus.setSELECT(Utils.getBOOLEANValue("false"));
		this.f_IN_branchList.addBranches(0,branchStatus);
		// OFFLINE is the value reported when a caller never calls setF_IN_StatusToUpdate.
		this.f_IN_StatusToUpdate = "OFFLINE";
	}
	
	public AbstractUpdateBranchStatus() {
		BranchStatus branchStatus = new BranchStatus();
		branchStatus.setSTATUS(Utils.getSTRINGValue(""));
		branchStatus.setBOTYPEID(Utils.getSTRINGValue(""));
		branchStatus.setHOSTIPADDRESS(Utils.getSTRINGValue(""));
		branchStatus.setSRNO(Utils.getINTEGERValue(""));
		branchStatus.setBRANCHCODE(Utils.getSTRINGValue(""));
		branchStatus.setHOSTPORT(Utils.getINTEGERValue(""));
		branchStatus.setSELECT(Utils.getBOOLEANValue("false"));
		this.f_IN_branchList.addBranches(0,branchStatus);
		this.f_IN_StatusToUpdate = "OFFLINE";
	}
		
	/**
	 * 	IN
	 */
	private BranchStatusList f_IN_branchList = new BranchStatusList();
	private String f_IN_StatusToUpdate;
	
	/**
	 *	Description: process method to be implemented by the step.
	 */
	public void process(BankFusionEnvironment env)
		throws BankFusionException {
	}
	
	public BranchStatusList getF_IN_branchList(){
		return this.f_IN_branchList;
	}
	public void setF_IN_branchList(BranchStatusList param){
			this.f_IN_branchList = param;
	}
	 
	public String getF_IN_StatusToUpdate(){
		return this.f_IN_StatusToUpdate;
	}
	public void setF_IN_StatusToUpdate(String param){
			this.f_IN_StatusToUpdate = param;
	}
	 
	/**
	 * The map holds the live list reference, so edits to the list after this call still show
	 * through it; replacing the field with the setter does not.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("branchList",f_IN_branchList);
		dataInMap.put("StatusToUpdate",f_IN_StatusToUpdate);
		return dataInMap;
	}	 
}
