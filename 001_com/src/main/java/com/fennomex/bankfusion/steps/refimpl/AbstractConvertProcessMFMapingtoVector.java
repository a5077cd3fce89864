/*
 * Declares the parameters of a paged step that reads a table of distinct process types and a list
 * of process-type-to-microflow entries and produces a paged table, each side exposed as a
 * name-keyed map. Both constructors seed the list with one placeholder entry whose selection flag
 * comes from the string "false", set paging to page 1 with 10 rows, and start the outputs at zero
 * rows, zero pages, an empty table and no more pages. The setters store values as given, and the
 * two map builders copy the current references into fresh maps on each call. The paging helper and
 * each new paging state are constructed with this instance.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.workflow.attributes.ProcessTypeAndMicroflowBO;
import bf.com.oblatro.bankfusion.workflow.attributes.ProcessTypeAndMicroflowList;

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

/**
 * Being abstract, it is used through a concrete subclass; this base holds the parameter values and
 * sets up paging for it.
 */
public abstract class AbstractConvertProcessMFMapingtoVector implements IConvertProcessMFMapingtoVector, IPagableActivityStep {

    /**
     * Performs the same setup as the no-argument constructor below; a default changed in one has
     * to be changed in the other.
     */
    public AbstractConvertProcessMFMapingtoVector(BankFusionEnvironment env) {
        ProcessTypeAndMicroflowBO processTypeAndMicroflow = new ProcessTypeAndMicroflowBO();
        processTypeAndMicroflow.setProcessType(Utils.getSTRINGValue(""));
        processTypeAndMicroflow.setSELECT(Utils.getBOOLEANValue("false"));
        processTypeAndMicroflow.setProcessMicroflowName(Utils.getSTRINGValue("")); 
        // Field initializers run before this body, so the list already exists; its one seed entry
        // is added under index 0 before any caller supplies a list.
        f_IN_processTypeAndMicroflowList
         .addProcessTypeAndMicroflowBO(
	              0
	              , processTypeAndMicroflow);

        // Both paging inputs get their defaults here rather than on their fields; each constructor
        // has to keep setting them, or getInDataMap would report null for page number and row
        // count.
        f_IN_processTypeMF_PAGENUMBER = new Integer(1);
        f_IN_processTypeMF_NUMBEROFROWS = new Integer(10);
        f_OUT_processTypeMF = new VectorTable();
        // Non-null output defaults mean getOutDataMap carries 0 rows, 0 pages, an empty table and
        // false before any result is stored.
        f_OUT_processTypeMF_NOOFROWS = CommonConstants.INTEGER_ZERO;
        f_OUT_processTypeMF_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        f_OUT_processTypeMF_HASMOREPAGES = Boolean.FALSE; // To set default value
                                                          // for the boolean parameter

        pagingHelper = new PagingHelper(this);
    }

    /**
     * Same setup as the environment-taking constructor above.
     */
    public AbstractConvertProcessMFMapingtoVector() {
        ProcessTypeAndMicroflowBO processTypeAndMicroflow = new ProcessTypeAndMicroflowBO();
        processTypeAndMicroflow.setProcessType(Utils.getSTRINGValue(""));
        processTypeAndMicroflow.setSELECT(Utils.getBOOLEANValue("false"));
        processTypeAndMicroflow.setProcessMicroflowName(Utils.getSTRINGValue(""));
        f_IN_processTypeAndMicroflowList
         .addProcessTypeAndMicroflowBO(
	              0
	              , processTypeAndMicroflow);

        f_IN_processTypeMF_PAGENUMBER = new Integer(1);
        f_IN_processTypeMF_NUMBEROFROWS = new Integer(10);
        f_OUT_processTypeMF = new VectorTable();
        f_OUT_processTypeMF_NOOFROWS = CommonConstants.INTEGER_ZERO;
        f_OUT_processTypeMF_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        f_OUT_processTypeMF_HASMOREPAGES = Boolean.FALSE; // To set default value
                                                          // for the boolean parameter

        pagingHelper = new PagingHelper(this);
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
        
    }

    // Data for f_IN_distinctProcessType
    private VectorTable f_IN_distinctProcessType = new VectorTable();

    // Data accessor methods for f_IN_distinctProcessType
    public VectorTable getF_IN_distinctProcessType() {
        return f_IN_distinctProcessType;
    }

    /**
     * Replaces the distinct-type table, which starts as an empty table from its field initializer
     * rather than from the constructors.
     */
    public void setF_IN_distinctProcessType(VectorTable param) {
        this.f_IN_distinctProcessType = param;
    }

    // Data for f_IN_processTypeMF_PAGINGSUPPORT
    private String f_IN_processTypeMF_PAGINGSUPPORT = "N";

    // Data accessor methods for f_IN_processTypeMF_PAGINGSUPPORT
    public String getF_IN_processTypeMF_PAGINGSUPPORT() {
        return f_IN_processTypeMF_PAGINGSUPPORT;
    }

    /**
     * Stores the flag as given; the field default is "N".
     */
    public void setF_IN_processTypeMF_PAGINGSUPPORT(String param) {
        this.f_IN_processTypeMF_PAGINGSUPPORT = param;
    }

    // Data for f_IN_processTypeAndMicroflowList
    private ProcessTypeAndMicroflowList f_IN_processTypeAndMicroflowList = new ProcessTypeAndMicroflowList();

    // Data accessor methods for f_IN_processTypeAndMicroflowList
    public ProcessTypeAndMicroflowList getF_IN_processTypeAndMicroflowList() {
        return f_IN_processTypeAndMicroflowList;
    }

