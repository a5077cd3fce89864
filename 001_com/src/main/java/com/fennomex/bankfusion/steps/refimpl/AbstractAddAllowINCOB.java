/*
 * Base for the AddAllowINCOB step: it stores one VectorTable input, three paging inputs and four
 * outputs in fields with defaults, exposes each through a getter and setter, and copies them into
 * fresh maps on request. process does nothing and processPagingState returns null, so a subclass
 * supplies the behaviour. Paging goes through a PagingHelper built around this instance and
 * through ActivityStepPagingState objects created on each call.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.util.HashMap;
import java.util.Map;

/**
 * generated Abstract class for AddAllowINCOB
 */


public abstract class AbstractAddAllowINCOB implements IAddAllowINCOB, IPagableActivityStep
{


	/**
	 * Neither constructor body does anything; all state comes from the field initializers, which
	 * run in declaration order after the superclass constructor.
	 */
	public AbstractAddAllowINCOB(BankFusionEnvironment env) {
	 }
	public AbstractAddAllowINCOB() {
	 }
/**
 * Paging inputs default to 10 rows, page 1 and paging support "N".
 */
private Integer f_IN_zoneOut_NUMBEROFROWS = new Integer(10);
private VectorTable f_IN_zoneIn = new VectorTable();
private String f_IN_zoneOut_PAGINGSUPPORT = "N";
private Integer f_IN_zoneOut_PAGENUMBER = new Integer(1);
/**
 * Outputs start as zero pages, zero rows, no further pages and an empty table until something sets
 * them.
 */
private Integer f_OUT_zoneOut_TOTALPAGES = CommonConstants.INTEGER_ZERO;
private VectorTable f_OUT_zoneOut = new VectorTable();
private Boolean f_OUT_zoneOut_HASMOREPAGES = Boolean.FALSE;
private Integer f_OUT_zoneOut_NOOFROWS = CommonConstants.INTEGER_ZERO;


		
	/**
	 * Empty here; unless a subclass overrides it, running the step leaves every output at its
	 * default.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException
	{
	}


		public Integer getF_IN_zoneOut_NUMBEROFROWS()
		{
			return f_IN_zoneOut_NUMBEROFROWS;
		}

		public void setF_IN_zoneOut_NUMBEROFROWS( Integer value )
		{
			f_IN_zoneOut_NUMBEROFROWS = value;
		}

		public VectorTable getF_IN_zoneIn()
		{
			return f_IN_zoneIn;
		}

		public void setF_IN_zoneIn( VectorTable value )
		{
			f_IN_zoneIn = value;
		}

		public String getF_IN_zoneOut_PAGINGSUPPORT()
		{
			return f_IN_zoneOut_PAGINGSUPPORT;
		}

		public void setF_IN_zoneOut_PAGINGSUPPORT( String value )
		{
			f_IN_zoneOut_PAGINGSUPPORT = value;
		}

		public Integer getF_IN_zoneOut_PAGENUMBER()
		{
			return f_IN_zoneOut_PAGENUMBER;
		}

		public void setF_IN_zoneOut_PAGENUMBER( Integer value )
		{
			f_IN_zoneOut_PAGENUMBER = value;
		}

		/**
		 * Builds a new HashMap on each call, keyed by the field name minus the f_IN_ prefix;
		 * values are the field objects themselves, so editing the zoneIn table taken from the map
		 * edits the step's own table.
		 */
		public Map getInDataMap() 
	{
		Map dataInMap = new HashMap();
		dataInMap.put("zoneOut_NUMBEROFROWS",f_IN_zoneOut_NUMBEROFROWS);
		dataInMap.put("zoneIn",f_IN_zoneIn);
		dataInMap.put("zoneOut_PAGINGSUPPORT",f_IN_zoneOut_PAGINGSUPPORT);
		dataInMap.put("zoneOut_PAGENUMBER",f_IN_zoneOut_PAGENUMBER);
		return dataInMap;
	}

		public Integer getF_OUT_zoneOut_TOTALPAGES()
		{
			return f_OUT_zoneOut_TOTALPAGES;
		}

		public void setF_OUT_zoneOut_TOTALPAGES( Integer value )
		{
			f_OUT_zoneOut_TOTALPAGES = value;
		}

		public VectorTable getF_OUT_zoneOut()
		{
			return f_OUT_zoneOut;
		}

		public void setF_OUT_zoneOut( VectorTable value )
		{
			f_OUT_zoneOut = value;
		}

		public Boolean isF_OUT_zoneOut_HASMOREPAGES()
		{
			return f_OUT_zoneOut_HASMOREPAGES;
		}

		public void setF_OUT_zoneOut_HASMOREPAGES( Boolean value )
		{
			f_OUT_zoneOut_HASMOREPAGES = value;
		}

		public Integer getF_OUT_zoneOut_NOOFROWS()
		{
			return f_OUT_zoneOut_NOOFROWS;
		}

		public void setF_OUT_zoneOut_NOOFROWS( Integer value )
		{
			f_OUT_zoneOut_NOOFROWS = value;
		}

		/**
		 * Same pattern for outputs: with nothing set, the map holds the zero constants for
		 * zoneOut_TOTALPAGES and zoneOut_NOOFROWS, false for zoneOut_HASMOREPAGES and an empty
		 * zoneOut table.
		 */
		public Map getOutDataMap() 
	{
		Map dataOutMap = new HashMap();
		dataOutMap.put("zoneOut_TOTALPAGES", f_OUT_zoneOut_TOTALPAGES);
		dataOutMap.put("zoneOut",f_OUT_zoneOut);
		dataOutMap.put("zoneOut_HASMOREPAGES",f_OUT_zoneOut_HASMOREPAGES);
		dataOutMap.put("zoneOut_NOOFROWS",f_OUT_zoneOut_NOOFROWS);
		return dataOutMap;
	}

	
	/**
	 * Declared after the data fields, so those are already initialized when this reference is
	 * handed to the PagingHelper constructor.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	public PagingHelper getPagingHelper() {
	return pagingHelper;
	}

	/**
	 * Returns a new state object on every call; nothing here caches or reuses it.
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

	/**
	 * Returns null here, ignoring all three arguments.
	 */
	public Object processPagingState(BankFusionEnvironment env,
			ActivityStepPagingState pagingState, Map dataMap) 
	{
		return null;
	}

	/**
	 * Fixed identifier naming this step as AddAllowINCOB.
	 */
	public String getResourceID() {
		return "AddAllowINCOB";
	}

}
