/*
 * Carries the paging inputs and the result values of a paged step that returns a table named
 * itemsList, with no filter inputs. Paging inputs are set through the setters and gathered by name
 * in getInDataMap. Results sit in the output fields and are gathered by getOutDataMap. A single
 * PagingHelper and fresh ActivityStepPagingState objects are built around this instance, and
 * getResourceID returns a fixed identifier.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractListScheduledBPS implements IListScheduledBPS, IPagableActivityStep {

    public AbstractListScheduledBPS(BankFusionEnvironment env) {
    }

    public AbstractListScheduledBPS() {
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Paging starts at page 1 with 10 rows per page; the setters store any Integer, including null
     * or zero.
     */
    private Integer f_IN_itemsList_PAGENUMBER = new Integer(1);

    private Integer f_IN_itemsList_NUMBEROFROWS = new Integer(10);

    /**
     * Defaults to "N"; the setter accepts any string without checking it.
     */
    private String f_IN_itemsList_PAGINGSUPPORT = "N";

    public Integer getF_IN_itemsList_PAGENUMBER() {
        return f_IN_itemsList_PAGENUMBER;
    }

    public void setF_IN_itemsList_PAGENUMBER(Integer param) {
        this.f_IN_itemsList_PAGENUMBER = param;
    }

    public Integer getF_IN_itemsList_NUMBEROFROWS() {
        return f_IN_itemsList_NUMBEROFROWS;
    }

    public void setF_IN_itemsList_NUMBEROFROWS(Integer param) {
        this.f_IN_itemsList_NUMBEROFROWS = param;
    }

    public String getF_IN_itemsList_PAGINGSUPPORT() {
        return f_IN_itemsList_PAGINGSUPPORT;
    }

    public void setF_IN_itemsList_PAGINGSUPPORT(String param) {
        this.f_IN_itemsList_PAGINGSUPPORT = param;
    }

    /**
     * Builds a new HashMap on each call with the three paging inputs, each keyed by its field name
     * minus f_IN_. The keys are literal strings, so renaming a field does not update them.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("itemsList_PAGENUMBER", f_IN_itemsList_PAGENUMBER);
        dataInMap.put("itemsList_NUMBEROFROWS", f_IN_itemsList_NUMBEROFROWS);
        dataInMap.put("itemsList_PAGINGSUPPORT", f_IN_itemsList_PAGINGSUPPORT);
        return dataInMap;
    }

    /**
     * Output defaults describe an empty result: zero total pages, no more pages, zero rows and an
     * empty table.
     */
    private Integer f_OUT_itemsList_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private Boolean f_OUT_itemsList_HASMOREPAGES = Boolean.FALSE;

    private Integer f_OUT_itemsList_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private VectorTable f_OUT_itemsList = new VectorTable();

    public Integer getF_OUT_itemsList_TOTALPAGES() {
        return f_OUT_itemsList_TOTALPAGES;
    }

    public void setF_OUT_itemsList_TOTALPAGES(Integer param) {
        this.f_OUT_itemsList_TOTALPAGES = param;
    }

    /**
     * Returns the Boolean wrapper, so it yields null rather than false after the setter is given
     * null.
     */
    public Boolean isF_OUT_itemsList_HASMOREPAGES() {
        return f_OUT_itemsList_HASMOREPAGES;
    }

    public void setF_OUT_itemsList_HASMOREPAGES(Boolean param) {
        this.f_OUT_itemsList_HASMOREPAGES = param;
    }

    public Integer getF_OUT_itemsList_NOOFROWS() {
        return f_OUT_itemsList_NOOFROWS;
    }

    public void setF_OUT_itemsList_NOOFROWS(Integer param) {
        this.f_OUT_itemsList_NOOFROWS = param;
    }

    public VectorTable getF_OUT_itemsList() {
        return f_OUT_itemsList;
    }

    public void setF_OUT_itemsList(VectorTable param) {
        this.f_OUT_itemsList = param;
    }

    /**
     * Builds a new map from the current output references; the table is the field's own instance,
     * so rows added to it later show through a map already returned.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("itemsList_TOTALPAGES", f_OUT_itemsList_TOTALPAGES);
        dataOutMap.put("itemsList_HASMOREPAGES", f_OUT_itemsList_HASMOREPAGES);
        dataOutMap.put("itemsList_NOOFROWS", f_OUT_itemsList_NOOFROWS);
        dataOutMap.put("itemsList", f_OUT_itemsList);
        return dataOutMap;
    }

    /**
     * Created once per instance during field initialization, after all input and output fields,
     * whose defaults are therefore in place when this object is passed in.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Builds a new state object on every call rather than reusing one.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map inputParameters) {
        return null;
    }

    /**
     * Fixed identifier, unaffected by any field or setter.
     */
    public String getResourceID() {
        return "ListScheduledBPS";
    }

}
