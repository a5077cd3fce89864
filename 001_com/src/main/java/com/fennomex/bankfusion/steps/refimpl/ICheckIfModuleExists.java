/*
 * Declares a step that takes a table of existing modules and one new module name and yields a
 * single paged output table, whose key name joins the words existing and added. Paging is
 * requested with three inputs sharing the ExistingAndAddedModule prefix and reported with three
 * outputs under the same prefix. Callers set the inputs, call process, then read the outputs
 * through typed accessors or the raw maps.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

/**
 * Adds the members of IPagableActivityStep and Processable to those declared here.
 */
public interface ICheckIfModuleExists  extends IPagableActivityStep, Processable {

	/**
	 * The paging inputs are a row count, a page number and a PAGINGSUPPORT string. The row count
	 * and page number are boxed Integers and may be null.
	 */
	String IN_ExistingAndAddedModule_NUMBEROFROWS = "ExistingAndAddedModule_NUMBEROFROWS";
	String IN_ExistingModules = "ExistingModules";
	String IN_ExistingAndAddedModule_PAGENUMBER = "ExistingAndAddedModule_PAGENUMBER";
	String IN_ExistingAndAddedModule_PAGINGSUPPORT = "ExistingAndAddedModule_PAGINGSUPPORT";
	/**
	 * The new module is a single String, while existing modules arrive as a VectorTable, so the
	 * two inputs are not the same shape.
	 */
	String IN_NewModule = "NewModule";
	String OUT_ExistingAndAddedModule_TOTALPAGES = "ExistingAndAddedModule_TOTALPAGES";
	String OUT_ExistingAndAddedModule_HASMOREPAGES = "ExistingAndAddedModule_HASMOREPAGES";
	/**
	 * The table key "ExistingAndAddedModule" is the prefix that ties the table to its TOTALPAGES,
	 * HASMOREPAGES and NOOFROWS keys.
	 */
	String OUT_ExistingAndAddedModule = "ExistingAndAddedModule";
	String OUT_ExistingAndAddedModule_NOOFROWS = "ExistingAndAddedModule_NOOFROWS";

public void process(final BankFusionEnvironment env) throws BankFusionException;	
	public Integer getF_IN_ExistingAndAddedModule_NUMBEROFROWS();
	public void setF_IN_ExistingAndAddedModule_NUMBEROFROWS(Integer IN_ExistingAndAddedModule_NUMBEROFROWS);
	public com.fennomex.bankfusion.core.VectorTable getF_IN_ExistingModules() ;
	public void setF_IN_ExistingModules(com.fennomex.bankfusion.core.VectorTable IN_ExistingModules);
	public Integer getF_IN_ExistingAndAddedModule_PAGENUMBER();
	public void setF_IN_ExistingAndAddedModule_PAGENUMBER(Integer IN_ExistingAndAddedModule_PAGENUMBER);
	public String getF_IN_ExistingAndAddedModule_PAGINGSUPPORT();
	public void setF_IN_ExistingAndAddedModule_PAGINGSUPPORT(String IN_ExistingAndAddedModule_PAGINGSUPPORT);
	public String getF_IN_NewModule();
	public void setF_IN_NewModule(String IN_NewModule);
	public java.util.Map getInDataMap();
	public Integer getF_OUT_ExistingAndAddedModule_TOTALPAGES();
	public void setF_OUT_ExistingAndAddedModule_TOTALPAGES(Integer OUT_ExistingAndAddedModule_TOTALPAGES);
	public Boolean isF_OUT_ExistingAndAddedModule_HASMOREPAGES();
	public void setF_OUT_ExistingAndAddedModule_HASMOREPAGES(Boolean OUT_ExistingAndAddedModule_HASMOREPAGES);
	public com.fennomex.bankfusion.core.VectorTable getF_OUT_ExistingAndAddedModule() ;
	public void setF_OUT_ExistingAndAddedModule(com.fennomex.bankfusion.core.VectorTable OUT_ExistingAndAddedModule);
	public Integer getF_OUT_ExistingAndAddedModule_NOOFROWS();
	public void setF_OUT_ExistingAndAddedModule_NOOFROWS(Integer OUT_ExistingAndAddedModule_NOOFROWS);
	public java.util.Map getOutDataMap();
}
