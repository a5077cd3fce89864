/*
 * Carries the input and output values of a paged step that is keyed by a task id. Callers set the
 * task id and paging inputs through the setters and read them back as a map from getInDataMap.
 * Results are held in the output fields and exposed the same way through getOutDataMap. A single
 * PagingHelper and any number of ActivityStepPagingState objects are built around this same
 * instance, and getResourceID supplies a fixed identifier.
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

public abstract class AbstractGetTaskEvents implements IGetTaskEvents {

    public AbstractGetTaskEvents(BankFusionEnvironment env) {
    }

    public AbstractGetTaskEvents() {
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Defaults to "N"; the setter stores any string, so no other value is checked here.
     */
    private String f_IN_Events_PAGINGSUPPORT = "N";

    /**
     * Starts empty rather than null, so getInDataMap puts an empty string under "TaskId" until a
     * caller sets one.
     */
    private String f_IN_TaskId = "";

    /**
     * Default page size is 10 rows and the default page number below is 1; neither setter rejects
     * null, zero or negative values.
     */
    private Integer f_IN_Events_NUMBEROFROWS = new Integer(10);

    private Integer f_IN_Events_PAGENUMBER = new Integer(1);

    public String getF_IN_Events_PAGINGSUPPORT() {
        return f_IN_Events_PAGINGSUPPORT;
    }

    public void setF_IN_Events_PAGINGSUPPORT(String param) {
        this.f_IN_Events_PAGINGSUPPORT = param;
    }

    public String getF_IN_TaskId() {
        return f_IN_TaskId;
    }

    public void setF_IN_TaskId(String param) {
        this.f_IN_TaskId = param;
    }

    public Integer getF_IN_Events_NUMBEROFROWS() {
        return f_IN_Events_NUMBEROFROWS;
    }

    public void setF_IN_Events_NUMBEROFROWS(Integer param) {
        this.f_IN_Events_NUMBEROFROWS = param;
    }

    public Integer getF_IN_Events_PAGENUMBER() {
        return f_IN_Events_PAGENUMBER;
    }

    public void setF_IN_Events_PAGENUMBER(Integer param) {
        this.f_IN_Events_PAGENUMBER = param;
    }

    /**
     * Builds a new HashMap on each call, keyed by each field name without its f_IN_ prefix. The
     * values are the current field references, so a null passed to a setter appears as a null
     * value under its key. The keys are literal strings, so renaming a field leaves them
     * unchanged.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("Events_PAGINGSUPPORT", f_IN_Events_PAGINGSUPPORT);
        dataInMap.put("TaskId", f_IN_TaskId);
        dataInMap.put("Events_NUMBEROFROWS", f_IN_Events_NUMBEROFROWS);
        dataInMap.put("Events_PAGENUMBER", f_IN_Events_PAGENUMBER);
        return dataInMap;
    }

    /**
     * Together these defaults describe an empty result: an empty table, zero rows, zero total
     * pages and no further pages.
     */
    private VectorTable f_OUT_Events = new VectorTable();

    private Integer f_OUT_Events_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private Boolean f_OUT_Events_HASMOREPAGES = Boolean.FALSE;

    private Integer f_OUT_Events_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    public VectorTable getF_OUT_Events() {
        return f_OUT_Events;
    }

    public void setF_OUT_Events(VectorTable param) {
        this.f_OUT_Events = param;
    }

    public Integer getF_OUT_Events_NOOFROWS() {
        return f_OUT_Events_NOOFROWS;
    }

    public void setF_OUT_Events_NOOFROWS(Integer param) {
        this.f_OUT_Events_NOOFROWS = param;
    }

    public Boolean isF_OUT_Events_HASMOREPAGES() {
        return f_OUT_Events_HASMOREPAGES;
    }

    public void setF_OUT_Events_HASMOREPAGES(Boolean param) {
        this.f_OUT_Events_HASMOREPAGES = param;
    }

    public Integer getF_OUT_Events_TOTALPAGES() {
        return f_OUT_Events_TOTALPAGES;
    }

    public void setF_OUT_Events_TOTALPAGES(Integer param) {
        this.f_OUT_Events_TOTALPAGES = param;
    }

    /**
     * Mirrors getInDataMap with the f_OUT_ prefix dropped; the map holds the same VectorTable
     * instance as the field, so later changes to that table show through a map already returned.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("Events", f_OUT_Events);
        dataOutMap.put("Events_NOOFROWS", f_OUT_Events_NOOFROWS);
        dataOutMap.put("Events_HASMOREPAGES", f_OUT_Events_HASMOREPAGES);
        dataOutMap.put("Events_TOTALPAGES", f_OUT_Events_TOTALPAGES);
        return dataOutMap;
    }

    /**
     * Created once per instance during field initialization; it is declared after all input and
     * output fields, so their initializers have already run when this object is passed in.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Returns a new state on every call; nothing is cached, unlike the single pagingHelper.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map inputParameters) {
        return null;
    }

    /**
     * Fixed identifier, independent of any field value.
     */
    public String getResourceID() {
        return "GetTaskEvents";
    }

}
