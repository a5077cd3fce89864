/*
 * Holds the inputs and outputs of a paged step that looks up event groups and their roles, taking
 * a display name and an identifier as search values. Input fields are set through the setters and
 * collected by getInDataMap. Results are stored through the output setters and reported by
 * getOutDataMap, keyed by each field name without its f_IN_ or f_OUT_ prefix. A PagingHelper built
 * over this instance, together with createActivityStepPagingState, connects the step to paging.
 * The process body is empty, so the outputs remain at their defaults until they are assigned.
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

public abstract class AbstractGetEventGrpAndRoles implements IGetEventGrpAndRoles,IPagableActivityStep {
	
	/**
	 * The environment parameter is ignored, so this constructor behaves exactly like the
	 * no-argument one.
	 */
	public AbstractGetEventGrpAndRoles(BankFusionEnvironment env) {
	}

	public AbstractGetEventGrpAndRoles() {}
	
	// Input Field
	private String f_IN_eventGrpAndRoles_PAGINGSUPPORT = "N";
	/**
	 * With no setter calls, a request asks for page 1 with 10 rows and paging support "N"; both
	 * search strings start empty rather than null.
	 */
	private Integer f_IN_eventGrpAndRoles_NUMBEROFROWS = new Integer(10);
	private Integer f_IN_eventGrpAndRoles_PAGENUMBER = new Integer(1);
	private String f_IN_EVENTGROUPDISPLAYNAME = "";
	private String f_IN_EVENTGROUPID = "";

	// Output Fields
	private Integer f_OUT_eventGrpAndRoles_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private VectorTable f_OUT_eventGrpAndRoles = new VectorTable();
	private Boolean f_OUT_eventGrpAndRoles_HASMOREPAGES = Boolean.FALSE;
	private Integer f_OUT_eventGrpAndRoles_TOTALPAGES = CommonConstants.INTEGER_ZERO;

	/**
	 * The helper receives this while the object is still under construction, and only the fields
	 * declared above it are initialized by then.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	// Getters and Setters for Input class variables.

	public String getF_IN_eventGrpAndRoles_PAGINGSUPPORT()
	{
		return f_IN_eventGrpAndRoles_PAGINGSUPPORT;
	}
	
	public void setF_IN_eventGrpAndRoles_PAGINGSUPPORT(String param)
	{
		this.f_IN_eventGrpAndRoles_PAGINGSUPPORT = param;
	}

	public Integer getF_IN_eventGrpAndRoles_NUMBEROFROWS()
	{
		return f_IN_eventGrpAndRoles_NUMBEROFROWS;
	}
	
	public void setF_IN_eventGrpAndRoles_NUMBEROFROWS(Integer param)
	{
		this.f_IN_eventGrpAndRoles_NUMBEROFROWS = param;
	}

	public Integer getF_IN_eventGrpAndRoles_PAGENUMBER()
	{
		return f_IN_eventGrpAndRoles_PAGENUMBER;
	}
	
	public void setF_IN_eventGrpAndRoles_PAGENUMBER(Integer param)
	{
		this.f_IN_eventGrpAndRoles_PAGENUMBER = param;
	}

	public String getF_IN_EVENTGROUPDISPLAYNAME()
	{
		return f_IN_EVENTGROUPDISPLAYNAME;
	}
	
	public void setF_IN_EVENTGROUPDISPLAYNAME(String param)
	{
		this.f_IN_EVENTGROUPDISPLAYNAME = param;
	}

	public String getF_IN_EVENTGROUPID()
	{
		return f_IN_EVENTGROUPID;
	}
	
	public void setF_IN_EVENTGROUPID(String param)
	{
		this.f_IN_EVENTGROUPID = param;
	}

	/**
	 * Each call returns a new map whose values are the current field objects, for example
	 * eventGrpAndRoles_PAGENUMBER mapping to 1 and EVENTGROUPID to "" by default. A setter given
	 * null leads to a null value under that key.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put( "eventGrpAndRoles_PAGINGSUPPORT" ,f_IN_eventGrpAndRoles_PAGINGSUPPORT );
		dataInMap.put( "eventGrpAndRoles_NUMBEROFROWS" ,f_IN_eventGrpAndRoles_NUMBEROFROWS );
		dataInMap.put( "eventGrpAndRoles_PAGENUMBER" ,f_IN_eventGrpAndRoles_PAGENUMBER );
		dataInMap.put( "EVENTGROUPDISPLAYNAME" ,f_IN_EVENTGROUPDISPLAYNAME );
		dataInMap.put( "EVENTGROUPID" ,f_IN_EVENTGROUPID );
		return  dataInMap;
	}


	// Getters and Setters for Output class variables.

	public Integer getF_OUT_eventGrpAndRoles_NOOFROWS()
	{
		return f_OUT_eventGrpAndRoles_NOOFROWS;
	}
	
	public void setF_OUT_eventGrpAndRoles_NOOFROWS(Integer param)
	{
		this.f_OUT_eventGrpAndRoles_NOOFROWS = param;
	}

	public VectorTable getF_OUT_eventGrpAndRoles()
	{
		return f_OUT_eventGrpAndRoles;
	}
	
	public void setF_OUT_eventGrpAndRoles(VectorTable param)
	{
		this.f_OUT_eventGrpAndRoles = param;
	}

	public Boolean isF_OUT_eventGrpAndRoles_HASMOREPAGES()
	{
		return f_OUT_eventGrpAndRoles_HASMOREPAGES;
	}

	public void setF_OUT_eventGrpAndRoles_HASMOREPAGES (Boolean param)
	{
		this.f_OUT_eventGrpAndRoles_HASMOREPAGES = param;
	}

	public Integer getF_OUT_eventGrpAndRoles_TOTALPAGES()
	{
		return f_OUT_eventGrpAndRoles_TOTALPAGES;
	}
	
	public void setF_OUT_eventGrpAndRoles_TOTALPAGES(Integer param)
	{
		this.f_OUT_eventGrpAndRoles_TOTALPAGES = param;
	}

	/**
	 * The result table is put by reference, so changes made through the returned map reach
	 * f_OUT_eventGrpAndRoles. Row count and total pages default to 0 and the more-pages flag to
	 * FALSE.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put( "eventGrpAndRoles_NOOFROWS" ,f_OUT_eventGrpAndRoles_NOOFROWS );
		dataOutMap.put( "eventGrpAndRoles" ,f_OUT_eventGrpAndRoles );
		dataOutMap.put( "eventGrpAndRoles_HASMOREPAGES" ,f_OUT_eventGrpAndRoles_HASMOREPAGES );
		dataOutMap.put( "eventGrpAndRoles_TOTALPAGES" ,f_OUT_eventGrpAndRoles_TOTALPAGES );

		return dataOutMap;
	}
	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}

	/**
	 * This builds a new paging state bound to this step on each call.
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

	/**
	 * Returns null for any input.
	 */
	public Object processPagingState(BankFusionEnvironment bankfusionenvironment, ActivityStepPagingState activitysteppagingstate, Map m) {
		return null;
	}
	/**
	 * This is a fixed resource identifier for the step.
	 */
	public String getResourceID() {
		return "GetEventGrpAndRoles";
	}

}
