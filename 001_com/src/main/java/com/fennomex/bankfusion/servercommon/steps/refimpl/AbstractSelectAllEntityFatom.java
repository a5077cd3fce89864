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
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract  class AbstractSelectAllEntityFatom implements ISelectAllEntityFatom,IPagableActivityStep {

	
	 /**
     * Constructor 
     */
    public AbstractSelectAllEntityFatom(BankFusionEnvironment env) {
    }
    /**
     * Constructor 
     */
    public AbstractSelectAllEntityFatom() {
    }

    // Empty by default. Without an override nothing is selected, and RESULT stays an empty table.
    public void process(BankFusionEnvironment env) throws BankFusionException {
		// Extend me
	}
    
    // The business object name is empty until set.
    private String f_IN_BOName =  "" ;

    // Paging inputs default to page 1, 10 rows per page, and paging flag "N".
    private Integer f_IN_RESULT_PAGENUMBER =  new Integer(1) ;

    private String f_IN_RESULT_PAGINGSUPPORT =  "N" ;

    private Integer f_IN_RESULT_NUMBEROFROWS =  new Integer(10) ;

    // Output counters start at zero and HASMOREPAGES at false until an implementation fills them.
    private Integer f_OUT_RESULT_TOTALPAGES =  CommonConstants.INTEGER_ZERO ;

    private Boolean f_OUT_RESULT_HASMOREPAGES =  Boolean.FALSE ;

    private Integer f_OUT_RESULT_NOOFROWS =  CommonConstants.INTEGER_ZERO ;

    private VectorTable f_OUT_RESULT =  new VectorTable() ;



    /**
     * Returns the value of f_IN_BOName
     */
    public String getF_IN_BOName(){
      return f_IN_BOName;
    }


    /**
    * The value to be set for f_IN_BOName
    */
    public void setF_IN_BOName( String param){
      f_IN_BOName = param;
    }

    /**
     * Returns the value of f_IN_RESULT_PAGENUMBER
     */
    public Integer getF_IN_RESULT_PAGENUMBER(){
      return f_IN_RESULT_PAGENUMBER;
    }


    /**
    * The value to be set for f_IN_RESULT_PAGENUMBER
    */
    public void setF_IN_RESULT_PAGENUMBER( Integer param){
      f_IN_RESULT_PAGENUMBER = param;
    }

    /**
     * Returns the value of f_IN_RESULT_PAGINGSUPPORT
     */
    public String getF_IN_RESULT_PAGINGSUPPORT(){
      return f_IN_RESULT_PAGINGSUPPORT;
    }


    /**
    * The value to be set for f_IN_RESULT_PAGINGSUPPORT
    */
    public void setF_IN_RESULT_PAGINGSUPPORT( String param){
      f_IN_RESULT_PAGINGSUPPORT = param;
    }

    /**
     * Returns the value of f_IN_RESULT_NUMBEROFROWS
     */
    public Integer getF_IN_RESULT_NUMBEROFROWS(){
      return f_IN_RESULT_NUMBEROFROWS;
    }


    /**
    * The value to be set for f_IN_RESULT_NUMBEROFROWS
    */
    public void setF_IN_RESULT_NUMBEROFROWS( Integer param){
      f_IN_RESULT_NUMBEROFROWS = param;
    }


	// A new map on every call. Keys drop the f_IN_ prefix, and null inputs are stored as null
	// values, which HashMap accepts.
	public Map getInDataMap() {
	

		Map dataInMap = new HashMap();

	dataInMap.put("BOName",f_IN_BOName);
	dataInMap.put("RESULT_PAGENUMBER",f_IN_RESULT_PAGENUMBER);
	dataInMap.put("RESULT_PAGINGSUPPORT",f_IN_RESULT_PAGINGSUPPORT);
	dataInMap.put("RESULT_NUMBEROFROWS",f_IN_RESULT_NUMBEROFROWS);

		return dataInMap;

	}


    /**
     * Returns the value of f_OUT_RESULT_TOTALPAGES
     */
    public Integer getF_OUT_RESULT_TOTALPAGES(){
      return f_OUT_RESULT_TOTALPAGES;
    }


    /**
    * The value to be set for f_OUT_RESULT_TOTALPAGES
    */
    public void setF_OUT_RESULT_TOTALPAGES( Integer param){
      f_OUT_RESULT_TOTALPAGES = param;
    }

    /**
     * Returns the value of f_OUT_RESULT_HASMOREPAGES
     */
    public Boolean isF_OUT_RESULT_HASMOREPAGES(){
      return f_OUT_RESULT_HASMOREPAGES;
    }


    /**
    * The value to be set for f_OUT_RESULT_HASMOREPAGES
    */
    public void setF_OUT_RESULT_HASMOREPAGES( Boolean param){
      f_OUT_RESULT_HASMOREPAGES = param;
    }

    /**
     * Returns the value of f_OUT_RESULT_NOOFROWS
     */
    public Integer getF_OUT_RESULT_NOOFROWS(){
      return f_OUT_RESULT_NOOFROWS;
    }


    /**
    * The value to be set for f_OUT_RESULT_NOOFROWS
    */
    public void setF_OUT_RESULT_NOOFROWS( Integer param){
      f_OUT_RESULT_NOOFROWS = param;
    }

    /**
     * Returns the value of f_OUT_RESULT
     */
    public VectorTable getF_OUT_RESULT(){
      return f_OUT_RESULT;
    }


    /**
    * The value to be set for f_OUT_RESULT
    */
    public void setF_OUT_RESULT( VectorTable param){
      f_OUT_RESULT = param;
    }


	// A HashMap keeps no key order. RESULT is the field's own table, so changes to it through the
	// map reach this step.
	public Map getOutDataMap() {
	

		Map dataOutMap = new HashMap();

	dataOutMap.put("RESULT_TOTALPAGES",f_OUT_RESULT_TOTALPAGES);
	dataOutMap.put("RESULT_HASMOREPAGES",f_OUT_RESULT_HASMOREPAGES);
	dataOutMap.put("RESULT_NOOFROWS",f_OUT_RESULT_NOOFROWS);
	dataOutMap.put("RESULT",f_OUT_RESULT);

		return dataOutMap;

	}
    // Created during construction, when the fields above are set but subclass fields are not.
    // PagingHelper therefore receives a partly built step.
    private PagingHelper pagingHelper = new PagingHelper(this);

  
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    // A new state bound to this step on each call.
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }
    
    // Returns null whatever state and params are passed, unless overridden.
    public Object processPagingState(BankFusionEnvironment env,
            ActivityStepPagingState pagingState, Map params) {

        return null;
    }

    // Constant name for this step type, the same for every subclass.
    public String getResourceID() {
        return "SelectAllEntityFatom";
    }

  }
