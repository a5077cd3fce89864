/*
 * Holds two inputs for a branch status step: a typed branch status list and a generic table. Each
 * constructor seeds the list with one default row. The row's text and integer fields are built
 * from empty strings and its select flag from "false". The constructor then gives the table a new
 * empty VectorTable. getInDataMap returns both fields in a fresh map, and the base process does
 * nothing.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.BranchStatus;
import bf.com.oblatro.bankfusion.attributes.BranchStatusList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * AbstractInsertOrUpdateInBranchStatusTable.java
 */

public abstract class AbstractInsertOrUpdateInBranchStatusTable implements IInsertOrUpdateInBranchStatusTable {

	
	/**
	 * env is unused. This body matches the no-argument constructor, so any change to the seed row
	 * must be made in both.
	 */
	public AbstractInsertOrUpdateInBranchStatusTable(BankFusionEnvironment env)
	{		
		BranchStatus branchStatus = new BranchStatus();
		branchStatus.setSTATUS(Utils.getSTRINGValue(""));
		branchStatus.setBOTYPEID(Utils.getSTRINGValue(""));
		branchStatus.setHOSTIPADDRESS(Utils.getSTRINGValue(""));
		branchStatus.setSRNO(Utils.getINTEGERValue(""));
		branchStatus.setBRANCHCODE(Utils.getSTRINGValue(""));
		branchStatus.setHOSTPORT(Utils.getINTEGERValue(""));
		branchStatus.setSELECT(Utils.getBOOLEANValue("false"));
		// The list already exists at this point because field initializers run before the
		// constructor body, even though its declaration comes later in the file.
		this.f_IN_branchStatusList.addBranches(0,branchStatus);
		this.f_IN_branchStatus = new VectorTable();
	}

	public AbstractInsertOrUpdateInBranchStatusTable()
	{
		BranchStatus branchStatus = new BranchStatus();
		branchStatus.setSTATUS(Utils.getSTRINGValue(""));
		branchStatus.setBOTYPEID(Utils.getSTRINGValue(""));
		branchStatus.setHOSTIPADDRESS(Utils.getSTRINGValue(""));
		branchStatus.setSRNO(Utils.getINTEGERValue(""));
		branchStatus.setBRANCHCODE(Utils.getSTRINGValue(""));
		branchStatus.setHOSTPORT(Utils.getINTEGERValue(""));
		branchStatus.setSELECT(Utils.getBOOLEANValue("false"));
		this.f_IN_branchStatusList.addBranches(0,branchStatus);
		this.f_IN_branchStatus = new VectorTable();
	}

	private BranchStatusList f_IN_branchStatusList = new BranchStatusList();
	/**
	 * This field has no initializer. Both constructors assign it, so it is non-null after
	 * construction until a setter replaces it.
	 */
	private VectorTable f_IN_branchStatus;
	
	public void process(BankFusionEnvironment env) throws BankFusionException
	{		
	}

	public BranchStatusList getF_IN_branchStatusList()
	{
		return f_IN_branchStatusList;
	}

	public void setF_IN_branchStatusList(BranchStatusList branchStatusList)
	{
		this.f_IN_branchStatusList = branchStatusList;
	}

	public VectorTable getF_IN_branchStatus()
	{
		return f_IN_branchStatus;
	}

	public void setF_IN_branchStatus(VectorTable branchStatus)
	{
		this.f_IN_branchStatus = branchStatus;
	}

	public Map getInDataMap()
	{
		Map dataInMap = new HashMap();
		dataInMap.put("branchStatusList",f_IN_branchStatusList);
		dataInMap.put("branchStatus",f_IN_branchStatus);
		return dataInMap;
	}
}