    /**
     * Replaces the whole list, so the seed entry from the constructor is dropped unless the new
     * list carries its own.
     */
    public void setF_IN_processTypeAndMicroflowList(ProcessTypeAndMicroflowList param) {
        this.f_IN_processTypeAndMicroflowList = param;
    }

    // Data for f_IN_processTypeMF_PAGENUMBER
    private Integer f_IN_processTypeMF_PAGENUMBER;

    // Data accessor methods for f_IN_processTypeMF_PAGENUMBER
    public Integer getF_IN_processTypeMF_PAGENUMBER() {
        return f_IN_processTypeMF_PAGENUMBER;
    }

    public void setF_IN_processTypeMF_PAGENUMBER(Integer param) {
        this.f_IN_processTypeMF_PAGENUMBER = param;
    }

    // Data for f_IN_processTypeMF_NUMBEROFROWS
    private Integer f_IN_processTypeMF_NUMBEROFROWS;

    // Data accessor methods for f_IN_processTypeMF_NUMBEROFROWS
    public Integer getF_IN_processTypeMF_NUMBEROFROWS() {
        return f_IN_processTypeMF_NUMBEROFROWS;
    }

    /**
     * Rows per page, stored as given; its default of 10 comes from the constructors, not the
     * field.
     */
    public void setF_IN_processTypeMF_NUMBEROFROWS(Integer param) {
        this.f_IN_processTypeMF_NUMBEROFROWS = param;
    }

    /**
     * Fresh map per call with five entries keyed by the field names minus the f_IN_ prefix; values
     * are the field objects themselves, so a later setter call leaves a returned map unchanged
     * while edits inside a mutable value such as the list show through.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("distinctProcessType", this.f_IN_distinctProcessType);
        dataInMap.put("processTypeMF_PAGINGSUPPORT", this.f_IN_processTypeMF_PAGINGSUPPORT);
        dataInMap.put("processTypeAndMicroflowList", this.f_IN_processTypeAndMicroflowList);
        dataInMap.put("processTypeMF_PAGENUMBER", this.f_IN_processTypeMF_PAGENUMBER);
        dataInMap.put("processTypeMF_NUMBEROFROWS", this.f_IN_processTypeMF_NUMBEROFROWS);
        return dataInMap;
    }

    // Data for f_OUT_processTypeMF
    private VectorTable f_OUT_processTypeMF;

    // Data accessor methods for f_OUT_processTypeMF
    public VectorTable getF_OUT_processTypeMF() {
        return f_OUT_processTypeMF;
    }

    public void setF_OUT_processTypeMF(VectorTable param) {
        this.f_OUT_processTypeMF = param;
    }

    // Data for f_OUT_processTypeMF_NOOFROWS
    private Integer f_OUT_processTypeMF_NOOFROWS;

    // Data accessor methods for f_OUT_processTypeMF_NOOFROWS
    public Integer getF_OUT_processTypeMF_NOOFROWS() {
        return f_OUT_processTypeMF_NOOFROWS;
    }

    public void setF_OUT_processTypeMF_NOOFROWS(Integer param) {
        this.f_OUT_processTypeMF_NOOFROWS = param;
    }

    // Data for f_OUT_processTypeMF_TOTALPAGES
    private Integer f_OUT_processTypeMF_TOTALPAGES;

    // Data accessor methods for f_OUT_processTypeMF_TOTALPAGES
    public Integer getF_OUT_processTypeMF_TOTALPAGES() {
        return f_OUT_processTypeMF_TOTALPAGES;
    }

    public void setF_OUT_processTypeMF_TOTALPAGES(Integer param) {
        this.f_OUT_processTypeMF_TOTALPAGES = param;
    }

    // Data for f_OUT_processTypeMF_HASMOREPAGES
    private Boolean f_OUT_processTypeMF_HASMOREPAGES;

    // Data accessor methods for f_OUT_processTypeMF_HASMOREPAGES
    public Boolean isF_OUT_processTypeMF_HASMOREPAGES() {
        return f_OUT_processTypeMF_HASMOREPAGES;
    }

    /**
     * Accepts null, in which case isF_OUT_processTypeMF_HASMOREPAGES returns null rather than
     * false.
     */
    public void setF_OUT_processTypeMF_HASMOREPAGES(Boolean param) {
        this.f_OUT_processTypeMF_HASMOREPAGES = param;
    }

    /**
     * Same pattern as getInDataMap for the four outputs, keyed without the f_OUT_ prefix.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("processTypeMF", this.f_OUT_processTypeMF);
        dataOutMap.put("processTypeMF_NOOFROWS", this.f_OUT_processTypeMF_NOOFROWS);
        dataOutMap.put("processTypeMF_TOTALPAGES", this.f_OUT_processTypeMF_TOTALPAGES);
        dataOutMap.put("processTypeMF_HASMOREPAGES", this.f_OUT_processTypeMF_HASMOREPAGES);
        return dataOutMap;
    }

    /**
     * Set once in each constructor with this step as its argument; no setter replaces it.
     */
    private PagingHelper pagingHelper;

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Builds a new state object from this step on every call; none is kept on the instance.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment bankfusionenvironment, ActivityStepPagingState activitysteppagingstate, Map map) {
        return null;
    }
    
    /**
     * Fixed identifier for this step type, the same for every instance.
     */
    public String getResourceID() {
        return "ConvertProcessMFMapingtoVector";
    }

}
