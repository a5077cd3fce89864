/*
 * Holds the inputs and outputs of an activity step that works with zone tables (all zones, the
 * user's selected zones and a selected default zone) and with paging for three lists: zoneList,
 * updatedZoneList and updatedUserZoneList. Values go in through the f_IN_ setters and come out
 * through the f_OUT_ getters. getInDataMap and getOutDataMap expose the same values as name-keyed
 * maps. process does nothing here, so all real work must come from an override. Paging support
 * pairs one PagingHelper built for this instance with a fresh ActivityStepPagingState on each
 * request.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains abstract code that can be used in conjunction with the IVerifyZoneForDefaultZoneAndModifyZoneList interface.  
 */

public abstract class AbstractVerifyZoneForDefaultZoneAndModifyZoneList implements IVerifyZoneForDefaultZoneAndModifyZoneList, IPagableActivityStep
{

	/**
	 * The environment argument is ignored, so this constructor and the no-argument one leave every
	 * field at its declared default.
	 */
	public AbstractVerifyZoneForDefaultZoneAndModifyZoneList(BankFusionEnvironment env) {
		// no need to do anything
	}

	public AbstractVerifyZoneForDefaultZoneAndModifyZoneList() {
		// no need to do anything
	}

	/**
	 * Left empty, so calling process on a subclass that does not override it changes no output
	 * field and throws nothing.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException
	{
	}


	/**
	 * Each of the three lists takes the same trio of paging inputs: NUMBEROFROWS defaults to 10,
	 * PAGENUMBER to 1 and PAGINGSUPPORT to "N". Each Integer default is its own boxed object
	 * created per instance.
	 */
	private Integer f_IN_updatedUserZoneList_NUMBEROFROWS = new Integer(10);

	public Integer getF_IN_updatedUserZoneList_NUMBEROFROWS(){ return this.f_IN_updatedUserZoneList_NUMBEROFROWS; }
	public void setF_IN_updatedUserZoneList_NUMBEROFROWS(Integer value){this.f_IN_updatedUserZoneList_NUMBEROFROWS = value; }
	private Integer f_IN_updatedZoneList_PAGENUMBER = new Integer(1);

	public Integer getF_IN_updatedZoneList_PAGENUMBER(){ return this.f_IN_updatedZoneList_PAGENUMBER; }
	public void setF_IN_updatedZoneList_PAGENUMBER(Integer value){this.f_IN_updatedZoneList_PAGENUMBER = value; }
	/**
	 * Input tables start as empty VectorTable objects rather than null. getInDataMap therefore
	 * holds no null for them unless a setter was given null.
	 */
	private VectorTable f_IN_zones = new VectorTable();

	public VectorTable getF_IN_zones(){ return this.f_IN_zones; }
	public void setF_IN_zones(VectorTable value){this.f_IN_zones = value; }
	private String f_IN_updatedZoneList_PAGINGSUPPORT = "N";

	public String getF_IN_updatedZoneList_PAGINGSUPPORT(){ return this.f_IN_updatedZoneList_PAGINGSUPPORT; }
	public void setF_IN_updatedZoneList_PAGINGSUPPORT(String value){this.f_IN_updatedZoneList_PAGINGSUPPORT = value; }
	private VectorTable f_IN_selectedUserZones = new VectorTable();

	public VectorTable getF_IN_selectedUserZones(){ return this.f_IN_selectedUserZones; }
	public void setF_IN_selectedUserZones(VectorTable value){this.f_IN_selectedUserZones = value; }
	private Integer f_IN_zoneList_PAGENUMBER = new Integer(1);

	public Integer getF_IN_zoneList_PAGENUMBER(){ return this.f_IN_zoneList_PAGENUMBER; }
	public void setF_IN_zoneList_PAGENUMBER(Integer value){this.f_IN_zoneList_PAGENUMBER = value; }
	private Integer f_IN_updatedUserZoneList_PAGENUMBER = new Integer(1);

	public Integer getF_IN_updatedUserZoneList_PAGENUMBER(){ return this.f_IN_updatedUserZoneList_PAGENUMBER; }
	public void setF_IN_updatedUserZoneList_PAGENUMBER(Integer value){this.f_IN_updatedUserZoneList_PAGENUMBER = value; }
	private String f_IN_zoneList_PAGINGSUPPORT = "N";

	public String getF_IN_zoneList_PAGINGSUPPORT(){ return this.f_IN_zoneList_PAGINGSUPPORT; }
	public void setF_IN_zoneList_PAGINGSUPPORT(String value){this.f_IN_zoneList_PAGINGSUPPORT = value; }
	private Integer f_IN_zoneList_NUMBEROFROWS = new Integer(10);

	public Integer getF_IN_zoneList_NUMBEROFROWS(){ return this.f_IN_zoneList_NUMBEROFROWS; }
	public void setF_IN_zoneList_NUMBEROFROWS(Integer value){this.f_IN_zoneList_NUMBEROFROWS = value; }
	/**
	 * The selected default zone starts as an empty string, not null.
	 */
	private String f_IN_selectedDefaultZone = "";

