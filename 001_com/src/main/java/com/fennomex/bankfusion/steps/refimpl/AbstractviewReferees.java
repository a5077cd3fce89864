/*
 * Carries the input and output values of a paged referee-list step: a task list id plus page size,
 * paging flag and page number go in, and a VectorTable of rows with has-more, total-pages and
 * row-count figures comes out. getInDataMap and getOutDataMap copy the current field values into
 * fresh maps under fixed keys, and the step hands itself to a PagingHelper and to each
 * ActivityStepPagingState it creates. process and processPagingState do no work here, so filling
 * the outputs is left to a subclass.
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

public abstract class AbstractviewReferees implements IviewReferees, IPagableActivityStep {

    public AbstractviewReferees(BankFusionEnvironment env) {
    }

    public AbstractviewReferees() {
    }

    private String f_IN_TaskListid = "";

    /**
     * Input defaults are 10 rows per page, paging flag "N" and page 1; they reach getInDataMap
     * unchanged unless a setter replaces them.
     */
    private Integer f_IN_RefereeList_NUMBEROFROWS = new Integer(10);

    private String f_IN_RefereeList_PAGINGSUPPORT = "N";

    private Integer f_IN_RefereeList_PAGENUMBER = new Integer(1);

    /**
     * Output defaults describe an empty result (an empty table, no further pages, zero pages, zero
     * rows), so getOutDataMap returns usable values even if nothing sets them.
     */
    private VectorTable f_OUT_RefereeList = new VectorTable();

    private Boolean f_OUT_RefereeList_HASMOREPAGES = Boolean.FALSE;

    private Integer f_OUT_RefereeList_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private Integer f_OUT_RefereeList_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * Created in the field initializer, one per instance, and given this step before any subclass
     * constructor body runs.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_TaskListid() {
        return this.f_IN_TaskListid;
    }

    public void setF_IN_TaskListid(String taskListid) {
        f_IN_TaskListid = taskListid;
    }

    public Integer getF_IN_RefereeList_NUMBEROFROWS() {
        return this.f_IN_RefereeList_NUMBEROFROWS;
    }

    public void setF_IN_RefereeList_NUMBEROFROWS(Integer RefereeList_NUMBEROFROWS) {
        f_IN_RefereeList_NUMBEROFROWS = RefereeList_NUMBEROFROWS;
    }

    public String getF_IN_RefereeList_PAGINGSUPPORT() {
        return this.f_IN_RefereeList_PAGINGSUPPORT;
    }

    public void setF_IN_RefereeList_PAGINGSUPPORT(String RefereeList_PAGINGSUPPORT) {
        f_IN_RefereeList_PAGINGSUPPORT = RefereeList_PAGINGSUPPORT;
    }

    public Integer getF_IN_RefereeList_PAGENUMBER() {
        return this.f_IN_RefereeList_PAGENUMBER;
    }

    public void setF_IN_RefereeList_PAGENUMBER(Integer RefereeList_PAGENUMBER) {
        f_IN_RefereeList_PAGENUMBER = RefereeList_PAGENUMBER;
    }

    /**
     * The field objects themselves go into the map; a setter given null leaves a null value under
     * its key, which HashMap allows.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("TaskListid", f_IN_TaskListid);
        dataInMap.put("RefereeList_NUMBEROFROWS", f_IN_RefereeList_NUMBEROFROWS);
        dataInMap.put("RefereeList_PAGINGSUPPORT", f_IN_RefereeList_PAGINGSUPPORT);
        dataInMap.put("RefereeList_PAGENUMBER", f_IN_RefereeList_PAGENUMBER);
        return dataInMap;
    }

    public VectorTable getF_OUT_RefereeList() {
        return this.f_OUT_RefereeList;
    }

    public void setF_OUT_RefereeList(VectorTable RefereeList) {
        f_OUT_RefereeList = RefereeList;
    }

    /**
     * Returns the Boolean object rather than a primitive, so it is null if the setter was given
     * null.
     */
    public Boolean isF_OUT_RefereeList_HASMOREPAGES() {
        return this.f_OUT_RefereeList_HASMOREPAGES;
    }

    public void setF_OUT_RefereeList_HASMOREPAGES(Boolean RefereeList_HASMOREPAGES) {
        f_OUT_RefereeList_HASMOREPAGES = RefereeList_HASMOREPAGES;
    }

    public Integer getF_OUT_RefereeList_TOTALPAGES() {
        return this.f_OUT_RefereeList_TOTALPAGES;
    }

    public void setF_OUT_RefereeList_TOTALPAGES(Integer RefereeList_TOTALPAGES) {
        f_OUT_RefereeList_TOTALPAGES = RefereeList_TOTALPAGES;
    }

    public Integer getF_OUT_RefereeList_NOOFROWS() {
        return this.f_OUT_RefereeList_NOOFROWS;
    }

    public void setF_OUT_RefereeList_NOOFROWS(Integer RefereeList_NOOFROWS) {
        f_OUT_RefereeList_NOOFROWS = RefereeList_NOOFROWS;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("RefereeList", f_OUT_RefereeList);
        dataOutMap.put("RefereeList_HASMOREPAGES", f_OUT_RefereeList_HASMOREPAGES);
        dataOutMap.put("RefereeList_TOTALPAGES", f_OUT_RefereeList_TOTALPAGES);
        dataOutMap.put("RefereeList_NOOFROWS", f_OUT_RefereeList_NOOFROWS);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Each call returns a new state object bound to this step; nothing here keeps or reuses it.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map dataMap) {
        return null;
    }

    public String getResourceID() {
        return "viewReferees";
    }
}
