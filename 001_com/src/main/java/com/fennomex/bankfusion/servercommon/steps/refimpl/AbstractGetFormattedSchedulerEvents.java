/*
 * Carries a scheduler-events formatting step: an input table of events with a page number, rows
 * per page and a paging flag, and an output table with its row count, total pages and a more-pages
 * flag. Each value is a bean property, and getInDataMap and getOutDataMap copy the current values
 * into new maps keyed by each field's name without its f_IN_ or f_OUT_ prefix. The empty process
 * leaves the outputs as the setters left them. A PagingHelper made once per instance and an
 * ActivityStepPagingState made on each call are both bound to this object, and getResourceID gives
 * a fixed identifier.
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

public abstract class AbstractGetFormattedSchedulerEvents implements IGetFormattedSchedulerEvents, IPagableActivityStep {

    /**
     * Neither constructor reads the environment; both leave all fields at their declared defaults.
     */
    public AbstractGetFormattedSchedulerEvents(BankFusionEnvironment env) {
    }

    public AbstractGetFormattedSchedulerEvents() {
    }

    /**
     * Input defaults are paging flag N, 10 rows per page, an empty source table and page 1.
     */
    private String f_IN_FormattedScheduledEvents_PAGINGSUPPORT = "N";

    private Integer f_IN_FormattedScheduledEvents_NUMBEROFROWS = new Integer(10);

    private VectorTable f_IN_ScheduledEvents = new VectorTable();

    private Integer f_IN_FormattedScheduledEvents_PAGENUMBER = new Integer(1);

    /**
     * Output defaults describe an empty result: zero rows, zero total pages, an empty table and no
     * more pages.
     */
    private Integer f_OUT_FormattedScheduledEvents_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private Integer f_OUT_FormattedScheduledEvents_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private VectorTable f_OUT_FormattedScheduledEvents = new VectorTable();

    private Boolean f_OUT_FormattedScheduledEvents_HASMOREPAGES = Boolean.FALSE;

    /**
     * No work is done, so getOutDataMap returns the defaults unless the setters were called.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_FormattedScheduledEvents_PAGINGSUPPORT() {
        return f_IN_FormattedScheduledEvents_PAGINGSUPPORT;
    }

    public void setF_IN_FormattedScheduledEvents_PAGINGSUPPORT(String param) {
        f_IN_FormattedScheduledEvents_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_FormattedScheduledEvents_NUMBEROFROWS() {
        return f_IN_FormattedScheduledEvents_NUMBEROFROWS;
    }

    public void setF_IN_FormattedScheduledEvents_NUMBEROFROWS(Integer param) {
        f_IN_FormattedScheduledEvents_NUMBEROFROWS = param;
    }

    public VectorTable getF_IN_ScheduledEvents() {
        return f_IN_ScheduledEvents;
    }

    public void setF_IN_ScheduledEvents(VectorTable param) {
        f_IN_ScheduledEvents = param;
    }

    public Integer getF_IN_FormattedScheduledEvents_PAGENUMBER() {
        return f_IN_FormattedScheduledEvents_PAGENUMBER;
    }

    public void setF_IN_FormattedScheduledEvents_PAGENUMBER(Integer param) {
        f_IN_FormattedScheduledEvents_PAGENUMBER = param;
    }

    /**
     * Keys keep the mixed case of the field names, so f_IN_ScheduledEvents becomes
     * ScheduledEvents; the order of the puts does not matter because HashMap keeps no order.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("FormattedScheduledEvents_PAGINGSUPPORT", f_IN_FormattedScheduledEvents_PAGINGSUPPORT);
        dataInMap.put("FormattedScheduledEvents_NUMBEROFROWS", f_IN_FormattedScheduledEvents_NUMBEROFROWS);
        dataInMap.put("ScheduledEvents", f_IN_ScheduledEvents);
        dataInMap.put("FormattedScheduledEvents_PAGENUMBER", f_IN_FormattedScheduledEvents_PAGENUMBER);
        return dataInMap;
    }

    public Integer getF_OUT_FormattedScheduledEvents_NOOFROWS() {
        return f_OUT_FormattedScheduledEvents_NOOFROWS;
    }

    public void setF_OUT_FormattedScheduledEvents_NOOFROWS(Integer param) {
        f_OUT_FormattedScheduledEvents_NOOFROWS = param;
    }

    public Integer getF_OUT_FormattedScheduledEvents_TOTALPAGES() {
        return f_OUT_FormattedScheduledEvents_TOTALPAGES;
    }

    public void setF_OUT_FormattedScheduledEvents_TOTALPAGES(Integer param) {
        f_OUT_FormattedScheduledEvents_TOTALPAGES = param;
    }

    public VectorTable getF_OUT_FormattedScheduledEvents() {
        return f_OUT_FormattedScheduledEvents;
    }

    public void setF_OUT_FormattedScheduledEvents(VectorTable param) {
        f_OUT_FormattedScheduledEvents = param;
    }

    public Boolean isF_OUT_FormattedScheduledEvents_HASMOREPAGES() {
        return f_OUT_FormattedScheduledEvents_HASMOREPAGES;
    }

    public void setF_OUT_FormattedScheduledEvents_HASMOREPAGES(Boolean param) {
        f_OUT_FormattedScheduledEvents_HASMOREPAGES = param;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("FormattedScheduledEvents_NOOFROWS", f_OUT_FormattedScheduledEvents_NOOFROWS);
        dataOutMap.put("FormattedScheduledEvents_TOTALPAGES", f_OUT_FormattedScheduledEvents_TOTALPAGES);
        dataOutMap.put("FormattedScheduledEvents", f_OUT_FormattedScheduledEvents);
        dataOutMap.put("FormattedScheduledEvents_HASMOREPAGES", f_OUT_FormattedScheduledEvents_HASMOREPAGES);
        return dataOutMap;
    }

    /**
     * Field initializers run in declaration order, so every field above is already set when this
     * runs, but the constructor body has not yet run.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Returns null whatever paging state and flow-control map are passed in.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState activityStepPagingState, Map flowControlMap) {
        return null;
    }

    /**
     * Returns the same fixed identifier for every instance.
     */
    public String getResourceID() {
        return "GetFormattedSchedulerEvents";
    }

}
