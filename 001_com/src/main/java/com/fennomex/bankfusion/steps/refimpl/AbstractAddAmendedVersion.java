/*
 * Carries the inputs and outputs of an activity step that adds an amended version, as plain fields
 * read and written through interface accessors. A caller sets the input fields, calls process,
 * then reads the outputs one by one or through getOutDataMap, while getInDataMap returns the
 * inputs keyed by name. process is empty here, so a subclass must supply the logic that fills the
 * outputs. Paging goes through a PagingHelper built with this instance and a paging state created
 * on each request.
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

public abstract class AbstractAddAmendedVersion implements IAddAmendedVersion, IPagableActivityStep {

	/**
	 * The environment is ignored, so both constructors leave every field at its initializer
	 * default.
	 */
	public AbstractAddAmendedVersion(BankFusionEnvironment env) {
	}

	public AbstractAddAmendedVersion() {
	}

	/**
	 * Inputs start at page 1, 10 rows per page, paging support "N" and empty strings; outputs
	 * start at zero rows, zero total pages, no further pages and an empty table.
	 */
	private VectorTable f_IN_InputVersions = new VectorTable();
	private Integer f_IN_OutputVersionsVector_PAGENUMBER = new Integer(1);
	private String f_IN_NewValue = "";
	private Integer f_IN_OutputVersionsVector_NUMBEROFROWS = new Integer(10);
	private String f_IN_OutputVersionsVector_PAGINGSUPPORT = "N";
	private String f_IN_ExistingVersionName = "";
	private Integer f_IN_RowNumberOfVersionSelected = CommonConstants.INTEGER_ZERO;
	private Integer f_OUT_OutputVersionsVector_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private Boolean f_OUT_OutputVersionsVector_HASMOREPAGES = Boolean.FALSE;
	private Integer f_OUT_OutputVersionsVector_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private VectorTable f_OUT_OutputVersionsVector = new VectorTable();
	/**
	 * Built during field initialization with this passed in, which runs before any subclass
	 * constructor body.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	/**
	 * With no body, every output keeps its default unless an overriding subclass sets it.
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		/*
		 * The business logic goes here. Please implement the business logic. You
		 * can get input data with the getter methods. You can also modify the
		 * output data with the setter methods
		 */
	}

	@Override
	public VectorTable getF_IN_InputVersions() {
		return f_IN_InputVersions;
	}

	@Override
	public void setF_IN_InputVersions(VectorTable param) {
		// Setters store the given reference without checks, so a null stored here becomes a null
		// value in the data maps, which HashMap accepts.
		f_IN_InputVersions = param;
	}

	@Override
	public Integer getF_IN_OutputVersionsVector_PAGENUMBER() {
		return f_IN_OutputVersionsVector_PAGENUMBER;
	}

	@Override
	public void setF_IN_OutputVersionsVector_PAGENUMBER(Integer param) {
		f_IN_OutputVersionsVector_PAGENUMBER = param;
	}

	@Override
	public String getF_IN_NewValue() {
		return f_IN_NewValue;
	}

	@Override
	public void setF_IN_NewValue(String param) {
		f_IN_NewValue = param;
	}

	@Override
	public Integer getF_IN_OutputVersionsVector_NUMBEROFROWS() {
		return f_IN_OutputVersionsVector_NUMBEROFROWS;
	}

	@Override
	public void setF_IN_OutputVersionsVector_NUMBEROFROWS(Integer param) {
		f_IN_OutputVersionsVector_NUMBEROFROWS = param;
	}

	@Override
	public String getF_IN_OutputVersionsVector_PAGINGSUPPORT() {
		return f_IN_OutputVersionsVector_PAGINGSUPPORT;
	}

	@Override
	public void setF_IN_OutputVersionsVector_PAGINGSUPPORT(String param) {
		f_IN_OutputVersionsVector_PAGINGSUPPORT = param;
	}

	@Override
	public String getF_IN_ExistingVersionName() {
		return f_IN_ExistingVersionName;
	}

	@Override
	public void setF_IN_ExistingVersionName(String param) {
		f_IN_ExistingVersionName = param;
	}

	@Override
	public Integer getF_IN_RowNumberOfVersionSelected() {
		return f_IN_RowNumberOfVersionSelected;
	}

	@Override
	public void setF_IN_RowNumberOfVersionSelected(Integer param) {
		f_IN_RowNumberOfVersionSelected = param;
	}

	@Override
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("InputVersions", f_IN_InputVersions);
		dataInMap.put("OutputVersionsVector_PAGENUMBER", f_IN_OutputVersionsVector_PAGENUMBER);
		dataInMap.put("NewValue", f_IN_NewValue);
		dataInMap.put("OutputVersionsVector_NUMBEROFROWS", f_IN_OutputVersionsVector_NUMBEROFROWS);
		dataInMap.put("OutputVersionsVector_PAGINGSUPPORT", f_IN_OutputVersionsVector_PAGINGSUPPORT);
		dataInMap.put("ExistingVersionName", f_IN_ExistingVersionName);
		dataInMap.put("RowNumberOfVersionSelected", f_IN_RowNumberOfVersionSelected);
		return dataInMap;
	}

	@Override
	public Integer getF_OUT_OutputVersionsVector_NOOFROWS() {
		return f_OUT_OutputVersionsVector_NOOFROWS;
	}

	@Override
	public void setF_OUT_OutputVersionsVector_NOOFROWS(Integer param) {
		f_OUT_OutputVersionsVector_NOOFROWS = param;
	}

	/**
	 * This Boolean getter uses the "is" prefix, unlike the other getters.
	 */
	@Override
	public Boolean isF_OUT_OutputVersionsVector_HASMOREPAGES() {
		return f_OUT_OutputVersionsVector_HASMOREPAGES;
	}

	@Override
	public void setF_OUT_OutputVersionsVector_HASMOREPAGES(Boolean param) {
		f_OUT_OutputVersionsVector_HASMOREPAGES = param;
	}

	@Override
	public Integer getF_OUT_OutputVersionsVector_TOTALPAGES() {
		return f_OUT_OutputVersionsVector_TOTALPAGES;
	}

	@Override
	public void setF_OUT_OutputVersionsVector_TOTALPAGES(Integer param) {
		f_OUT_OutputVersionsVector_TOTALPAGES = param;
	}

	@Override
	public VectorTable getF_OUT_OutputVersionsVector() {
		return f_OUT_OutputVersionsVector;
	}

	@Override
	public void setF_OUT_OutputVersionsVector(VectorTable param) {
		f_OUT_OutputVersionsVector = param;
	}

	@Override
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("OutputVersionsVector_NOOFROWS", f_OUT_OutputVersionsVector_NOOFROWS);
		dataOutMap.put("OutputVersionsVector_HASMOREPAGES", f_OUT_OutputVersionsVector_HASMOREPAGES);
		dataOutMap.put("OutputVersionsVector_TOTALPAGES", f_OUT_OutputVersionsVector_TOTALPAGES);
		dataOutMap.put("OutputVersionsVector", f_OUT_OutputVersionsVector);
		return dataOutMap;
	}

	@Override
	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}
	
    @Override
    public ActivityStepPagingState createActivityStepPagingState() {
        // Each call returns a fresh state bound to this step rather than a shared one.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    @Override
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map context) {
        return null;
    }
    
    @Override
    public String getResourceID() {
        return "AddAmendedVersion";
    }
}
