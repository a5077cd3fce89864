/*
 * Declares a step contract with two String inputs, selection and selectedval, and two separately
 * paged VectorTable outputs, namespacelist and namespacelinklist. It also outputs a Boolean flag
 * and a String defaultnamespace. Each table has its own PAGINGSUPPORT, PAGENUMBER and NUMBEROFROWS
 * inputs and its own NOOFROWS, TOTALPAGES and HASMOREPAGES outputs. Callers set the inputs, call
 * process with the environment, then read the tables, their paging figures, the flag and the
 * default value.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Extends IPagableActivityStep with Processable, and its two paged lists are told apart only by
 * their key prefixes.
 */
public interface IGetPrimaryNameSpace extends IPagableActivityStep, Processable {
	/**
	 * Input keys for the two lists are interleaved rather than grouped. The prefixes namespacelist
	 * and namespacelinklist share their first eleven characters, "namespaceli", so any prefix
	 * match shorter than twelve characters cannot tell the lists apart.
	 */
	static final String IN_namespacelist_PAGENUMBER = "namespacelist_PAGENUMBER";
	static final String IN_namespacelist_NUMBEROFROWS = "namespacelist_NUMBEROFROWS";
	static final String IN_namespacelinklist_NUMBEROFROWS = "namespacelinklist_NUMBEROFROWS";
	static final String IN_namespacelinklist_PAGINGSUPPORT = "namespacelinklist_PAGINGSUPPORT";
	/**
	 * selection and selectedval are plain String inputs with no paging keys of their own.
	 */
	static final String IN_selection = "selection";
	static final String IN_namespacelist_PAGINGSUPPORT = "namespacelist_PAGINGSUPPORT";
	static final String IN_namespacelinklist_PAGENUMBER = "namespacelinklist_PAGENUMBER";
	static final String IN_selectedval = "selectedval";
	static final String OUT_namespacelist_TOTALPAGES = "namespacelist_TOTALPAGES";
	static final String OUT_namespacelinklist_NOOFROWS = "namespacelinklist_NOOFROWS";
	static final String OUT_namespacelinklist_TOTALPAGES = "namespacelinklist_TOTALPAGES";
	static final String OUT_namespacelinklist = "namespacelinklist";
	static final String OUT_namespacelist_NOOFROWS = "namespacelist_NOOFROWS";
	/**
	 * flag and defaultnamespace are the only outputs that sit outside the two paged lists.
	 */
	static final String OUT_flag = "flag";
	static final String OUT_namespacelist_HASMOREPAGES = "namespacelist_HASMOREPAGES";
	static final String OUT_defaultnamespace = "defaultnamespace";
	static final String OUT_namespacelist = "namespacelist";
	static final String OUT_namespacelinklist_HASMOREPAGES = "namespacelinklist_HASMOREPAGES";

	// processes step using bankfusion environment object (current transaction context)
	public void process(final BankFusionEnvironment env) throws BankFusionException;

	// implemented as JavaBean style access to parameters

	public Integer getF_IN_namespacelist_PAGENUMBER();

	public void setF_IN_namespacelist_PAGENUMBER(Integer f_IN_namespacelist_PAGENUMBER);

	/**
	 * Row counts and page numbers are boxed Integers, so they can be null.
	 */
	public Integer getF_IN_namespacelist_NUMBEROFROWS();

	public void setF_IN_namespacelist_NUMBEROFROWS(Integer f_IN_namespacelist_NUMBEROFROWS);

	public Integer getF_IN_namespacelinklist_NUMBEROFROWS();

	public void setF_IN_namespacelinklist_NUMBEROFROWS(Integer f_IN_namespacelinklist_NUMBEROFROWS);

	public String getF_IN_namespacelinklist_PAGINGSUPPORT();

	public void setF_IN_namespacelinklist_PAGINGSUPPORT(String f_IN_namespacelinklist_PAGINGSUPPORT);

	public String getF_IN_selection();

	public void setF_IN_selection(String f_IN_selection);

	public String getF_IN_namespacelist_PAGINGSUPPORT();

	public void setF_IN_namespacelist_PAGINGSUPPORT(String f_IN_namespacelist_PAGINGSUPPORT);

	public Integer getF_IN_namespacelinklist_PAGENUMBER();

	public void setF_IN_namespacelinklist_PAGENUMBER(Integer f_IN_namespacelinklist_PAGENUMBER);

	public String getF_IN_selectedval();

	public void setF_IN_selectedval(String f_IN_selectedval);

	/**
	 * Returns a raw Map, so values need casting.
	 */
	public Map getInDataMap();

	public Integer getF_OUT_namespacelist_TOTALPAGES();

	public void setF_OUT_namespacelist_TOTALPAGES(Integer f_OUT_namespacelist_TOTALPAGES);

	public Integer getF_OUT_namespacelinklist_NOOFROWS();

	public void setF_OUT_namespacelinklist_NOOFROWS(Integer f_OUT_namespacelinklist_NOOFROWS);

	public Integer getF_OUT_namespacelinklist_TOTALPAGES();

	public void setF_OUT_namespacelinklist_TOTALPAGES(Integer f_OUT_namespacelinklist_TOTALPAGES);

	public VectorTable getF_OUT_namespacelinklist();

	public void setF_OUT_namespacelinklist(VectorTable f_OUT_namespacelinklist);

	public Integer getF_OUT_namespacelist_NOOFROWS();

	public void setF_OUT_namespacelist_NOOFROWS(Integer f_OUT_namespacelist_NOOFROWS);

	/**
	 * isF_OUT_flag returns a boxed Boolean through an is-prefixed getter, so it may be null, as
	 * may the two HASMOREPAGES getters.
	 */
	public Boolean isF_OUT_flag();

	public void setF_OUT_flag(Boolean f_OUT_flag);

	public Boolean isF_OUT_namespacelist_HASMOREPAGES();

	public void setF_OUT_namespacelist_HASMOREPAGES(Boolean f_OUT_namespacelist_HASMOREPAGES);

	public String getF_OUT_defaultnamespace();

	public void setF_OUT_defaultnamespace(String f_OUT_defaultnamespace);

	public VectorTable getF_OUT_namespacelist();

	public void setF_OUT_namespacelist(VectorTable f_OUT_namespacelist);

	public Boolean isF_OUT_namespacelinklist_HASMOREPAGES();

	public void setF_OUT_namespacelinklist_HASMOREPAGES(Boolean f_OUT_namespacelinklist_HASMOREPAGES);

	/**
	 * getOutDataMap is the raw-Map counterpart of getInDataMap for the output side.
	 */
	public Map getOutDataMap();

}
