/*
 * Holds the inputs and outputs of a pageable activity step that reads an application table from a
 * query and fills an output collection. The inputs are that table plus paging settings of page 1,
 * 10 rows and paging support "N". The outputs are a table, a more-pages flag, a row count and a
 * total page count, all starting empty, false or zero. Setters replace the fields, and on each
 * call getInDataMap and getOutDataMap put the current field references into a new HashMap, keyed
 * by the field names without their f_IN_ or f_OUT_ prefix. process and processPagingState do
 * nothing here, so a subclass must supply the work.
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
 * As an IPagableActivityStep it gives out a single PagingHelper and a new ActivityStepPagingState
 * per request, both built around this instance.
 */
public abstract class AbstractAllApplicationWithNullApplication implements IAllApplicationWithNullApplication, IPagableActivityStep {

	/**
	 * Neither constructor does any work, and the environment argument is ignored.
	 */
	public AbstractAllApplicationWithNullApplication(BankFusionEnvironment env) {}
	public AbstractAllApplicationWithNullApplication (){}
	
	private String f_IN_OutPutCollection_PAGINGSUPPORT = "N";
	private VectorTable f_IN_ApplicationsFromQuery = new VectorTable();
	private Integer f_IN_OutPutCollection_NUMBEROFROWS = new Integer(10);
	private Integer f_IN_OutPutCollection_PAGENUMBER = new Integer(1);
	private VectorTable f_OUT_OutPutCollection = new VectorTable();
	private Boolean f_OUT_OutPutCollection_HASMOREPAGES = Boolean.FALSE;
	private Integer f_OUT_OutPutCollection_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private Integer f_OUT_OutPutCollection_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	/**
	 * Created with this during field initialization, after the fields above already hold their
	 * defaults.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);



	/**
	 * Does nothing here; subclasses override it.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	public String getF_IN_OutPutCollection_PAGINGSUPPORT () {
		return f_IN_OutPutCollection_PAGINGSUPPORT;
	}

	public void setF_IN_OutPutCollection_PAGINGSUPPORT (String param) {
		this.f_IN_OutPutCollection_PAGINGSUPPORT = param;
	}

	public VectorTable getF_IN_ApplicationsFromQuery () {
		return f_IN_ApplicationsFromQuery;
	}

	public void setF_IN_ApplicationsFromQuery (VectorTable param) {
		this.f_IN_ApplicationsFromQuery = param;
	}

	public Integer getF_IN_OutPutCollection_NUMBEROFROWS () {
		return f_IN_OutPutCollection_NUMBEROFROWS;
	}

	public void setF_IN_OutPutCollection_NUMBEROFROWS (Integer param) {
		this.f_IN_OutPutCollection_NUMBEROFROWS = param;
	}

	public Integer getF_IN_OutPutCollection_PAGENUMBER () {
		return f_IN_OutPutCollection_PAGENUMBER;
	}

	public void setF_IN_OutPutCollection_PAGENUMBER (Integer param) {
		this.f_IN_OutPutCollection_PAGENUMBER = param;
	}

	public Map getInDataMap () {
		Map dataInMap = new HashMap(); 
		dataInMap.put("OutPutCollection_PAGINGSUPPORT", f_IN_OutPutCollection_PAGINGSUPPORT);
		// The query table goes in by reference, so later changes made to it through
		// getF_IN_ApplicationsFromQuery show in the map too.
		dataInMap.put("ApplicationsFromQuery", f_IN_ApplicationsFromQuery);
		dataInMap.put("OutPutCollection_NUMBEROFROWS", f_IN_OutPutCollection_NUMBEROFROWS);
		dataInMap.put("OutPutCollection_PAGENUMBER", f_IN_OutPutCollection_PAGENUMBER);
		return dataInMap;

	}

	public VectorTable getF_OUT_OutPutCollection () {
		return f_OUT_OutPutCollection;
	}

	public void setF_OUT_OutPutCollection (VectorTable param) {
		this.f_OUT_OutPutCollection = param;
	}

	public Boolean isF_OUT_OutPutCollection_HASMOREPAGES () {
		return f_OUT_OutPutCollection_HASMOREPAGES;
	}

	public void setF_OUT_OutPutCollection_HASMOREPAGES (Boolean param) {
		this.f_OUT_OutPutCollection_HASMOREPAGES = param;
	}

	public Integer getF_OUT_OutPutCollection_NOOFROWS () {
		return f_OUT_OutPutCollection_NOOFROWS;
	}

	public void setF_OUT_OutPutCollection_NOOFROWS (Integer param) {
		this.f_OUT_OutPutCollection_NOOFROWS = param;
	}

	public Integer getF_OUT_OutPutCollection_TOTALPAGES () {
		return f_OUT_OutPutCollection_TOTALPAGES;
	}

	public void setF_OUT_OutPutCollection_TOTALPAGES (Integer param) {
		this.f_OUT_OutPutCollection_TOTALPAGES = param;
	}

	public Map getOutDataMap () {
		Map dataOutMap = new HashMap(); 
		// Only the four output fields appear here; the paging inputs are reported only by
		// getInDataMap.
		dataOutMap.put("OutPutCollection", f_OUT_OutPutCollection);
		dataOutMap.put("OutPutCollection_HASMOREPAGES", f_OUT_OutPutCollection_HASMOREPAGES);
		dataOutMap.put("OutPutCollection_NOOFROWS", f_OUT_OutPutCollection_NOOFROWS);
		dataOutMap.put("OutPutCollection_TOTALPAGES", f_OUT_OutPutCollection_TOTALPAGES);
		return dataOutMap;

	}
	

	public PagingHelper getPagingHelper() {
		return this.pagingHelper;
	}

	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState activitysteppagingstate = new ActivityStepPagingState(this);
		return activitysteppagingstate;
	}

	/**
	 * Always returns null, ignoring the environment, the paging state and the map.
	 */
	public Object processPagingState(
			BankFusionEnvironment bankfusionenvironment,
			ActivityStepPagingState activitysteppagingstate, Map map) {
		return null;
	}

	/**
	 * Returns a fixed string, the same for every instance of any subclass that does not override
	 * it.
	 */
	public String getResourceID() {
		return "AllApplicationWithNullApplication";
	}

}
