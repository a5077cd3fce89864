/*
 * Declares a step that takes a table of existing versions and one new version string and yields a
 * single paged table under the AllVersions key. Paging is driven by three AllVersions inputs and
 * described by three AllVersions outputs. Each key's value is its field name without the IN_ or
 * OUT_ prefix. Callers set the inputs, call process, then read the table and its paging results.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

/**
 * Has the same shape as ICheckIfModuleExists: one input table, one String, one paged output, and
 * the pageable and processable parent contracts.
 */
public interface ICheckIfVersionExists extends IPagableActivityStep,Processable {

	String IN_ExistingVersions = "ExistingVersions";
	String IN_NewVersion = "NewVersion";
	/**
	 * PAGINGSUPPORT is a String, while PAGENUMBER and NUMBEROFROWS are boxed Integers that may be
	 * null.
	 */
	String IN_AllVersions_PAGINGSUPPORT = "AllVersions_PAGINGSUPPORT";
	String IN_AllVersions_PAGENUMBER = "AllVersions_PAGENUMBER";
	String IN_AllVersions_NUMBEROFROWS = "AllVersions_NUMBEROFROWS";
	String OUT_AllVersions_TOTALPAGES = "AllVersions_TOTALPAGES";
	String OUT_AllVersions_HASMOREPAGES = "AllVersions_HASMOREPAGES";
	String OUT_AllVersions_NOOFROWS = "AllVersions_NOOFROWS";
	/**
	 * The table key "AllVersions" is the prefix that ties the table to the NOOFROWS, HASMOREPAGES
	 * and TOTALPAGES keys above it.
	 */
	String OUT_AllVersions = "AllVersions";

public void process(final BankFusionEnvironment env) throws BankFusionException;	
	public com.fennomex.bankfusion.core.VectorTable getF_IN_ExistingVersions() ;
	public void setF_IN_ExistingVersions(com.fennomex.bankfusion.core.VectorTable IN_ExistingVersions);
	public String getF_IN_NewVersion();
	public void setF_IN_NewVersion(String IN_NewVersion);
	public String getF_IN_AllVersions_PAGINGSUPPORT();
	public void setF_IN_AllVersions_PAGINGSUPPORT(String IN_AllVersions_PAGINGSUPPORT);
	public Integer getF_IN_AllVersions_PAGENUMBER();
	public void setF_IN_AllVersions_PAGENUMBER(Integer IN_AllVersions_PAGENUMBER);
	public Integer getF_IN_AllVersions_NUMBEROFROWS();
	public void setF_IN_AllVersions_NUMBEROFROWS(Integer IN_AllVersions_NUMBEROFROWS);
	public java.util.Map getInDataMap();
	public Integer getF_OUT_AllVersions_TOTALPAGES();
	public void setF_OUT_AllVersions_TOTALPAGES(Integer OUT_AllVersions_TOTALPAGES);
	public Boolean isF_OUT_AllVersions_HASMOREPAGES();
	public void setF_OUT_AllVersions_HASMOREPAGES(Boolean OUT_AllVersions_HASMOREPAGES);
	public Integer getF_OUT_AllVersions_NOOFROWS();
	public void setF_OUT_AllVersions_NOOFROWS(Integer OUT_AllVersions_NOOFROWS);
	public com.fennomex.bankfusion.core.VectorTable getF_OUT_AllVersions() ;
	public void setF_OUT_AllVersions(com.fennomex.bankfusion.core.VectorTable OUT_AllVersions);
	public java.util.Map getOutDataMap();
}
