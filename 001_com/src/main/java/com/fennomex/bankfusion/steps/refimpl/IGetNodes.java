/*
 * Declares a paged step contract. Callers fill the three nodeCollection paging inputs through the
 * setters and call process. They then read the VectorTable result, its row count, its page total
 * and its more-pages flag through the getters.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Extends IPagableActivityStep as well as Processable, matching the paging keys declared below.
 */
public interface IGetNodes extends IPagableActivityStep, Processable {
	/**
	 * Each key string equals its accessor name with the F_IN_ or F_OUT_ prefix removed, so rename
	 * the constant and the accessor pair together.
	 */
	static final String IN_nodeCollection_PAGINGSUPPORT = "nodeCollection_PAGINGSUPPORT";
	static final String IN_nodeCollection_PAGENUMBER = "nodeCollection_PAGENUMBER";
	static final String IN_nodeCollection_NUMBEROFROWS = "nodeCollection_NUMBEROFROWS";
	static final String OUT_nodeCollection_NOOFROWS = "nodeCollection_NOOFROWS";
	static final String OUT_nodeCollection_TOTALPAGES = "nodeCollection_TOTALPAGES";
	static final String OUT_nodeCollection = "nodeCollection";
	static final String OUT_nodeCollection_HASMOREPAGES = "nodeCollection_HASMOREPAGES";

	// processes step using bankfusion environment object (current transaction context)
	public void process(final BankFusionEnvironment env) throws BankFusionException;

	// implemented as JavaBean style access to parameters

	public String getF_IN_nodeCollection_PAGINGSUPPORT();

	public void setF_IN_nodeCollection_PAGINGSUPPORT(String f_IN_nodeCollection_PAGINGSUPPORT);

	/**
	 * Page number and row count are boxed Integer values, so null is a legal value and must be
	 * checked before unboxing.
	 */
	public Integer getF_IN_nodeCollection_PAGENUMBER();

	public void setF_IN_nodeCollection_PAGENUMBER(Integer f_IN_nodeCollection_PAGENUMBER);

	public Integer getF_IN_nodeCollection_NUMBEROFROWS();

	public void setF_IN_nodeCollection_NUMBEROFROWS(Integer f_IN_nodeCollection_NUMBEROFROWS);

	/**
	 * Returns a raw Map, so values come back as Object and need casts.
	 */
	public Map getInDataMap();

	public Integer getF_OUT_nodeCollection_NOOFROWS();

	public void setF_OUT_nodeCollection_NOOFROWS(Integer f_OUT_nodeCollection_NOOFROWS);

	public Integer getF_OUT_nodeCollection_TOTALPAGES();

	public void setF_OUT_nodeCollection_TOTALPAGES(Integer f_OUT_nodeCollection_TOTALPAGES);

	public VectorTable getF_OUT_nodeCollection();

	public void setF_OUT_nodeCollection(VectorTable f_OUT_nodeCollection);

	/**
	 * This is-prefixed getter returns a boxed Boolean rather than a primitive, so it can yield
	 * null.
	 */
	public Boolean isF_OUT_nodeCollection_HASMOREPAGES();

	public void setF_OUT_nodeCollection_HASMOREPAGES(Boolean f_OUT_nodeCollection_HASMOREPAGES);

	public Map getOutDataMap();

}
