/*
 * Holds the inputs and outputs of a step that takes a VectorTable plus a column name and returns a
 * VectorTable, together with paging fields for that output collection. getInDataMap reads the
 * input values and getOutDataMap the output values, both keyed by the field name without its f_IN_
 * or f_OUT_ prefix. Paging goes through IPagableActivityStep: the class owns a PagingHelper built
 * around itself, creates ActivityStepPagingState objects tied to itself, and reports
 * FilterDuplicateRows as its resource ID. process and processPagingState do no work here, and the
 * latter returns null.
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

/**
 * Abstract Class for FilterDuplicateRows.
 */
public abstract class AbstractFilterDuplicateRows implements IFilterDuplicateRows, IPagableActivityStep {

    /**
     * Neither constructor sets anything, so every field keeps the default from its declaration.
     */
    public AbstractFilterDuplicateRows(BankFusionEnvironment env) {

    }
    public AbstractFilterDuplicateRows() {

    }
    public void process(BankFusionEnvironment env) throws BankFusionException {

    }
    private String f_IN_columnName = "";

    public String getF_IN_columnName() {
        return this.f_IN_columnName;
    }

    public void setF_IN_columnName(String f_IN_columnName) {
        this.f_IN_columnName = f_IN_columnName;
    }

    // requested page number
    private Integer f_IN_outputColl_PAGENUMBER = new Integer(1);

    public Integer getF_IN_outputColl_PAGENUMBER() {
        return this.f_IN_outputColl_PAGENUMBER;
    }

    public void setF_IN_outputColl_PAGENUMBER(Integer f_IN_outputColl_PAGENUMBER) {
        this.f_IN_outputColl_PAGENUMBER = f_IN_outputColl_PAGENUMBER;
    }

    // page size
    private Integer f_IN_outputColl_NUMBEROFROWS = new Integer(10);

    public Integer getF_IN_outputColl_NUMBEROFROWS() {
        return this.f_IN_outputColl_NUMBEROFROWS;
    }

    public void setF_IN_outputColl_NUMBEROFROWS(Integer f_IN_outputColl_NUMBEROFROWS) {
        this.f_IN_outputColl_NUMBEROFROWS = f_IN_outputColl_NUMBEROFROWS;
    }

    private VectorTable f_IN_inputColl = new VectorTable();

    public VectorTable getF_IN_inputColl() {
        return this.f_IN_inputColl;
    }

    public void setF_IN_inputColl(VectorTable f_IN_inputColl) {
        this.f_IN_inputColl = f_IN_inputColl;
    }

    /**
     * Defaults to N, and this class passes it through getInDataMap as outputColl_PAGINGSUPPORT
     * without any check.
     */
    private String f_IN_outputColl_PAGINGSUPPORT = "N";

    public String getF_IN_outputColl_PAGINGSUPPORT() {
        return this.f_IN_outputColl_PAGINGSUPPORT;
    }

    public void setF_IN_outputColl_PAGINGSUPPORT(String f_IN_outputColl_PAGINGSUPPORT) {
        this.f_IN_outputColl_PAGINGSUPPORT = f_IN_outputColl_PAGINGSUPPORT;
    }

    /**
     * Every call builds a new map. With no setters called, outputColl_PAGENUMBER maps to 1,
     * outputColl_NUMBEROFROWS to 10 and outputColl_PAGINGSUPPORT to N. The values are the field
     * objects, so the inputColl table in the map is the same instance as the field.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("columnName", f_IN_columnName);
        dataInMap.put("outputColl_PAGENUMBER", f_IN_outputColl_PAGENUMBER);
        dataInMap.put("outputColl_NUMBEROFROWS", f_IN_outputColl_NUMBEROFROWS);
        dataInMap.put("inputColl", f_IN_inputColl);
        dataInMap.put("outputColl_PAGINGSUPPORT", f_IN_outputColl_PAGINGSUPPORT);
        return dataInMap;
    }

    // total number of pages
    private Integer f_OUT_outputColl_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    public Integer getF_OUT_outputColl_TOTALPAGES() {
        return this.f_OUT_outputColl_TOTALPAGES;
    }

    public void setF_OUT_outputColl_TOTALPAGES(Integer f_OUT_outputColl_TOTALPAGES) {
        this.f_OUT_outputColl_TOTALPAGES = f_OUT_outputColl_TOTALPAGES;
    }

    // total number of rows in this collection
    private Integer f_OUT_outputColl_NOOFROWS = CommonConstants.INTEGER_ZERO;

    public Integer getF_OUT_outputColl_NOOFROWS() {
        return this.f_OUT_outputColl_NOOFROWS;
    }

    public void setF_OUT_outputColl_NOOFROWS(Integer f_OUT_outputColl_NOOFROWS) {
        this.f_OUT_outputColl_NOOFROWS = f_OUT_outputColl_NOOFROWS;
    }

    // 	whether there are more pages
    private Boolean f_OUT_outputColl_HASMOREPAGES = Boolean.FALSE;

    public Boolean isF_OUT_outputColl_HASMOREPAGES() {
        return this.f_OUT_outputColl_HASMOREPAGES;
    }

    public void setF_OUT_outputColl_HASMOREPAGES(Boolean f_OUT_outputColl_HASMOREPAGES) {
        this.f_OUT_outputColl_HASMOREPAGES = f_OUT_outputColl_HASMOREPAGES;
    }

    private VectorTable f_OUT_outputColl = new VectorTable();

    public VectorTable getF_OUT_outputColl() {
        return this.f_OUT_outputColl;
    }

    public void setF_OUT_outputColl(VectorTable f_OUT_outputColl) {
        this.f_OUT_outputColl = f_OUT_outputColl;
    }

    /**
     * Until something calls the setters, this map reports CommonConstants.INTEGER_ZERO for total
     * pages and rows, FALSE for more pages, and the VectorTable created at declaration.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("outputColl_TOTALPAGES", f_OUT_outputColl_TOTALPAGES);
        dataOutMap.put("outputColl_NOOFROWS", f_OUT_outputColl_NOOFROWS);
        dataOutMap.put("outputColl_HASMOREPAGES", f_OUT_outputColl_HASMOREPAGES);
        dataOutMap.put("outputColl", f_OUT_outputColl);
        return dataOutMap;
    }

    /**
     * Field initializers run in textual order, so the other fields already hold their defaults
     * when PagingHelper receives this. No constructor body has run yet at that point.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public PagingHelper getPagingHelper() {
        return this.pagingHelper;
    }

    /**
     * Returns a new state object on every call, each built around this step; nothing here caches
     * or reuses it.
     */
    public ActivityStepPagingState createActivityStepPagingState() {

        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;

    }

    /**
     * Returns null for every state and parameter map and reads none of them.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map pagingParameters) {

        return null;
    }

    /**
     * Constant identifier for this step type, independent of any field value.
     */
    public String getResourceID() {
        return "FilterDuplicateRows";
    }

}
