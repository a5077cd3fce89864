/*
 * Holds the inputs and pageable output of a step working on two VectorTables: a primary and a
 * secondary table, each paired with a column name. It also holds paging settings for an output
 * table. `process` is empty, so the output table and its paging counters change only through
 * setters. `getInDataMap` and `getOutDataMap` expose the fields under their names without the
 * f_IN_ or f_OUT_ prefix. Paging is reached through one PagingHelper created with this instance,
 * plus a new ActivityStepPagingState per request.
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

public abstract class AbstractGetItemsNotInVector implements
        IGetItemsNotInVector, IPagableActivityStep {

	/**
	 * Constructor
	 */
	public AbstractGetItemsNotInVector() {
		super();
	}

	/**
	 * Constructor
	 */
	public AbstractGetItemsNotInVector(BankFusionEnvironment env) {
		// The environment argument is ignored; every field keeps its declared default.
		super();

    }

	/**
	 * Empty, so without an override the output table stays empty with zero rows, zero pages and
	 * HASMOREPAGES false.
	 */
	@Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        
    }   

	/**
	 * Both column names default to the empty string and both input tables to new, empty
	 * VectorTables. Nothing here checks that a named column exists in its table.
	 */
	private String f_IN_SecondaryVectorColumn = "";
	/**
	 * Ten rows per page and page 1 are the defaults used when the caller sets neither.
	 */
	private Integer f_IN_OutputVector_NUMBEROFROWS = new Integer(10);
	private VectorTable f_IN_SecondaryVector = new VectorTable();
	private String f_IN_PrimaryVectorColumn = "";
	private VectorTable f_IN_PrimaryVector = new VectorTable();
	/**
	 * "N" is the default for paging support; no other value is checked anywhere in this class.
	 */
	private String f_IN_OutputVector_PAGINGSUPPORT = "N";
	private Integer f_IN_OutputVector_PAGENUMBER = new Integer(1);

	@Override
    public String getF_IN_SecondaryVectorColumn() {
        return f_IN_SecondaryVectorColumn;
    }

	@Override
    public void setF_IN_SecondaryVectorColumn(String param) {
        this.f_IN_SecondaryVectorColumn = param;
    }

	@Override
    public Integer getF_IN_OutputVector_NUMBEROFROWS() {
        return f_IN_OutputVector_NUMBEROFROWS;
    }

	@Override
    public void setF_IN_OutputVector_NUMBEROFROWS(Integer param) {
        this.f_IN_OutputVector_NUMBEROFROWS = param;
    }

	@Override
    public VectorTable getF_IN_SecondaryVector() {
        return f_IN_SecondaryVector;
    }

	@Override
    public void setF_IN_SecondaryVector(VectorTable param) {
        this.f_IN_SecondaryVector = param;
    }

	@Override
    public String getF_IN_PrimaryVectorColumn() {
        return f_IN_PrimaryVectorColumn;
    }

	@Override
    public void setF_IN_PrimaryVectorColumn(String param) {
        this.f_IN_PrimaryVectorColumn = param;
    }

	@Override
    public VectorTable getF_IN_PrimaryVector() {
        return f_IN_PrimaryVector;
    }

	@Override
    public void setF_IN_PrimaryVector(VectorTable param) {
        this.f_IN_PrimaryVector = param;
    }

	@Override
    public String getF_IN_OutputVector_PAGINGSUPPORT() {
        return f_IN_OutputVector_PAGINGSUPPORT;
    }

	@Override
    public void setF_IN_OutputVector_PAGINGSUPPORT(String param) {
        this.f_IN_OutputVector_PAGINGSUPPORT = param;
    }

	@Override
    public Integer getF_IN_OutputVector_PAGENUMBER() {
        return f_IN_OutputVector_PAGENUMBER;
    }

	@Override
    public void setF_IN_OutputVector_PAGENUMBER(Integer param) {
        this.f_IN_OutputVector_PAGENUMBER = param;
    }

	/**
	 * A new map per call, but the "PrimaryVector" and "SecondaryVector" entries are the same
	 * VectorTable objects held in the fields. Changes to those tables through the map reach the
	 * step.
	 */
	@Override
    public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("SecondaryVectorColumn", this.f_IN_SecondaryVectorColumn);
		dataInMap.put("OutputVector_NUMBEROFROWS", this.f_IN_OutputVector_NUMBEROFROWS);
		dataInMap.put("SecondaryVector", this.f_IN_SecondaryVector);
		dataInMap.put("PrimaryVectorColumn", this.f_IN_PrimaryVectorColumn);
		dataInMap.put("PrimaryVector", this.f_IN_PrimaryVector);
		dataInMap.put("OutputVector_PAGINGSUPPORT", this.f_IN_OutputVector_PAGINGSUPPORT);
		dataInMap.put("OutputVector_PAGENUMBER", this.f_IN_OutputVector_PAGENUMBER);

		return dataInMap;
	}
    
	/**
	 * Output defaults describe an empty result: an empty table, 0 rows, 0 total pages and no
	 * further pages.
	 */
	private VectorTable f_OUT_OutputVector = new VectorTable();
	private Integer f_OUT_OutputVector_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private Integer f_OUT_OutputVector_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private Boolean f_OUT_OutputVector_HASMOREPAGES = Boolean.FALSE;

	@Override
    public VectorTable getF_OUT_OutputVector() {
        return f_OUT_OutputVector;
    }

	@Override
    public void setF_OUT_OutputVector(VectorTable param) {
        this.f_OUT_OutputVector = param;
    }

	@Override
    public Integer getF_OUT_OutputVector_NOOFROWS() {
        return f_OUT_OutputVector_NOOFROWS;
    }

	@Override
    public void setF_OUT_OutputVector_NOOFROWS(Integer param) {
        this.f_OUT_OutputVector_NOOFROWS = param;
    }

	@Override
    public Integer getF_OUT_OutputVector_TOTALPAGES() {
        return f_OUT_OutputVector_TOTALPAGES;
    }

	@Override
    public void setF_OUT_OutputVector_TOTALPAGES(Integer param) {
        this.f_OUT_OutputVector_TOTALPAGES = param;
    }

	@Override
    public Boolean isF_OUT_OutputVector_HASMOREPAGES() {
        return f_OUT_OutputVector_HASMOREPAGES;
    }

	@Override
    public void setF_OUT_OutputVector_HASMOREPAGES(Boolean param) {
        this.f_OUT_OutputVector_HASMOREPAGES = param;
    }

	/**
	 * The "OutputVector" entry is the same table object as the field, so rows added to it through
	 * the returned map show in `getF_OUT_OutputVector`.
	 */
	@Override
    public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("OutputVector", this.f_OUT_OutputVector);
		dataOutMap.put("OutputVector_NOOFROWS", this.f_OUT_OutputVector_NOOFROWS);
		dataOutMap.put("OutputVector_TOTALPAGES", this.f_OUT_OutputVector_TOTALPAGES);
		dataOutMap.put("OutputVector_HASMOREPAGES", this.f_OUT_OutputVector_HASMOREPAGES);

		return dataOutMap;
	}

	/**
	 * Pagination capability implementation.
	 * 
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	/**
	 * Always returns the single helper built with this step during instance initialisation.
	 */
	@Override
	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ActivityStepPagingState createActivityStepPagingState() {
		// Returns a new state bound to this step on each call; nothing is cached between calls.
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);

		return pagingState;
	}

	/**
	 * Default implementation to process the paging data.
	 */
	@Override
	public Object processPagingState(BankFusionEnvironment bfEnv,
			ActivityStepPagingState pagingState, Map hostData) {
		// Ignores its arguments and returns null, so this base version produces no paging result.
		return null;
	}

	@Override
	public String getResourceID() {
		// Constant identifier returned whatever the field values are.
		return "GetItemsNotInVector";
	}

}
