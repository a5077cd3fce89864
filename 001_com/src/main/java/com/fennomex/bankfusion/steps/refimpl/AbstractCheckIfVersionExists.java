/*
 * Carries the inputs and outputs of a version-existence check step: existing versions, a new
 * version and paging settings go in, and an AllVersions table with page and row counts comes out.
 * Each value lives in a defaulted field behind a getter and setter, and getInDataMap and
 * getOutDataMap put the current references into fresh maps keyed by the field name minus its f_IN_
 * or f_OUT_ prefix. One PagingHelper is built per instance, while paging state objects are created
 * new on each request. Both process and processPagingState do no work here.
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

public abstract class AbstractCheckIfVersionExists implements ICheckIfVersionExists, IPagableActivityStep {

	/**
	 * Default Constructor.
	 */
	public AbstractCheckIfVersionExists() {
		// Neither constructor sets anything: the fields below keep their declared defaults, and
		// the environment argument is dropped.
		super();
	}
	/* Factory independent Constructor. */
	public AbstractCheckIfVersionExists(BankFusionEnvironment env) {
		// do nothing
	}

	/**
	 * The table starts empty and the new version starts as an empty string; either one becomes
	 * null only if a setter stores null.
	 */
	private VectorTable f_IN_ExistingVersions = new VectorTable();
	private String f_IN_NewVersion = "";
	/**
	 * Paging inputs default to "N", page 1 and 10 rows per page.
	 */
	private String f_IN_AllVersions_PAGINGSUPPORT = "N";
	private Integer f_IN_AllVersions_PAGENUMBER = new Integer(1);
	private Integer f_IN_AllVersions_NUMBEROFROWS = new Integer(10);
	/**
	 * Outputs start at zero pages, no more pages, zero rows and an empty table.
	 */
	private Integer f_OUT_AllVersions_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private Boolean f_OUT_AllVersions_HASMOREPAGES = Boolean.FALSE;
	private Integer f_OUT_AllVersions_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private VectorTable f_OUT_AllVersions = new VectorTable();

	@Override
	public void process(final BankFusionEnvironment env) throws BankFusionException {
		//do nothing
	}

	/**
	 * Returns Parameter - ExistingVersions.
	 */
	@Override
	public VectorTable getF_IN_ExistingVersions() {
		return f_IN_ExistingVersions;
	}

	@Override
	public void setF_IN_ExistingVersions(VectorTable param) {
		// Stores the caller's table reference as is, so later changes the caller makes to that
		// table show through getF_IN_ExistingVersions and getInDataMap.
		this.f_IN_ExistingVersions = param;
	}

	/**
	 * Returns Parameter - NewVersion.
	 */
	@Override
	public String getF_IN_NewVersion() {
		return f_IN_NewVersion;
	}

	@Override
	public void setF_IN_NewVersion(String param) {
		this.f_IN_NewVersion = param;
	}

	/**
	 * Returns Parameter - PAGINGSUPPORT of category - AllVersions.
	 */
	@Override
	public String getF_IN_AllVersions_PAGINGSUPPORT() {
		return f_IN_AllVersions_PAGINGSUPPORT;
	}

	@Override
	public void setF_IN_AllVersions_PAGINGSUPPORT(String param) {
		this.f_IN_AllVersions_PAGINGSUPPORT = param;
	}

	/**
	 * Returns Parameter - PAGENUMBER of category - AllVersions.
	 */
	@Override
	public Integer getF_IN_AllVersions_PAGENUMBER() {
		return f_IN_AllVersions_PAGENUMBER;
	}

	@Override
	public void setF_IN_AllVersions_PAGENUMBER(Integer param) {
		this.f_IN_AllVersions_PAGENUMBER = param;
	}

	/**
	 * Returns Parameter - NUMBEROFROWS of category - AllVersions.
	 */
	@Override
	public Integer getF_IN_AllVersions_NUMBEROFROWS() {
		return f_IN_AllVersions_NUMBEROFROWS;
	}

	@Override
	public void setF_IN_AllVersions_NUMBEROFROWS(Integer param) {
		this.f_IN_AllVersions_NUMBEROFROWS = param;
	}

	@Override
	public Map getInDataMap() {
		// Builds a new map on each call from the current field references; with defaults,
		// AllVersions_PAGENUMBER maps to 1 and AllVersions_NUMBEROFROWS maps to 10.
		Map dataInMap = new HashMap();
		dataInMap.put("ExistingVersions", f_IN_ExistingVersions);
		dataInMap.put("NewVersion", f_IN_NewVersion);
		dataInMap.put("AllVersions_PAGINGSUPPORT", f_IN_AllVersions_PAGINGSUPPORT);
		dataInMap.put("AllVersions_PAGENUMBER", f_IN_AllVersions_PAGENUMBER);
		dataInMap.put("AllVersions_NUMBEROFROWS", f_IN_AllVersions_NUMBEROFROWS);
		return dataInMap;
	}

	/**
	 * Returns Parameter - TOTALPAGES of category - AllVersions.
	 */
	@Override
	public Integer getF_OUT_AllVersions_TOTALPAGES() {
		return f_OUT_AllVersions_TOTALPAGES;
	}

	@Override
	public void setF_OUT_AllVersions_TOTALPAGES(Integer param) {
		this.f_OUT_AllVersions_TOTALPAGES = param;
	}

	/**
	 * Returns Parameter - HASMOREPAGES of category - AllVersions.
	 */
	@Override
	public Boolean isF_OUT_AllVersions_HASMOREPAGES() {
		return f_OUT_AllVersions_HASMOREPAGES;
	}

	@Override
	public void setF_OUT_AllVersions_HASMOREPAGES(Boolean param) {
		this.f_OUT_AllVersions_HASMOREPAGES = param;
	}

	/**
	 * Returns Parameter - NOOFROWS of category - AllVersions.
	 */
	@Override
	public Integer getF_OUT_AllVersions_NOOFROWS() {
		return f_OUT_AllVersions_NOOFROWS;
	}

	@Override
	public void setF_OUT_AllVersions_NOOFROWS(Integer param) {
		this.f_OUT_AllVersions_NOOFROWS = param;
	}

	/**
	 * Returns Parameter - AllVersions.
	 */
	@Override
	public VectorTable getF_OUT_AllVersions() {
		return f_OUT_AllVersions;
	}

	@Override
	public void setF_OUT_AllVersions(VectorTable param) {
		this.f_OUT_AllVersions = param;
	}

	@Override
	public Map getOutDataMap() {
		// The order of the put calls carries no meaning, since a HashMap does not keep insertion
		// order.
		Map dataOutMap = new HashMap();
		dataOutMap.put("AllVersions_TOTALPAGES", f_OUT_AllVersions_TOTALPAGES);
		dataOutMap.put("AllVersions_HASMOREPAGES", f_OUT_AllVersions_HASMOREPAGES);
		dataOutMap.put("AllVersions_NOOFROWS", f_OUT_AllVersions_NOOFROWS);
		dataOutMap.put("AllVersions", f_OUT_AllVersions);
		return dataOutMap;
	}

	// Paging Implementing

	private PagingHelper pagingHelper = new PagingHelper(this);

	@Override
	public PagingHelper getPagingHelper() {
		// Returns the one helper created at construction, which holds a reference to this step.
		return pagingHelper;
	}

	@Override
	public ActivityStepPagingState createActivityStepPagingState() {
		// Creates a new state around this step on every call.
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

	@Override
	public Object processPagingState(BankFusionEnvironment bankfusionenvironment,
			ActivityStepPagingState activitysteppagingstate, Map map) {
		// Returns null, ignoring every argument.
		return null;
	}

	@Override
	public String getResourceID() {
		// Returns a constant name, the class name without the Abstract prefix.
		return "CheckIfVersionExists";
	}

}