	public String getF_IN_selectedDefaultZone(){ return this.f_IN_selectedDefaultZone; }
	public void setF_IN_selectedDefaultZone(String value){this.f_IN_selectedDefaultZone = value; }
	private Integer f_IN_updatedZoneList_NUMBEROFROWS = new Integer(10);

	public Integer getF_IN_updatedZoneList_NUMBEROFROWS(){ return this.f_IN_updatedZoneList_NUMBEROFROWS; }
	public void setF_IN_updatedZoneList_NUMBEROFROWS(Integer value){this.f_IN_updatedZoneList_NUMBEROFROWS = value; }
	private String f_IN_updatedUserZoneList_PAGINGSUPPORT = "N";

	public String getF_IN_updatedUserZoneList_PAGINGSUPPORT(){ return this.f_IN_updatedUserZoneList_PAGINGSUPPORT; }
	public void setF_IN_updatedUserZoneList_PAGINGSUPPORT(String value){this.f_IN_updatedUserZoneList_PAGINGSUPPORT = value; }
	/**
	 * Builds a new HashMap on each call with twelve entries, one per input field. Each key is the
	 * field name without its f_IN_ prefix; for example, f_IN_zoneList_PAGENUMBER is stored under
	 * "zoneList_PAGENUMBER". Values are the field objects themselves, so changing a VectorTable
	 * taken from the map changes this step's table too. A setter called later replaces the field
	 * but not the entry in a map already returned.
	 */
	public Map getInDataMap(){
		Map dataInMap = new HashMap();
		dataInMap.put("updatedUserZoneList_NUMBEROFROWS",this.f_IN_updatedUserZoneList_NUMBEROFROWS);
		dataInMap.put("updatedZoneList_PAGENUMBER",this.f_IN_updatedZoneList_PAGENUMBER);
		dataInMap.put("zones",this.f_IN_zones);
		dataInMap.put("updatedZoneList_PAGINGSUPPORT",this.f_IN_updatedZoneList_PAGINGSUPPORT);
		dataInMap.put("selectedUserZones",this.f_IN_selectedUserZones);
		dataInMap.put("zoneList_PAGENUMBER",this.f_IN_zoneList_PAGENUMBER);
		dataInMap.put("updatedUserZoneList_PAGENUMBER",this.f_IN_updatedUserZoneList_PAGENUMBER);
		dataInMap.put("zoneList_PAGINGSUPPORT",this.f_IN_zoneList_PAGINGSUPPORT);
		dataInMap.put("zoneList_NUMBEROFROWS",this.f_IN_zoneList_NUMBEROFROWS);
		dataInMap.put("selectedDefaultZone",this.f_IN_selectedDefaultZone);
		dataInMap.put("updatedZoneList_NUMBEROFROWS",this.f_IN_updatedZoneList_NUMBEROFROWS);
		dataInMap.put("updatedUserZoneList_PAGINGSUPPORT",this.f_IN_updatedUserZoneList_PAGINGSUPPORT);
		return dataInMap;
	}

	/**
	 * Paging outputs start at INTEGER_ZERO for page and row counts and at FALSE for the more-pages
	 * flags. A step that never sets them reports zero pages, zero rows and no further pages.
	 */
	private Integer f_OUT_updatedZoneList_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

	public Integer getF_OUT_updatedZoneList_TOTALPAGES(){ return this.f_OUT_updatedZoneList_TOTALPAGES; }
	public void setF_OUT_updatedZoneList_TOTALPAGES(Integer value){this.f_OUT_updatedZoneList_TOTALPAGES = value; }
	private Integer f_OUT_updatedZoneList_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

	public Integer getF_OUT_updatedZoneList_NOOFROWS(){ return this.f_OUT_updatedZoneList_NOOFROWS; }
	public void setF_OUT_updatedZoneList_NOOFROWS(Integer value){this.f_OUT_updatedZoneList_NOOFROWS = value; }
	/**
	 * Only zoneList and updatedUserZoneList have output tables among these fields; updatedZoneList
	 * has only TOTALPAGES, NOOFROWS and HASMOREPAGES outputs.
	 */
	private VectorTable f_OUT_zoneList = new VectorTable();

	public VectorTable getF_OUT_zoneList(){ return this.f_OUT_zoneList; }
	public void setF_OUT_zoneList(VectorTable value){this.f_OUT_zoneList = value; }
	private Boolean f_OUT_updatedZoneList_HASMOREPAGES = Boolean.FALSE;

	/**
	 * Boolean outputs use an "is" prefix for their getters, unlike the Integer and VectorTable
	 * outputs.
	 */
	public Boolean isF_OUT_updatedZoneList_HASMOREPAGES(){ return this.f_OUT_updatedZoneList_HASMOREPAGES; }
	public void setF_OUT_updatedZoneList_HASMOREPAGES(Boolean value){this.f_OUT_updatedZoneList_HASMOREPAGES = value; }
	private Boolean f_OUT_updatedUserZoneList_HASMOREPAGES = Boolean.FALSE;

