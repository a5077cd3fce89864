package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.workflow.attributes.TaskTypeList;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Generated Interface for BankFusion Fatom: TaskTypesAsCollection
 */
public interface ITaskTypesAsCollection extends IPagableActivityStep, Processable {

    /**
     * A capacity where TaskType_NUMBEROFROWS is captured.
     */
    public static final String IN_TaskType_NUMBEROFROWS = "TaskType_NUMBEROFROWS";

    /**
     * A capacity where recipientName is captured.
     */
    public static final String IN_recipientName = "recipientName";

    /**
     * A capacity where taskTypeList is captured.
     */
    public static final String IN_taskTypeList = "taskTypeList";

    /**
     * A capacity where TaskType_PAGINGSUPPORT is captured.
     */
    public static final String IN_TaskType_PAGINGSUPPORT = "TaskType_PAGINGSUPPORT";

    /**
     * A capacity where TaskType_PAGENUMBER is captured.
     */
    public static final String IN_TaskType_PAGENUMBER = "TaskType_PAGENUMBER";

    /**
     * A capacity where bfTaskTypes is captured.
     */
    public static final String IN_bfTaskTypes = "bfTaskTypes";

    /**
     * A capacity where TaskType is output.
     */
    public static final String OUT_TaskType = "TaskType";

    /**
     * A capacity where TaskType_TOTALPAGES is output.
     */
    public static final String OUT_TaskType_TOTALPAGES = "TaskType_TOTALPAGES";

    /**
     * A capacity where TaskType_NOOFROWS is output.
     */
    public static final String OUT_TaskType_NOOFROWS = "TaskType_NOOFROWS";

    /**
     * A capacity where TaskType_HASMOREPAGES is output.
     */
    public static final String OUT_TaskType_HASMOREPAGES = "TaskType_HASMOREPAGES";

    @Override
    public void process(final BankFusionEnvironment env) throws BankFusionException;

    /**
     * Input Datum: TaskType_NUMBEROFROWS Java attribute name: f_IN_TaskType_NUMBEROFROWS and type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_IN_TaskType_NUMBEROFROWS();

    /**
     * Input Datum: TaskType_NUMBEROFROWS Java attribute name: f_IN_TaskType_NUMBEROFROWS and type:java.lang.Integer
     * 
     * @param f_IN_TaskType_NUMBEROFROWS
     */
    public void setF_IN_TaskType_NUMBEROFROWS(final Integer f_IN_TaskType_NUMBEROFROWS);

    /**
     * Input Datum: recipientName Java attribute name: f_IN_recipientName and type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_recipientName();

    /**
     * Input Datum: recipientName Java attribute name: f_IN_recipientName and type:java.lang.String
     * 
     * @param f_IN_recipientName
     */
    public void setF_IN_recipientName(final String f_IN_recipientName);

    /**
     * Input Datum: taskTypeList Java attribute name: f_IN_taskTypeList and type:TaskTypeList
     * 
     * @return TaskTypeList
     */
    public TaskTypeList getF_IN_taskTypeList();

    /**
     * Input Datum: taskTypeList Java attribute name: f_IN_taskTypeList and type:TaskTypeList
     * 
     * @param f_IN_taskTypeList
     */
    public void setF_IN_taskTypeList(final TaskTypeList f_IN_taskTypeList);

    /**
     * Input Datum: TaskType_PAGINGSUPPORT Java attribute name: f_IN_TaskType_PAGINGSUPPORT and type:java.lang.String
     * 
     * @return String
     */
    public String getF_IN_TaskType_PAGINGSUPPORT();

    /**
     * Input Datum: TaskType_PAGINGSUPPORT Java attribute name: f_IN_TaskType_PAGINGSUPPORT and type:java.lang.String
     * 
     * @param f_IN_TaskType_PAGINGSUPPORT
     */
    public void setF_IN_TaskType_PAGINGSUPPORT(final String f_IN_TaskType_PAGINGSUPPORT);

    /**
     * Input Datum: TaskType_PAGENUMBER Java attribute name: f_IN_TaskType_PAGENUMBER and type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_IN_TaskType_PAGENUMBER();

    /**
     * Input Datum: TaskType_PAGENUMBER Java attribute name: f_IN_TaskType_PAGENUMBER and type:java.lang.Integer
     * 
     * @param f_IN_TaskType_PAGENUMBER
     */
    public void setF_IN_TaskType_PAGENUMBER(final Integer f_IN_TaskType_PAGENUMBER);

    /**
     * Input Datum: bfTaskTypes Java attribute name: f_IN_bfTaskTypes and type:VectorTable
     * 
     * @return VectorTable
     */
    public VectorTable getF_IN_bfTaskTypes();

    /**
     * Input Datum: bfTaskTypes Java attribute name: f_IN_bfTaskTypes and type:VectorTable
     * 
     * @param f_IN_bfTaskTypes
     */
    public void setF_IN_bfTaskTypes(final VectorTable f_IN_bfTaskTypes);

    /*
     * Returns the Map of input datums.
     */
    public Map getInDataMap();

    /**
     * Output Datum: TaskType Java attribute name: f_OUT_TaskType and type:VectorTable
     * 
     * @return VectorTable
     */
    public VectorTable getF_OUT_TaskType();

    /**
     * Output Datum: TaskType Java attribute name: f_OUT_TaskType and type:VectorTable
     * 
     * @param f_OUT_TaskType
     */
    public void setF_OUT_TaskType(final VectorTable f_OUT_TaskType);

    /**
     * Output Datum: TaskType_TOTALPAGES Java attribute name: f_OUT_TaskType_TOTALPAGES and type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_OUT_TaskType_TOTALPAGES();

    /**
     * Output Datum: TaskType_TOTALPAGES Java attribute name: f_OUT_TaskType_TOTALPAGES and type:java.lang.Integer
     * 
     * @param f_OUT_TaskType_TOTALPAGES
     */
    public void setF_OUT_TaskType_TOTALPAGES(final Integer f_OUT_TaskType_TOTALPAGES);

    /**
     * Output Datum: TaskType_NOOFROWS Java attribute name: f_OUT_TaskType_NOOFROWS and type:java.lang.Integer
     * 
     * @return Integer
     */
    public Integer getF_OUT_TaskType_NOOFROWS();

    /**
     * Output Datum: TaskType_NOOFROWS Java attribute name: f_OUT_TaskType_NOOFROWS and type:java.lang.Integer
     * 
     * @param f_OUT_TaskType_NOOFROWS
     */
    public void setF_OUT_TaskType_NOOFROWS(final Integer f_OUT_TaskType_NOOFROWS);

    /**
     * Output Datum: TaskType_HASMOREPAGES Java attribute name: f_OUT_TaskType_HASMOREPAGES and type:java.lang.Boolean
     * 
     * @return Boolean
     */
    public Boolean isF_OUT_TaskType_HASMOREPAGES();

    /**
     * Output Datum: TaskType_HASMOREPAGES Java attribute name: f_OUT_TaskType_HASMOREPAGES and type:java.lang.Boolean
     * 
     * @param f_OUT_TaskType_HASMOREPAGES
     */
    public void setF_OUT_TaskType_HASMOREPAGES(final Boolean f_OUT_TaskType_HASMOREPAGES);

    /*
     * Returns the Map of output datums.
     */
    public Map getOutDataMap();
}
