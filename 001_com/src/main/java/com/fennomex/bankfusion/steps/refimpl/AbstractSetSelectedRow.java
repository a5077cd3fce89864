/*
 * Base for a pageable step that takes a VectorTable plus a column id and a unique column value. It
 * returns an output VectorTable with its row count, total pages and has-more-pages flag. Inputs
 * default to paging support "N", 10 rows a page and page 1; outputs default to zero, false and an
 * empty table. getInDataMap and getOutDataMap copy the fields into new maps under fixed keys, and
 * both the PagingHelper and each ActivityStepPagingState receive this instance. process and
 * processPagingState do nothing here, so the real work, including filling the output fields, comes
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

public abstract class AbstractSetSelectedRow implements ISetSelectedRow, IPagableActivityStep {

	public AbstractSetSelectedRow(BankFusionEnvironment env){
	}

	public AbstractSetSelectedRow() {
	}

	public void process(BankFusionEnvironment env) throws BankFusionException {
		//To be Implemented by the concrete class
	}

	/**
	 * The paging inputs share the outputVectorTable_ prefix with the matching outputs. This one is
	 * a String defaulting to "N", not a Boolean.
	 */
	private  String f_IN_outputVectorTable_PAGINGSUPPORT = "N";
	public String getF_IN_outputVectorTable_PAGINGSUPPORT() {
		return this.f_IN_outputVectorTable_PAGINGSUPPORT;
	}

	public void setF_IN_outputVectorTable_PAGINGSUPPORT(String param) {
		this.f_IN_outputVectorTable_PAGINGSUPPORT = param;
	}

	/**
	 * Page size defaults to 10 and, below, the start page to 1. new Integer makes a distinct
	 * object each time rather than a cached one.
	 */
	private  Integer f_IN_outputVectorTable_NUMBEROFROWS = new Integer(10);
	public Integer getF_IN_outputVectorTable_NUMBEROFROWS() {
		return this.f_IN_outputVectorTable_NUMBEROFROWS;
	}

	public void setF_IN_outputVectorTable_NUMBEROFROWS(Integer param) {
		this.f_IN_outputVectorTable_NUMBEROFROWS = param;
	}

	private  String f_IN_COLUMNID = "";
	public String getF_IN_COLUMNID() {
		return this.f_IN_COLUMNID;
	}

	public void setF_IN_COLUMNID(String param) {
		this.f_IN_COLUMNID = param;
	}

	private  Integer f_IN_outputVectorTable_PAGENUMBER = new Integer(1);
	public Integer getF_IN_outputVectorTable_PAGENUMBER() {
		return this.f_IN_outputVectorTable_PAGENUMBER;
	}

	public void setF_IN_outputVectorTable_PAGENUMBER(Integer param) {
		this.f_IN_outputVectorTable_PAGENUMBER = param;
	}

	private  VectorTable f_IN_genericVectorTable = new VectorTable();
	public VectorTable getF_IN_genericVectorTable() {
		return this.f_IN_genericVectorTable;
	}

	public void setF_IN_genericVectorTable(VectorTable param) {
		this.f_IN_genericVectorTable = param;
	}

	private  String f_IN_ColumnUniqueValue = "";
	public String getF_IN_ColumnUniqueValue() {
		return this.f_IN_ColumnUniqueValue;
	}

	public void setF_IN_ColumnUniqueValue(String param) {
		this.f_IN_ColumnUniqueValue = param;
	}

	/**
	 * Builds a new HashMap on each call, with keys that are the field names minus the f_IN_
	 * prefix. Putting a new value in the map does not change a field, but the VectorTable in it is
	 * the same object the field holds.
	 */
	public java.util.Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("outputVectorTable_PAGINGSUPPORT", f_IN_outputVectorTable_PAGINGSUPPORT);
		dataInMap.put("outputVectorTable_NUMBEROFROWS", f_IN_outputVectorTable_NUMBEROFROWS);
		dataInMap.put("COLUMNID", f_IN_COLUMNID);
		dataInMap.put("outputVectorTable_PAGENUMBER", f_IN_outputVectorTable_PAGENUMBER);
		dataInMap.put("genericVectorTable", f_IN_genericVectorTable);
		dataInMap.put("ColumnUniqueValue", f_IN_ColumnUniqueValue);
		return dataInMap;
	}

	private  Integer f_OUT_outputVectorTable_NOOFROWS = CommonConstants.INTEGER_ZERO;
	public Integer getF_OUT_outputVectorTable_NOOFROWS() {
		return this.f_OUT_outputVectorTable_NOOFROWS;
	}

	public void setF_OUT_outputVectorTable_NOOFROWS(Integer param) {
		this.f_OUT_outputVectorTable_NOOFROWS = param;
	}

	private  Integer f_OUT_outputVectorTable_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	public Integer getF_OUT_outputVectorTable_TOTALPAGES() {
		return this.f_OUT_outputVectorTable_TOTALPAGES;
	}

	public void setF_OUT_outputVectorTable_TOTALPAGES(Integer param) {
		this.f_OUT_outputVectorTable_TOTALPAGES = param;
	}

	private  Boolean f_OUT_outputVectorTable_HASMOREPAGES = Boolean.FALSE;
	public Boolean isF_OUT_outputVectorTable_HASMOREPAGES() {
		return this.f_OUT_outputVectorTable_HASMOREPAGES;
	}

	public void setF_OUT_outputVectorTable_HASMOREPAGES(Boolean param) {
		this.f_OUT_outputVectorTable_HASMOREPAGES = param;
	}

	private  VectorTable f_OUT_outputVectorTable = new VectorTable();
	public VectorTable getF_OUT_outputVectorTable() {
		return this.f_OUT_outputVectorTable;
	}

	public void setF_OUT_outputVectorTable(VectorTable param) {
		this.f_OUT_outputVectorTable = param;
	}

	/**
	 * Same pattern for the outputs, with keys minus the f_OUT_ prefix. The map carries whatever
	 * the fields hold at the time of the call, which is the defaults if nothing has set them.
	 */
	public java.util.Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("outputVectorTable_NOOFROWS", f_OUT_outputVectorTable_NOOFROWS);
		dataOutMap.put("outputVectorTable_TOTALPAGES", f_OUT_outputVectorTable_TOTALPAGES);
		dataOutMap.put("outputVectorTable_HASMOREPAGES", f_OUT_outputVectorTable_HASMOREPAGES);
		dataOutMap.put("outputVectorTable", f_OUT_outputVectorTable);
		return dataOutMap;
	}

	/**
	 * Created during field initialization with this passed in, so it is bound to this instance
	 * before the constructor body runs. getPagingHelper returns that same object each time.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);
	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}

	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState state = new ActivityStepPagingState(this);
		return state;
	}

	/**
	 * Returns null whatever the context, state or input map.
	 */
	public Object processPagingState(BankFusionEnvironment context, ActivityStepPagingState state, Map inMap) {
		return null;
	}

	/**
	 * A constant string, independent of any field.
	 */
	public String getResourceID() {
		return "SetSelectedRow";
	}

}
