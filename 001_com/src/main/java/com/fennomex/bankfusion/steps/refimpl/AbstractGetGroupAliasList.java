/*
 * Holds a paged step's input group table and its output alias table, with page number, page size
 * and paging-support flags, exposed to the step framework as maps. Inputs travel from the setters
 * into getInDataMap. Outputs come back through getOutDataMap, keyed by field names without the
 * f_IN_ or f_OUT_ prefix. Paging is handled by a PagingHelper that wraps this instance and by
 * paging states created per call. The process body is empty, so the output table stays empty and
 * the counters stay at zero unless set.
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

public abstract class AbstractGetGroupAliasList implements IGetGroupAliasList,IPagableActivityStep {
	
	/**
	 * The environment passed in is not stored or read.
	 */
	public AbstractGetGroupAliasList(BankFusionEnvironment env) {
	}

	public AbstractGetGroupAliasList() {}
	
	// Input Field
	private VectorTable f_IN_GroupList = new VectorTable();
	/**
	 * The group table starts as an empty VectorTable, and the paging inputs default to page 1, 10
	 * rows and "N".
	 */
	private Integer f_IN_GroupAliasList_PAGENUMBER = new Integer(1);
	private String f_IN_GroupAliasList_PAGINGSUPPORT = "N";
	private Integer f_IN_GroupAliasList_NUMBEROFROWS = new Integer(10);

	// Output Fields
	private VectorTable f_OUT_GroupAliasList = new VectorTable();
	private Boolean f_OUT_GroupAliasList_HASMOREPAGES = Boolean.FALSE;
	private Integer f_OUT_GroupAliasList_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private Integer f_OUT_GroupAliasList_TOTALPAGES = CommonConstants.INTEGER_ZERO;

	/**
	 * Because it is declared last, the fields above are initialized before this helper is
	 * constructed with this.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	// Getters and Setters for Input class variables.

	public VectorTable getF_IN_GroupList()
	{
		return f_IN_GroupList;
	}
	
	/**
	 * The given table is stored by reference, and null is accepted and later reported under the
	 * GroupList key.
	 */
	public void setF_IN_GroupList(VectorTable param)
	{
		this.f_IN_GroupList = param;
	}

	public Integer getF_IN_GroupAliasList_PAGENUMBER()
	{
		return f_IN_GroupAliasList_PAGENUMBER;
	}
	
	public void setF_IN_GroupAliasList_PAGENUMBER(Integer param)
	{
		this.f_IN_GroupAliasList_PAGENUMBER = param;
	}

	public String getF_IN_GroupAliasList_PAGINGSUPPORT()
	{
		return f_IN_GroupAliasList_PAGINGSUPPORT;
	}
	
	public void setF_IN_GroupAliasList_PAGINGSUPPORT(String param)
	{
		this.f_IN_GroupAliasList_PAGINGSUPPORT = param;
	}

	public Integer getF_IN_GroupAliasList_NUMBEROFROWS()
	{
		return f_IN_GroupAliasList_NUMBEROFROWS;
	}
	
	public void setF_IN_GroupAliasList_NUMBEROFROWS(Integer param)
	{
		this.f_IN_GroupAliasList_NUMBEROFROWS = param;
	}

	/**
	 * This builds a fresh map per call that shares the field objects; the GroupList entry is the
	 * same VectorTable held in f_IN_GroupList.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put( "GroupList" ,f_IN_GroupList );
		dataInMap.put( "GroupAliasList_PAGENUMBER" ,f_IN_GroupAliasList_PAGENUMBER );
		dataInMap.put( "GroupAliasList_PAGINGSUPPORT" ,f_IN_GroupAliasList_PAGINGSUPPORT );
		dataInMap.put( "GroupAliasList_NUMBEROFROWS" ,f_IN_GroupAliasList_NUMBEROFROWS );
		return  dataInMap;
	}


	// Getters and Setters for Output class variables.

	public VectorTable getF_OUT_GroupAliasList()
	{
		return f_OUT_GroupAliasList;
	}
	
	public void setF_OUT_GroupAliasList(VectorTable param)
	{
		this.f_OUT_GroupAliasList = param;
	}

	public Boolean isF_OUT_GroupAliasList_HASMOREPAGES()
	{
		return f_OUT_GroupAliasList_HASMOREPAGES;
	}

	public void setF_OUT_GroupAliasList_HASMOREPAGES (Boolean param)
	{
		this.f_OUT_GroupAliasList_HASMOREPAGES = param;
	}

	public Integer getF_OUT_GroupAliasList_NOOFROWS()
	{
		return f_OUT_GroupAliasList_NOOFROWS;
	}
	
	public void setF_OUT_GroupAliasList_NOOFROWS(Integer param)
	{
		this.f_OUT_GroupAliasList_NOOFROWS = param;
	}

	public Integer getF_OUT_GroupAliasList_TOTALPAGES()
	{
		return f_OUT_GroupAliasList_TOTALPAGES;
	}
	
	public void setF_OUT_GroupAliasList_TOTALPAGES(Integer param)
	{
		this.f_OUT_GroupAliasList_TOTALPAGES = param;
	}

	/**
	 * The alias table, more-pages flag (FALSE), row count (0) and total pages (0) are reported as
	 * they currently stand, with the table shared rather than copied.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put( "GroupAliasList" ,f_OUT_GroupAliasList );
		dataOutMap.put( "GroupAliasList_HASMOREPAGES" ,f_OUT_GroupAliasList_HASMOREPAGES );
		dataOutMap.put( "GroupAliasList_NOOFROWS" ,f_OUT_GroupAliasList_NOOFROWS );
		dataOutMap.put( "GroupAliasList_TOTALPAGES" ,f_OUT_GroupAliasList_TOTALPAGES );

		return dataOutMap;
	}
	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}

	/**
	 * Every call yields a new paging state bound to this step.
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

	/**
	 * Returns null in every case.
	 */
	public Object processPagingState(BankFusionEnvironment bankfusionenvironment, ActivityStepPagingState activitysteppagingstate, Map m) {
		return null;
	}
	/**
	 * This is a constant identifier for the step's resource.
	 */
	public String getResourceID() {
		return "GetGroupAliasList";
	}

}
