/*
 * Base for the AddAmendedModule step. Its inputs are a Modules table, an existing module name, a
 * new value, a selected row number and three paging inputs; its outputs are a table and three
 * paging outputs. Each value lives in a field with a default, is reached through a getter and
 * setter, and is copied into a fresh map on request. process is empty and processPagingState
 * returns null, so the behaviour comes from a subclass, while paging is routed through a
 * PagingHelper bound to this instance.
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
 * generated Abstract class for AddAmendedModule
 */


public abstract class AbstractAddAmendedModule implements IAddAmendedModule, IPagableActivityStep
{


	/**
	 * Both constructors leave all setup to the field initializers.
	 */
	public AbstractAddAmendedModule(BankFusionEnvironment env) {
	 }
	public AbstractAddAmendedModule() {
	 }
private VectorTable f_IN_Modules = new VectorTable();
/**
 * Paging inputs take the same defaults as AbstractAddAllowINCOB: support "N", page 1, 10 rows.
 */
private String f_IN_OutputModuleCollection_PAGINGSUPPORT = "N";
private Integer f_IN_OutputModuleCollection_PAGENUMBER = new Integer(1);
private Integer f_IN_OutputModuleCollection_NUMBEROFROWS = new Integer(10);
/**
 * Name and new value default to empty strings rather than null, so getInDataMap holds null for
 * them only if a setter was given null.
 */
private String f_IN_ExistingModuleName = "";
private String f_IN_NewValue = "";
/**
 * The selected row defaults to the zero constant.
 */
private Integer f_IN_RowNumberOfSelectedModule = CommonConstants.INTEGER_ZERO;
/**
 * Outputs start at zero pages, no further pages, zero rows and an empty collection.
 */
private Integer f_OUT_OutputModuleCollection_TOTALPAGES = CommonConstants.INTEGER_ZERO;
private Boolean f_OUT_OutputModuleCollection_HASMOREPAGES = Boolean.FALSE;
private Integer f_OUT_OutputModuleCollection_NOOFROWS = CommonConstants.INTEGER_ZERO;
private VectorTable f_OUT_OutputModuleCollection = new VectorTable();


		
	/**
	 * No work is done here; outputs stay at their defaults unless a subclass overrides this.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException
	{
	}


		public VectorTable getF_IN_Modules()
		{
			return f_IN_Modules;
		}

		/**
		 * Replaces the table reference; the previous table is neither copied nor cleared.
		 */
		public void setF_IN_Modules( VectorTable value )
		{
			f_IN_Modules = value;
		}

		public String getF_IN_OutputModuleCollection_PAGINGSUPPORT()
		{
			return f_IN_OutputModuleCollection_PAGINGSUPPORT;
		}

		public void setF_IN_OutputModuleCollection_PAGINGSUPPORT( String value )
		{
			f_IN_OutputModuleCollection_PAGINGSUPPORT = value;
		}

		public Integer getF_IN_OutputModuleCollection_PAGENUMBER()
		{
			return f_IN_OutputModuleCollection_PAGENUMBER;
		}

		public void setF_IN_OutputModuleCollection_PAGENUMBER( Integer value )
		{
			f_IN_OutputModuleCollection_PAGENUMBER = value;
		}

		public Integer getF_IN_OutputModuleCollection_NUMBEROFROWS()
		{
			return f_IN_OutputModuleCollection_NUMBEROFROWS;
		}

		public void setF_IN_OutputModuleCollection_NUMBEROFROWS( Integer value )
		{
			f_IN_OutputModuleCollection_NUMBEROFROWS = value;
		}

		public String getF_IN_ExistingModuleName()
		{
			return f_IN_ExistingModuleName;
		}

		public void setF_IN_ExistingModuleName( String value )
		{
			f_IN_ExistingModuleName = value;
		}

		public String getF_IN_NewValue()
		{
			return f_IN_NewValue;
		}

		public void setF_IN_NewValue( String value )
		{
			f_IN_NewValue = value;
		}

		public Integer getF_IN_RowNumberOfSelectedModule()
		{
			return f_IN_RowNumberOfSelectedModule;
		}

