/*
 * Holds the inputs and outputs of a paged lookup step for event group role associations, selected
 * by an event group value, and passes them to the step framework as name-to-value maps. Callers
 * set the input fields, getInDataMap hands them on, and the outputs are read back through
 * getOutDataMap under the field names without the f_IN_ or f_OUT_ prefix. Paging goes through a
 * PagingHelper bound to this instance and through createActivityStepPagingState. The process body
 * is empty, so the outputs keep their declared defaults unless a setter assigns them.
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

public abstract class AbstractGetEventGroupRoleAssocForDelete implements IGetEventGroupRoleAssocForDelete,IPagableActivityStep {
	
	/**
	 * The environment argument is not used, so both constructors leave every field at its declared
	 * default.
	 */
	public AbstractGetEventGroupRoleAssocForDelete(BankFusionEnvironment env) {
	}

	public AbstractGetEventGroupRoleAssocForDelete() {}
	
	// Input Field
	private Integer f_IN_EventGroupRoles_PAGENUMBER = new Integer(1);
	/**
	 * Paging defaults are page 1, 10 rows per page and "N" for paging support, and getInDataMap
	 * reports these if no setter is called.
	 */
	private String f_IN_EventGroupRoles_PAGINGSUPPORT = "N";
	private Integer f_IN_EventGroupRoles_NUMBEROFROWS = new Integer(10);
	private String f_IN_EventGroup = "";

	// Output Fields
	private Boolean f_OUT_EventGroupRoles_HASMOREPAGES = Boolean.FALSE;
	private Integer f_OUT_EventGroupRoles_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private VectorTable f_OUT_EventGroupRoles = new VectorTable();
	private Integer f_OUT_EventGroupRoles_NOOFROWS = CommonConstants.INTEGER_ZERO;

	/**
	 * This is declared after the input and output fields, so those are already set when the helper
	 * receives this during construction, while fields of any subclass are not yet set at that
	 * point.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	// Getters and Setters for Input class variables.

	public Integer getF_IN_EventGroupRoles_PAGENUMBER()
	{
		return f_IN_EventGroupRoles_PAGENUMBER;
	}
	
	public void setF_IN_EventGroupRoles_PAGENUMBER(Integer param)
	{
		this.f_IN_EventGroupRoles_PAGENUMBER = param;
	}

	public String getF_IN_EventGroupRoles_PAGINGSUPPORT()
	{
		return f_IN_EventGroupRoles_PAGINGSUPPORT;
	}
	
	public void setF_IN_EventGroupRoles_PAGINGSUPPORT(String param)
	{
		this.f_IN_EventGroupRoles_PAGINGSUPPORT = param;
	}

	public Integer getF_IN_EventGroupRoles_NUMBEROFROWS()
	{
		return f_IN_EventGroupRoles_NUMBEROFROWS;
	}
	
	public void setF_IN_EventGroupRoles_NUMBEROFROWS(Integer param)
	{
		this.f_IN_EventGroupRoles_NUMBEROFROWS = param;
	}

	public String getF_IN_EventGroup()
	{
		return f_IN_EventGroup;
	}
	
	public void setF_IN_EventGroup(String param)
	{
		this.f_IN_EventGroup = param;
	}

	/**
	 * A new map is built on each call, holding the field references themselves: with the defaults
	 * it holds EventGroupRoles_PAGENUMBER=1, EventGroupRoles_NUMBEROFROWS=10,
	 * EventGroupRoles_PAGINGSUPPORT="N" and EventGroup="".
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put( "EventGroupRoles_PAGENUMBER" ,f_IN_EventGroupRoles_PAGENUMBER );
		dataInMap.put( "EventGroupRoles_PAGINGSUPPORT" ,f_IN_EventGroupRoles_PAGINGSUPPORT );
		dataInMap.put( "EventGroupRoles_NUMBEROFROWS" ,f_IN_EventGroupRoles_NUMBEROFROWS );
		dataInMap.put( "EventGroup" ,f_IN_EventGroup );
		return  dataInMap;
	}


	// Getters and Setters for Output class variables.

	public Boolean isF_OUT_EventGroupRoles_HASMOREPAGES()
	{
		return f_OUT_EventGroupRoles_HASMOREPAGES;
	}

	public void setF_OUT_EventGroupRoles_HASMOREPAGES (Boolean param)
	{
		this.f_OUT_EventGroupRoles_HASMOREPAGES = param;
	}

	public Integer getF_OUT_EventGroupRoles_TOTALPAGES()
	{
		return f_OUT_EventGroupRoles_TOTALPAGES;
	}
	
	public void setF_OUT_EventGroupRoles_TOTALPAGES(Integer param)
	{
		this.f_OUT_EventGroupRoles_TOTALPAGES = param;
	}

	public VectorTable getF_OUT_EventGroupRoles()
	{
		return f_OUT_EventGroupRoles;
	}
	
	public void setF_OUT_EventGroupRoles(VectorTable param)
	{
		this.f_OUT_EventGroupRoles = param;
	}

	public Integer getF_OUT_EventGroupRoles_NOOFROWS()
	{
		return f_OUT_EventGroupRoles_NOOFROWS;
	}
	
	public void setF_OUT_EventGroupRoles_NOOFROWS(Integer param)
	{
		this.f_OUT_EventGroupRoles_NOOFROWS = param;
	}

	/**
	 * The VectorTable goes into the map by reference, so rows added to the returned table also
	 * appear in f_OUT_EventGroupRoles, and the three paging outputs start at FALSE, 0 and 0.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put( "EventGroupRoles_HASMOREPAGES" ,f_OUT_EventGroupRoles_HASMOREPAGES );
		dataOutMap.put( "EventGroupRoles_TOTALPAGES" ,f_OUT_EventGroupRoles_TOTALPAGES );
		dataOutMap.put( "EventGroupRoles" ,f_OUT_EventGroupRoles );
		dataOutMap.put( "EventGroupRoles_NOOFROWS" ,f_OUT_EventGroupRoles_NOOFROWS );

		return dataOutMap;
	}
	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}

	/**
	 * Each call creates a fresh paging state tied to this step instance rather than reusing one.
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

	/**
	 * Returns null whatever arguments are passed.
	 */
	public Object processPagingState(BankFusionEnvironment bankfusionenvironment, ActivityStepPagingState activitysteppagingstate, Map m) {
		return null;
	}
	/**
	 * This constant resource identifier names the step for the framework.
	 */
	public String getResourceID() {
		return "GetEventGroupRoleAssocForDelete";
	}

}
