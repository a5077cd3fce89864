/*
 * Holds one input, a supervisor list, for a step whose base process does nothing. Both
 * constructors seed the list with one row whose name comes from an empty string and whose select
 * flag comes from "false". getInDataMap returns the list under SupervisorList.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.all.Supervisor;
import bf.com.oblatro.bankfusion.attributes.all.SupervisorList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * AbstractIsDataExist.java
 */

public abstract class AbstractIsDataExist implements IIsDataExist {

	
	public AbstractIsDataExist(BankFusionEnvironment env)
	{		
		Supervisor supervisor = new Supervisor();
		supervisor.setSUPERVISORNAME(Utils.getSTRINGValue(""));
		supervisor.setSELECT(Utils.getBOOLEANValue("false"));
		// The list field is already set when this runs, because field initializers execute before
		// the constructor body.
		this.f_IN_SupervisorList.addSupervisorList(0,supervisor);
	}

	public AbstractIsDataExist()
	{
		Supervisor supervisor = new Supervisor();
		supervisor.setSUPERVISORNAME(Utils.getSTRINGValue(""));
		supervisor.setSELECT(Utils.getBOOLEANValue("false"));
		this.f_IN_SupervisorList.addSupervisorList(0,supervisor);
	}

	private SupervisorList f_IN_SupervisorList = new SupervisorList();
	
	public void process(BankFusionEnvironment env) throws BankFusionException
	{		
	}

	public SupervisorList getF_IN_SupervisorList()
	{
		return f_IN_SupervisorList;
	}

	/**
	 * This replaces the seeded list outright, so the default row does not carry over.
	 */
	public void setF_IN_SupervisorList(SupervisorList supervisorList)
	{
		this.f_IN_SupervisorList = supervisorList;
	}

	public Map getInDataMap()
	{
		Map dataInMap = new HashMap();
		dataInMap.put("SupervisorList",f_IN_SupervisorList);
		return dataInMap;
	}
}
