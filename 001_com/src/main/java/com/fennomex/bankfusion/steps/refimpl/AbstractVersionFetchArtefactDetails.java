/*
 * Stores the parameters of a paged step whose input is a VectorTable together with paging controls
 * and whose output is a second VectorTable with its row count, total pages and more-pages flag.
 * Callers fill the fields through setters and read them back either one by one or as maps. Those
 * maps are keyed by the field name without its f_IN_ or f_OUT_ prefix. A PagingHelper owned by the
 * instance and paging states created on demand both point back to this object. The process and
 * paging-state hooks are empty, so no output is computed by this class itself.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * AbstractVersionFetchArtefactDetails.java
 *
 *
 */
 public abstract class AbstractVersionFetchArtefactDetails implements IVersionFetchArtefactDetails {

    /**
     * The env parameter is discarded, so this constructor behaves exactly like the no-argument
     * one.
     */
    public AbstractVersionFetchArtefactDetails (BankFusionEnvironment env) {
    }

    public AbstractVersionFetchArtefactDetails () {
    }

   public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Input Parameters
     */
    private VectorTable f_IN_activityInputVector = new VectorTable();
    /**
     * With no setter called, a request means page 1 of 10 rows with paging support "N". Nothing
     * validates later values, so zero, negative or null numbers pass through unchanged.
     */
    private String f_IN_activityOutputVector_PAGINGSUPPORT = "N";
    private Integer f_IN_activityOutputVector_NUMBEROFROWS = new Integer(10);
    private Integer f_IN_activityOutputVector_PAGENUMBER = new Integer(1);
    /**
     * Output Parameters
     */
    private Boolean f_OUT_activityOutputVector_HASMOREPAGES = Boolean.FALSE;
    private Integer f_OUT_activityOutputVector_NOOFROWS = CommonConstants.INTEGER_ZERO;
    /**
     * Begins as an empty VectorTable, which keeps the activityOutputVector map entry non-null
     * until a setter supplies another table or null.
     */
    private VectorTable f_OUT_activityOutputVector = new VectorTable();
    private Integer f_OUT_activityOutputVector_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    /**
     * Paging Helper instance used to for getting paged data
     */
    private PagingHelper pagingHelper = new PagingHelper(this);
    
    public VectorTable getF_IN_activityInputVector() {
        return f_IN_activityInputVector;
    }

    public void setF_IN_activityInputVector(VectorTable param) {
        // Stores the caller's reference rather than copying rows, so the caller and this step
        // share one table afterwards.
        f_IN_activityInputVector = param;
    }

    public String getF_IN_activityOutputVector_PAGINGSUPPORT() {
        return f_IN_activityOutputVector_PAGINGSUPPORT;
    }

    public void setF_IN_activityOutputVector_PAGINGSUPPORT(String param) {
        f_IN_activityOutputVector_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_activityOutputVector_NUMBEROFROWS() {
        return f_IN_activityOutputVector_NUMBEROFROWS;
    }

    public void setF_IN_activityOutputVector_NUMBEROFROWS(Integer param) {
        f_IN_activityOutputVector_NUMBEROFROWS = param;
    }

    public Integer getF_IN_activityOutputVector_PAGENUMBER() {
        return f_IN_activityOutputVector_PAGENUMBER;
    }

    public void setF_IN_activityOutputVector_PAGENUMBER(Integer param) {
        f_IN_activityOutputVector_PAGENUMBER = param;
    }

    /**
     * Each call creates a fresh HashMap. The activityInputVector value is the field's own table,
     * so edits to its rows show through the map, while a later setter call does not.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
    
        dataInMap.put("activityInputVector", f_IN_activityInputVector);
        dataInMap.put("activityOutputVector_PAGINGSUPPORT", f_IN_activityOutputVector_PAGINGSUPPORT);
        dataInMap.put("activityOutputVector_NUMBEROFROWS", f_IN_activityOutputVector_NUMBEROFROWS);
        dataInMap.put("activityOutputVector_PAGENUMBER", f_IN_activityOutputVector_PAGENUMBER);
        return dataInMap;
    }

    public Boolean isF_OUT_activityOutputVector_HASMOREPAGES() {
        return f_OUT_activityOutputVector_HASMOREPAGES;
    }

    public void setF_OUT_activityOutputVector_HASMOREPAGES(Boolean param) {
        f_OUT_activityOutputVector_HASMOREPAGES = param;
    }

    public Integer getF_OUT_activityOutputVector_NOOFROWS() {
        return f_OUT_activityOutputVector_NOOFROWS;
    }

    public void setF_OUT_activityOutputVector_NOOFROWS(Integer param) {
        f_OUT_activityOutputVector_NOOFROWS = param;
    }

    public VectorTable getF_OUT_activityOutputVector() {
        return f_OUT_activityOutputVector;
    }

    public void setF_OUT_activityOutputVector(VectorTable param) {
        f_OUT_activityOutputVector = param;
    }

    public Integer getF_OUT_activityOutputVector_TOTALPAGES() {
        return f_OUT_activityOutputVector_TOTALPAGES;
    }

    public void setF_OUT_activityOutputVector_TOTALPAGES(Integer param) {
        f_OUT_activityOutputVector_TOTALPAGES = param;
    }

    /**
     * The four output keys match the getter names minus f_OUT_. Because HashMap keeps no order,
     * consumers must look entries up by key rather than by position.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
    
        dataOutMap.put("activityOutputVector_HASMOREPAGES", f_OUT_activityOutputVector_HASMOREPAGES);
        dataOutMap.put("activityOutputVector_NOOFROWS", f_OUT_activityOutputVector_NOOFROWS);
        dataOutMap.put("activityOutputVector", f_OUT_activityOutputVector);
        dataOutMap.put("activityOutputVector_TOTALPAGES", f_OUT_activityOutputVector_TOTALPAGES);
        return dataOutMap;
    }

    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingstate, Map pStepSpecificContext)
    {   
        // Returns null for any environment, paging state or context, including null arguments,
        // since none of them is read.
        return null;
    }

    /**
     * Returns pagingHelper corresponding to this activity step class
     * @return pagingHelper
     */
    public PagingHelper getPagingHelper()
    {   
        // The helper is created once per instance while fields are initialised, so every call
        // returns that same object.
        return pagingHelper;
    }

    /**
     * Creates and returns ActivityStepPagingState corresponding to this activity step class 
     * @return ActivityStepPagingState
     */
    public ActivityStepPagingState createActivityStepPagingState()
    {   
        // Builds a distinct paging state bound to this step on each call, which means two calls
        // never share state.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public String getResourceID() {
        // A fixed identifier for this step, equal to the class name without the Abstract prefix.
        return "VersionFetchArtefactDetails";
    }
}
