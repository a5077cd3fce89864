package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Provides common implementations for a rmicroflow step.
 * 
 */
public abstract  class AbstractRetrieveTaskDetails implements IRetrieveTaskDetails {

	/**
	 * Constructor 
	 */
    public AbstractRetrieveTaskDetails(BankFusionEnvironment env) {
    }
    /**
     * Constructor 
     */
    public AbstractRetrieveTaskDetails() {
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
		// Extend me
	}
    
    /**
     * Paging inputs default to 10 rows per page, page 1, and paging flag "N".
     */
    private Integer f_IN_Details_NUMBEROFROWS =  new Integer(10) ;

    private Integer f_IN_Details_PAGENUMBER =  new Integer(1) ;

    private String f_IN_Details_PAGINGSUPPORT =  "N" ;

    private String f_IN_TaskId =  "" ;

    /**
     * Outputs start at zero, false or an empty table, and keep those values until an
     * implementation sets them.
     */
    private Integer f_OUT_Details_TOTALPAGES =  CommonConstants.INTEGER_ZERO ;

    private VectorTable f_OUT_Details =  new VectorTable() ;

    private Integer f_OUT_Details_NOOFROWS =  CommonConstants.INTEGER_ZERO ;

    private Boolean f_OUT_Details_HASMOREPAGES =  Boolean.FALSE ;



    /**
     * Returns the value of f_IN_Details_NUMBEROFROWS
     */
    public Integer getF_IN_Details_NUMBEROFROWS(){
      return f_IN_Details_NUMBEROFROWS;
    }


    /**
    * The value to be set for f_IN_Details_NUMBEROFROWS
    */
    public void setF_IN_Details_NUMBEROFROWS( Integer param){
      f_IN_Details_NUMBEROFROWS = param;
    }

    /**
     * Returns the value of f_IN_Details_PAGENUMBER
     */
    public Integer getF_IN_Details_PAGENUMBER(){
      return f_IN_Details_PAGENUMBER;
    }


    /**
    * The value to be set for f_IN_Details_PAGENUMBER
    */
    public void setF_IN_Details_PAGENUMBER( Integer param){
      f_IN_Details_PAGENUMBER = param;
    }

    /**
     * Returns the value of f_IN_Details_PAGINGSUPPORT
     */
    public String getF_IN_Details_PAGINGSUPPORT(){
      return f_IN_Details_PAGINGSUPPORT;
    }


    /**
    * The value to be set for f_IN_Details_PAGINGSUPPORT
    */
    public void setF_IN_Details_PAGINGSUPPORT( String param){
      f_IN_Details_PAGINGSUPPORT = param;
    }

    /**
     * Returns the value of f_IN_TaskId
     */
    public String getF_IN_TaskId(){
      return f_IN_TaskId;
    }


    /**
    * The value to be set for f_IN_TaskId
    */
    public void setF_IN_TaskId( String param){
      f_IN_TaskId = param;
    }


	/**
	 * A new map on every call. Keys are the field names without the f_IN_ prefix.
	 */
	public Map getInDataMap() {
	

		Map dataInMap = new HashMap();

	dataInMap.put("Details_NUMBEROFROWS",f_IN_Details_NUMBEROFROWS);
	dataInMap.put("Details_PAGENUMBER",f_IN_Details_PAGENUMBER);
	dataInMap.put("Details_PAGINGSUPPORT",f_IN_Details_PAGINGSUPPORT);
	dataInMap.put("TaskId",f_IN_TaskId);

		return dataInMap;

	}


    /**
     * Returns the value of f_OUT_Details_TOTALPAGES
     */
    public Integer getF_OUT_Details_TOTALPAGES(){
      return f_OUT_Details_TOTALPAGES;
    }


    /**
    * The value to be set for f_OUT_Details_TOTALPAGES
    */
    public void setF_OUT_Details_TOTALPAGES( Integer param){
      f_OUT_Details_TOTALPAGES = param;
    }

    /**
     * Returns the value of f_OUT_Details
     */
    public VectorTable getF_OUT_Details(){
      return f_OUT_Details;
    }


    /**
    * The value to be set for f_OUT_Details
    */
    public void setF_OUT_Details( VectorTable param){
      f_OUT_Details = param;
    }

    /**
     * Returns the value of f_OUT_Details_NOOFROWS
     */
    public Integer getF_OUT_Details_NOOFROWS(){
      return f_OUT_Details_NOOFROWS;
    }


    /**
    * The value to be set for f_OUT_Details_NOOFROWS
    */
    public void setF_OUT_Details_NOOFROWS( Integer param){
      f_OUT_Details_NOOFROWS = param;
    }

    /**
     * Returns the value of f_OUT_Details_HASMOREPAGES
     */
    public Boolean isF_OUT_Details_HASMOREPAGES(){
      return f_OUT_Details_HASMOREPAGES;
    }


    /**
    * The value to be set for f_OUT_Details_HASMOREPAGES
    */
    public void setF_OUT_Details_HASMOREPAGES( Boolean param){
      f_OUT_Details_HASMOREPAGES = param;
    }


	/**
	 * Keys drop the f_OUT_ prefix. The Details table is the field's own object, so changes to it
	 * through the map reach this step.
	 */
	public Map getOutDataMap() {
	

		Map dataOutMap = new HashMap();

	dataOutMap.put("Details_TOTALPAGES",f_OUT_Details_TOTALPAGES);
	dataOutMap.put("Details",f_OUT_Details);
	dataOutMap.put("Details_NOOFROWS",f_OUT_Details_NOOFROWS);
	dataOutMap.put("Details_HASMOREPAGES",f_OUT_Details_HASMOREPAGES);

		return dataOutMap;

	}
    /**
     * Created while the step is still being built. The fields above are already set by then, but
     * subclass fields still hold Java defaults when PagingHelper receives this.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

  
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Returns a fresh state bound to this step on every call; nothing is cached.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }
    
    /**
     * Returns null for any state and params unless a subclass overrides it.
     */
    public Object processPagingState(BankFusionEnvironment env,
            ActivityStepPagingState pagingState, Map params) {

        return null;
    }

    /**
     * Constant name for this step type, the same for every subclass.
     */
    public String getResourceID() {
        return "RetrieveTaskDetails";
    }

  }
