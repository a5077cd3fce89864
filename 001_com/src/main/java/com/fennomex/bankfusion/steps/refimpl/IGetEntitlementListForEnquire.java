/*
 * Declares a paged step contract whose only non-paging input is a String userName and whose result
 * is a VectorTable keyed "EntitlementList". The result has page number, row count and paging
 * support inputs, plus total pages, more-pages and row count outputs. Every key constant's value
 * equals its name without the IN_ or OUT_ prefix, and each key has a matching typed getter and
 * setter.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetEntitlementListForEnquire extends
		IPagableActivityStep,
		Processable 

{

	final static String IN_EntitlementList_PAGINGSUPPORT = "EntitlementList_PAGINGSUPPORT";
	final static String IN_EntitlementList_NUMBEROFROWS = "EntitlementList_NUMBEROFROWS";
	final static String IN_EntitlementList_PAGENUMBER = "EntitlementList_PAGENUMBER";
	/**
	 * The user is identified by a plain String, not an attribute type. IGetEntitlements takes a
	 * similar String under the different key "UserID".
	 */
	final static String IN_userName = "userName";
    final static String OUT_EntitlementList_TOTALPAGES = "EntitlementList_TOTALPAGES";
    final static String OUT_EntitlementList = "EntitlementList";
    final static String OUT_EntitlementList_HASMOREPAGES = "EntitlementList_HASMOREPAGES";
    final static String OUT_EntitlementList_NOOFROWS = "EntitlementList_NOOFROWS";
    
    public void process(BankFusionEnvironment env) throws BankFusionException;

	public String getF_IN_EntitlementList_PAGINGSUPPORT();

	public void setF_IN_EntitlementList_PAGINGSUPPORT(
			String EntitlementList_PAGINGSUPPORT);

	public Integer getF_IN_EntitlementList_NUMBEROFROWS();

	public void setF_IN_EntitlementList_NUMBEROFROWS(
			Integer EntitlementList_NUMBEROFROWS);

	public Integer getF_IN_EntitlementList_PAGENUMBER();

	public void setF_IN_EntitlementList_PAGENUMBER(
			Integer EntitlementList_PAGENUMBER);

	public String getF_IN_userName();

	public void setF_IN_userName(String userName);

    /**
     * Raw Map: entries come back as Object and need casts.
     */
    public Map getInDataMap();
    public Integer getF_OUT_EntitlementList_TOTALPAGES();

	public void setF_OUT_EntitlementList_TOTALPAGES(
			Integer EntitlementList_TOTALPAGES);

	public VectorTable getF_OUT_EntitlementList();

	public void setF_OUT_EntitlementList(VectorTable EntitlementList);

	/**
	 * The is-prefixed getter returns a Boolean wrapper that may be null.
	 */
	public Boolean isF_OUT_EntitlementList_HASMOREPAGES();

	public void setF_OUT_EntitlementList_HASMOREPAGES(
			Boolean EntitlementList_HASMOREPAGES);

	public Integer getF_OUT_EntitlementList_NOOFROWS();

	public void setF_OUT_EntitlementList_NOOFROWS(
			Integer EntitlementList_NOOFROWS);

    public Map getOutDataMap();
    
}
