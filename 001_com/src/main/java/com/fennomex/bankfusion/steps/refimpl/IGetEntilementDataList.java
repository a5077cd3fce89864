/*
 * Declares a paged step contract that takes one EntitlementInput and returns a VectorTable under
 * the EntilementList keys. It also takes page number, row count and paging support inputs, and
 * reports total pages, a more-pages flag and a row count. Each property has a String key constant,
 * whose value is its name without the IN_ or OUT_ prefix, and a matching typed getter and setter.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetEntilementDataList extends
		IPagableActivityStep,
		Processable 

{

	/**
	 * The keys are spelled "EntilementList". That string differs from the "EntitlementList" keys
	 * in IGetEntitlementListForEnquire, so the two sets of keys cannot be swapped for each other.
	 */
	final static String IN_EntilementList_PAGENUMBER = "EntilementList_PAGENUMBER";
	final static String IN_EntilementList_PAGINGSUPPORT = "EntilementList_PAGINGSUPPORT";
	final static String IN_EntilementList_NUMBEROFROWS = "EntilementList_NUMBEROFROWS";
	/**
	 * EntitlementIn is the only non-paging input and the same EntitlementInput type used by
	 * IGetEntitlementValues and IGetEntileMentNotInAssignedEntitlement.
	 */
	final static String IN_EntitlementIn = "EntitlementIn";
    final static String OUT_EntilementList = "EntilementList";
    final static String OUT_EntilementList_HASMOREPAGES = "EntilementList_HASMOREPAGES";
    final static String OUT_EntilementList_NOOFROWS = "EntilementList_NOOFROWS";
    final static String OUT_EntilementList_TOTALPAGES = "EntilementList_TOTALPAGES";
    
    public void process(BankFusionEnvironment env) throws BankFusionException;

	public Integer getF_IN_EntilementList_PAGENUMBER();

	public void setF_IN_EntilementList_PAGENUMBER(
			Integer EntilementList_PAGENUMBER);

	public String getF_IN_EntilementList_PAGINGSUPPORT();

	public void setF_IN_EntilementList_PAGINGSUPPORT(
			String EntilementList_PAGINGSUPPORT);

	public Integer getF_IN_EntilementList_NUMBEROFROWS();

	public void setF_IN_EntilementList_NUMBEROFROWS(
			Integer EntilementList_NUMBEROFROWS);

	public EntitlementInput getF_IN_EntitlementIn();

	public void setF_IN_EntitlementIn(EntitlementInput EntitlementIn);

    public Map getInDataMap();
    public VectorTable getF_OUT_EntilementList();

	public void setF_OUT_EntilementList(VectorTable EntilementList);

	/**
	 * The Boolean wrapper output can be null, so callers unboxing it to boolean must check for
	 * that first.
	 */
	public Boolean isF_OUT_EntilementList_HASMOREPAGES();

	public void setF_OUT_EntilementList_HASMOREPAGES(
			Boolean EntilementList_HASMOREPAGES);

	public Integer getF_OUT_EntilementList_NOOFROWS();

	public void setF_OUT_EntilementList_NOOFROWS(Integer EntilementList_NOOFROWS);

	public Integer getF_OUT_EntilementList_TOTALPAGES();

	public void setF_OUT_EntilementList_TOTALPAGES(
			Integer EntilementList_TOTALPAGES);

    public Map getOutDataMap();
    
}
