/*
 * Holds the inputs and outputs of a pageable step that lists the recipients of a task. The inputs
 * are task id, task message id, page number, rows per page and a paging flag. The outputs are a
 * result table, total pages, row count and a more-pages flag. getInDataMap and getOutDataMap copy
 * the current field values into new maps keyed by field name without the f_IN_ or f_OUT_ prefix.
 * Every default comes from a field initializer, and the constructors only bind a PagingHelper to
 * this instance.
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

public abstract class AbstractGetTaskRecipientsList implements IGetTaskRecipientsList, IPagableActivityStep {

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }
    

    /**
     * The environment argument is not read, and both constructors leave identical state.
     */
    public AbstractGetTaskRecipientsList(BankFusionEnvironment env) {
		pagingHelper = new PagingHelper(this);
    }

    public AbstractGetTaskRecipientsList() {
		pagingHelper = new PagingHelper(this);
    }
		
	/**
	 * Defaults are page 1 and 10 rows, with paging support "N"; getInDataMap returns these until a
	 * setter replaces them.
	 */
	private Integer f_IN_TaskRecipientList_PAGENUMBER = new Integer(1);
    public  Integer getF_IN_TaskRecipientList_PAGENUMBER() {
    return f_IN_TaskRecipientList_PAGENUMBER;
    }

    public  void setF_IN_TaskRecipientList_PAGENUMBER(Integer param) {
    		f_IN_TaskRecipientList_PAGENUMBER = param;
    }
		
	/**
	 * Both id inputs default to an empty string rather than null.
	 */
	private String f_IN_TaskId = "";
    public  String getF_IN_TaskId() {
    return f_IN_TaskId;
    }

    public  void setF_IN_TaskId(String param) {
    		f_IN_TaskId = param;
    }
		
	private String f_IN_TaskMessageId = "";
    public  String getF_IN_TaskMessageId() {
    return f_IN_TaskMessageId;
    }

    public  void setF_IN_TaskMessageId(String param) {
    		f_IN_TaskMessageId = param;
    }
		
	private Integer f_IN_TaskRecipientList_NUMBEROFROWS = new Integer(10);
    public  Integer getF_IN_TaskRecipientList_NUMBEROFROWS() {
    return f_IN_TaskRecipientList_NUMBEROFROWS;
    }

    public  void setF_IN_TaskRecipientList_NUMBEROFROWS(Integer param) {
    		f_IN_TaskRecipientList_NUMBEROFROWS = param;
    }
		
	private String f_IN_TaskRecipientList_PAGINGSUPPORT = "N";
    public  String getF_IN_TaskRecipientList_PAGINGSUPPORT() {
    return f_IN_TaskRecipientList_PAGINGSUPPORT;
    }

    public  void setF_IN_TaskRecipientList_PAGINGSUPPORT(String param) {
    		f_IN_TaskRecipientList_PAGINGSUPPORT = param;
    }

    /**
     * @return Map of all input data
     */
    public Map getInDataMap() {
    	// A new map is built on each call, but its values are the field objects themselves. A
    	// VectorTable put here is therefore shared with its field, and a null passed to a setter
    	// appears as a null entry.
    	Map dataInMap = new HashMap();
				dataInMap.put(
					"TaskRecipientList_PAGENUMBER", 
					f_IN_TaskRecipientList_PAGENUMBER
				);
				dataInMap.put(
					"TaskId", 
					f_IN_TaskId
				);
				dataInMap.put(
					"TaskMessageId", 
					f_IN_TaskMessageId
				);
				dataInMap.put(
					"TaskRecipientList_NUMBEROFROWS", 
					f_IN_TaskRecipientList_NUMBEROFROWS
				);
				dataInMap.put(
					"TaskRecipientList_PAGINGSUPPORT", 
					f_IN_TaskRecipientList_PAGINGSUPPORT
				);
    	return dataInMap;
    }
		
	/**
	 * Every output here has an initializer, so none starts out null: zero pages, an empty table,
	 * zero rows and no more pages.
	 */
	private Integer f_OUT_TaskRecipientList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    public  Integer getF_OUT_TaskRecipientList_TOTALPAGES() {
    return f_OUT_TaskRecipientList_TOTALPAGES;
    }

    public  void setF_OUT_TaskRecipientList_TOTALPAGES(Integer param) {
    		f_OUT_TaskRecipientList_TOTALPAGES = param;
    }
		
	private VectorTable f_OUT_TaskRecipientList = new VectorTable();
    public  VectorTable getF_OUT_TaskRecipientList() {
    return f_OUT_TaskRecipientList;
    }

    public  void setF_OUT_TaskRecipientList(VectorTable param) {
    		f_OUT_TaskRecipientList = param;
    }
		
	private Integer f_OUT_TaskRecipientList_NOOFROWS = CommonConstants.INTEGER_ZERO;
    public  Integer getF_OUT_TaskRecipientList_NOOFROWS() {
    return f_OUT_TaskRecipientList_NOOFROWS;
    }

    public  void setF_OUT_TaskRecipientList_NOOFROWS(Integer param) {
    		f_OUT_TaskRecipientList_NOOFROWS = param;
    }
		
	private Boolean f_OUT_TaskRecipientList_HASMOREPAGES = Boolean.FALSE;		
    /**
     * The "is" prefix is used on a Boolean wrapper, so this returns null only if a setter stored
     * null.
     */
    public  Boolean isF_OUT_TaskRecipientList_HASMOREPAGES() {
    return f_OUT_TaskRecipientList_HASMOREPAGES;
    }

    public  void setF_OUT_TaskRecipientList_HASMOREPAGES(Boolean param) {
    		f_OUT_TaskRecipientList_HASMOREPAGES = param;
    }

    /**
     * @return Map of all output data
     */
    public Map getOutDataMap() {
    	Map dataOutMap = new HashMap();
				dataOutMap.put(
					"TaskRecipientList_TOTALPAGES", 
					f_OUT_TaskRecipientList_TOTALPAGES
				);
				dataOutMap.put(
					"TaskRecipientList", 
					f_OUT_TaskRecipientList
				);
				dataOutMap.put(
					"TaskRecipientList_NOOFROWS", 
					f_OUT_TaskRecipientList_NOOFROWS
				);
				dataOutMap.put(
					"TaskRecipientList_HASMOREPAGES", 
					f_OUT_TaskRecipientList_HASMOREPAGES
				);
    	return dataOutMap;
    }

    /**
     * It is assigned once per constructor and not reassigned here, so getPagingHelper hands out
     * the same object every time.
     */
    private PagingHelper pagingHelper;

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    public ActivityStepPagingState createActivityStepPagingState() {
        // A fresh paging state bound to this step is created on each call.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
				
        return pagingState;
    }
		
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState activityStepPagingState, Map map) {
        return null;
    }
		
	public  String getResourceID() {
	        return "GetTaskRecipientsList";
	}
}