		public void setF_IN_RowNumberOfSelectedModule( Integer value )
		{
			f_IN_RowNumberOfSelectedModule = value;
		}

		/**
		 * Builds a new seven-entry map on each call, with keys being the field names without
		 * f_IN_. For example, after setF_IN_OutputModuleCollection_PAGENUMBER(3) the map sends
		 * OutputModuleCollection_PAGENUMBER to 3 while OutputModuleCollection_NUMBEROFROWS stays
		 * 10. Values are shared references, not copies.
		 */
		public Map getInDataMap() 
	{
		Map dataInMap = new HashMap();
		dataInMap.put("Modules",f_IN_Modules);
		dataInMap.put("OutputModuleCollection_PAGINGSUPPORT",f_IN_OutputModuleCollection_PAGINGSUPPORT);
		dataInMap.put("OutputModuleCollection_PAGENUMBER",f_IN_OutputModuleCollection_PAGENUMBER);
		dataInMap.put("OutputModuleCollection_NUMBEROFROWS",f_IN_OutputModuleCollection_NUMBEROFROWS);
		dataInMap.put("ExistingModuleName",f_IN_ExistingModuleName);
		dataInMap.put("NewValue",f_IN_NewValue);
		dataInMap.put("RowNumberOfSelectedModule",f_IN_RowNumberOfSelectedModule);
		return dataInMap;
	}

		public Integer getF_OUT_OutputModuleCollection_TOTALPAGES()
		{
			return f_OUT_OutputModuleCollection_TOTALPAGES;
		}

		public void setF_OUT_OutputModuleCollection_TOTALPAGES( Integer value )
		{
			f_OUT_OutputModuleCollection_TOTALPAGES = value;
		}

		public Boolean isF_OUT_OutputModuleCollection_HASMOREPAGES()
		{
			return f_OUT_OutputModuleCollection_HASMOREPAGES;
		}

		public void setF_OUT_OutputModuleCollection_HASMOREPAGES( Boolean value )
		{
			f_OUT_OutputModuleCollection_HASMOREPAGES = value;
		}

		public Integer getF_OUT_OutputModuleCollection_NOOFROWS()
		{
			return f_OUT_OutputModuleCollection_NOOFROWS;
		}

		public void setF_OUT_OutputModuleCollection_NOOFROWS( Integer value )
		{
			f_OUT_OutputModuleCollection_NOOFROWS = value;
		}

		public VectorTable getF_OUT_OutputModuleCollection()
		{
			return f_OUT_OutputModuleCollection;
		}

		public void setF_OUT_OutputModuleCollection( VectorTable value )
		{
			f_OUT_OutputModuleCollection = value;
		}

		/**
		 * Output map with four entries keyed without the f_OUT_ prefix; because each call builds a
		 * fresh map, later setter calls do not change a map already returned, though edits made to
		 * the shared table still show.
		 */
		public Map getOutDataMap() 
	{
		Map dataOutMap = new HashMap();
		dataOutMap.put("OutputModuleCollection_TOTALPAGES", f_OUT_OutputModuleCollection_TOTALPAGES);
		dataOutMap.put("OutputModuleCollection_HASMOREPAGES",f_OUT_OutputModuleCollection_HASMOREPAGES);
		dataOutMap.put("OutputModuleCollection_NOOFROWS",f_OUT_OutputModuleCollection_NOOFROWS);
		dataOutMap.put("OutputModuleCollection",f_OUT_OutputModuleCollection);
		return dataOutMap;
	}

	
	/**
	 * Initialized after every data field above, so the helper receives an instance whose fields
	 * are already set.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	public PagingHelper getPagingHelper() {
	return pagingHelper;
	}

	/**
	 * Each call wraps this step in a new paging state.
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

	/**
	 * Returns null whatever the state or map passed in.
	 */
	public Object processPagingState(BankFusionEnvironment env,
			ActivityStepPagingState pagingState, Map dataMap) 
	{
		return null;
	}

	/**
	 * Fixed resource identifier for the AddAmendedModule step.
	 */
	public String getResourceID() {
		return "AddAmendedModule";
	}

}