	public Boolean isF_OUT_updatedUserZoneList_HASMOREPAGES(){ return this.f_OUT_updatedUserZoneList_HASMOREPAGES; }
	public void setF_OUT_updatedUserZoneList_HASMOREPAGES(Boolean value){this.f_OUT_updatedUserZoneList_HASMOREPAGES = value; }
	private Integer f_OUT_zoneList_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

	public Integer getF_OUT_zoneList_TOTALPAGES(){ return this.f_OUT_zoneList_TOTALPAGES; }
	public void setF_OUT_zoneList_TOTALPAGES(Integer value){this.f_OUT_zoneList_TOTALPAGES = value; }
	private Integer f_OUT_zoneList_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

	public Integer getF_OUT_zoneList_NOOFROWS(){ return this.f_OUT_zoneList_NOOFROWS; }
	public void setF_OUT_zoneList_NOOFROWS(Integer value){this.f_OUT_zoneList_NOOFROWS = value; }
	private VectorTable f_OUT_updatedUserZoneList = new VectorTable();

	public VectorTable getF_OUT_updatedUserZoneList(){ return this.f_OUT_updatedUserZoneList; }
	public void setF_OUT_updatedUserZoneList(VectorTable value){this.f_OUT_updatedUserZoneList = value; }
	private Integer f_OUT_updatedUserZoneList_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

	public Integer getF_OUT_updatedUserZoneList_TOTALPAGES(){ return this.f_OUT_updatedUserZoneList_TOTALPAGES; }
	public void setF_OUT_updatedUserZoneList_TOTALPAGES(Integer value){this.f_OUT_updatedUserZoneList_TOTALPAGES = value; }
	private Boolean f_OUT_zoneList_HASMOREPAGES = Boolean.FALSE;

	public Boolean isF_OUT_zoneList_HASMOREPAGES(){ return this.f_OUT_zoneList_HASMOREPAGES; }
	public void setF_OUT_zoneList_HASMOREPAGES(Boolean value){this.f_OUT_zoneList_HASMOREPAGES = value; }
	private Integer f_OUT_updatedUserZoneList_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

	public Integer getF_OUT_updatedUserZoneList_NOOFROWS(){ return this.f_OUT_updatedUserZoneList_NOOFROWS; }
	public void setF_OUT_updatedUserZoneList_NOOFROWS(Integer value){this.f_OUT_updatedUserZoneList_NOOFROWS = value; }
	/**
	 * Works like getInDataMap but for the eleven output fields: a new map on each call, keys
	 * without the f_OUT_ prefix, and values that are the same objects the fields hold.
	 */
	public Map getOutDataMap(){
		Map dataOutMap = new HashMap();
		dataOutMap.put("updatedZoneList_TOTALPAGES",this.f_OUT_updatedZoneList_TOTALPAGES);
		dataOutMap.put("updatedZoneList_NOOFROWS",this.f_OUT_updatedZoneList_NOOFROWS);
		dataOutMap.put("zoneList",this.f_OUT_zoneList);
		dataOutMap.put("updatedZoneList_HASMOREPAGES",this.f_OUT_updatedZoneList_HASMOREPAGES);
		dataOutMap.put("updatedUserZoneList_HASMOREPAGES",this.f_OUT_updatedUserZoneList_HASMOREPAGES);
		dataOutMap.put("zoneList_TOTALPAGES",this.f_OUT_zoneList_TOTALPAGES);
		dataOutMap.put("zoneList_NOOFROWS",this.f_OUT_zoneList_NOOFROWS);
		dataOutMap.put("updatedUserZoneList",this.f_OUT_updatedUserZoneList);
		dataOutMap.put("updatedUserZoneList_TOTALPAGES",this.f_OUT_updatedUserZoneList_TOTALPAGES);
		dataOutMap.put("zoneList_HASMOREPAGES",this.f_OUT_zoneList_HASMOREPAGES);
		dataOutMap.put("updatedUserZoneList_NOOFROWS",this.f_OUT_updatedUserZoneList_NOOFROWS);
		return dataOutMap;
	}

    /**
     * Created once per instance by a field initializer, which runs after the initializers above it
     * and before any constructor body. getPagingHelper returns this same object every time.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    /**   
     * used for paging
     */    
	public PagingHelper getPagingHelper()
    {
        return pagingHelper;
    }
    
	/**
	 * Returns a new state bound to this step on every call; nothing here caches or reuses it.
	 */
	public ActivityStepPagingState createActivityStepPagingState()
    {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }
    
    /**
     * Always returns null and ignores the environment, the state and the map.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState  pagingState, Map dataMap)
    {
        return null;
    }

    /**
     * A fixed identifier that does not depend on any field value.
     */
    public String getResourceID() {
		return "VerifyZoneForDefaultZoneAndModifyZoneList";
	}

}
