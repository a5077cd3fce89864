/*
 * Carries the filter, paging and result values of a paged step that returns a task table. Callers
 * fill the inputs through the setters and getInDataMap gathers them under their names. Results are
 * held in the output fields and gathered the same way by getOutDataMap. A single PagingHelper and
 * fresh ActivityStepPagingState objects are built around this instance, and getResourceID returns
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

public abstract class AbstractGetTasksActivity implements IGetTasksActivity, IPagableActivityStep {

    public AbstractGetTasksActivity(BankFusionEnvironment env) {
    }

    public AbstractGetTasksActivity() {
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Paging starts at page 1 with 10 rows per page; the setters store whatever Integer they are
     * given, including null or zero.
     */
    private Integer f_IN_Tasks_PAGENUMBER = new Integer(1);

    private Integer f_IN_Tasks_NUMBEROFROWS = new Integer(10);

    /**
     * The filter inputs ListStatus, Type, RaisedBy and TaskStatus all start as empty strings
     * rather than null, so each appears in the input map with an empty value until it is set.
     */
    private String f_IN_ListStatus = "";

    private String f_IN_Type = "";

    private String f_IN_RaisedBy = "";

    /**
     * Defaults to "N"; the setter stores any string without checking it.
     */
    private String f_IN_Tasks_PAGINGSUPPORT = "N";

    private String f_IN_TaskStatus = "";

    public Integer getF_IN_Tasks_PAGENUMBER() {
        return f_IN_Tasks_PAGENUMBER;
    }

    public void setF_IN_Tasks_PAGENUMBER(Integer param) {
        this.f_IN_Tasks_PAGENUMBER = param;
    }

    public Integer getF_IN_Tasks_NUMBEROFROWS() {
        return f_IN_Tasks_NUMBEROFROWS;
    }

    public void setF_IN_Tasks_NUMBEROFROWS(Integer param) {
        this.f_IN_Tasks_NUMBEROFROWS = param;
    }

    public String getF_IN_ListStatus() {
        return f_IN_ListStatus;
    }

    public void setF_IN_ListStatus(String param) {
        this.f_IN_ListStatus = param;
    }

    public String getF_IN_Type() {
        return f_IN_Type;
    }

    public void setF_IN_Type(String param) {
        this.f_IN_Type = param;
    }

    public String getF_IN_RaisedBy() {
        return f_IN_RaisedBy;
    }

    public void setF_IN_RaisedBy(String param) {
        this.f_IN_RaisedBy = param;
    }

    public String getF_IN_Tasks_PAGINGSUPPORT() {
        return f_IN_Tasks_PAGINGSUPPORT;
    }

    public void setF_IN_Tasks_PAGINGSUPPORT(String param) {
        this.f_IN_Tasks_PAGINGSUPPORT = param;
    }

    public String getF_IN_TaskStatus() {
        return f_IN_TaskStatus;
    }

    public void setF_IN_TaskStatus(String param) {
        this.f_IN_TaskStatus = param;
    }

    /**
     * Builds a new HashMap on each call with all seven inputs, keyed by field name minus the f_IN_
     * prefix. A HashMap keeps no insertion order, so the order of these puts does not fix the
     * order in which a caller iterates the keys. Keys are literal strings and do not follow a
     * field rename.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("Tasks_PAGENUMBER", f_IN_Tasks_PAGENUMBER);
        dataInMap.put("Tasks_NUMBEROFROWS", f_IN_Tasks_NUMBEROFROWS);
        dataInMap.put("ListStatus", f_IN_ListStatus);
        dataInMap.put("Type", f_IN_Type);
        dataInMap.put("RaisedBy", f_IN_RaisedBy);
        dataInMap.put("Tasks_PAGINGSUPPORT", f_IN_Tasks_PAGINGSUPPORT);
        dataInMap.put("TaskStatus", f_IN_TaskStatus);
        return dataInMap;
    }

    /**
     * Output defaults describe an empty result: an empty table, zero rows, zero total pages and no
     * more pages.
     */
    private VectorTable f_OUT_Tasks = new VectorTable();

    private Integer f_OUT_Tasks_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private Integer f_OUT_Tasks_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private Boolean f_OUT_Tasks_HASMOREPAGES = Boolean.FALSE;

    public VectorTable getF_OUT_Tasks() {
        return f_OUT_Tasks;
    }

    public void setF_OUT_Tasks(VectorTable param) {
        this.f_OUT_Tasks = param;
    }

    public Integer getF_OUT_Tasks_NOOFROWS() {
        return f_OUT_Tasks_NOOFROWS;
    }

    public void setF_OUT_Tasks_NOOFROWS(Integer param) {
        this.f_OUT_Tasks_NOOFROWS = param;
    }

    public Integer getF_OUT_Tasks_TOTALPAGES() {
        return f_OUT_Tasks_TOTALPAGES;
    }

    public void setF_OUT_Tasks_TOTALPAGES(Integer param) {
        this.f_OUT_Tasks_TOTALPAGES = param;
    }

    /**
     * Returns the Boolean wrapper, so after a setter call with null this getter returns null
     * rather than false.
     */
    public Boolean isF_OUT_Tasks_HASMOREPAGES() {
        return f_OUT_Tasks_HASMOREPAGES;
    }

    public void setF_OUT_Tasks_HASMOREPAGES(Boolean param) {
        this.f_OUT_Tasks_HASMOREPAGES = param;
    }

    /**
     * Puts the current output references into a new map; the table is the same instance as the
     * field, so rows added to it later are visible through a map already returned.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("Tasks", f_OUT_Tasks);
        dataOutMap.put("Tasks_NOOFROWS", f_OUT_Tasks_NOOFROWS);
        dataOutMap.put("Tasks_TOTALPAGES", f_OUT_Tasks_TOTALPAGES);
        dataOutMap.put("Tasks_HASMOREPAGES", f_OUT_Tasks_HASMOREPAGES);
        return dataOutMap;
    }

    /**
     * Created once per instance during field initialization, after every input and output field
     * above, so those fields already hold their defaults when this object is passed in.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Builds a new state object on each call instead of reusing one.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map inputParameters) {
        return null;
    }

    /**
     * Constant identifier that no field or setter changes.
     */
    public String getResourceID() {
        return "GetTasksActivity";
    }

}
