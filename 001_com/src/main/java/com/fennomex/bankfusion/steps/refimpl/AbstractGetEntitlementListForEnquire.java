/*
 * Holds the inputs and outputs of a pageable step as fields with paired getters and setters: a
 * paging flag, rows per page, page number and user name go in, and total pages, a VectorTable, a
 * more-pages flag and a row count come out. getInDataMap and getOutDataMap publish these fields as
 * maps keyed by name. The step also owns one PagingHelper built over itself, creates paging states
 * bound to itself on request, and reports a fixed resource identifier.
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
 * Implements both the step contract and the pageable contract, so one instance serves as the data
 * holder and as the owner of its paging helper and paging states.
 */
public abstract class AbstractGetEntitlementListForEnquire implements IGetEntitlementListForEnquire, IPagableActivityStep {

    /**
     * Neither constructor reads anything, so every field takes its value from the declarations
     * below and the environment passed here does not change the initial state.
     */
    public AbstractGetEntitlementListForEnquire(BankFusionEnvironment env) {

    }

    public AbstractGetEntitlementListForEnquire() {

    }

    /**
     * Input defaults used when no setter is called: paging flag "N", 10 rows per page, page 1 and
     * an empty user name; getInDataMap reports these values as they stand.
     */
    private String f_IN_EntitlementList_PAGINGSUPPORT = "N";
    private Integer f_IN_EntitlementList_NUMBEROFROWS = new Integer(10);
    private Integer f_IN_EntitlementList_PAGENUMBER = new Integer(1);
    private String f_IN_userName = "";

    /**
     * Output defaults before any result is set: zero total pages, an empty table, no more pages
     * and zero rows.
     */
    private Integer f_OUT_EntitlementList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private VectorTable f_OUT_EntitlementList = new VectorTable();
    private Boolean f_OUT_EntitlementList_HASMOREPAGES = Boolean.FALSE;
    private Integer f_OUT_EntitlementList_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * Built during field initialisation with a reference to this step, so each instance has
     * exactly one helper and getPagingHelper hands out that same object every time.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public String getF_IN_EntitlementList_PAGINGSUPPORT() {
        return f_IN_EntitlementList_PAGINGSUPPORT;
    }

    public void setF_IN_EntitlementList_PAGINGSUPPORT(String param) {
        this.f_IN_EntitlementList_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_EntitlementList_NUMBEROFROWS() {
        return f_IN_EntitlementList_NUMBEROFROWS;
    }

    public void setF_IN_EntitlementList_NUMBEROFROWS(Integer param) {
        this.f_IN_EntitlementList_NUMBEROFROWS = param;
    }

    public Integer getF_IN_EntitlementList_PAGENUMBER() {
        return f_IN_EntitlementList_PAGENUMBER;
    }

    public void setF_IN_EntitlementList_PAGENUMBER(Integer param) {
        this.f_IN_EntitlementList_PAGENUMBER = param;
    }

    public String getF_IN_userName() {
        return f_IN_userName;
    }

    public void setF_IN_userName(String param) {
        this.f_IN_userName = param;
    }

    /**
     * This will return all input variables as a Map. ie. Map consists of all input variables as key value pairs.
     */
    public Map getInDataMap() {
        // A fresh HashMap is built on each call, keyed by the field names without the f_IN_
        // prefix; the values are the field references themselves, so a null passed to a setter
        // appears here as a null value.
        Map dataInMap = new HashMap();
        dataInMap.put("EntitlementList_PAGINGSUPPORT", f_IN_EntitlementList_PAGINGSUPPORT);
        dataInMap.put("EntitlementList_NUMBEROFROWS", f_IN_EntitlementList_NUMBEROFROWS);
        dataInMap.put("EntitlementList_PAGENUMBER", f_IN_EntitlementList_PAGENUMBER);
        dataInMap.put("userName", f_IN_userName);
        return dataInMap;
    }

    public Integer getF_OUT_EntitlementList_TOTALPAGES() {
        return f_OUT_EntitlementList_TOTALPAGES;
    }

    public void setF_OUT_EntitlementList_TOTALPAGES(Integer param) {
        this.f_OUT_EntitlementList_TOTALPAGES = param;
    }

    public VectorTable getF_OUT_EntitlementList() {
        return f_OUT_EntitlementList;
    }

    public void setF_OUT_EntitlementList(VectorTable param) {
        this.f_OUT_EntitlementList = param;
    }

    public Boolean isF_OUT_EntitlementList_HASMOREPAGES() {
        return f_OUT_EntitlementList_HASMOREPAGES;
    }

    public void setF_OUT_EntitlementList_HASMOREPAGES(Boolean param) {
        this.f_OUT_EntitlementList_HASMOREPAGES = param;
    }

    public Integer getF_OUT_EntitlementList_NOOFROWS() {
        return f_OUT_EntitlementList_NOOFROWS;
    }

    public void setF_OUT_EntitlementList_NOOFROWS(Integer param) {
        this.f_OUT_EntitlementList_NOOFROWS = param;
    }

    /**
     * This will return all output variables as a Map. ie. Map consists of all output variables as key value pairs.
     */
    public Map getOutDataMap() {
        // Same pattern with the f_OUT_ prefix dropped; the EntitlementList entry is the very
        // VectorTable held in the field, so later changes to that table show through the returned
        // map.
        Map dataOutMap = new HashMap();
        dataOutMap.put("EntitlementList_TOTALPAGES", f_OUT_EntitlementList_TOTALPAGES);
        dataOutMap.put("EntitlementList", f_OUT_EntitlementList);
        dataOutMap.put("EntitlementList_HASMOREPAGES", f_OUT_EntitlementList_HASMOREPAGES);
        dataOutMap.put("EntitlementList_NOOFROWS", f_OUT_EntitlementList_NOOFROWS);
        return dataOutMap;
    }

    /**
     * Returns the paging helper associated with this step.
     */
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Creates a new paging state for this step.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        // Each call yields a new state object tied to this step; nothing is cached here.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * No explicit paging state persistence; always returns null.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, java.util.Map inParams) {
        return null;
    }

    public String getResourceID() {
        // Constant identifier for this step, independent of any input.
        return "GetEntitlementListForEnquire";
    }

}
