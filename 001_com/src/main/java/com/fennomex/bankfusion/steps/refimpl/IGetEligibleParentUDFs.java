/*
 * Declares a step contract that takes a UDFInformation and three paging inputs, and reports a
 * VectorTable result with three paging outputs. Every input and output has a String key constant
 * and a typed getter and setter pair. Each key's value is the constant's name without its IN_ or
 * OUT_ prefix. Of the methods declared here, only process receives a BankFusionEnvironment, and
 * only it declares BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UDFInformation;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

public interface IGetEligibleParentUDFs extends
		IPagableActivityStep,
		Processable 

{

	/**
	 * Interface fields are implicitly public static final, so the explicit modifiers add nothing.
	 * Each value matches the suffix of its accessors: for example, "eligibleParentUDFs_PAGENUMBER"
	 * pairs with getF_IN_eligibleParentUDFs_PAGENUMBER.
	 */
	final static String IN_eligibleParentUDFs_PAGINGSUPPORT = "eligibleParentUDFs_PAGINGSUPPORT";
	final static String IN_eligibleParentUDFs_PAGENUMBER = "eligibleParentUDFs_PAGENUMBER";
	final static String IN_selectedUDFInformation = "selectedUDFInformation";
	final static String IN_eligibleParentUDFs_NUMBEROFROWS = "eligibleParentUDFs_NUMBEROFROWS";
    final static String OUT_eligibleParentUDFs = "eligibleParentUDFs";
    final static String OUT_eligibleParentUDFs_HASMOREPAGES = "eligibleParentUDFs_HASMOREPAGES";
    final static String OUT_eligibleParentUDFs_NOOFROWS = "eligibleParentUDFs_NOOFROWS";
    final static String OUT_eligibleParentUDFs_TOTALPAGES = "eligibleParentUDFs_TOTALPAGES";
    
    public void process(BankFusionEnvironment env) throws BankFusionException;

	public String getF_IN_eligibleParentUDFs_PAGINGSUPPORT();

	public void setF_IN_eligibleParentUDFs_PAGINGSUPPORT(
			String eligibleParentUDFs_PAGINGSUPPORT);

	public Integer getF_IN_eligibleParentUDFs_PAGENUMBER();

	public void setF_IN_eligibleParentUDFs_PAGENUMBER(
			Integer eligibleParentUDFs_PAGENUMBER);

	public UDFInformation getF_IN_selectedUDFInformation();

	public void setF_IN_selectedUDFInformation(
			UDFInformation selectedUDFInformation);

	public Integer getF_IN_eligibleParentUDFs_NUMBEROFROWS();

	public void setF_IN_eligibleParentUDFs_NUMBEROFROWS(
			Integer eligibleParentUDFs_NUMBEROFROWS);

    /**
     * Returns a raw Map, so keys and values come back as Object and readers must cast them.
     */
    public Map getInDataMap();
    public VectorTable getF_OUT_eligibleParentUDFs();

	public void setF_OUT_eligibleParentUDFs(VectorTable eligibleParentUDFs);

	/**
	 * The Boolean output uses an is-prefixed getter, unlike the Integer and VectorTable outputs.
	 * Being a wrapper, it can hold null.
	 */
	public Boolean isF_OUT_eligibleParentUDFs_HASMOREPAGES();

	public void setF_OUT_eligibleParentUDFs_HASMOREPAGES(
			Boolean eligibleParentUDFs_HASMOREPAGES);

	public Integer getF_OUT_eligibleParentUDFs_NOOFROWS();

	public void setF_OUT_eligibleParentUDFs_NOOFROWS(
			Integer eligibleParentUDFs_NOOFROWS);

	public Integer getF_OUT_eligibleParentUDFs_TOTALPAGES();

	public void setF_OUT_eligibleParentUDFs_TOTALPAGES(
			Integer eligibleParentUDFs_TOTALPAGES);

    public Map getOutDataMap();
    
}
