/*
 * Declares a paged step contract whose input and output are both a VectorTable under the same
 * GetOutstandingTasks key. It also takes a Timestamp input and a Double input. Callers set the
 * table, the time, the Double value and the paging inputs, call process with the environment, then
 * read the resulting table and its paging figures.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetOutStandingTasks extends IPagableActivityStep, Processable {
	/**
	 * IN_GetOutstandingTasks and OUT_GetOutstandingTasks hold the same string, so the key alone
	 * cannot tell input from output. Which data map or accessor is used decides that.
	 */
	static final String IN_GetOutstandingTasks = "GetOutstandingTasks";
	static final String IN_GetOutstandingTasks_NUMBEROFROWS = "GetOutstandingTasks_NUMBEROFROWS";
	static final String IN_GetOutstandingTasks_PAGINGSUPPORT = "GetOutstandingTasks_PAGINGSUPPORT";
	/**
	 * CurrentTimeStamp is typed java.sql.Timestamp and Hours_Left is a boxed Double, so either may
	 * be null.
	 */
	static final String IN_CurrentTimeStamp = "CurrentTimeStamp";
	static final String IN_GetOutstandingTasks_PAGENUMBER = "GetOutstandingTasks_PAGENUMBER";
	static final String IN_Hours_Left = "Hours_Left";
	static final String OUT_GetOutstandingTasks = "GetOutstandingTasks";
	static final String OUT_GetOutstandingTasks_TOTALPAGES = "GetOutstandingTasks_TOTALPAGES";
	static final String OUT_GetOutstandingTasks_HASMOREPAGES = "GetOutstandingTasks_HASMOREPAGES";
	static final String OUT_GetOutstandingTasks_NOOFROWS = "GetOutstandingTasks_NOOFROWS";
	
	// processes step using bankfusion environment object (current transaction context)
	public void process(BankFusionEnvironment env) throws BankFusionException;
	
	// implemented as JavaBean style access to parameters
	
	public VectorTable getF_IN_GetOutstandingTasks();
	/**
	 * Every setter here takes a single parameter named p, whose type matches the return type of
	 * its paired getter.
	 */
	public void setF_IN_GetOutstandingTasks(VectorTable p);
	public Integer getF_IN_GetOutstandingTasks_NUMBEROFROWS();
	public void setF_IN_GetOutstandingTasks_NUMBEROFROWS(Integer p);
	public String getF_IN_GetOutstandingTasks_PAGINGSUPPORT();
	public void setF_IN_GetOutstandingTasks_PAGINGSUPPORT(String p);
	public java.sql.Timestamp getF_IN_CurrentTimeStamp();
	public void setF_IN_CurrentTimeStamp(java.sql.Timestamp p);
	public Integer getF_IN_GetOutstandingTasks_PAGENUMBER();
	public void setF_IN_GetOutstandingTasks_PAGENUMBER(Integer p);
	public Double getF_IN_Hours_Left();
	public void setF_IN_Hours_Left(Double p);
	public Map getInDataMap();
	public VectorTable getF_OUT_GetOutstandingTasks();
	public void setF_OUT_GetOutstandingTasks(VectorTable p);
	public Integer getF_OUT_GetOutstandingTasks_TOTALPAGES();
	public void setF_OUT_GetOutstandingTasks_TOTALPAGES(Integer p);
	/**
	 * This is-prefixed getter returns a boxed Boolean, so null is possible.
	 */
	public Boolean isF_OUT_GetOutstandingTasks_HASMOREPAGES();
	public void setF_OUT_GetOutstandingTasks_HASMOREPAGES(Boolean p);
	public Integer getF_OUT_GetOutstandingTasks_NOOFROWS();
	public void setF_OUT_GetOutstandingTasks_NOOFROWS(Integer p);
	public Map getOutDataMap();
}
