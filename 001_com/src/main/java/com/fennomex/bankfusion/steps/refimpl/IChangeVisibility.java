/*
 * Declares a step that takes one input table, a business object name and a comparator string, and
 * produces three paged output tables plus two Boolean flags. Each of the three output tables has
 * three paging inputs sharing its prefix and three paging results, so paging is set per table
 * rather than once for the step. Inputs and outputs are exposed both as typed accessor pairs and,
 * untyped, through getInDataMap and getOutDataMap. Callers set the inputs, call process, then read
 * the outputs.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

/**
 * Must also satisfy IPagableActivityStep and Processable, whose members are added to those listed
 * here.
 */
public interface IChangeVisibility extends IPagableActivityStep, Processable {

	/**
	 * Each key's value is the field name with its IN_ or OUT_ prefix removed, so IN_BOName gives
	 * "BOName". The accessor names repeat the same suffix after getF_, setF_ or isF_.
	 */
	String IN_comparator = "comparator";
	String IN_entitlementsTypes_PAGINGSUPPORT = "entitlementsTypes_PAGINGSUPPORT";
	String IN_entitlementsTypes_NUMBEROFROWS = "entitlementsTypes_NUMBEROFROWS";
	String IN_groupOrPermission_PAGENUMBER = "groupOrPermission_PAGENUMBER";
	String IN_entitlementsTypes_PAGENUMBER = "entitlementsTypes_PAGENUMBER";
	String IN_groupOrPermission_PAGINGSUPPORT = "groupOrPermission_PAGINGSUPPORT";
	String IN_groupOrPermission_NUMBEROFROWS = "groupOrPermission_NUMBEROFROWS";
	/**
	 * InputList is the only table supplied as input and, unlike the output tables, it has no
	 * paging keys of its own.
	 */
	String IN_InputList = "InputList";
	/**
	 * These paging keys carry the OutPutList prefix, which matches the output table OUT_OutPutList
	 * rather than the input table InputList.
	 */
	String IN_OutPutList_PAGENUMBER = "OutPutList_PAGENUMBER";
	String IN_OutPutList_PAGINGSUPPORT = "OutPutList_PAGINGSUPPORT";
	String IN_OutPutList_NUMBEROFROWS = "OutPutList_NUMBEROFROWS";
	String IN_BOName = "BOName";
	/**
	 * The output keys mix three tables and two Boolean flags, visibility and PermVisibilty. Each
	 * table has matching NOOFROWS, TOTALPAGES and HASMOREPAGES keys.
	 */
	String OUT_visibility = "visibility";
	String OUT_groupOrPermission_NOOFROWS = "groupOrPermission_NOOFROWS";
	String OUT_entitlementsTypes_TOTALPAGES = "entitlementsTypes_TOTALPAGES";
	String OUT_groupOrPermission_TOTALPAGES = "groupOrPermission_TOTALPAGES";
	String OUT_groupOrPermission_HASMOREPAGES = "groupOrPermission_HASMOREPAGES";
	String OUT_OutPutList_NOOFROWS = "OutPutList_NOOFROWS";
	String OUT_OutPutList = "OutPutList";
	String OUT_OutPutList_TOTALPAGES = "OutPutList_TOTALPAGES";
	String OUT_entitlementsTypes_HASMOREPAGES = "entitlementsTypes_HASMOREPAGES";
	/**
	 * The key value is spelled exactly as written, so any lookup by string must use
	 * "PermVisibilty", not a corrected spelling.
	 */
	String OUT_PermVisibilty = "PermVisibilty";
	String OUT_entitlementsTypes_NOOFROWS = "entitlementsTypes_NOOFROWS";
	String OUT_groupOrPermission = "groupOrPermission";
	String OUT_entitlementsTypes = "entitlementsTypes";
	String OUT_OutPutList_HASMOREPAGES = "OutPutList_HASMOREPAGES";

/**
 * Returns nothing and declares BankFusionException, which is how the step reports failure to its
 * caller.
 */
public void process(final BankFusionEnvironment env) throws BankFusionException;	
	public String getF_IN_comparator();
	public void setF_IN_comparator(String IN_comparator);
	public String getF_IN_entitlementsTypes_PAGINGSUPPORT();
	public void setF_IN_entitlementsTypes_PAGINGSUPPORT(String IN_entitlementsTypes_PAGINGSUPPORT);
	public Integer getF_IN_entitlementsTypes_NUMBEROFROWS();
	public void setF_IN_entitlementsTypes_NUMBEROFROWS(Integer IN_entitlementsTypes_NUMBEROFROWS);
	public Integer getF_IN_groupOrPermission_PAGENUMBER() ;
	public void setF_IN_groupOrPermission_PAGENUMBER(Integer IN_groupOrPermission_PAGENUMBER);
	public Integer getF_IN_entitlementsTypes_PAGENUMBER() ;
	public void setF_IN_entitlementsTypes_PAGENUMBER(Integer IN_entitlementsTypes_PAGENUMBER);
	public String getF_IN_groupOrPermission_PAGINGSUPPORT();
	public void setF_IN_groupOrPermission_PAGINGSUPPORT(String IN_groupOrPermission_PAGINGSUPPORT);
	public Integer getF_IN_groupOrPermission_NUMBEROFROWS();
	public void setF_IN_groupOrPermission_NUMBEROFROWS(Integer IN_groupOrPermission_NUMBEROFROWS);
	/**
	 * Tables are typed with the fully qualified VectorTable name because the file does not import
	 * that class.
	 */
	public com.fennomex.bankfusion.core.VectorTable getF_IN_InputList() ;
	public void setF_IN_InputList(com.fennomex.bankfusion.core.VectorTable IN_InputList);
	public Integer getF_IN_OutPutList_PAGENUMBER() ;
	public void setF_IN_OutPutList_PAGENUMBER(Integer IN_OutPutList_PAGENUMBER);
	public String getF_IN_OutPutList_PAGINGSUPPORT();
	public void setF_IN_OutPutList_PAGINGSUPPORT(String IN_OutPutList_PAGINGSUPPORT);
	public Integer getF_IN_OutPutList_NUMBEROFROWS();
	public void setF_IN_OutPutList_NUMBEROFROWS(Integer IN_OutPutList_NUMBEROFROWS);
	public String getF_IN_BOName();
	public void setF_IN_BOName(String IN_BOName);
	public java.util.Map getInDataMap();
	/**
	 * Flags and counts are boxed Boolean and Integer, so a getter may return null, and
	 * auto-unboxing a null throws NullPointerException.
	 */
	public Boolean isF_OUT_visibility();
	public void setF_OUT_visibility(Boolean OUT_visibility);
	public Integer getF_OUT_groupOrPermission_NOOFROWS();
	public void setF_OUT_groupOrPermission_NOOFROWS(Integer OUT_groupOrPermission_NOOFROWS);
	public Integer getF_OUT_entitlementsTypes_TOTALPAGES();
	public void setF_OUT_entitlementsTypes_TOTALPAGES(Integer OUT_entitlementsTypes_TOTALPAGES);
	public Integer getF_OUT_groupOrPermission_TOTALPAGES();
	public void setF_OUT_groupOrPermission_TOTALPAGES(Integer OUT_groupOrPermission_TOTALPAGES);
	public Boolean isF_OUT_groupOrPermission_HASMOREPAGES();
	public void setF_OUT_groupOrPermission_HASMOREPAGES(Boolean OUT_groupOrPermission_HASMOREPAGES);
	public Integer getF_OUT_OutPutList_NOOFROWS();
	public void setF_OUT_OutPutList_NOOFROWS(Integer OUT_OutPutList_NOOFROWS);
	public com.fennomex.bankfusion.core.VectorTable getF_OUT_OutPutList() ;
	public void setF_OUT_OutPutList(com.fennomex.bankfusion.core.VectorTable OUT_OutPutList);
	public Integer getF_OUT_OutPutList_TOTALPAGES();
	public void setF_OUT_OutPutList_TOTALPAGES(Integer OUT_OutPutList_TOTALPAGES);
	public Boolean isF_OUT_entitlementsTypes_HASMOREPAGES();
	public void setF_OUT_entitlementsTypes_HASMOREPAGES(Boolean OUT_entitlementsTypes_HASMOREPAGES);
	public Boolean isF_OUT_PermVisibilty();
	public void setF_OUT_PermVisibilty(Boolean OUT_PermVisibilty);
	public Integer getF_OUT_entitlementsTypes_NOOFROWS();
	public void setF_OUT_entitlementsTypes_NOOFROWS(Integer OUT_entitlementsTypes_NOOFROWS);
	public com.fennomex.bankfusion.core.VectorTable getF_OUT_groupOrPermission() ;
	public void setF_OUT_groupOrPermission(com.fennomex.bankfusion.core.VectorTable OUT_groupOrPermission);
	public com.fennomex.bankfusion.core.VectorTable getF_OUT_entitlementsTypes() ;
	public void setF_OUT_entitlementsTypes(com.fennomex.bankfusion.core.VectorTable OUT_entitlementsTypes);
	public Boolean isF_OUT_OutPutList_HASMOREPAGES();
	public void setF_OUT_OutPutList_HASMOREPAGES(Boolean OUT_OutPutList_HASMOREPAGES);
	public java.util.Map getOutDataMap();
}
