/*
 * Declares a paged step contract that takes a String UserID and returns a VectorTable keyed
 * "EntitlementsList". The table has page number, row count and paging support inputs, and total
 * pages, more-pages and row count outputs. Beside the paged list it exposes one more output, a
 * single String EntitlementValue. Every key constant's value equals its name without the IN_ or
 * OUT_ prefix.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetEntitlements extends
		IPagableActivityStep,
		Processable 

{

	/**
	 * The input keys are one plain value, UserID, and the three EntitlementsList paging keys.
	 */
	final static String IN_UserID = "UserID";
	final static String IN_EntitlementsList_PAGINGSUPPORT = "EntitlementsList_PAGINGSUPPORT";
	final static String IN_EntitlementsList_PAGENUMBER = "EntitlementsList_PAGENUMBER";
	final static String IN_EntitlementsList_NUMBEROFROWS = "EntitlementsList_NUMBEROFROWS";
    final static String OUT_EntitlementsList_TOTALPAGES = "EntitlementsList_TOTALPAGES";
    final static String OUT_EntitlementsList = "EntitlementsList";
    /**
     * EntitlementValue is the only output outside the paging set: a single String with no paging
     * keys of its own, giving five outputs in all.
     */
    final static String OUT_EntitlementValue = "EntitlementValue";
    final static String OUT_EntitlementsList_HASMOREPAGES = "EntitlementsList_HASMOREPAGES";
    final static String OUT_EntitlementsList_NOOFROWS = "EntitlementsList_NOOFROWS";
    
    public void process(BankFusionEnvironment env) throws BankFusionException;

	public String getF_IN_UserID();

	public void setF_IN_UserID(String UserID);

	public String getF_IN_EntitlementsList_PAGINGSUPPORT();

	public void setF_IN_EntitlementsList_PAGINGSUPPORT(
			String EntitlementsList_PAGINGSUPPORT);

	public Integer getF_IN_EntitlementsList_PAGENUMBER();

	public void setF_IN_EntitlementsList_PAGENUMBER(
			Integer EntitlementsList_PAGENUMBER);

	public Integer getF_IN_EntitlementsList_NUMBEROFROWS();

	public void setF_IN_EntitlementsList_NUMBEROFROWS(
			Integer EntitlementsList_NUMBEROFROWS);

    public Map getInDataMap();
    public Integer getF_OUT_EntitlementsList_TOTALPAGES();

	public void setF_OUT_EntitlementsList_TOTALPAGES(
			Integer EntitlementsList_TOTALPAGES);

	public VectorTable getF_OUT_EntitlementsList();

	public void setF_OUT_EntitlementsList(VectorTable EntitlementsList);

	/**
	 * The String output sits beside the paged table and is read separately from it.
	 */
	public String getF_OUT_EntitlementValue();

	public void setF_OUT_EntitlementValue(String EntitlementValue);

	/**
	 * The Boolean wrapper getter may return null.
	 */
	public Boolean isF_OUT_EntitlementsList_HASMOREPAGES();

	public void setF_OUT_EntitlementsList_HASMOREPAGES(
			Boolean EntitlementsList_HASMOREPAGES);

	public Integer getF_OUT_EntitlementsList_NOOFROWS();

	public void setF_OUT_EntitlementsList_NOOFROWS(
			Integer EntitlementsList_NOOFROWS);

    public Map getOutDataMap();

}
