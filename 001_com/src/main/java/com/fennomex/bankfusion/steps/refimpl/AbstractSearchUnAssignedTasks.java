/*
 * Holds the inputs and outputs of a step that looks up tasks by channel type, originator and task
 * type and returns a paged searchResult table plus a paginatedData value. Unlike the other steps,
 * most fields get their defaults inside the constructors, which also set up the PagedQuery's
 * paging request before building the PagingHelper. Inputs are read back together from getInDataMap
 * and outputs from getOutDataMap, each as a new map keyed by field name.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PagedQuery;
import bf.com.oblatro.bankfusion.attributes.PagingRequest;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract, so only subclasses are instantiated; it implements both the task-search interface and
 * the pageable-step interface.
 */
public abstract class AbstractSearchUnAssignedTasks implements ISearchUnAssignedTasks, IPagableActivityStep {
	
	/**
	 * Sets the defaults for every field declared without an initializer; env is not read.
	 */
	public AbstractSearchUnAssignedTasks(BankFusionEnvironment env) {
		// The paging request starts with requested page 0, total pages 0 and 10 rows, each value
		// taken from Utils.getINTEGERValue applied to the string shown.
		PagingRequest f_IN_PagedQuery_PagingRequest_local = new PagingRequest();
		f_IN_PagedQuery_PagingRequest_local.setRequestedPage(Utils.getINTEGERValue("0") );
		f_IN_PagedQuery_PagingRequest_local.setTotalPages(Utils.getINTEGERValue("0") );
		f_IN_PagedQuery_PagingRequest_local.setNumberOfRows(Utils.getINTEGERValue("10") );
		// f_IN_PagedQuery is already non-null here because field initializers run before a
		// constructor body, so this fills in the query made at its declaration.
		f_IN_PagedQuery.setPagingRequest(f_IN_PagedQuery_PagingRequest_local);
		// Query data starts as a bare Object instance.
		f_IN_PagedQuery.setQueryData(new Object());
		// The fields set from here down have no initializer at their declaration, so these
		// assignments are their only defaults; a constructor that skipped them would leave them
		// null.
		f_IN_searchResult_PAGINGSUPPORT = "N"; 
		f_IN_searchResult_NUMBEROFROWS = new Integer(10); 
		f_IN_Originator = ""; 
		f_IN_TaskType = ""; 
		f_OUT_searchResult_TOTALPAGES = CommonConstants.INTEGER_ZERO; 
		f_OUT_paginatedData = ""; 
		f_OUT_searchResult = new VectorTable(); 
		f_OUT_searchResult_HASMOREPAGES = Boolean.FALSE; 
		f_OUT_searchResult_NOOFROWS = CommonConstants.INTEGER_ZERO; 
		// Created last, after every field holds its default, so the helper is built with this step
		// fully set up.
		pagingHelper = new PagingHelper(this);
		
	}

	/**
	 * Repeats the other constructor step for step; any change to a default has to be made in both,
	 * or the two ways of building the step will start in different states.
	 */
	public AbstractSearchUnAssignedTasks() {
		PagingRequest f_IN_PagedQuery_PagingRequest_local = new PagingRequest();
		f_IN_PagedQuery_PagingRequest_local.setRequestedPage(Utils.getINTEGERValue("0") );
		f_IN_PagedQuery_PagingRequest_local.setTotalPages(Utils.getINTEGERValue("0") );
		f_IN_PagedQuery_PagingRequest_local.setNumberOfRows(Utils.getINTEGERValue("10") );
		f_IN_PagedQuery.setPagingRequest(f_IN_PagedQuery_PagingRequest_local);
		f_IN_PagedQuery.setQueryData(new Object());
		f_IN_searchResult_PAGINGSUPPORT = "N"; 
		f_IN_searchResult_NUMBEROFROWS = new Integer(10); 
		f_IN_Originator = ""; 
		f_IN_TaskType = ""; 
		f_OUT_searchResult_TOTALPAGES = CommonConstants.INTEGER_ZERO; 
		f_OUT_paginatedData = ""; 
		f_OUT_searchResult = new VectorTable(); 
		f_OUT_searchResult_HASMOREPAGES = Boolean.FALSE; 
		f_OUT_searchResult_NOOFROWS = CommonConstants.INTEGER_ZERO; 
		pagingHelper = new PagingHelper(this);}
	
	
	public void process(BankFusionEnvironment env) throws BankFusionException {


		}
	                                                
	/**
	 * These four fields are set by their initializers before either constructor body runs, and
	 * neither constructor changes them.
	 */
	private String f_IN_ChannelType = ""; 
	private Integer f_IN_searchResult_PAGENUMBER = new Integer(1); 
	/**
	 * Defaults to "Y", while f_IN_searchResult_PAGINGSUPPORT defaults to "N"; the two are separate
	 * fields under separate map keys.
	 */
	private String f_IN_PAGINGSUPPORT = "Y"; 
	private PagedQuery f_IN_PagedQuery = new PagedQuery(); 
	private String f_IN_searchResult_PAGINGSUPPORT; 
	private Integer f_IN_searchResult_NUMBEROFROWS; 
	private String f_IN_Originator; 
	private String f_IN_TaskType; 
	private Integer f_OUT_searchResult_TOTALPAGES; 
	/**
	 * Typed Object, so the setter accepts any value; it starts as an empty string.
	 */
	private Object f_OUT_paginatedData; 
	private VectorTable f_OUT_searchResult; 
	private Boolean f_OUT_searchResult_HASMOREPAGES; 
	private Integer f_OUT_searchResult_NOOFROWS; 

                                                
	public String getF_IN_ChannelType() {
		return f_IN_ChannelType;
		}
			    	
