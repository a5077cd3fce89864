/*
 * Holds two string inputs, a branch sort code and a zone system prefix, for a step whose base
 * process does nothing. Both start empty and are handed out through getInDataMap under
 * BranchSortCode and ZoneSystemPrefix.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * AbstractInvalidateTasksOfBranch.java
 */

public abstract class AbstractInvalidateTasksOfBranch implements IInvalidateTasksOfBranch
{

	public AbstractInvalidateTasksOfBranch( BankFusionEnvironment env )
	{
	}

	public AbstractInvalidateTasksOfBranch()
	{
	}

	private String f_IN_BranchSortCode = "";
	private String f_IN_ZoneSystemPrefix = "";

	public void process( BankFusionEnvironment env ) throws BankFusionException
	{
	}

	public String getF_IN_BranchSortCode()
	{
		return f_IN_BranchSortCode;
	}

	public void setF_IN_BranchSortCode( String branchSortCode )
	{
		this.f_IN_BranchSortCode = branchSortCode;
	}

	public String getF_IN_ZoneSystemPrefix()
	{
		return f_IN_ZoneSystemPrefix;
	}

	public void setF_IN_ZoneSystemPrefix( String zoneSystemPrefix )
	{
		this.f_IN_ZoneSystemPrefix = zoneSystemPrefix;
	}

	/**
	 * Each call builds a fresh map, so a later setter call is not reflected in a map that was
	 * already returned.
	 */
	public Map getInDataMap()
	{
		Map dataInMap = new HashMap();
		dataInMap.put( "BranchSortCode", f_IN_BranchSortCode );
		dataInMap.put( "ZoneSystemPrefix", f_IN_ZoneSystemPrefix );
		return dataInMap;
	}
}
