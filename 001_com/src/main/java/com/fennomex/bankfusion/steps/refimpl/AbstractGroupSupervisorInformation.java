/*
 * Holds the inputs and outputs of a paged step that returns group supervisor details; its base
 * processing does nothing. Callers set the input table and the paging inputs (paging flag, rows
 * per page, page number) and read back the detail table, row count, more-pages flag and total
 * pages. getInDataMap and getOutDataMap expose the same fields as fresh maps, keyed by each field
 * name without its prefix. The step also serves the paging interface: it owns one PagingHelper
 * bound to itself and builds a new paging state on request.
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
 * AbstractGroupSupervisorInformation.java
 */

public abstract class AbstractGroupSupervisorInformation implements IGroupSupervisorInformation, IPagableActivityStep {

	
	/**
	 * env is ignored, and both constructor bodies are empty. Every field keeps its declared
	 * default, because field initializers run before either body.
	 */
	public AbstractGroupSupervisorInformation(BankFusionEnvironment env)
	{		
	}

	public AbstractGroupSupervisorInformation()
	{
	}

	/**
	 * The input table starts empty rather than null, so getInDataMap puts a non-null table under
	 * groupSupervisors unless a setter passes null.
	 */
	private VectorTable f_IN_groupSupervisors = new VectorTable();
	/**
	 * The paging inputs default to "N", 10 rows per page and page 1. The setters accept any value,
	 * including null, with no range check.
	 */
	private String f_IN_groupSupervisorsDetails_PAGINGSUPPORT = "N";
	private Integer f_IN_groupSupervisorsDetails_NUMBEROFROWS = new Integer(10);
	private Integer f_IN_groupSupervisorsDetails_PAGENUMBER = new Integer(1);
	/**
	 * The outputs default to an empty table, zero rows, no more pages and zero total pages, so a
	 * read with no setter call sees an empty first result.
	 */
	private VectorTable f_OUT_groupSupervisorsDetails = new VectorTable();
	private Integer f_OUT_groupSupervisorsDetails_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private Boolean f_OUT_groupSupervisorsDetails_HASMOREPAGES = Boolean.FALSE;
	private Integer f_OUT_groupSupervisorsDetails_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	/**
	 * This runs during field initialization with this passed in, so the helper holds the step
	 * before any subclass constructor body has run.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);
	
	/**
	 * The body is empty here, so unless a subclass overrides it, the output fields keep their
	 * defaults.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException
	{		
	}

	public VectorTable getF_IN_groupSupervisors()
	{
		return f_IN_groupSupervisors;
	}

	public void setF_IN_groupSupervisors(VectorTable groupSupervisors)
	{
		this.f_IN_groupSupervisors = groupSupervisors;
	}

	public String getF_IN_groupSupervisorsDetails_PAGINGSUPPORT()
	{
		return f_IN_groupSupervisorsDetails_PAGINGSUPPORT;
	}

	public void setF_IN_groupSupervisorsDetails_PAGINGSUPPORT(String pagingSupport)
	{
		this.f_IN_groupSupervisorsDetails_PAGINGSUPPORT = pagingSupport;
	}

	public Integer getF_IN_groupSupervisorsDetails_NUMBEROFROWS()
	{
		return f_IN_groupSupervisorsDetails_NUMBEROFROWS;
	}

	public void setF_IN_groupSupervisorsDetails_NUMBEROFROWS(Integer numberOfRows)
	{
		this.f_IN_groupSupervisorsDetails_NUMBEROFROWS = numberOfRows;
	}

	public Integer getF_IN_groupSupervisorsDetails_PAGENUMBER()
	{
		return f_IN_groupSupervisorsDetails_PAGENUMBER;
	}

	public void setF_IN_groupSupervisorsDetails_PAGENUMBER(Integer pageNumber)
	{
		this.f_IN_groupSupervisorsDetails_PAGENUMBER = pageNumber;
	}

	/**
	 * Each call builds a new HashMap that holds the same object references as the fields. Putting
	 * new values into the map does not touch the fields, but mutating the returned VectorTable
	 * does.
	 */
	public Map getInDataMap()
	{
		Map dataInMap = new HashMap();
		dataInMap.put("groupSupervisors",f_IN_groupSupervisors);
		dataInMap.put("groupSupervisorsDetails_PAGINGSUPPORT",f_IN_groupSupervisorsDetails_PAGINGSUPPORT);
		dataInMap.put("groupSupervisorsDetails_NUMBEROFROWS",f_IN_groupSupervisorsDetails_NUMBEROFROWS);
		dataInMap.put("groupSupervisorsDetails_PAGENUMBER",f_IN_groupSupervisorsDetails_PAGENUMBER);
		return dataInMap;
	}

	public VectorTable getF_OUT_groupSupervisorsDetails()
	{
		return f_OUT_groupSupervisorsDetails;
	}

	public void setF_OUT_groupSupervisorsDetails(VectorTable groupSupervisorsDetails)
	{
		this.f_OUT_groupSupervisorsDetails = groupSupervisorsDetails;
	}

	public Integer getF_OUT_groupSupervisorsDetails_NOOFROWS()
	{
		return f_OUT_groupSupervisorsDetails_NOOFROWS;
	}

	public void setF_OUT_groupSupervisorsDetails_NOOFROWS(Integer noOfRows)
	{
		this.f_OUT_groupSupervisorsDetails_NOOFROWS = noOfRows;
	}

	public Boolean isF_OUT_groupSupervisorsDetails_HASMOREPAGES()
	{
		return f_OUT_groupSupervisorsDetails_HASMOREPAGES;
	}

	public void setF_OUT_groupSupervisorsDetails_HASMOREPAGES(Boolean hasMorePages)
	{
		this.f_OUT_groupSupervisorsDetails_HASMOREPAGES = hasMorePages;
	}

	public Integer getF_OUT_groupSupervisorsDetails_TOTALPAGES()
	{
		return f_OUT_groupSupervisorsDetails_TOTALPAGES;
	}

	public void setF_OUT_groupSupervisorsDetails_TOTALPAGES(Integer totalPages)
	{
		this.f_OUT_groupSupervisorsDetails_TOTALPAGES = totalPages;
	}

	public Map getOutDataMap()
	{
		Map dataOutMap = new HashMap();
		dataOutMap.put("groupSupervisorsDetails",f_OUT_groupSupervisorsDetails);
		dataOutMap.put("groupSupervisorsDetails_NOOFROWS",f_OUT_groupSupervisorsDetails_NOOFROWS);
		dataOutMap.put("groupSupervisorsDetails_HASMOREPAGES",f_OUT_groupSupervisorsDetails_HASMOREPAGES);
		dataOutMap.put("groupSupervisorsDetails_TOTALPAGES",f_OUT_groupSupervisorsDetails_TOTALPAGES);
		return dataOutMap;
	}

	public PagingHelper getPagingHelper()
	{
		return pagingHelper;
	}

	/**
	 * Each call returns a new state bound to this step; nothing here caches it.
	 */
	public ActivityStepPagingState createActivityStepPagingState()
	{
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

	/**
	 * This base ignores all three arguments and yields null, so any paging result has to come from
	 * a subclass.
	 */
	public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map parameters)
	{
		return null;
	}

	/**
	 * The identifier is fixed and does not depend on any field value.
	 */
	public String getResourceID()
	{
		return "GroupSupervisorInformation";
	}
}
