/*
 * Declares a step contract with one VectorTable input and two separately paged VectorTable
 * outputs, offlinemicroflow and onlineMicroflow. Each output has its own PAGINGSUPPORT, PAGENUMBER
 * and NUMBEROFROWS inputs and its own NOOFROWS, TOTALPAGES and HASMOREPAGES outputs, so setting
 * paging for one list leaves the other's settings untouched. Callers set the inputs, call process
 * with the environment, then read both tables and their paging values.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Extends IPagableActivityStep with Processable even though it carries two paged collections,
 * which are told apart only by their key prefixes.
 */
public interface IGetOfflineMicroflowList extends IPagableActivityStep, Processable {
	/**
	 * This is the only non-paging input, and it has the same VectorTable type as the two outputs.
	 */
	static final String IN_input = "input";
	/**
	 * The offline prefix is all lower case while the online prefix is camel case. Java String
	 * equality is case-sensitive, so "offlinemicroflow" and "offlineMicroflow" are different keys
	 * and each must be spelled exactly as written here.
	 */
	static final String IN_offlinemicroflow_PAGINGSUPPORT = "offlinemicroflow_PAGINGSUPPORT";
	static final String IN_offlinemicroflow_PAGENUMBER = "offlinemicroflow_PAGENUMBER";
	static final String IN_onlineMicroflow_PAGINGSUPPORT = "onlineMicroflow_PAGINGSUPPORT";
	static final String IN_onlineMicroflow_PAGENUMBER = "onlineMicroflow_PAGENUMBER";
	static final String IN_onlineMicroflow_NUMBEROFROWS = "onlineMicroflow_NUMBEROFROWS";
	static final String IN_offlinemicroflow_NUMBEROFROWS = "offlinemicroflow_NUMBEROFROWS";
	/**
	 * Output keys are not grouped by list, so pair them by prefix, not by position.
	 */
	static final String OUT_onlineMicroflow_NOOFROWS = "onlineMicroflow_NOOFROWS";
	static final String OUT_offlinemicroflow = "offlinemicroflow";
	static final String OUT_offlinemicroflow_TOTALPAGES = "offlinemicroflow_TOTALPAGES";
	static final String OUT_onlineMicroflow_TOTALPAGES = "onlineMicroflow_TOTALPAGES";
	static final String OUT_onlineMicroflow_HASMOREPAGES = "onlineMicroflow_HASMOREPAGES";
	static final String OUT_offlinemicroflow_HASMOREPAGES = "offlinemicroflow_HASMOREPAGES";
	static final String OUT_offlinemicroflow_NOOFROWS = "offlinemicroflow_NOOFROWS";
	static final String OUT_onlineMicroflow = "onlineMicroflow";

	// processes step using bankfusion environment object (current transaction context)
	public void process(final BankFusionEnvironment env) throws BankFusionException;

	// implemented as JavaBean style access to parameters

	public VectorTable getF_IN_input();

	public void setF_IN_input(VectorTable f_IN_input);

	public String getF_IN_offlinemicroflow_PAGINGSUPPORT();

	public void setF_IN_offlinemicroflow_PAGINGSUPPORT(String f_IN_offlinemicroflow_PAGINGSUPPORT);

	/**
	 * Page numbers and row counts are boxed Integers, so a null value is possible where a
	 * primitive would have defaulted to 0.
	 */
	public Integer getF_IN_offlinemicroflow_PAGENUMBER();

	public void setF_IN_offlinemicroflow_PAGENUMBER(Integer f_IN_offlinemicroflow_PAGENUMBER);

	public String getF_IN_onlineMicroflow_PAGINGSUPPORT();

	public void setF_IN_onlineMicroflow_PAGINGSUPPORT(String f_IN_onlineMicroflow_PAGINGSUPPORT);

	public Integer getF_IN_onlineMicroflow_PAGENUMBER();

	public void setF_IN_onlineMicroflow_PAGENUMBER(Integer f_IN_onlineMicroflow_PAGENUMBER);

	public Integer getF_IN_onlineMicroflow_NUMBEROFROWS();

	public void setF_IN_onlineMicroflow_NUMBEROFROWS(Integer f_IN_onlineMicroflow_NUMBEROFROWS);

	public Integer getF_IN_offlinemicroflow_NUMBEROFROWS();

	public void setF_IN_offlinemicroflow_NUMBEROFROWS(Integer f_IN_offlinemicroflow_NUMBEROFROWS);

	/**
	 * Raw Map return type: values arrive as Object and must be cast by the caller.
	 */
	public Map getInDataMap();

	public Integer getF_OUT_onlineMicroflow_NOOFROWS();

	public void setF_OUT_onlineMicroflow_NOOFROWS(Integer f_OUT_onlineMicroflow_NOOFROWS);

	public VectorTable getF_OUT_offlinemicroflow();

	public void setF_OUT_offlinemicroflow(VectorTable f_OUT_offlinemicroflow);

	public Integer getF_OUT_offlinemicroflow_TOTALPAGES();

	public void setF_OUT_offlinemicroflow_TOTALPAGES(Integer f_OUT_offlinemicroflow_TOTALPAGES);

	public Integer getF_OUT_onlineMicroflow_TOTALPAGES();

	public void setF_OUT_onlineMicroflow_TOTALPAGES(Integer f_OUT_onlineMicroflow_TOTALPAGES);

	/**
	 * Both HASMOREPAGES getters use the is prefix with a boxed Boolean return, so each may yield
	 * null.
	 */
	public Boolean isF_OUT_onlineMicroflow_HASMOREPAGES();

	public void setF_OUT_onlineMicroflow_HASMOREPAGES(Boolean f_OUT_onlineMicroflow_HASMOREPAGES);

	public Boolean isF_OUT_offlinemicroflow_HASMOREPAGES();

	public void setF_OUT_offlinemicroflow_HASMOREPAGES(Boolean f_OUT_offlinemicroflow_HASMOREPAGES);

	public Integer getF_OUT_offlinemicroflow_NOOFROWS();

	public void setF_OUT_offlinemicroflow_NOOFROWS(Integer f_OUT_offlinemicroflow_NOOFROWS);

	/**
	 * The onlineMicroflow table getter is declared apart from the offline one, and each returns
	 * its own VectorTable.
	 */
	public VectorTable getF_OUT_onlineMicroflow();

	public void setF_OUT_onlineMicroflow(VectorTable f_OUT_onlineMicroflow);

	public Map getOutDataMap();

}
