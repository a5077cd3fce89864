/*
 * Holds the inputs and outputs of a pageable step that turns an input table into a filtered result
 * table. Its own process does nothing, so a subclass supplies the filtering and writes the output
 * fields. getInDataMap and getOutDataMap expose the fields as maps keyed by field name, built
 * fresh on each call. One PagingHelper is built for each instance, and a new
 * ActivityStepPagingState is made whenever one is requested.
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

public abstract class AbstractFilterResults implements IFilterResults, IPagableActivityStep {

    /**
     * The environment is not read, so this constructor and the no-argument one leave the instance
     * in the same state.
     */
    public AbstractFilterResults(BankFusionEnvironment env) {
    }

    public AbstractFilterResults() {
    }

    /**
     * Paging input starts at page 1 with 10 rows, and paging support defaults to "N". A setter may
     * replace any of these with null, and the data map carries the null as is.
     */
    private Integer f_IN_FilteredResult_PAGENUMBER = new Integer("1");
    private String f_IN_FilteredResult_PAGINGSUPPORT = "N";
    private Integer f_IN_FilteredResult_NUMBEROFROWS = new Integer("10");
    private VectorTable f_IN_Input = new VectorTable();
    /**
     * Output counters start at zero and the more-pages flag at false, so an unprocessed step
     * reports an empty result.
     */
    private Boolean f_OUT_FilteredResult_HASMOREPAGES = Boolean.FALSE;
    private VectorTable f_OUT_FilteredResult = new VectorTable();
    private Integer f_OUT_FilteredResult_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_FilteredResult_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private PagingHelper pagingHelper;

    {
        // The field initializers above have run by this point, but no constructor body has,
        // including a subclass's. The helper therefore gets this step before subclass state
        // exists.
        pagingHelper = new PagingHelper(this);
    }


    /**
     * A subclass must override this to fill f_OUT_FilteredResult and its counts. Otherwise the
     * defaults stay in place.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // Logic needs to be implemented here in the implementation class.
    }

    @Override
    public Integer getF_IN_FilteredResult_PAGENUMBER() {
        return f_IN_FilteredResult_PAGENUMBER;
    }

    @Override
    public void setF_IN_FilteredResult_PAGENUMBER(Integer param) {
        this.f_IN_FilteredResult_PAGENUMBER = param;
    }

    @Override
    public String getF_IN_FilteredResult_PAGINGSUPPORT() {
        return f_IN_FilteredResult_PAGINGSUPPORT;
    }

    @Override
    public void setF_IN_FilteredResult_PAGINGSUPPORT(String param) {
        this.f_IN_FilteredResult_PAGINGSUPPORT = param;
    }

    @Override
    public Integer getF_IN_FilteredResult_NUMBEROFROWS() {
        return f_IN_FilteredResult_NUMBEROFROWS;
    }

    @Override
    public void setF_IN_FilteredResult_NUMBEROFROWS(Integer param) {
        this.f_IN_FilteredResult_NUMBEROFROWS = param;
    }

    @Override
    public VectorTable getF_IN_Input() {
        // Returns the live input table rather than a copy, so changes through this reference reach
        // later calls of getInDataMap.
        return f_IN_Input;
    }

    @Override
    public void setF_IN_Input(VectorTable param) {
        this.f_IN_Input = param;
    }

    /**
     * Keys drop the f_IN_ prefix but keep the field's case, so the table appears under "Input"
     * with a capital I. Values are the current field references.
     */
    @Override
    public Map getInDataMap() {
        final Map dataInMap = new HashMap();
        dataInMap.put("FilteredResult_PAGENUMBER",this.f_IN_FilteredResult_PAGENUMBER);
        dataInMap.put("FilteredResult_PAGINGSUPPORT",this.f_IN_FilteredResult_PAGINGSUPPORT);
        dataInMap.put("FilteredResult_NUMBEROFROWS",this.f_IN_FilteredResult_NUMBEROFROWS);
        dataInMap.put("Input",this.f_IN_Input);
        return dataInMap;
    }

    @Override
    public Boolean isF_OUT_FilteredResult_HASMOREPAGES() {
        return f_OUT_FilteredResult_HASMOREPAGES;
    }

    @Override
    public void setF_OUT_FilteredResult_HASMOREPAGES(Boolean param) {
        this.f_OUT_FilteredResult_HASMOREPAGES = param;
    }

    @Override
    public VectorTable getF_OUT_FilteredResult() {
        // The same table object stays in place until the setter replaces it, so a subclass can
        // fill it in place or swap it.
        return f_OUT_FilteredResult;
    }

    @Override
    public void setF_OUT_FilteredResult(VectorTable param) {
        this.f_OUT_FilteredResult = param;
    }

    @Override
    public Integer getF_OUT_FilteredResult_NOOFROWS() {
        return f_OUT_FilteredResult_NOOFROWS;
    }

    @Override
    public void setF_OUT_FilteredResult_NOOFROWS(Integer param) {
        this.f_OUT_FilteredResult_NOOFROWS = param;
    }

    @Override
    public Integer getF_OUT_FilteredResult_TOTALPAGES() {
        return f_OUT_FilteredResult_TOTALPAGES;
    }

    @Override
    public void setF_OUT_FilteredResult_TOTALPAGES(Integer param) {
        this.f_OUT_FilteredResult_TOTALPAGES = param;
    }

    /**
     * Returns four entries under keys without the f_OUT_ prefix. The map is new on each call,
     * while the tables inside it are shared with the fields.
     */
    @Override
    public Map getOutDataMap() {
        final Map dataOutMap = new HashMap();
        dataOutMap.put("FilteredResult_HASMOREPAGES",this.f_OUT_FilteredResult_HASMOREPAGES);
        dataOutMap.put("FilteredResult",this.f_OUT_FilteredResult);
        dataOutMap.put("FilteredResult_NOOFROWS",this.f_OUT_FilteredResult_NOOFROWS);
        dataOutMap.put("FilteredResult_TOTALPAGES",this.f_OUT_FilteredResult_TOTALPAGES);
        return dataOutMap;
    }

    @Override
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Each call makes a new state bound to this step, and none is stored here.
     */
    @Override
    public ActivityStepPagingState createActivityStepPagingState() {
        final ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Yields null in this base class. A subclass override decides what paging state produces.
     */
    @Override
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map dataMap) {
        return null;
    }

    /**
     * A constant identifier, the same for every instance.
     */
    @Override
    public String getResourceID() {
        return "FilterResults";
    }
}
