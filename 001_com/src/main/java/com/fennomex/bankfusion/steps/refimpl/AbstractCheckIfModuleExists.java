/*
 * Holds the inputs and outputs of a module-existence check step as defaulted fields, each behind a
 * getter and setter pair, and gathers them into name-keyed maps through getInDataMap and
 * getOutDataMap. The in-map keys are the field names with the f_IN_ prefix dropped, and the
 * out-map keys drop f_OUT_. One PagingHelper is built per instance and handed out unchanged, while
 * each createActivityStepPagingState call wraps this step in a fresh state object. Both process
 * and processPagingState do no work here, so the outputs keep their defaults unless a setter
 * changes them.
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

public abstract class AbstractCheckIfModuleExists implements ICheckIfModuleExists, IPagableActivityStep {

	/**
	 * Default Constructor.
	 */
	public AbstractCheckIfModuleExists() {
		// Neither constructor sets anything: fields take the defaults declared below, and the
		// environment given to the second constructor is not stored.
		super();
	}
	/* Factory independent Constructor. */
	public AbstractCheckIfModuleExists(BankFusionEnvironment env) {
		// do nothing
	}

	/**
	 * Input defaults are 10 rows per page, page 1, paging support "N", an empty existing-module
	 * table and an empty new-module string.
	 */
	private Integer f_IN_ExistingAndAddedModule_NUMBEROFROWS = new Integer(10);
	private VectorTable f_IN_ExistingModules = new VectorTable();
	private Integer f_IN_ExistingAndAddedModule_PAGENUMBER = new Integer(1);
	private String f_IN_ExistingAndAddedModule_PAGINGSUPPORT = "N";
	private String f_IN_NewModule = "";
	/**
	 * Output defaults are zero pages, no more pages, zero rows and an empty table, and
	 * getOutDataMap reports these until a setter replaces them.
	 */
	private Integer f_OUT_ExistingAndAddedModule_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private Boolean f_OUT_ExistingAndAddedModule_HASMOREPAGES = Boolean.FALSE;
	private VectorTable f_OUT_ExistingAndAddedModule = new VectorTable();
	private Integer f_OUT_ExistingAndAddedModule_NOOFROWS = CommonConstants.INTEGER_ZERO;

	@Override
	public void process(final BankFusionEnvironment env) throws BankFusionException {
		//do nothing
	}

	/**
	 * Returns Parameter - NUMBEROFROWS of category - ExistingAndAddedModule.
	 */
	@Override
	public Integer getF_IN_ExistingAndAddedModule_NUMBEROFROWS() {
		return f_IN_ExistingAndAddedModule_NUMBEROFROWS;
	}

	@Override
	public void setF_IN_ExistingAndAddedModule_NUMBEROFROWS(Integer param) {
		// There is no null check, so a null stored here is later put into the in-map as a null
		// value, which HashMap accepts.
		this.f_IN_ExistingAndAddedModule_NUMBEROFROWS = param;
	}

	/**
	 * Returns Parameter - ExistingModules.
	 */
	@Override
	public VectorTable getF_IN_ExistingModules() {
		// Returns the stored table itself, so changes a caller makes to it are seen by this step
		// and by later getInDataMap calls.
		return f_IN_ExistingModules;
	}

	@Override
	public void setF_IN_ExistingModules(VectorTable param) {
		this.f_IN_ExistingModules = param;
	}

	/**
	 * Returns Parameter - PAGENUMBER of category - ExistingAndAddedModule.
	 */
	@Override
	public Integer getF_IN_ExistingAndAddedModule_PAGENUMBER() {
		return f_IN_ExistingAndAddedModule_PAGENUMBER;
	}

	@Override
	public void setF_IN_ExistingAndAddedModule_PAGENUMBER(Integer param) {
		this.f_IN_ExistingAndAddedModule_PAGENUMBER = param;
	}

	/**
	 * Returns Parameter - PAGINGSUPPORT of category - ExistingAndAddedModule.
	 */
	@Override
	public String getF_IN_ExistingAndAddedModule_PAGINGSUPPORT() {
		return f_IN_ExistingAndAddedModule_PAGINGSUPPORT;
	}

	@Override
	public void setF_IN_ExistingAndAddedModule_PAGINGSUPPORT(String param) {
		this.f_IN_ExistingAndAddedModule_PAGINGSUPPORT = param;
	}

	/**
	 * Returns Parameter - NewModule.
	 */
	@Override
	public String getF_IN_NewModule() {
		return f_IN_NewModule;
	}

	@Override
	public void setF_IN_NewModule(String param) {
		this.f_IN_NewModule = param;
	}

	@Override
	public Map getInDataMap() {
		// Each call builds a new map, but its values are the field objects themselves, so the
		// tables inside are shared rather than copied. With defaults,
		// ExistingAndAddedModule_NUMBEROFROWS maps to 10 and ExistingAndAddedModule_PAGENUMBER
		// maps to 1.
		Map dataInMap = new HashMap();
		dataInMap.put("ExistingAndAddedModule_NUMBEROFROWS", f_IN_ExistingAndAddedModule_NUMBEROFROWS);
		dataInMap.put("ExistingModules", f_IN_ExistingModules);
		dataInMap.put("ExistingAndAddedModule_PAGENUMBER", f_IN_ExistingAndAddedModule_PAGENUMBER);
		dataInMap.put("ExistingAndAddedModule_PAGINGSUPPORT", f_IN_ExistingAndAddedModule_PAGINGSUPPORT);
		dataInMap.put("NewModule", f_IN_NewModule);
		return dataInMap;
	}

	/**
	 * Returns Parameter - TOTALPAGES of category - ExistingAndAddedModule.
	 */
	@Override
	public Integer getF_OUT_ExistingAndAddedModule_TOTALPAGES() {
		return f_OUT_ExistingAndAddedModule_TOTALPAGES;
	}

	@Override
	public void setF_OUT_ExistingAndAddedModule_TOTALPAGES(Integer param) {
		this.f_OUT_ExistingAndAddedModule_TOTALPAGES = param;
	}

	/**
	 * Returns Parameter - HASMOREPAGES of category - ExistingAndAddedModule.
	 */
	@Override
	public Boolean isF_OUT_ExistingAndAddedModule_HASMOREPAGES() {
		return f_OUT_ExistingAndAddedModule_HASMOREPAGES;
	}

	@Override
	public void setF_OUT_ExistingAndAddedModule_HASMOREPAGES(Boolean param) {
		this.f_OUT_ExistingAndAddedModule_HASMOREPAGES = param;
	}

	/**
	 * Returns Parameter - ExistingAndAddedModule.
	 */
	@Override
	public VectorTable getF_OUT_ExistingAndAddedModule() {
		return f_OUT_ExistingAndAddedModule;
	}

	@Override
	public void setF_OUT_ExistingAndAddedModule(VectorTable param) {
		this.f_OUT_ExistingAndAddedModule = param;
	}

	/**
	 * Returns Parameter - NOOFROWS of category - ExistingAndAddedModule.
	 */
	@Override
	public Integer getF_OUT_ExistingAndAddedModule_NOOFROWS() {
		return f_OUT_ExistingAndAddedModule_NOOFROWS;
	}

	@Override
	public void setF_OUT_ExistingAndAddedModule_NOOFROWS(Integer param) {
		this.f_OUT_ExistingAndAddedModule_NOOFROWS = param;
	}

	@Override
	public Map getOutDataMap() {
		// Keys drop the f_OUT_ prefix, so f_OUT_ExistingAndAddedModule_TOTALPAGES is stored under
		// ExistingAndAddedModule_TOTALPAGES.
		Map dataOutMap = new HashMap();
		dataOutMap.put("ExistingAndAddedModule_TOTALPAGES", f_OUT_ExistingAndAddedModule_TOTALPAGES);
		dataOutMap.put("ExistingAndAddedModule_HASMOREPAGES", f_OUT_ExistingAndAddedModule_HASMOREPAGES);
		dataOutMap.put("ExistingAndAddedModule", f_OUT_ExistingAndAddedModule);
		dataOutMap.put("ExistingAndAddedModule_NOOFROWS", f_OUT_ExistingAndAddedModule_NOOFROWS);
		return dataOutMap;
	}

	// Paging Implementing

	private PagingHelper pagingHelper = new PagingHelper(this);

	@Override
	public PagingHelper getPagingHelper() {
		// Returns the same helper on every call; it received this step when the instance was
		// built.
		return pagingHelper;
	}

	@Override
	public ActivityStepPagingState createActivityStepPagingState() {
		// A new state object wrapping this step is made on each call, and nothing is cached
		// between calls.
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

	@Override
	public Object processPagingState(BankFusionEnvironment bankfusionenvironment,
			ActivityStepPagingState activitysteppagingstate, Map map) {
		// Returns null without using the environment, state or map it is given.
		return null;
	}

	@Override
	public String getResourceID() {
		// Returns a fixed string, the same for every instance, equal to the class name without the
		// Abstract prefix.
		return "CheckIfModuleExists";
	}

}
