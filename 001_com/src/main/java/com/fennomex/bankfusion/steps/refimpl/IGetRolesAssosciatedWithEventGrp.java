/*
 * Declares a paged step contract that takes a String EventGroupID and produces the orgGrpList
 * VectorTable, with its row count, page total and more-pages flag. Callers set the ID and paging
 * inputs, call process with the environment, then read the results.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Extends IPagableActivityStep with Processable, matching its orgGrpList paging keys.
 */
public interface IGetRolesAssosciatedWithEventGrp extends IPagableActivityStep, Processable {
	/**
	 * EventGroupID is the only non-paging input.
	 */
	static final String IN_EventGroupID = "EventGroupID";
	static final String IN_orgGrpList_PAGINGSUPPORT = "orgGrpList_PAGINGSUPPORT";
	static final String IN_orgGrpList_NUMBEROFROWS = "orgGrpList_NUMBEROFROWS";
	static final String IN_orgGrpList_PAGENUMBER = "orgGrpList_PAGENUMBER";
	static final String OUT_orgGrpList = "orgGrpList";
	static final String OUT_orgGrpList_HASMOREPAGES = "orgGrpList_HASMOREPAGES";
	static final String OUT_orgGrpList_NOOFROWS = "orgGrpList_NOOFROWS";
	static final String OUT_orgGrpList_TOTALPAGES = "orgGrpList_TOTALPAGES";
	
	// processes step using bankfusion environment object (current transaction context)
	public void process(final BankFusionEnvironment env) throws BankFusionException;
	
	// implemented as JavaBean style access to parameters
	
	public String getF_IN_EventGroupID();
	public void setF_IN_EventGroupID(String p);
	public String getF_IN_orgGrpList_PAGINGSUPPORT();
	/**
	 * Most setters here mark their parameter final. On an interface method that modifier is not
	 * part of the signature and does not bind implementing classes.
	 */
	public void setF_IN_orgGrpList_PAGINGSUPPORT(final String p);
	public Integer getF_IN_orgGrpList_NUMBEROFROWS();
	public void setF_IN_orgGrpList_NUMBEROFROWS(final Integer p);
	public Integer getF_IN_orgGrpList_PAGENUMBER();
	public void setF_IN_orgGrpList_PAGENUMBER(final Integer p);
	/**
	 * Both data maps are raw Map types, so values need casting.
	 */
	public Map getInDataMap();
	public VectorTable getF_OUT_orgGrpList();
	public void setF_OUT_orgGrpList(final VectorTable p);
	/**
	 * This is-prefixed getter returns a boxed Boolean, so it may yield null.
	 */
	public Boolean isF_OUT_orgGrpList_HASMOREPAGES();
	public void setF_OUT_orgGrpList_HASMOREPAGES(final Boolean p);
	public Integer getF_OUT_orgGrpList_NOOFROWS();
	public void setF_OUT_orgGrpList_NOOFROWS(final Integer p);
	public Integer getF_OUT_orgGrpList_TOTALPAGES();
	public void setF_OUT_orgGrpList_TOTALPAGES(final Integer p);
	public Map getOutDataMap();
}
