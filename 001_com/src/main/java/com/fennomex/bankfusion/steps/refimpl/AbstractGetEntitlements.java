/*
 * Holds the inputs and outputs of a pageable step as fields with paired getters and setters: a
 * user ID, a paging flag, a page number and rows per page go in, and total pages, a VectorTable, a
 * separate string value, a more-pages flag and a row count come out. getInDataMap and
 * getOutDataMap publish these fields as maps keyed by name. The step owns one PagingHelper built
 * over itself, creates paging states bound to itself on request, and reports a fixed resource
 * identifier.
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
 * Acts both as the step's data holder and as the pageable step that its PagingHelper and paging
 * states refer back to.
 */
public abstract class AbstractGetEntitlements implements IGetEntitlements, IPagableActivityStep {

    /**
     * Neither constructor sets anything, so the state right after construction is exactly the
     * declared defaults below, whichever constructor runs.
     */
    public AbstractGetEntitlements(BankFusionEnvironment env) {

    }

    public AbstractGetEntitlements() {

    }

    /**
     * Input defaults when no setter is called: an empty user ID, paging flag "N", page 1 and 10
     * rows per page.
     */
    private String f_IN_UserID = "";
    private String f_IN_EntitlementsList_PAGINGSUPPORT = "N";
    private Integer f_IN_EntitlementsList_PAGENUMBER = new Integer(1);
    private Integer f_IN_EntitlementsList_NUMBEROFROWS = new Integer(10);

    /**
     * Output defaults before any result is set: zero total pages, an empty table, an empty string
     * value, no more pages and zero rows.
     */
    private Integer f_OUT_EntitlementsList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private VectorTable f_OUT_EntitlementsList = new VectorTable();
    private String f_OUT_EntitlementValue = "";
    private Boolean f_OUT_EntitlementsList_HASMOREPAGES = Boolean.FALSE;
    private Integer f_OUT_EntitlementsList_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * Created during field initialisation with this step as its argument, giving one helper per
     * instance that getPagingHelper returns unchanged on every call.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public String getF_IN_UserID() {
        return f_IN_UserID;
    }

    public void setF_IN_UserID(String param) {
        this.f_IN_UserID = param;
    }

    public String getF_IN_EntitlementsList_PAGINGSUPPORT() {
        return f_IN_EntitlementsList_PAGINGSUPPORT;
    }

    public void setF_IN_EntitlementsList_PAGINGSUPPORT(String param) {
        this.f_IN_EntitlementsList_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_EntitlementsList_PAGENUMBER() {
        return f_IN_EntitlementsList_PAGENUMBER;
    }

    public void setF_IN_EntitlementsList_PAGENUMBER(Integer param) {
        this.f_IN_EntitlementsList_PAGENUMBER = param;
    }

    public Integer getF_IN_EntitlementsList_NUMBEROFROWS() {
        return f_IN_EntitlementsList_NUMBEROFROWS;
    }

    public void setF_IN_EntitlementsList_NUMBEROFROWS(Integer param) {
        this.f_IN_EntitlementsList_NUMBEROFROWS = param;
    }

    /**
     * This will return all input variables as a Map. ie. Map consists of all input variables as key value pairs.
     */
    public Map getInDataMap() {
        // A new HashMap on every call, keyed by field names minus the f_IN_ prefix; values are the
        // current field references, so a null given to a setter is stored as a null value rather
        // than the default.
        Map dataInMap = new HashMap();
        dataInMap.put("UserID", f_IN_UserID);
        dataInMap.put("EntitlementsList_PAGINGSUPPORT", f_IN_EntitlementsList_PAGINGSUPPORT);
        dataInMap.put("EntitlementsList_PAGENUMBER", f_IN_EntitlementsList_PAGENUMBER);
        dataInMap.put("EntitlementsList_NUMBEROFROWS", f_IN_EntitlementsList_NUMBEROFROWS);
        return dataInMap;
    }

    public Integer getF_OUT_EntitlementsList_TOTALPAGES() {
        return f_OUT_EntitlementsList_TOTALPAGES;
    }

    public void setF_OUT_EntitlementsList_TOTALPAGES(Integer param) {
        this.f_OUT_EntitlementsList_TOTALPAGES = param;
    }

    public VectorTable getF_OUT_EntitlementsList() {
        return f_OUT_EntitlementsList;
    }

    public void setF_OUT_EntitlementsList(VectorTable param) {
        this.f_OUT_EntitlementsList = param;
    }

    public String getF_OUT_EntitlementValue() {
        return f_OUT_EntitlementValue;
    }

    /**
     * This value travels alongside the paged list but is a single string, not one of the
     * EntitlementsList fields.
     */
    public void setF_OUT_EntitlementValue(String param) {
        this.f_OUT_EntitlementValue = param;
    }

    public Boolean isF_OUT_EntitlementsList_HASMOREPAGES() {
        return f_OUT_EntitlementsList_HASMOREPAGES;
    }

    public void setF_OUT_EntitlementsList_HASMOREPAGES(Boolean param) {
        this.f_OUT_EntitlementsList_HASMOREPAGES = param;
    }

    public Integer getF_OUT_EntitlementsList_NOOFROWS() {
        return f_OUT_EntitlementsList_NOOFROWS;
    }

    public void setF_OUT_EntitlementsList_NOOFROWS(Integer param) {
        this.f_OUT_EntitlementsList_NOOFROWS = param;
    }

    /**
     * This will return all output variables as a Map. ie. Map consists of all output variables as key value pairs.
     */
    public Map getOutDataMap() {
        // Keys are the field names minus the f_OUT_ prefix; the EntitlementsList entry is the same
        // VectorTable object as the field, so edits to it after this call are visible through the
        // map.
        Map dataOutMap = new HashMap();
        dataOutMap.put("EntitlementsList_TOTALPAGES", f_OUT_EntitlementsList_TOTALPAGES);
        dataOutMap.put("EntitlementsList", f_OUT_EntitlementsList);
        dataOutMap.put("EntitlementValue", f_OUT_EntitlementValue);
        dataOutMap.put("EntitlementsList_HASMOREPAGES", f_OUT_EntitlementsList_HASMOREPAGES);
        dataOutMap.put("EntitlementsList_NOOFROWS", f_OUT_EntitlementsList_NOOFROWS);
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
        // A new state bound to this step is made on each call; none is kept in a field.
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
        // Fixed identifier returned for every instance, whatever its inputs.
        return "GetEntitlements";
    }

}
