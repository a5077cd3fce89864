/*
 * Holds the inputs and outputs of a pageable step with one result table. Going in are a paging
 * support flag, a page number and rows per page; coming out are the table with its row count,
 * total pages and more-pages flag. process has an empty body, so the fields change only through
 * the setters. getInDataMap and getOutDataMap return the values in new maps keyed by field name
 * without the f_IN_ or f_OUT_ prefix. Each instance builds a PagingHelper bound to itself,
 * createActivityStepPagingState wraps the instance in a new state, and processPagingState returns
 * null.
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

public abstract class AbstractGetDistinctApplicationID implements IGetDistinctApplicationID
        , IPagableActivityStep
{
	/**
	 * Ignores the environment; both constructors leave the fields at their initializer values.
	 */
	public AbstractGetDistinctApplicationID(BankFusionEnvironment env)
	{
	}

	public AbstractGetDistinctApplicationID()
	{
	}

	/**
	 * Input defaults: paging support "N", page 1 and ten rows per page.
	 */
	private String f_IN_Result_PAGINGSUPPORT = "N"; //$NON-NLS-1$
	private Integer f_IN_Result_PAGENUMBER = new Integer(1);
	private Integer f_IN_Result_NUMBEROFROWS = new Integer(10);
	/**
	 * Output defaults: zero rows, zero pages, FALSE for more pages and an empty table.
	 */
	private Integer f_OUT_Result_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private Integer f_OUT_Result_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private Boolean f_OUT_Result_HASMOREPAGES = Boolean.FALSE;
	private VectorTable f_OUT_Result = new VectorTable();
	/**
	 * Created during construction with a reference to this instance, before either constructor
	 * body runs; getPagingHelper returns it unchanged.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

    /**
     * Empty body, so no output field is filled here.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException
    {
    }

	public String getF_IN_Result_PAGINGSUPPORT()
	{
		return f_IN_Result_PAGINGSUPPORT;
	}

	/**
	 * Stores the value as given, with no check on null or content.
	 */
	public void setF_IN_Result_PAGINGSUPPORT(String param)
	{
		this.f_IN_Result_PAGINGSUPPORT = param;
	}

	public Integer getF_IN_Result_PAGENUMBER()
	{
		return f_IN_Result_PAGENUMBER;
	}

	public void setF_IN_Result_PAGENUMBER(Integer param)
	{
		this.f_IN_Result_PAGENUMBER = param;
	}

	public Integer getF_IN_Result_NUMBEROFROWS()
	{
		return f_IN_Result_NUMBEROFROWS;
	}

	public void setF_IN_Result_NUMBEROFROWS(Integer param)
	{
		this.f_IN_Result_NUMBEROFROWS = param;
	}

	/**
	 * Three entries in a map built fresh on each call; edits to it do not reach the fields.
	 */
	public Map getInDataMap()
	{
		Map dataInMap = new HashMap();

		dataInMap.put("Result_PAGINGSUPPORT", f_IN_Result_PAGINGSUPPORT); //$NON-NLS-1$
		dataInMap.put("Result_PAGENUMBER", f_IN_Result_PAGENUMBER); //$NON-NLS-1$
		dataInMap.put("Result_NUMBEROFROWS", f_IN_Result_NUMBEROFROWS); //$NON-NLS-1$

		return dataInMap;
	}

	public Integer getF_OUT_Result_NOOFROWS()
	{
		return f_OUT_Result_NOOFROWS;
	}

	public void setF_OUT_Result_NOOFROWS(Integer param)
	{
		this.f_OUT_Result_NOOFROWS = param;
	}

	public Integer getF_OUT_Result_TOTALPAGES()
	{
		return f_OUT_Result_TOTALPAGES;
	}

	public void setF_OUT_Result_TOTALPAGES(Integer param)
	{
		this.f_OUT_Result_TOTALPAGES = param;
	}

	public Boolean isF_OUT_Result_HASMOREPAGES()
	{
		return f_OUT_Result_HASMOREPAGES;
	}

	public void setF_OUT_Result_HASMOREPAGES(Boolean param)
	{
		this.f_OUT_Result_HASMOREPAGES = param;
	}

	public VectorTable getF_OUT_Result()
	{
		return f_OUT_Result;
	}

	public void setF_OUT_Result(VectorTable param)
	{
		this.f_OUT_Result = param;
	}

	/**
	 * Four entries in a new map; the Result value is the held table reference itself.
	 */
	public Map getOutDataMap()
	{
		Map dataOutMap = new HashMap();

		dataOutMap.put("Result_NOOFROWS", f_OUT_Result_NOOFROWS); //$NON-NLS-1$
		dataOutMap.put("Result_TOTALPAGES", f_OUT_Result_TOTALPAGES); //$NON-NLS-1$
		dataOutMap.put("Result_HASMOREPAGES", f_OUT_Result_HASMOREPAGES); //$NON-NLS-1$
		dataOutMap.put("Result", f_OUT_Result); //$NON-NLS-1$

		return dataOutMap;
	}


	public PagingHelper getPagingHelper() {
	    return pagingHelper;
	  }

	  public ActivityStepPagingState createActivityStepPagingState() {
	    ActivityStepPagingState pagingState = new ActivityStepPagingState(this);


	    return pagingState;
	  }

	  /**
	   * Ignores its arguments and returns null.
	   */
	  public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map dataMap) {
	    return null;
	  }


	  /**
	   * Fixed identifier, whatever the state of the step.
	   */
	  public String getResourceID() {
	    return "GetDistinctApplicationID"; //$NON-NLS-1$
	  }    
}
