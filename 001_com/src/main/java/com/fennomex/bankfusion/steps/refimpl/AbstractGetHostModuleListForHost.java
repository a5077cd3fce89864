/*
 * Holds the inputs and outputs of a pageable step that returns a host-module table for one host
 * id, without any processing logic of its own. The `process` method is empty, so the OUT fields
 * change only through their setters. Callers set the IN fields and read them back with
 * `getInDataMap`, then collect results with `getOutDataMap`. Both maps use the field names without
 * their f_IN_ or f_OUT_ prefix as keys. Paging goes through a single PagingHelper built over this
 * instance, plus a new paging state for each request.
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

public abstract class AbstractGetHostModuleListForHost implements
        IGetHostModuleListForHost, IPagableActivityStep {

	/**
	 * Constructor
	 */
	public AbstractGetHostModuleListForHost() {
		super();
	}

	/**
	 * Constructor
	 */
	public AbstractGetHostModuleListForHost(BankFusionEnvironment env) {
		// The environment argument is ignored, so both constructors leave every field at its
		// declared default.
		super();

    }

	/**
	 * Empty, so a step built on this class alone reports an empty table, zero rows, zero pages and
	 * HASMOREPAGES false.
	 */
	@Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        
    }   

	/**
	 * Input defaults are paging off ("N"), ten rows per page, page 1 and an empty host id. No
	 * setter checks its argument, so null is stored as given.
	 */
	private String f_IN_HostModuleList_PAGINGSUPPORT = "N";
	private Integer f_IN_HostModuleList_NUMBEROFROWS = new Integer(10);
	private Integer f_IN_HostModuleList_PAGENUMBER = new Integer(1);
	private String f_IN_HostId = "";
	/**
	 * Output defaults describe an empty result until a setter replaces them.
	 */
	private Boolean f_OUT_HostModuleList_HASMOREPAGES = Boolean.FALSE;
	private Integer f_OUT_HostModuleList_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private Integer f_OUT_HostModuleList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private VectorTable f_OUT_HostModuleList = new VectorTable();

	@Override
    public String getF_IN_HostModuleList_PAGINGSUPPORT() {
        return f_IN_HostModuleList_PAGINGSUPPORT;
    }

	@Override
    public void setF_IN_HostModuleList_PAGINGSUPPORT(String param) {
        this.f_IN_HostModuleList_PAGINGSUPPORT = param;
    }

	@Override
    public Integer getF_IN_HostModuleList_NUMBEROFROWS() {
        return f_IN_HostModuleList_NUMBEROFROWS;
    }

	@Override
    public void setF_IN_HostModuleList_NUMBEROFROWS(Integer param) {
        this.f_IN_HostModuleList_NUMBEROFROWS = param;
    }

	@Override
    public Integer getF_IN_HostModuleList_PAGENUMBER() {
        return f_IN_HostModuleList_PAGENUMBER;
    }

	@Override
    public void setF_IN_HostModuleList_PAGENUMBER(Integer param) {
        this.f_IN_HostModuleList_PAGENUMBER = param;
    }

	@Override
    public String getF_IN_HostId() {
        return f_IN_HostId;
    }

	@Override
    public void setF_IN_HostId(String param) {
        this.f_IN_HostId = param;
    }

	/**
	 * Builds a new HashMap on each call, so putting into or removing from the returned map never
	 * changes the fields. With no setter called, "HostModuleList_PAGENUMBER" maps to 1 and
	 * "HostModuleList_NUMBEROFROWS" maps to 10.
	 */
	@Override
    public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("HostModuleList_PAGINGSUPPORT", this.f_IN_HostModuleList_PAGINGSUPPORT);
		dataInMap.put("HostModuleList_NUMBEROFROWS", this.f_IN_HostModuleList_NUMBEROFROWS);
		dataInMap.put("HostModuleList_PAGENUMBER", this.f_IN_HostModuleList_PAGENUMBER);
		dataInMap.put("HostId", this.f_IN_HostId);

		return dataInMap;
	}
    
	@Override
    public Boolean isF_OUT_HostModuleList_HASMOREPAGES() {
        return f_OUT_HostModuleList_HASMOREPAGES;
    }

	@Override
    public void setF_OUT_HostModuleList_HASMOREPAGES(Boolean param) {
        this.f_OUT_HostModuleList_HASMOREPAGES = param;
    }

	@Override
    public Integer getF_OUT_HostModuleList_NOOFROWS() {
        return f_OUT_HostModuleList_NOOFROWS;
    }

	@Override
    public void setF_OUT_HostModuleList_NOOFROWS(Integer param) {
        this.f_OUT_HostModuleList_NOOFROWS = param;
    }

	@Override
    public Integer getF_OUT_HostModuleList_TOTALPAGES() {
        return f_OUT_HostModuleList_TOTALPAGES;
    }

	@Override
    public void setF_OUT_HostModuleList_TOTALPAGES(Integer param) {
        this.f_OUT_HostModuleList_TOTALPAGES = param;
    }

	@Override
    public VectorTable getF_OUT_HostModuleList() {
        return f_OUT_HostModuleList;
    }

	@Override
    public void setF_OUT_HostModuleList(VectorTable param) {
        this.f_OUT_HostModuleList = param;
    }

	/**
	 * Also a new map per call, but the "HostModuleList" entry is the very VectorTable held in the
	 * field. Rows added to it through the map therefore show in `getF_OUT_HostModuleList` until a
	 * setter swaps in another table.
	 */
	@Override
    public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("HostModuleList_HASMOREPAGES", this.f_OUT_HostModuleList_HASMOREPAGES);
		dataOutMap.put("HostModuleList_NOOFROWS", this.f_OUT_HostModuleList_NOOFROWS);
		dataOutMap.put("HostModuleList_TOTALPAGES", this.f_OUT_HostModuleList_TOTALPAGES);
		dataOutMap.put("HostModuleList", this.f_OUT_HostModuleList);

		return dataOutMap;
	}

	/**
	 * Pagination capability implementation.
	 * 
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	/**
	 * Returns the one helper created, with this step as its argument, while the instance was
	 * initialised; every call returns that same object.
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
		// Creates a new state bound to this step on every call rather than caching one.
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);

		return pagingState;
	}

	/**
	 * Default implementation to process the paging data.
	 */
	@Override
	public Object processPagingState(BankFusionEnvironment bfEnv,
			ActivityStepPagingState pagingState, Map hostData) {
		// Ignores all three arguments and returns null, so the base version yields no paging
		// result.
		return null;
	}

	@Override
	public String getResourceID() {
		// Fixed identifier returned regardless of any field value.
		return "GetHostModuleListForHost";
	}

}
