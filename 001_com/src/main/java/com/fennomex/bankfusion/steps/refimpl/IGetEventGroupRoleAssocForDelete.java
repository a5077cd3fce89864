/*
 * Declares a paged step contract that takes a String EventGroup and returns a VectorTable keyed
 * "EventGroupRoles". The table has page number, row count and paging support inputs, and total
 * pages, more-pages and row count outputs. Every key constant's value equals its name without the
 * IN_ or OUT_ prefix, and each key has a matching typed getter and setter.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetEventGroupRoleAssocForDelete extends
		IPagableActivityStep,
		Processable 

{

	final static String IN_EventGroupRoles_PAGENUMBER = "EventGroupRoles_PAGENUMBER";
	final static String IN_EventGroupRoles_PAGINGSUPPORT = "EventGroupRoles_PAGINGSUPPORT";
	final static String IN_EventGroupRoles_NUMBEROFROWS = "EventGroupRoles_NUMBEROFROWS";
	/**
	 * EventGroup is the only non-paging input and is a plain String, not an attribute type.
	 */
	final static String IN_EventGroup = "EventGroup";
    final static String OUT_EventGroupRoles_HASMOREPAGES = "EventGroupRoles_HASMOREPAGES";
    final static String OUT_EventGroupRoles_TOTALPAGES = "EventGroupRoles_TOTALPAGES";
    final static String OUT_EventGroupRoles = "EventGroupRoles";
    final static String OUT_EventGroupRoles_NOOFROWS = "EventGroupRoles_NOOFROWS";
    
    public void process(BankFusionEnvironment env) throws BankFusionException;

	public Integer getF_IN_EventGroupRoles_PAGENUMBER();

	public void setF_IN_EventGroupRoles_PAGENUMBER(
			Integer EventGroupRoles_PAGENUMBER);

	public String getF_IN_EventGroupRoles_PAGINGSUPPORT();

	public void setF_IN_EventGroupRoles_PAGINGSUPPORT(
			String EventGroupRoles_PAGINGSUPPORT);

	public Integer getF_IN_EventGroupRoles_NUMBEROFROWS();

	public void setF_IN_EventGroupRoles_NUMBEROFROWS(
			Integer EventGroupRoles_NUMBEROFROWS);

	public String getF_IN_EventGroup();

	public void setF_IN_EventGroup(String EventGroup);

    public Map getInDataMap();
    /**
     * The is-prefixed getter returns a Boolean wrapper that may be null.
     */
    public Boolean isF_OUT_EventGroupRoles_HASMOREPAGES();

	public void setF_OUT_EventGroupRoles_HASMOREPAGES(
			Boolean EventGroupRoles_HASMOREPAGES);

	public Integer getF_OUT_EventGroupRoles_TOTALPAGES();

	public void setF_OUT_EventGroupRoles_TOTALPAGES(
			Integer EventGroupRoles_TOTALPAGES);

	public VectorTable getF_OUT_EventGroupRoles();

	public void setF_OUT_EventGroupRoles(VectorTable EventGroupRoles);

	public Integer getF_OUT_EventGroupRoles_NOOFROWS();

	public void setF_OUT_EventGroupRoles_NOOFROWS(
			Integer EventGroupRoles_NOOFROWS);

    /**
     * Raw Map: entries come back as Object and need casts.
     */
    public Map getOutDataMap();

}
