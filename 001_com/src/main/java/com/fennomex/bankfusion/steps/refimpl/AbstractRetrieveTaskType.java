/*
 * Holds the paging inputs and the paged results of a task-type retrieval step as fields with
 * getters and setters. Unlike the user and category variants, it takes no lookup input, only the
 * page number, rows per page and paging flag. The map methods copy the current values into new
 * maps keyed by field name with the f_IN_ or f_OUT_ prefix removed, and a PagingHelper is given
 * this instance during field initialization.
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

public abstract class AbstractRetrieveTaskType implements IRetrieveTaskType, IPagableActivityStep {

    public AbstractRetrieveTaskType(BankFusionEnvironment env){
    }

    public AbstractRetrieveTaskType(){
    }

    /**
     * With no setter calls, the inputs ask for page 1 of 10 rows with paging flag "N".
     */
    private Integer f_IN_TaskTypes_NUMBEROFROWS = new Integer(10);

    private Integer f_IN_TaskTypes_PAGENUMBER = new Integer(1);

    private String f_IN_TaskTypes_PAGINGSUPPORT = "N";

    /**
     * Defaults describe an empty result: zero total pages, an empty table, no more pages and zero
     * rows.
     */
    private Integer f_OUT_TaskTypes_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private VectorTable f_OUT_TaskTypes = new VectorTable();

    private Boolean f_OUT_TaskTypes_HASMOREPAGES = Boolean.FALSE;

    private Integer f_OUT_TaskTypes_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * Field initializers run in textual order, so every other field already holds its default when
     * this reference is passed here, before any constructor body runs.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public void process (BankFusionEnvironment env)  throws BankFusionException {

    }
    public Integer getF_IN_TaskTypes_NUMBEROFROWS(){
        return f_IN_TaskTypes_NUMBEROFROWS;
    }
    public void setF_IN_TaskTypes_NUMBEROFROWS(Integer param){
        this.f_IN_TaskTypes_NUMBEROFROWS = param;
    }
    public Integer getF_IN_TaskTypes_PAGENUMBER(){
        return f_IN_TaskTypes_PAGENUMBER;
    }
    public void setF_IN_TaskTypes_PAGENUMBER(Integer param){
        this.f_IN_TaskTypes_PAGENUMBER = param;
    }
    public String getF_IN_TaskTypes_PAGINGSUPPORT(){
        return f_IN_TaskTypes_PAGINGSUPPORT;
    }
    public void setF_IN_TaskTypes_PAGINGSUPPORT(String param){
        this.f_IN_TaskTypes_PAGINGSUPPORT = param;
    }
    /**
     * Returns a new HashMap on each call with three entries, one per input field; for example,
     * f_IN_TaskTypes_PAGENUMBER appears under "TaskTypes_PAGENUMBER".
     */
    public Map getInDataMap () {
        Map dataInMap = new HashMap();
        dataInMap.put ( "TaskTypes_NUMBEROFROWS", this.f_IN_TaskTypes_NUMBEROFROWS);
        dataInMap.put ( "TaskTypes_PAGENUMBER", this.f_IN_TaskTypes_PAGENUMBER);
        dataInMap.put ( "TaskTypes_PAGINGSUPPORT", this.f_IN_TaskTypes_PAGINGSUPPORT);
        return dataInMap;
    }
    public Integer getF_OUT_TaskTypes_TOTALPAGES(){
        return f_OUT_TaskTypes_TOTALPAGES;
    }
    public void setF_OUT_TaskTypes_TOTALPAGES(Integer param){
        this.f_OUT_TaskTypes_TOTALPAGES = param;
    }
    public VectorTable getF_OUT_TaskTypes(){
        return f_OUT_TaskTypes;
    }
    public void setF_OUT_TaskTypes(VectorTable param){
        this.f_OUT_TaskTypes = param;
    }
    public Boolean isF_OUT_TaskTypes_HASMOREPAGES(){
        return f_OUT_TaskTypes_HASMOREPAGES;
    }
    public void setF_OUT_TaskTypes_HASMOREPAGES(Boolean param){
        this.f_OUT_TaskTypes_HASMOREPAGES = param;
    }
    public Integer getF_OUT_TaskTypes_NOOFROWS(){
        return f_OUT_TaskTypes_NOOFROWS;
    }
    public void setF_OUT_TaskTypes_NOOFROWS(Integer param){
        this.f_OUT_TaskTypes_NOOFROWS = param;
    }
    /**
     * Builds four entries from the current outputs. The table entry shares its reference with the
     * field, while the Integer and Boolean values are immutable, so the returned map stays a
     * snapshot of them.
     */
    public Map getOutDataMap () {
        Map dataOutMap = new HashMap();
        dataOutMap.put ( "TaskTypes_TOTALPAGES", this.f_OUT_TaskTypes_TOTALPAGES);
        dataOutMap.put ( "TaskTypes", this.f_OUT_TaskTypes);
        dataOutMap.put ( "TaskTypes_HASMOREPAGES", this.f_OUT_TaskTypes_HASMOREPAGES);
        dataOutMap.put ( "TaskTypes_NOOFROWS", this.f_OUT_TaskTypes_NOOFROWS);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
         return pagingHelper;
    }

    /**
     * A new state wraps this step on every call, and the instance keeps no paging state of its
     * own.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);

        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map params) {
        return null;

    }
    public String getResourceID() {
        return "RetrieveTaskType";
    }
}
