/*
 * Keeps the inputs and outputs of a paged category-retrieval step in typed fields, each with a
 * getter and setter. Inputs are a paging flag, page number, rows per page and a host name, and
 * outputs are a result table plus more-pages, total-pages and row-count values. getInDataMap and
 * getOutDataMap expose these fields as name-keyed maps. The instance hands itself to a
 * PagingHelper while it is being built, and it creates a new paging state around itself whenever
 * one is requested.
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

public abstract class AbstractRetrieveApplicationCategories implements IRetrieveApplicationCategories, IPagableActivityStep {

    public AbstractRetrieveApplicationCategories(BankFusionEnvironment env){
    }

    public AbstractRetrieveApplicationCategories(){
    }

    /**
     * Paging inputs default to flag "N", page 1 and 10 rows, so a caller that sets nothing still
     * sees these values in getInDataMap.
     */
    private String f_IN_ListOfCategories_PAGINGSUPPORT = "N";

    private Integer f_IN_ListOfCategories_PAGENUMBER = new Integer(1);

    private Integer f_IN_ListOfCategories_NUMBEROFROWS = new Integer(10);

    private String f_IN_hostName = "";

    /**
     * Output defaults describe an empty result: no more pages, zero total pages, zero rows, and an
     * empty table rather than null.
     */
    private Boolean f_OUT_ListOfCategories_HASMOREPAGES = Boolean.FALSE;

    private Integer f_OUT_ListOfCategories_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private Integer f_OUT_ListOfCategories_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private VectorTable f_OUT_ListOfCategories = new VectorTable();

    /**
     * Declared after every other field, so all earlier field initializers have run by the time
     * this is passed to PagingHelper, but neither constructor body has.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public void process (BankFusionEnvironment env)  throws BankFusionException {

    }
    public String getF_IN_ListOfCategories_PAGINGSUPPORT(){
        return f_IN_ListOfCategories_PAGINGSUPPORT;
    }
    public void setF_IN_ListOfCategories_PAGINGSUPPORT(String param){
        this.f_IN_ListOfCategories_PAGINGSUPPORT = param;
    }
    public Integer getF_IN_ListOfCategories_PAGENUMBER(){
        return f_IN_ListOfCategories_PAGENUMBER;
    }
    public void setF_IN_ListOfCategories_PAGENUMBER(Integer param){
        this.f_IN_ListOfCategories_PAGENUMBER = param;
    }
    public Integer getF_IN_ListOfCategories_NUMBEROFROWS(){
        return f_IN_ListOfCategories_NUMBEROFROWS;
    }
    public void setF_IN_ListOfCategories_NUMBEROFROWS(Integer param){
        this.f_IN_ListOfCategories_NUMBEROFROWS = param;
    }
    public String getF_IN_hostName(){
        return f_IN_hostName;
    }
    public void setF_IN_hostName(String param){
        this.f_IN_hostName = param;
    }
    /**
     * Builds a fresh HashMap on every call from the current input fields, keyed by field name
     * without the f_IN_ prefix; for example, f_IN_hostName becomes "hostName". A null stored
     * through a setter appears as a null value, since HashMap accepts it.
     */
    public Map getInDataMap () {
        Map dataInMap = new HashMap();
        dataInMap.put ( "ListOfCategories_PAGINGSUPPORT", this.f_IN_ListOfCategories_PAGINGSUPPORT);
        dataInMap.put ( "ListOfCategories_PAGENUMBER", this.f_IN_ListOfCategories_PAGENUMBER);
        dataInMap.put ( "ListOfCategories_NUMBEROFROWS", this.f_IN_ListOfCategories_NUMBEROFROWS);
        dataInMap.put ( "hostName", this.f_IN_hostName);
        return dataInMap;
    }
    public Boolean isF_OUT_ListOfCategories_HASMOREPAGES(){
        return f_OUT_ListOfCategories_HASMOREPAGES;
    }
    public void setF_OUT_ListOfCategories_HASMOREPAGES(Boolean param){
        this.f_OUT_ListOfCategories_HASMOREPAGES = param;
    }
    public Integer getF_OUT_ListOfCategories_TOTALPAGES(){
        return f_OUT_ListOfCategories_TOTALPAGES;
    }
    public void setF_OUT_ListOfCategories_TOTALPAGES(Integer param){
        this.f_OUT_ListOfCategories_TOTALPAGES = param;
    }
    public Integer getF_OUT_ListOfCategories_NOOFROWS(){
        return f_OUT_ListOfCategories_NOOFROWS;
    }
    public void setF_OUT_ListOfCategories_NOOFROWS(Integer param){
        this.f_OUT_ListOfCategories_NOOFROWS = param;
    }
    public VectorTable getF_OUT_ListOfCategories(){
        return f_OUT_ListOfCategories;
    }
    public void setF_OUT_ListOfCategories(VectorTable param){
        this.f_OUT_ListOfCategories = param;
    }
    /**
     * Drops the f_OUT_ prefix in the same way. The map holds the same VectorTable reference as the
     * field, so edits to that table show through a map already returned, while a later setter call
     * does not change it.
     */
    public Map getOutDataMap () {
        Map dataOutMap = new HashMap();
        dataOutMap.put ( "ListOfCategories_HASMOREPAGES", this.f_OUT_ListOfCategories_HASMOREPAGES);
        dataOutMap.put ( "ListOfCategories_TOTALPAGES", this.f_OUT_ListOfCategories_TOTALPAGES);
        dataOutMap.put ( "ListOfCategories_NOOFROWS", this.f_OUT_ListOfCategories_NOOFROWS);
        dataOutMap.put ( "ListOfCategories", this.f_OUT_ListOfCategories);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
         return pagingHelper;
    }

    /**
     * Each call returns a new state built around this step, and nothing is cached on the instance.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);

        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map params) {
        return null;

    }
    public String getResourceID() {
        return "RetrieveApplicationCategories";
    }
}
