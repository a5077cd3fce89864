/*
 * Base for a pageable step that takes two VectorTables of microflows, a total one and an offline
 * one. It returns two paged VectorTables, online and final offline, each with its own row count,
 * total pages and has-more-pages flag. Each output table has a matching set of paging inputs:
 * paging support defaulting to "N", 10 rows a page and page 1. getInDataMap and getOutDataMap copy
 * all eight inputs and eight outputs into new maps keyed by the field names minus the f_IN_ or
 * f_OUT_ prefix. process and processPagingState do nothing here, so any splitting or paging comes
 * from a subclass.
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

public abstract class AbstractSplitMicroflows implements ISplitMicroflows, IPagableActivityStep {


	/**
	 * env is not used, and neither constructor does anything. Every field gets its default from
	 * its initializer, so none starts null.
	 */
	public AbstractSplitMicroflows(BankFusionEnvironment env){
	}

	public AbstractSplitMicroflows() {
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		//To be Implemented by the concrete class
	}

	/**
	 * Page numbers start at 1, not 0, for both the online and the final offline table, and each
	 * can be set on its own.
	 */
	private  Integer f_IN_onlineMicroflows_PAGENUMBER = new Integer(1);
	public Integer getF_IN_onlineMicroflows_PAGENUMBER() {
		return this.f_IN_onlineMicroflows_PAGENUMBER;
	}

	public void setF_IN_onlineMicroflows_PAGENUMBER(Integer param) {
		this.f_IN_onlineMicroflows_PAGENUMBER = param;
	}

	private  Integer f_IN_finalOfflineMicroflows_PAGENUMBER = new Integer(1);
	public Integer getF_IN_finalOfflineMicroflows_PAGENUMBER() {
		return this.f_IN_finalOfflineMicroflows_PAGENUMBER;
	}

	public void setF_IN_finalOfflineMicroflows_PAGENUMBER(Integer param) {
		this.f_IN_finalOfflineMicroflows_PAGENUMBER = param;
	}

	/**
	 * The setter replaces the table wholesale. The map from getInDataMap holds whichever table is
	 * current when it is called.
	 */
	private  VectorTable f_IN_totalMicroflows = new VectorTable();
	public VectorTable getF_IN_totalMicroflows() {
		return this.f_IN_totalMicroflows;
	}

	public void setF_IN_totalMicroflows(VectorTable param) {
		this.f_IN_totalMicroflows = param;
	}

	private  String f_IN_onlineMicroflows_PAGINGSUPPORT = "N";
	public String getF_IN_onlineMicroflows_PAGINGSUPPORT() {
		return this.f_IN_onlineMicroflows_PAGINGSUPPORT;
	}

	public void setF_IN_onlineMicroflows_PAGINGSUPPORT(String param) {
		this.f_IN_onlineMicroflows_PAGINGSUPPORT = param;
	}

	/**
	 * Rows per page default to 10 for each table and are set apart, so the two outputs may page at
	 * different sizes.
	 */
	private  Integer f_IN_finalOfflineMicroflows_NUMBEROFROWS = new Integer(10);
	public Integer getF_IN_finalOfflineMicroflows_NUMBEROFROWS() {
		return this.f_IN_finalOfflineMicroflows_NUMBEROFROWS;
	}

	public void setF_IN_finalOfflineMicroflows_NUMBEROFROWS(Integer param) {
		this.f_IN_finalOfflineMicroflows_NUMBEROFROWS = param;
	}

	private  Integer f_IN_onlineMicroflows_NUMBEROFROWS = new Integer(10);
	public Integer getF_IN_onlineMicroflows_NUMBEROFROWS() {
		return this.f_IN_onlineMicroflows_NUMBEROFROWS;
	}

	public void setF_IN_onlineMicroflows_NUMBEROFROWS(Integer param) {
		this.f_IN_onlineMicroflows_NUMBEROFROWS = param;
	}

	private  String f_IN_finalOfflineMicroflows_PAGINGSUPPORT = "N";
	public String getF_IN_finalOfflineMicroflows_PAGINGSUPPORT() {
		return this.f_IN_finalOfflineMicroflows_PAGINGSUPPORT;
	}

	public void setF_IN_finalOfflineMicroflows_PAGINGSUPPORT(String param) {
		this.f_IN_finalOfflineMicroflows_PAGINGSUPPORT = param;
	}

	private  VectorTable f_IN_offlineMicroflows = new VectorTable();
	public VectorTable getF_IN_offlineMicroflows() {
		return this.f_IN_offlineMicroflows;
	}

	public void setF_IN_offlineMicroflows(VectorTable param) {
		this.f_IN_offlineMicroflows = param;
	}

	/**
	 * A HashMap keeps no insertion order, so readers must look values up by key rather than rely
	 * on the order of these puts.
	 */
	public java.util.Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("onlineMicroflows_PAGENUMBER", f_IN_onlineMicroflows_PAGENUMBER);
		dataInMap.put("finalOfflineMicroflows_PAGENUMBER", f_IN_finalOfflineMicroflows_PAGENUMBER);
		dataInMap.put("totalMicroflows", f_IN_totalMicroflows);
		dataInMap.put("onlineMicroflows_PAGINGSUPPORT", f_IN_onlineMicroflows_PAGINGSUPPORT);
		dataInMap.put("finalOfflineMicroflows_NUMBEROFROWS", f_IN_finalOfflineMicroflows_NUMBEROFROWS);
		dataInMap.put("onlineMicroflows_NUMBEROFROWS", f_IN_onlineMicroflows_NUMBEROFROWS);
		dataInMap.put("finalOfflineMicroflows_PAGINGSUPPORT", f_IN_finalOfflineMicroflows_PAGINGSUPPORT);
		dataInMap.put("offlineMicroflows", f_IN_offlineMicroflows);
		return dataInMap;
	}

	/**
	 * The outputs come in two sets of four, one per table under the onlineMicroflows_ or
	 * finalOfflineMicroflows_ prefix: the table, NOOFROWS, TOTALPAGES and HASMOREPAGES. Counts
	 * start at zero and flags at false.
	 */
	private  VectorTable f_OUT_finalOfflineMicroflows = new VectorTable();
	public VectorTable getF_OUT_finalOfflineMicroflows() {
		return this.f_OUT_finalOfflineMicroflows;
	}

	public void setF_OUT_finalOfflineMicroflows(VectorTable param) {
		this.f_OUT_finalOfflineMicroflows = param;
	}

	private  Integer f_OUT_finalOfflineMicroflows_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	public Integer getF_OUT_finalOfflineMicroflows_TOTALPAGES() {
		return this.f_OUT_finalOfflineMicroflows_TOTALPAGES;
	}

	public void setF_OUT_finalOfflineMicroflows_TOTALPAGES(Integer param) {
		this.f_OUT_finalOfflineMicroflows_TOTALPAGES = param;
	}

	private  Boolean f_OUT_onlineMicroflows_HASMOREPAGES = Boolean.FALSE;
	/**
	 * Named with is rather than get, as is the other HASMOREPAGES flag.
	 */
	public Boolean isF_OUT_onlineMicroflows_HASMOREPAGES() {
		return this.f_OUT_onlineMicroflows_HASMOREPAGES;
	}

	public void setF_OUT_onlineMicroflows_HASMOREPAGES(Boolean param) {
		this.f_OUT_onlineMicroflows_HASMOREPAGES = param;
	}

	private  Boolean f_OUT_finalOfflineMicroflows_HASMOREPAGES = Boolean.FALSE;
	public Boolean isF_OUT_finalOfflineMicroflows_HASMOREPAGES() {
		return this.f_OUT_finalOfflineMicroflows_HASMOREPAGES;
	}

	public void setF_OUT_finalOfflineMicroflows_HASMOREPAGES(Boolean param) {
		this.f_OUT_finalOfflineMicroflows_HASMOREPAGES = param;
	}

	private  Integer f_OUT_onlineMicroflows_NOOFROWS = CommonConstants.INTEGER_ZERO;
	public Integer getF_OUT_onlineMicroflows_NOOFROWS() {
		return this.f_OUT_onlineMicroflows_NOOFROWS;
	}

	public void setF_OUT_onlineMicroflows_NOOFROWS(Integer param) {
		this.f_OUT_onlineMicroflows_NOOFROWS = param;
	}

	private  Integer f_OUT_finalOfflineMicroflows_NOOFROWS = CommonConstants.INTEGER_ZERO;
	public Integer getF_OUT_finalOfflineMicroflows_NOOFROWS() {
		return this.f_OUT_finalOfflineMicroflows_NOOFROWS;
	}

	public void setF_OUT_finalOfflineMicroflows_NOOFROWS(Integer param) {
		this.f_OUT_finalOfflineMicroflows_NOOFROWS = param;
	}

	private  VectorTable f_OUT_onlineMicroflows = new VectorTable();
	public VectorTable getF_OUT_onlineMicroflows() {
		return this.f_OUT_onlineMicroflows;
	}

	public void setF_OUT_onlineMicroflows(VectorTable param) {
		this.f_OUT_onlineMicroflows = param;
	}

	private  Integer f_OUT_onlineMicroflows_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	public Integer getF_OUT_onlineMicroflows_TOTALPAGES() {
		return this.f_OUT_onlineMicroflows_TOTALPAGES;
	}

	public void setF_OUT_onlineMicroflows_TOTALPAGES(Integer param) {
		this.f_OUT_onlineMicroflows_TOTALPAGES = param;
	}

	/**
	 * All eight outputs go in on every call, including any still at their defaults. From the map
	 * alone, a zero row count looks the same whether or not anything set it.
	 */
	public java.util.Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("finalOfflineMicroflows", f_OUT_finalOfflineMicroflows);
		dataOutMap.put("finalOfflineMicroflows_TOTALPAGES", f_OUT_finalOfflineMicroflows_TOTALPAGES);
		dataOutMap.put("onlineMicroflows_HASMOREPAGES", f_OUT_onlineMicroflows_HASMOREPAGES);
		dataOutMap.put("finalOfflineMicroflows_HASMOREPAGES", f_OUT_finalOfflineMicroflows_HASMOREPAGES);
		dataOutMap.put("onlineMicroflows_NOOFROWS", f_OUT_onlineMicroflows_NOOFROWS);
		dataOutMap.put("finalOfflineMicroflows_NOOFROWS", f_OUT_finalOfflineMicroflows_NOOFROWS);
		dataOutMap.put("onlineMicroflows", f_OUT_onlineMicroflows);
		dataOutMap.put("onlineMicroflows_TOTALPAGES", f_OUT_onlineMicroflows_TOTALPAGES);
		return dataOutMap;
	}

	/**
	 * Built in a field initializer with this, before any constructor body runs. getPagingHelper
	 * returns that same object on every call.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);
	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}

	/**
	 * Each call makes a new state object bound to this instance; nothing here keeps a reference to
	 * it.
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState state = new ActivityStepPagingState(this);
		return state;
	}

	/**
	 * Returns null for any context, state or map.
	 */
	public Object processPagingState(BankFusionEnvironment context, ActivityStepPagingState state, Map inMap) {
		return null;
	}

	/**
	 * A constant string, independent of any field.
	 */
	public String getResourceID() {
		return "SplitMicroflows";
	}

}
