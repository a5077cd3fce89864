/*
 * Declares a step contract with two inputs of its own, an EntitlementValueList and an
 * EntitlementInput, and two separately paged VectorTable outputs, AssignedBranchList and
 * AvailableBranchList. Each list has its own page number, row count and paging support inputs, and
 * its own total pages, more pages flag and row count outputs, so the two lists carry separate
 * paging settings. Every property pairs a String key constant with a typed getter and setter; the
 * key's value is the property name without the IN_ or OUT_ prefix.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetEntileMentNotInAssignedEntitlement extends
		IPagableActivityStep,
		Processable 

{

	/**
	 * The constants are not grouped, and Assigned and Available keys are interleaved. When adding
	 * or matching a key, find it by its full name, not by its position.
	 */
	final static String IN_BranchList = "BranchList";
	final static String IN_entInput = "entInput";
	/**
	 * The paging inputs come in pairs, one per list. For example, "AssignedBranchList_PAGENUMBER"
	 * and "AvailableBranchList_PAGENUMBER" are distinct keys, so a page number must be set for
	 * each list it should apply to.
	 */
	final static String IN_AssignedBranchList_PAGENUMBER = "AssignedBranchList_PAGENUMBER";
	final static String IN_AvailableBranchList_PAGENUMBER = "AvailableBranchList_PAGENUMBER";
	final static String IN_AssignedBranchList_PAGINGSUPPORT = "AssignedBranchList_PAGINGSUPPORT";
	final static String IN_AvailableBranchList_NUMBEROFROWS = "AvailableBranchList_NUMBEROFROWS";
	final static String IN_AssignedBranchList_NUMBEROFROWS = "AssignedBranchList_NUMBEROFROWS";
	final static String IN_AvailableBranchList_PAGINGSUPPORT = "AvailableBranchList_PAGINGSUPPORT";
    /**
     * The outputs mirror the inputs: four per list, namely the VectorTable itself, _TOTALPAGES and
     * _NOOFROWS as Integer, and _HASMOREPAGES as Boolean, for eight outputs in all.
     */
    final static String OUT_AvailableBranchList_TOTALPAGES = "AvailableBranchList_TOTALPAGES";
    final static String OUT_AssignedBranchList_TOTALPAGES = "AssignedBranchList_TOTALPAGES";
    final static String OUT_AvailableBranchList_HASMOREPAGES = "AvailableBranchList_HASMOREPAGES";
    final static String OUT_AssignedBranchList = "AssignedBranchList";
    final static String OUT_AvailableBranchList_NOOFROWS = "AvailableBranchList_NOOFROWS";
    final static String OUT_AssignedBranchList_HASMOREPAGES = "AssignedBranchList_HASMOREPAGES";
    final static String OUT_AvailableBranchList = "AvailableBranchList";
    final static String OUT_AssignedBranchList_NOOFROWS = "AssignedBranchList_NOOFROWS";
    
    public void process(BankFusionEnvironment env) throws BankFusionException;

	/**
	 * BranchList is typed EntitlementValueList, the same type IGetEntitlementValues declares for
	 * its valueList output, so that output can be passed to this setter without conversion.
	 */
	public EntitlementValueList getF_IN_BranchList();

	public void setF_IN_BranchList(EntitlementValueList BranchList);

	/**
	 * entInput shares the EntitlementInput type with IGetEntilementDataList's EntitlementIn and
	 * IGetEntitlementValues' entitlementInput.
	 */
	public EntitlementInput getF_IN_entInput();

	public void setF_IN_entInput(EntitlementInput entInput);

	public Integer getF_IN_AssignedBranchList_PAGENUMBER();

	public void setF_IN_AssignedBranchList_PAGENUMBER(
			Integer AssignedBranchList_PAGENUMBER);

	public Integer getF_IN_AvailableBranchList_PAGENUMBER();

	public void setF_IN_AvailableBranchList_PAGENUMBER(
			Integer AvailableBranchList_PAGENUMBER);

	public String getF_IN_AssignedBranchList_PAGINGSUPPORT();

	public void setF_IN_AssignedBranchList_PAGINGSUPPORT(
			String AssignedBranchList_PAGINGSUPPORT);

	public Integer getF_IN_AvailableBranchList_NUMBEROFROWS();

	public void setF_IN_AvailableBranchList_NUMBEROFROWS(
			Integer AvailableBranchList_NUMBEROFROWS);

	public Integer getF_IN_AssignedBranchList_NUMBEROFROWS();

	public void setF_IN_AssignedBranchList_NUMBEROFROWS(
			Integer AssignedBranchList_NUMBEROFROWS);

	public String getF_IN_AvailableBranchList_PAGINGSUPPORT();

	public void setF_IN_AvailableBranchList_PAGINGSUPPORT(
			String AvailableBranchList_PAGINGSUPPORT);

    /**
     * The raw Map return type means entries are untyped Objects and readers must cast them.
     */
    public Map getInDataMap();
    public Integer getF_OUT_AvailableBranchList_TOTALPAGES();

	public void setF_OUT_AvailableBranchList_TOTALPAGES(
			Integer AvailableBranchList_TOTALPAGES);

	public Integer getF_OUT_AssignedBranchList_TOTALPAGES();

	public void setF_OUT_AssignedBranchList_TOTALPAGES(
			Integer AssignedBranchList_TOTALPAGES);

	/**
	 * Both more-pages flags use is-prefixed getters and Boolean wrappers, so either can return
	 * null.
	 */
	public Boolean isF_OUT_AvailableBranchList_HASMOREPAGES();

	public void setF_OUT_AvailableBranchList_HASMOREPAGES(
			Boolean AvailableBranchList_HASMOREPAGES);

	public VectorTable getF_OUT_AssignedBranchList();

	public void setF_OUT_AssignedBranchList(VectorTable AssignedBranchList);

	public Integer getF_OUT_AvailableBranchList_NOOFROWS();

	public void setF_OUT_AvailableBranchList_NOOFROWS(
			Integer AvailableBranchList_NOOFROWS);

	public Boolean isF_OUT_AssignedBranchList_HASMOREPAGES();

	public void setF_OUT_AssignedBranchList_HASMOREPAGES(
			Boolean AssignedBranchList_HASMOREPAGES);

	public VectorTable getF_OUT_AvailableBranchList();

	public void setF_OUT_AvailableBranchList(VectorTable AvailableBranchList);

	public Integer getF_OUT_AssignedBranchList_NOOFROWS();

	public void setF_OUT_AssignedBranchList_NOOFROWS(
			Integer AssignedBranchList_NOOFROWS);

    public Map getOutDataMap();
    
}
