/*
 * Holds the inputs and outputs of an event-code-message save step as typed fields with defaults,
 * and exposes them through getters, setters and two name-keyed maps. Callers set the F_IN values,
 * invoke process, then read the F_OUT values or getOutDataMap. In this class process does nothing
 * and processPagingState returns null. The paging request (page number, row count, paging flag)
 * and paging result (total pages, row count, has-more flag) are plain fields that flow into those
 * maps. Each map is built when it is requested, so setters must run before the map is taken.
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

public abstract class AbstractSaveEventCodeMessageStep implements ISaveEventCodeMessageStep, IPagableActivityStep {

    /**
     * Both constructors only call super and do not keep env, so every field starts at the defaults
     * declared below.
     */
    public AbstractSaveEventCodeMessageStep(BankFusionEnvironment env) {
        super();
    }

    public AbstractSaveEventCodeMessageStep() {
        super();
    }

    /**
     * String inputs default to "" rather than null, so getInDataMap reports "" for any input a
     * caller never set.
     */
    private String f_IN_Locale = "";

    /**
     * The paging request defaults to page 1, paging support "N" and 10 rows. These values go into
     * getInDataMap under the EventCodeMsgOut_ keys.
     */
    private Integer f_IN_EventCodeMsgOut_PAGENUMBER = new Integer(1);

    private String f_IN_EventCodeMsgOut_PAGINGSUPPORT = "N";

    private String f_IN_EventCodeId = "";

    private String f_IN_ProcessName = "";

    private String f_IN_DesignTimeMessage = "";

    private String f_IN_EventCodeMessageId = "";

    private Integer f_IN_EventCodeMsgOut_NUMBEROFROWS = new Integer(10);

    /**
     * Each instance gets its own empty table. The setter replaces the reference, and getInDataMap
     * hands out that same object, not a copy.
     */
    private VectorTable f_IN_EventCodeMSgListIN = new VectorTable();

    private String f_IN_RunTimeMessage = "";

    /**
     * Outputs start as false, zero and an empty table, so getOutDataMap taken before any result is
     * written reports no rows and no further pages.
     */
    private Boolean f_OUT_result = Boolean.FALSE;

    private Integer f_OUT_EventCodeMsgOut_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private Integer f_OUT_EventCodeMsgOut_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private VectorTable f_OUT_EventCodeMsgOut = new VectorTable();

    private Boolean f_OUT_EventCodeMsgOut_HASMOREPAGES = Boolean.FALSE;

    /**
     * Created once per instance and bound to this step; getPagingHelper returns this same helper
     * every time.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public String getF_IN_Locale() {
        return f_IN_Locale;
    }

    /**
     * Setters store the argument as given with no null check, so a null set here becomes a null
     * value in the map.
     */
    public void setF_IN_Locale(String param) {
        this.f_IN_Locale = param;

    }

    public Integer getF_IN_EventCodeMsgOut_PAGENUMBER() {
        return f_IN_EventCodeMsgOut_PAGENUMBER;
    }

    public void setF_IN_EventCodeMsgOut_PAGENUMBER(Integer param) {
        this.f_IN_EventCodeMsgOut_PAGENUMBER = param;

    }

    public String getF_IN_EventCodeMsgOut_PAGINGSUPPORT() {
        return f_IN_EventCodeMsgOut_PAGINGSUPPORT;
    }

    public void setF_IN_EventCodeMsgOut_PAGINGSUPPORT(String param) {
        this.f_IN_EventCodeMsgOut_PAGINGSUPPORT = param;

    }

    public String getF_IN_EventCodeId() {
        return f_IN_EventCodeId;
    }

    public void setF_IN_EventCodeId(String param) {
        this.f_IN_EventCodeId = param;

    }

    public String getF_IN_ProcessName() {
        return f_IN_ProcessName;
    }

    public void setF_IN_ProcessName(String param) {
        this.f_IN_ProcessName = param;

    }

    public String getF_IN_DesignTimeMessage() {
        return f_IN_DesignTimeMessage;
    }

    public void setF_IN_DesignTimeMessage(String param) {
        this.f_IN_DesignTimeMessage = param;

    }

    public String getF_IN_EventCodeMessageId() {
        return f_IN_EventCodeMessageId;
    }

    public void setF_IN_EventCodeMessageId(String param) {
        this.f_IN_EventCodeMessageId = param;

    }

    public Integer getF_IN_EventCodeMsgOut_NUMBEROFROWS() {
        return f_IN_EventCodeMsgOut_NUMBEROFROWS;
    }

    public void setF_IN_EventCodeMsgOut_NUMBEROFROWS(Integer param) {
        this.f_IN_EventCodeMsgOut_NUMBEROFROWS = param;

    }

    public VectorTable getF_IN_EventCodeMSgListIN() {
        return f_IN_EventCodeMSgListIN;
    }

    public void setF_IN_EventCodeMSgListIN(VectorTable param) {
        this.f_IN_EventCodeMSgListIN = param;

    }

    public String getF_IN_RunTimeMessage() {
        return f_IN_RunTimeMessage;
    }

    public void setF_IN_RunTimeMessage(String param) {
        this.f_IN_RunTimeMessage = param;

    }

    /**
     * Builds a new HashMap on each call, keyed by field name without the f_IN_ prefix. With the
     * defaults it holds PAGENUMBER 1, NUMBEROFROWS 10, PAGINGSUPPORT "N", the empty table and ""
     * for the other strings. Setters called later do not change a map already returned.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("Locale", f_IN_Locale);
        dataInMap.put("EventCodeMsgOut_PAGENUMBER", f_IN_EventCodeMsgOut_PAGENUMBER);
        dataInMap.put("EventCodeMsgOut_PAGINGSUPPORT", f_IN_EventCodeMsgOut_PAGINGSUPPORT);
        dataInMap.put("EventCodeId", f_IN_EventCodeId);
        dataInMap.put("ProcessName", f_IN_ProcessName);
        dataInMap.put("DesignTimeMessage", f_IN_DesignTimeMessage);
        dataInMap.put("EventCodeMessageId", f_IN_EventCodeMessageId);
        dataInMap.put("EventCodeMsgOut_NUMBEROFROWS", f_IN_EventCodeMsgOut_NUMBEROFROWS);
        dataInMap.put("EventCodeMSgListIN", f_IN_EventCodeMSgListIN);
        dataInMap.put("RunTimeMessage", f_IN_RunTimeMessage);
        return dataInMap;
    }

    public Boolean isF_OUT_result() {
        return f_OUT_result;
    }

    public void setF_OUT_result(Boolean param) {
        this.f_OUT_result = param;

    }

    public Integer getF_OUT_EventCodeMsgOut_TOTALPAGES() {
        return f_OUT_EventCodeMsgOut_TOTALPAGES;
    }

    public void setF_OUT_EventCodeMsgOut_TOTALPAGES(Integer param) {
        this.f_OUT_EventCodeMsgOut_TOTALPAGES = param;

    }

    public Integer getF_OUT_EventCodeMsgOut_NOOFROWS() {
        return f_OUT_EventCodeMsgOut_NOOFROWS;
    }

    public void setF_OUT_EventCodeMsgOut_NOOFROWS(Integer param) {
        this.f_OUT_EventCodeMsgOut_NOOFROWS = param;

    }

    public VectorTable getF_OUT_EventCodeMsgOut() {
        return f_OUT_EventCodeMsgOut;
    }

    public void setF_OUT_EventCodeMsgOut(VectorTable param) {
        this.f_OUT_EventCodeMsgOut = param;

    }

    public Boolean isF_OUT_EventCodeMsgOut_HASMOREPAGES() {
        return f_OUT_EventCodeMsgOut_HASMOREPAGES;
    }

    public void setF_OUT_EventCodeMsgOut_HASMOREPAGES(Boolean param) {
        this.f_OUT_EventCodeMsgOut_HASMOREPAGES = param;

    }

    /**
     * Keys drop the f_OUT_ prefix, and the boolean flag goes under "result". With the defaults the
     * map holds false, 0, 0, an empty table and false.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("result", f_OUT_result);
        dataOutMap.put("EventCodeMsgOut_TOTALPAGES", f_OUT_EventCodeMsgOut_TOTALPAGES);
        dataOutMap.put("EventCodeMsgOut_NOOFROWS", f_OUT_EventCodeMsgOut_NOOFROWS);
        dataOutMap.put("EventCodeMsgOut", f_OUT_EventCodeMsgOut);
        dataOutMap.put("EventCodeMsgOut_HASMOREPAGES", f_OUT_EventCodeMsgOut_HASMOREPAGES);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Returns a new paging state bound to this step on every call.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Ignores all three arguments and returns null.
     */
    public Object processPagingState(BankFusionEnvironment bankfusionenvironment, ActivityStepPagingState activitysteppagingstate, Map map) {
        return null;
    }

    /**
     * Returns a fixed identifier that does not depend on any field.
     */
    public String getResourceID() {
        return "SaveEventCodeMessageStep";
    }
}
