/*
 * Declares the fields and paging plumbing of a pageable step that takes an event group ID and
 * returns a table named orgGrpList with paging figures. The inputs say whether paging is on and
 * give the page size and page number. The outputs carry the rows, a more-pages flag, a row count
 * and a page total. Through IPagableActivityStep the class hands out a PagingHelper built over
 * itself, a fresh ActivityStepPagingState per request and its resource ID. process and
 * processPagingState do no work here, so the outputs keep their defaults unless a subclass or a
 * setter changes them.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetRolesAssosciatedWithEventGrp implements IGetRolesAssosciatedWithEventGrp, IPagableActivityStep {

    public AbstractGetRolesAssosciatedWithEventGrp(BankFusionEnvironment env){
    }

    public AbstractGetRolesAssosciatedWithEventGrp(){
    }

	private java.lang.String f_IN_EventGroupID = "";
	/**
	 * Paging inputs default to "N", 10 rows and page 1; getInDataMap publishes them under keys
	 * that share the orgGrpList_ prefix with the output table.
	 */
	private java.lang.String f_IN_orgGrpList_PAGINGSUPPORT = "N";
	private java.lang.Integer f_IN_orgGrpList_NUMBEROFROWS = new java.lang.Integer(10);
	private java.lang.Integer f_IN_orgGrpList_PAGENUMBER = new java.lang.Integer(1);
	private com.fennomex.bankfusion.core.VectorTable f_OUT_orgGrpList = new com.fennomex.bankfusion.core.VectorTable();
	/**
	 * Paging outputs start as FALSE and CommonConstants.INTEGER_ZERO and stay so until a setter
	 * replaces them.
	 */
	private java.lang.Boolean f_OUT_orgGrpList_HASMOREPAGES = java.lang.Boolean.FALSE;
	private java.lang.Integer f_OUT_orgGrpList_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;
	private java.lang.Integer f_OUT_orgGrpList_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

    /**
     * Field initialisers run in textual order, so every field above is already set when this
     * helper is built with this; getPagingHelper returns this same helper on every call.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

	public void process(BankFusionEnvironment env) throws BankFusionException
	{
				
	}

    
    public java.lang.String getF_IN_EventGroupID(){
		return this.f_IN_EventGroupID;
    }
	public void setF_IN_EventGroupID(java.lang.String param){
	    this.f_IN_EventGroupID = param;
	}
	
	

    public java.lang.String getF_IN_orgGrpList_PAGINGSUPPORT(){
		return this.f_IN_orgGrpList_PAGINGSUPPORT;
    }
	public void setF_IN_orgGrpList_PAGINGSUPPORT(java.lang.String param){
	    this.f_IN_orgGrpList_PAGINGSUPPORT = param;
	}
	
	

    public java.lang.Integer getF_IN_orgGrpList_NUMBEROFROWS(){
		return this.f_IN_orgGrpList_NUMBEROFROWS;
    }
	public void setF_IN_orgGrpList_NUMBEROFROWS(java.lang.Integer param){
	    this.f_IN_orgGrpList_NUMBEROFROWS = param;
	}
	
	

    public java.lang.Integer getF_IN_orgGrpList_PAGENUMBER(){
		return this.f_IN_orgGrpList_PAGENUMBER;
    }
	public void setF_IN_orgGrpList_PAGENUMBER(java.lang.Integer param){
	    this.f_IN_orgGrpList_PAGENUMBER = param;
	}
	
	

    /**
     * With no setters called, the new map holds four entries: EventGroupID "",
     * orgGrpList_PAGINGSUPPORT "N", orgGrpList_NUMBEROFROWS 10 and orgGrpList_PAGENUMBER 1.
     */
    public Map getInDataMap() {
		final Map dataInMap = new HashMap();
		dataInMap.put("EventGroupID",this.f_IN_EventGroupID);		
		dataInMap.put("orgGrpList_PAGINGSUPPORT",this.f_IN_orgGrpList_PAGINGSUPPORT);		
		dataInMap.put("orgGrpList_NUMBEROFROWS",this.f_IN_orgGrpList_NUMBEROFROWS);		
		dataInMap.put("orgGrpList_PAGENUMBER",this.f_IN_orgGrpList_PAGENUMBER);		
		return dataInMap;
    }
    
    public com.fennomex.bankfusion.core.VectorTable getF_OUT_orgGrpList(){
		return this.f_OUT_orgGrpList;
    }
	public void setF_OUT_orgGrpList(com.fennomex.bankfusion.core.VectorTable param){
	    this.f_OUT_orgGrpList = param;
	}
	
	

    public java.lang.Boolean isF_OUT_orgGrpList_HASMOREPAGES(){
		return this.f_OUT_orgGrpList_HASMOREPAGES;
    }
	public void setF_OUT_orgGrpList_HASMOREPAGES(java.lang.Boolean param){
	    this.f_OUT_orgGrpList_HASMOREPAGES = param;
	}
	
	

    public java.lang.Integer getF_OUT_orgGrpList_NOOFROWS(){
		return this.f_OUT_orgGrpList_NOOFROWS;
    }
	public void setF_OUT_orgGrpList_NOOFROWS(java.lang.Integer param){
	    this.f_OUT_orgGrpList_NOOFROWS = param;
	}
	
	

    public java.lang.Integer getF_OUT_orgGrpList_TOTALPAGES(){
		return this.f_OUT_orgGrpList_TOTALPAGES;
    }
	public void setF_OUT_orgGrpList_TOTALPAGES(java.lang.Integer param){
	    this.f_OUT_orgGrpList_TOTALPAGES = param;
	}
	
	

    /**
     * The map holds four entries per call. The table entry is the field's own VectorTable, so rows
     * added to it after this call still show in the returned map.
     */
    public Map getOutDataMap() {
		final Map dataOutMap = new HashMap();
		dataOutMap.put("orgGrpList",this.f_OUT_orgGrpList);		
		dataOutMap.put("orgGrpList_HASMOREPAGES",this.f_OUT_orgGrpList_HASMOREPAGES);		
		dataOutMap.put("orgGrpList_NOOFROWS",this.f_OUT_orgGrpList_NOOFROWS);		
		dataOutMap.put("orgGrpList_TOTALPAGES",this.f_OUT_orgGrpList_TOTALPAGES);		
		return dataOutMap;
    }

    /**
    * Returns the paging helper
    */
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
    * Creates and returns the activity step paging state
    */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState instance = new ActivityStepPagingState(this);
        return instance;
    }

    /**
    * Use this method to process the structure paging state
    */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map paramMap) {
        // Always returns null in this class, whatever state or parameters are passed.
        return null;
    }
      
    /**
     * Fixed identifier equal to the class name without its Abstract prefix.
     */
    public String getResourceID() {
        return "GetRolesAssosciatedWithEventGrp";
    }
}