	public void setF_IN_ChannelType( String param ) {
		this.f_IN_ChannelType = param;
		}
			    	
	public Integer getF_IN_searchResult_PAGENUMBER() {
		return f_IN_searchResult_PAGENUMBER;
		}
			    	
	public void setF_IN_searchResult_PAGENUMBER( Integer param ) {
		this.f_IN_searchResult_PAGENUMBER = param;
		}
			    	
	public String getF_IN_PAGINGSUPPORT() {
		return f_IN_PAGINGSUPPORT;
		}
			    	
	public void setF_IN_PAGINGSUPPORT( String param ) {
		this.f_IN_PAGINGSUPPORT = param;
		}
			    	
	/**
	 * Returns the live PagedQuery, so changing its paging request through this reference also
	 * changes what getInDataMap puts under "PagedQuery".
	 */
	public PagedQuery getF_IN_PagedQuery() {
		return f_IN_PagedQuery;
		}
			    	
	/**
	 * Replaces the whole query, including the paging request set up in the constructor; a null is
	 * stored as is.
	 */
	public void setF_IN_PagedQuery( PagedQuery param ) {
		this.f_IN_PagedQuery = param;
		}
			    	
	public String getF_IN_searchResult_PAGINGSUPPORT() {
		return f_IN_searchResult_PAGINGSUPPORT;
		}
			    	
	public void setF_IN_searchResult_PAGINGSUPPORT( String param ) {
		this.f_IN_searchResult_PAGINGSUPPORT = param;
		}
			    	
	public Integer getF_IN_searchResult_NUMBEROFROWS() {
		return f_IN_searchResult_NUMBEROFROWS;
		}
			    	
	public void setF_IN_searchResult_NUMBEROFROWS( Integer param ) {
		this.f_IN_searchResult_NUMBEROFROWS = param;
		}
			    	
	public String getF_IN_Originator() {
		return f_IN_Originator;
		}
			    	
	public void setF_IN_Originator( String param ) {
		this.f_IN_Originator = param;
		}
			    	
	public String getF_IN_TaskType() {
		return f_IN_TaskType;
		}
			    	
	public void setF_IN_TaskType( String param ) {
		this.f_IN_TaskType = param;
		}
			    	
	/**
	 * Builds a new HashMap on every call with keys equal to the field names minus the F_IN_
	 * prefix, holding the current references, so later setter calls do not alter a map already
	 * returned.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("ChannelType",this.f_IN_ChannelType);
		dataInMap.put("searchResult_PAGENUMBER",this.f_IN_searchResult_PAGENUMBER);
		dataInMap.put("PAGINGSUPPORT",this.f_IN_PAGINGSUPPORT);
		dataInMap.put("PagedQuery",this.f_IN_PagedQuery);
		dataInMap.put("searchResult_PAGINGSUPPORT",this.f_IN_searchResult_PAGINGSUPPORT);
		dataInMap.put("searchResult_NUMBEROFROWS",this.f_IN_searchResult_NUMBEROFROWS);
		dataInMap.put("Originator",this.f_IN_Originator);
		dataInMap.put("TaskType",this.f_IN_TaskType);
		return dataInMap;
		}

	public Integer getF_OUT_searchResult_TOTALPAGES() {
		return f_OUT_searchResult_TOTALPAGES;
		}
			    	
	public void setF_OUT_searchResult_TOTALPAGES( Integer param ) {
		this.f_OUT_searchResult_TOTALPAGES = param;
		}
			    	
	public Object getF_OUT_paginatedData() {
		return f_OUT_paginatedData;
		}
			    	
	public void setF_OUT_paginatedData( Object param ) {
		this.f_OUT_paginatedData = param;
		}
			    	
	public VectorTable getF_OUT_searchResult() {
		return f_OUT_searchResult;
		}
			    	
	public void setF_OUT_searchResult( VectorTable param ) {
		this.f_OUT_searchResult = param;
		}
			    	
	public Boolean isF_OUT_searchResult_HASMOREPAGES() {
		return f_OUT_searchResult_HASMOREPAGES;
		}
			    	
	public void setF_OUT_searchResult_HASMOREPAGES( Boolean param ) {
		this.f_OUT_searchResult_HASMOREPAGES = param;
		}
			    	
	public Integer getF_OUT_searchResult_NOOFROWS() {
		return f_OUT_searchResult_NOOFROWS;
		}
			    	
	public void setF_OUT_searchResult_NOOFROWS( Integer param ) {
		this.f_OUT_searchResult_NOOFROWS = param;
		}
			    	
	/**
	 * Same pattern for the five outputs; "paginatedData" holds whatever object was last set, an
	 * empty string by default.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("searchResult_TOTALPAGES",this.f_OUT_searchResult_TOTALPAGES);
		dataOutMap.put("paginatedData",this.f_OUT_paginatedData);
		dataOutMap.put("searchResult",this.f_OUT_searchResult);
		dataOutMap.put("searchResult_HASMOREPAGES",this.f_OUT_searchResult_HASMOREPAGES);
		dataOutMap.put("searchResult_NOOFROWS",this.f_OUT_searchResult_NOOFROWS);
		return dataOutMap;
		}


	/**
	 * Assigned in the constructors rather than at declaration, so it is null only if a constructor
	 * does not reach its last statement.
	 */
	private PagingHelper pagingHelper;

	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}

	/**
	 * Each call builds and returns a new state around this step without storing it.
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

	public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState,Map params) {
		return null;
	}
	/**
	 * Fixed identifier, the same for every instance unless a subclass overrides it.
	 */
	public String getResourceID(){
		return "SearchUnAssignedTasks";
	}
}
