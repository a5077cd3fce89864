/*
 * Holds the inputs and outputs of a step that takes a VectorTable and an adminUser string and
 * returns a VectorTable. Its inputs also include page number, page size and paging support, and
 * its outputs total pages, row count and a more-pages flag for that result. getInDataMap and
 * getOutDataMap expose the fields under their names without the f_IN_ or f_OUT_ prefix. Paging is
 * wired through IPagableActivityStep: a PagingHelper built around this object, a factory for
 * ActivityStepPagingState and the resource ID FilterEntitlement. process and processPagingState do
 * no work here.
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
 * Abstract Class for FilterEntitlement.
 */
public abstract class AbstractFilterEntitlement implements IFilterEntitlement, IPagableActivityStep {

    /**
     * Both constructors are empty, so all defaults come from the field declarations.
     */
    public AbstractFilterEntitlement(BankFusionEnvironment env) {

    }
    public AbstractFilterEntitlement() {

    }
    public void process(BankFusionEnvironment env) throws BankFusionException {

    }
    private VectorTable f_IN_input = new VectorTable();
    public VectorTable getF_IN_input() {
        return this.f_IN_input;
    }
    public void setF_IN_input(VectorTable f_IN_input) {
        this.f_IN_input = f_IN_input;
    }
    private String f_IN_adminUser = "";
    public String getF_IN_adminUser() {
        return this.f_IN_adminUser;
    }
    public void setF_IN_adminUser(String f_IN_adminUser) {
        this.f_IN_adminUser = f_IN_adminUser;
    }
    /**
     * Defaults to page 1, 10 rows per page and paging support N, the same defaults as the
     * FilterDuplicateRows step.
     */
    private Integer f_IN_output_PAGENUMBER = new Integer(1);
    public Integer getF_IN_output_PAGENUMBER() {
        return this.f_IN_output_PAGENUMBER;
    }
    public void setF_IN_output_PAGENUMBER(Integer f_IN_output_PAGENUMBER) {
        this.f_IN_output_PAGENUMBER = f_IN_output_PAGENUMBER;
    }
    private Integer f_IN_output_NUMBEROFROWS = new Integer(10);
    public Integer getF_IN_output_NUMBEROFROWS() {
        return this.f_IN_output_NUMBEROFROWS;
    }
    public void setF_IN_output_NUMBEROFROWS(Integer f_IN_output_NUMBEROFROWS) {
        this.f_IN_output_NUMBEROFROWS = f_IN_output_NUMBEROFROWS;
    }
    private String f_IN_output_PAGINGSUPPORT = "N";
    public String getF_IN_output_PAGINGSUPPORT() {
        return this.f_IN_output_PAGINGSUPPORT;
    }
    public void setF_IN_output_PAGINGSUPPORT(String f_IN_output_PAGINGSUPPORT) {
        this.f_IN_output_PAGINGSUPPORT = f_IN_output_PAGINGSUPPORT;
    }
    /**
     * Builds a fresh map per call. Each value is the field object itself, so the input table in
     * the map and the one from getF_IN_input are the same instance.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("input", f_IN_input);
        dataInMap.put("adminUser", f_IN_adminUser);
        dataInMap.put("output_PAGENUMBER", f_IN_output_PAGENUMBER);
        dataInMap.put("output_NUMBEROFROWS", f_IN_output_NUMBEROFROWS);
        dataInMap.put("output_PAGINGSUPPORT", f_IN_output_PAGINGSUPPORT);
        return dataInMap;
    }
    /**
     * The output counters start at CommonConstants.INTEGER_ZERO and more-pages at FALSE, so before
     * any setter runs, getOutDataMap reports zero totals.
     */
    private Integer f_OUT_output_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    public Integer getF_OUT_output_TOTALPAGES() {
        return this.f_OUT_output_TOTALPAGES;
    }
    public void setF_OUT_output_TOTALPAGES(Integer f_OUT_output_TOTALPAGES) {
        this.f_OUT_output_TOTALPAGES = f_OUT_output_TOTALPAGES;
    }
    private VectorTable f_OUT_output = new VectorTable();
    public VectorTable getF_OUT_output() {
        return this.f_OUT_output;
    }
    public void setF_OUT_output(VectorTable f_OUT_output) {
        this.f_OUT_output = f_OUT_output;
    }
    private Boolean f_OUT_output_HASMOREPAGES = Boolean.FALSE;
    public Boolean isF_OUT_output_HASMOREPAGES() {
        return this.f_OUT_output_HASMOREPAGES;
    }
    public void setF_OUT_output_HASMOREPAGES(Boolean f_OUT_output_HASMOREPAGES) {
        this.f_OUT_output_HASMOREPAGES = f_OUT_output_HASMOREPAGES;
    }
    private Integer f_OUT_output_NOOFROWS = CommonConstants.INTEGER_ZERO;
    public Integer getF_OUT_output_NOOFROWS() {
        return this.f_OUT_output_NOOFROWS;
    }
    public void setF_OUT_output_NOOFROWS(Integer f_OUT_output_NOOFROWS) {
        this.f_OUT_output_NOOFROWS = f_OUT_output_NOOFROWS;
    }
    /**
     * A HashMap does not keep the put order, so callers must look values up by name.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("output_TOTALPAGES", f_OUT_output_TOTALPAGES);
        dataOutMap.put("output", f_OUT_output);
        dataOutMap.put("output_HASMOREPAGES", f_OUT_output_HASMOREPAGES);
        dataOutMap.put("output_NOOFROWS", f_OUT_output_NOOFROWS);
        return dataOutMap;
    }

    /**
     * Built during field initialization with this, after every field above has its default and
     * before any constructor body runs.
     */
    private PagingHelper pagingHelper = new PagingHelper (this);

    /**
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep#getPagingHelper()
     */
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Returns a new state on each call, bound to this step.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState (this);
        return pagingState;
    }

    /**
     * Ignores its arguments and always returns null.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map pagingParameters) {
        return null;
    }

    /**
     * Fixed identifier, the same whatever the fields hold.
     */
    public String getResourceID() {
        return "FilterEntitlement";
    }

}
