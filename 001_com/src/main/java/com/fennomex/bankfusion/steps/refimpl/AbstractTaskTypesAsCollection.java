/*
 * Holds the paging inputs, a recipient name, a task type list and an input table for a pageable
 * step, plus a result table with its page count, row count and more-pages flag. Both constructors
 * give every field its starting value and then hand this instance to a PagingHelper. getInDataMap
 * and getOutDataMap collect the fields under their names minus the f_IN_ or f_OUT_ prefix. process
 * has no body, and processPagingState returns null, so the outputs keep their defaults unless a
 * setter changes them.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.workflow.attributes.TaskTypeBO;
import bf.com.oblatro.bankfusion.workflow.attributes.TaskTypeList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractTaskTypesAsCollection implements ITaskTypesAsCollection, IPagableActivityStep {

    /**
     * Field initializers for the row count, recipient name and task type list run before this
     * body, so addTaskTypeBO has a list to write into. The other fields are assigned here, and the
     * paging helper is built last, so every other field is set before this instance is passed to
     * it. env is not read.
     */
    public AbstractTaskTypesAsCollection(BankFusionEnvironment env) {
        TaskTypeBO taskTypeBO = new TaskTypeBO();
        taskTypeBO.setTaskType(Utils.getSTRINGValue(""));
        taskTypeBO.setCount(Utils.getINTEGERValue(""));
        taskTypeBO.setSELECT(Utils.getBOOLEANValue("false"));
        f_IN_taskTypeList.addTaskTypeBO(0, taskTypeBO);
        f_IN_TaskType_PAGINGSUPPORT = "N";
        f_IN_TaskType_PAGENUMBER = new Integer(1);
        f_IN_bfTaskTypes = new VectorTable();
        f_OUT_TaskType = new VectorTable();
        f_OUT_TaskType_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        f_OUT_TaskType_NOOFROWS = CommonConstants.INTEGER_ZERO;
        f_OUT_TaskType_HASMOREPAGES = Boolean.FALSE;
        pagingHelper = new PagingHelper(this);
    }

    /**
     * Repeats the env constructor step for step, so both routes produce the same starting state.
     */
    public AbstractTaskTypesAsCollection() {
        TaskTypeBO taskTypeBO = new TaskTypeBO();
        taskTypeBO.setTaskType(Utils.getSTRINGValue(""));
        taskTypeBO.setCount(Utils.getINTEGERValue(""));
        taskTypeBO.setSELECT(Utils.getBOOLEANValue("false"));
        f_IN_taskTypeList.addTaskTypeBO(0, taskTypeBO);
        f_IN_TaskType_PAGINGSUPPORT = "N";
        f_IN_TaskType_PAGENUMBER = new Integer(1);
        f_IN_bfTaskTypes = new VectorTable();
        f_OUT_TaskType = new VectorTable();
        f_OUT_TaskType_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        f_OUT_TaskType_NOOFROWS = CommonConstants.INTEGER_ZERO;
        f_OUT_TaskType_HASMOREPAGES = Boolean.FALSE;
        pagingHelper = new PagingHelper(this);
    }

    /**
     * Rows per page requested, 10 by default. It appears in the input map as
     * TaskType_NUMBEROFROWS.
     */
    private Integer f_IN_TaskType_NUMBEROFROWS = new Integer(10);

    private String f_IN_recipientName = "";

    /**
     * The constructor adds one placeholder TaskTypeBO at index 0, so the list is not empty by
     * default.
     */
    private TaskTypeList f_IN_taskTypeList = new TaskTypeList();

    /**
     * The paging flag, page number and input table have no initializer. They get "N", 1 and an
     * empty VectorTable in the constructor.
     */
    private String f_IN_TaskType_PAGINGSUPPORT;

    private Integer f_IN_TaskType_PAGENUMBER;

    private VectorTable f_IN_bfTaskTypes;

    private VectorTable f_OUT_TaskType;

    /**
     * The total pages and row count start at CommonConstants.INTEGER_ZERO, and the more-pages flag
     * starts at FALSE.
     */
    private Integer f_OUT_TaskType_TOTALPAGES;

    private Integer f_OUT_TaskType_NOOFROWS;

    private Boolean f_OUT_TaskType_HASMOREPAGES;

    /**
     * Built from this instance at the end of the constructor. Only getPagingHelper exposes it.
     */
    private PagingHelper pagingHelper;

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public Integer getF_IN_TaskType_NUMBEROFROWS() {
        return f_IN_TaskType_NUMBEROFROWS;
    }

    public void setF_IN_TaskType_NUMBEROFROWS(Integer param) {
        f_IN_TaskType_NUMBEROFROWS = param;
    }

    public String getF_IN_recipientName() {
        return f_IN_recipientName;
    }

    public void setF_IN_recipientName(String param) {
        f_IN_recipientName = param;
    }

    public TaskTypeList getF_IN_taskTypeList() {
        return f_IN_taskTypeList;
    }

    public void setF_IN_taskTypeList(TaskTypeList param) {
        f_IN_taskTypeList = param;
    }

    public String getF_IN_TaskType_PAGINGSUPPORT() {
        return f_IN_TaskType_PAGINGSUPPORT;
    }

    public void setF_IN_TaskType_PAGINGSUPPORT(String param) {
        f_IN_TaskType_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_TaskType_PAGENUMBER() {
        return f_IN_TaskType_PAGENUMBER;
    }

    public void setF_IN_TaskType_PAGENUMBER(Integer param) {
        f_IN_TaskType_PAGENUMBER = param;
    }

    public VectorTable getF_IN_bfTaskTypes() {
        return f_IN_bfTaskTypes;
    }

    public void setF_IN_bfTaskTypes(VectorTable param) {
        f_IN_bfTaskTypes = param;
    }

    /**
     * Builds a new HashMap on each call with the six inputs. For example, f_IN_TaskType_PAGENUMBER
     * goes under TaskType_PAGENUMBER with the default 1. The values are the same objects the
     * fields hold, so changes to a returned table are seen through the field.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("TaskType_NUMBEROFROWS", f_IN_TaskType_NUMBEROFROWS);
        dataInMap.put("recipientName", f_IN_recipientName);
        dataInMap.put("taskTypeList", f_IN_taskTypeList);
        dataInMap.put("TaskType_PAGINGSUPPORT", f_IN_TaskType_PAGINGSUPPORT);
        dataInMap.put("TaskType_PAGENUMBER", f_IN_TaskType_PAGENUMBER);
        dataInMap.put("bfTaskTypes", f_IN_bfTaskTypes);
        return dataInMap;
    }

    public VectorTable getF_OUT_TaskType() {
        return f_OUT_TaskType;
    }

    public void setF_OUT_TaskType(VectorTable param) {
        f_OUT_TaskType = param;
    }

    public Integer getF_OUT_TaskType_TOTALPAGES() {
        return f_OUT_TaskType_TOTALPAGES;
    }

    public void setF_OUT_TaskType_TOTALPAGES(Integer param) {
        f_OUT_TaskType_TOTALPAGES = param;
    }

    public Integer getF_OUT_TaskType_NOOFROWS() {
        return f_OUT_TaskType_NOOFROWS;
    }

    public void setF_OUT_TaskType_NOOFROWS(Integer param) {
        f_OUT_TaskType_NOOFROWS = param;
    }

    public Boolean isF_OUT_TaskType_HASMOREPAGES() {
        return f_OUT_TaskType_HASMOREPAGES;
    }

    public void setF_OUT_TaskType_HASMOREPAGES(Boolean param) {
        f_OUT_TaskType_HASMOREPAGES = param;
    }

    /**
     * Follows the same pattern for the four outputs. Until a setter runs they are an empty table,
     * zero, zero and FALSE.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("TaskType", f_OUT_TaskType);
        dataOutMap.put("TaskType_TOTALPAGES", f_OUT_TaskType_TOTALPAGES);
        dataOutMap.put("TaskType_NOOFROWS", f_OUT_TaskType_NOOFROWS);
        dataOutMap.put("TaskType_HASMOREPAGES", f_OUT_TaskType_HASMOREPAGES);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Each call creates a new paging state bound to this step, and this class keeps no reference
     * to it.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Returns null whatever state and map are passed.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map map) {
        return null;
    }

    /**
     * A fixed identifier, the class name without its Abstract prefix.
     */
    public String getResourceID() {
        return "TaskTypesAsCollection";
    }

}
