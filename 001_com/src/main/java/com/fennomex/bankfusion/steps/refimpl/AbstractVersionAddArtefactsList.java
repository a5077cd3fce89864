/*
 * Holds the inputs and outputs of an activity step built around one paged output table,
 * newOutVector. Its inputs are an activity table, an artefact type and an artefact name
 * (aretefactName). Values are set through the f_IN_ setters, read back through the f_OUT_ getters,
 * and also exposed as name-keyed maps by getInDataMap and getOutDataMap. process is empty, and the
 * paging methods only return a per-instance PagingHelper, a fresh paging state or null.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains abstract code that can be used in conjunction with the IVersionAddArtefactsList interface.  
 */

public abstract class AbstractVersionAddArtefactsList implements IVersionAddArtefactsList
{

	/**
	 * Both constructors do nothing, so every field keeps its declared default whether or not an
	 * environment is passed.
	 */
	public AbstractVersionAddArtefactsList(BankFusionEnvironment env) {
		// no need to do anything
	}

	public AbstractVersionAddArtefactsList() {
		// no need to do anything
	}

	/**
	 * Empty, so the outputs keep their defaults unless an override sets them.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException
	{
	}


	private VectorTable f_IN_activityVector = new VectorTable();

	public VectorTable getF_IN_activityVector(){ return this.f_IN_activityVector; }
	public void setF_IN_activityVector(VectorTable value){this.f_IN_activityVector = value; }
	private String f_IN_artefactType = "";

	public String getF_IN_artefactType(){ return this.f_IN_artefactType; }
	public void setF_IN_artefactType(String value){this.f_IN_artefactType = value; }
	/**
	 * The paging inputs for newOutVector default to 10 rows per page, page 1, and "N" for paging
	 * support.
	 */
	private Integer f_IN_newOutVector_NUMBEROFROWS = new Integer(10);

	public Integer getF_IN_newOutVector_NUMBEROFROWS(){ return this.f_IN_newOutVector_NUMBEROFROWS; }
	public void setF_IN_newOutVector_NUMBEROFROWS(Integer value){this.f_IN_newOutVector_NUMBEROFROWS = value; }
	private String f_IN_aretefactName = "";

	public String getF_IN_aretefactName(){ return this.f_IN_aretefactName; }
	public void setF_IN_aretefactName(String value){this.f_IN_aretefactName = value; }
	private String f_IN_newOutVector_PAGINGSUPPORT = "N";

	public String getF_IN_newOutVector_PAGINGSUPPORT(){ return this.f_IN_newOutVector_PAGINGSUPPORT; }
	public void setF_IN_newOutVector_PAGINGSUPPORT(String value){this.f_IN_newOutVector_PAGINGSUPPORT = value; }
	private Integer f_IN_newOutVector_PAGENUMBER = new Integer(1);

	public Integer getF_IN_newOutVector_PAGENUMBER(){ return this.f_IN_newOutVector_PAGENUMBER; }
	public void setF_IN_newOutVector_PAGENUMBER(Integer value){this.f_IN_newOutVector_PAGENUMBER = value; }
	/**
	 * Returns a new six-entry map on each call. Keys drop the f_IN_ prefix, so
	 * f_IN_newOutVector_PAGENUMBER appears as "newOutVector_PAGENUMBER". Values are the same
	 * objects the fields hold, so the activity VectorTable in the map is the step's own table.
	 */
	public Map getInDataMap(){
		Map dataInMap = new HashMap();
		dataInMap.put("activityVector",this.f_IN_activityVector);
		dataInMap.put("artefactType",this.f_IN_artefactType);
		dataInMap.put("newOutVector_NUMBEROFROWS",this.f_IN_newOutVector_NUMBEROFROWS);
		dataInMap.put("aretefactName",this.f_IN_aretefactName);
		dataInMap.put("newOutVector_PAGINGSUPPORT",this.f_IN_newOutVector_PAGINGSUPPORT);
		dataInMap.put("newOutVector_PAGENUMBER",this.f_IN_newOutVector_PAGENUMBER);
		return dataInMap;
	}

	/**
	 * The output table starts empty. Its row count and total pages start at INTEGER_ZERO and its
	 * more-pages flag at FALSE.
	 */
	private VectorTable f_OUT_newOutVector = new VectorTable();

	public VectorTable getF_OUT_newOutVector(){ return this.f_OUT_newOutVector; }
	public void setF_OUT_newOutVector(VectorTable value){this.f_OUT_newOutVector = value; }
	private Integer f_OUT_newOutVector_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

	public Integer getF_OUT_newOutVector_NOOFROWS(){ return this.f_OUT_newOutVector_NOOFROWS; }
	public void setF_OUT_newOutVector_NOOFROWS(Integer value){this.f_OUT_newOutVector_NOOFROWS = value; }
	private Boolean f_OUT_newOutVector_HASMOREPAGES = Boolean.FALSE;

	public Boolean isF_OUT_newOutVector_HASMOREPAGES(){ return this.f_OUT_newOutVector_HASMOREPAGES; }
	public void setF_OUT_newOutVector_HASMOREPAGES(Boolean value){this.f_OUT_newOutVector_HASMOREPAGES = value; }
	private Integer f_OUT_newOutVector_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

	public Integer getF_OUT_newOutVector_TOTALPAGES(){ return this.f_OUT_newOutVector_TOTALPAGES; }
	public void setF_OUT_newOutVector_TOTALPAGES(Integer value){this.f_OUT_newOutVector_TOTALPAGES = value; }
	/**
	 * Builds a new map of the four output fields keyed without the f_OUT_ prefix; values are
	 * shared with the fields, not copied.
	 */
	public Map getOutDataMap(){
		Map dataOutMap = new HashMap();
		dataOutMap.put("newOutVector",this.f_OUT_newOutVector);
		dataOutMap.put("newOutVector_NOOFROWS",this.f_OUT_newOutVector_NOOFROWS);
		dataOutMap.put("newOutVector_HASMOREPAGES",this.f_OUT_newOutVector_HASMOREPAGES);
		dataOutMap.put("newOutVector_TOTALPAGES",this.f_OUT_newOutVector_TOTALPAGES);
		return dataOutMap;
	}

    /**
     * Built once by a field initializer with this instance, after the fields above are
     * initialized. getPagingHelper hands back the same object every time.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    /*   
     * used for paging
     */    
	public PagingHelper getPagingHelper()
    {
        return pagingHelper;
    }
    
	/**
	 * Each call creates a separate state bound to this step.
	 */
	public ActivityStepPagingState createActivityStepPagingState()
    {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }
    
    /**
     * Returns null for every input.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState  pagingState, Map dataMap)
    {
        return null;
    }

    /**
     * A constant identifier, independent of any field.
     */
    public String getResourceID() {
		return "VersionAddArtefactsList";
	}

}
