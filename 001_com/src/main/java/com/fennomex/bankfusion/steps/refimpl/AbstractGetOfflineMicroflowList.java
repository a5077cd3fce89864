/*
 * Carries the inputs and outputs of a pageable step over two result sets, an online and an offline
 * microflow list, each with its own paging inputs (support flag, page number, rows per page) and
 * paging outputs (row count, total pages, more-pages flag, result table). A general VectorTable
 * input sits beside them. Values enter through setters or field defaults and leave through
 * getters, while getInDataMap and getOutDataMap expose each side as a map keyed by field name
 * without its f_IN_ or f_OUT_ prefix. The process and paging-state hooks perform no work in this
 * class.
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

public abstract class AbstractGetOfflineMicroflowList implements IGetOfflineMicroflowList, IPagableActivityStep {

    // constructors
    public AbstractGetOfflineMicroflowList(BankFusionEnvironment env) {
    }

    public AbstractGetOfflineMicroflowList() {
    }

    /**
     * Defaults to an empty table, so the input map holds a table object rather than null unless a
     * setter stores null.
     */
    private VectorTable f_IN_input = new VectorTable();
    /**
     * The two lists are configured independently: each starts with flag "N", page 1 and 10 rows,
     * and changing one list's paging inputs leaves the other's untouched.
     */
    private String f_IN_offlinemicroflow_PAGINGSUPPORT = "N";
    private Integer f_IN_offlinemicroflow_PAGENUMBER = new Integer(1);
    private String f_IN_onlineMicroflow_PAGINGSUPPORT = "N";
    private Integer f_IN_onlineMicroflow_PAGENUMBER = new Integer(1);
    private Integer f_IN_onlineMicroflow_NUMBEROFROWS = new Integer(10);
    private Integer f_IN_offlinemicroflow_NUMBEROFROWS = new Integer(10);
    /**
     * Output defaults are CommonConstants.INTEGER_ZERO for counts and page totals, Boolean.FALSE
     * for the more-pages flags and a new empty table per list.
     */
    private Integer f_OUT_onlineMicroflow_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private VectorTable f_OUT_offlinemicroflow = new VectorTable();
    private Integer f_OUT_offlinemicroflow_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_onlineMicroflow_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_onlineMicroflow_HASMOREPAGES = Boolean.FALSE;
    private Boolean f_OUT_offlinemicroflow_HASMOREPAGES = Boolean.FALSE;
    private Integer f_OUT_offlinemicroflow_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private VectorTable f_OUT_onlineMicroflow = new VectorTable();
    /**
     * Constructed with this while the object is still being initialised; the fields above already
     * hold their defaults at that point, fields of a subclass do not.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    /**
     * Empty body, so calling it leaves every input and output field as it was.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * @return VectorTable
     */
    public VectorTable getF_IN_input() {
        return f_IN_input;
    }

    public void setF_IN_input(VectorTable param) {
        this.f_IN_input = param;
    }

    /**
     * @return String
     */
    public String getF_IN_offlinemicroflow_PAGINGSUPPORT() {
        return f_IN_offlinemicroflow_PAGINGSUPPORT;
    }

    public void setF_IN_offlinemicroflow_PAGINGSUPPORT(String param) {
        this.f_IN_offlinemicroflow_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_offlinemicroflow_PAGENUMBER() {
        return f_IN_offlinemicroflow_PAGENUMBER;
    }

    public void setF_IN_offlinemicroflow_PAGENUMBER(Integer param) {
        this.f_IN_offlinemicroflow_PAGENUMBER = param;
    }

    public String getF_IN_onlineMicroflow_PAGINGSUPPORT() {
        return f_IN_onlineMicroflow_PAGINGSUPPORT;
    }

    public void setF_IN_onlineMicroflow_PAGINGSUPPORT(String param) {
        this.f_IN_onlineMicroflow_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_onlineMicroflow_PAGENUMBER() {
        return f_IN_onlineMicroflow_PAGENUMBER;
    }

    public void setF_IN_onlineMicroflow_PAGENUMBER(Integer param) {
        this.f_IN_onlineMicroflow_PAGENUMBER = param;
    }

    public Integer getF_IN_onlineMicroflow_NUMBEROFROWS() {
        return f_IN_onlineMicroflow_NUMBEROFROWS;
    }

    public void setF_IN_onlineMicroflow_NUMBEROFROWS(Integer param) {
        this.f_IN_onlineMicroflow_NUMBEROFROWS = param;
    }

    public Integer getF_IN_offlinemicroflow_NUMBEROFROWS() {
        return f_IN_offlinemicroflow_NUMBEROFROWS;
    }

    public void setF_IN_offlinemicroflow_NUMBEROFROWS(Integer param) {
        this.f_IN_offlinemicroflow_NUMBEROFROWS = param;
    }

    /**
     * @return Map containing all inputs.
     */
    public Map getInDataMap() {
        // Seven entries, one per input field. Key spelling follows the field names exactly,
        // offlinemicroflow all lower case and onlineMicroflow with a capital M, and HashMap keys
        // compare case-sensitively, so a lookup must use the same spelling.
        Map dataInMap = new HashMap();
        dataInMap.put("input" , f_IN_input);
        dataInMap.put("offlinemicroflow_PAGINGSUPPORT" , f_IN_offlinemicroflow_PAGINGSUPPORT);
        dataInMap.put("offlinemicroflow_PAGENUMBER" , f_IN_offlinemicroflow_PAGENUMBER);
        dataInMap.put("onlineMicroflow_PAGINGSUPPORT" , f_IN_onlineMicroflow_PAGINGSUPPORT);
        dataInMap.put("onlineMicroflow_PAGENUMBER" , f_IN_onlineMicroflow_PAGENUMBER);
        dataInMap.put("onlineMicroflow_NUMBEROFROWS" , f_IN_onlineMicroflow_NUMBEROFROWS);
        dataInMap.put("offlinemicroflow_NUMBEROFROWS" , f_IN_offlinemicroflow_NUMBEROFROWS);
        return dataInMap;
    }

    /**
     * @return Integer
     */
    public Integer getF_OUT_onlineMicroflow_NOOFROWS() {
        return f_OUT_onlineMicroflow_NOOFROWS;
    }

    public void setF_OUT_onlineMicroflow_NOOFROWS(Integer param) {
        this.f_OUT_onlineMicroflow_NOOFROWS = param;
    }

    /**
     * @return VectorTable
     */
    public VectorTable getF_OUT_offlinemicroflow() {
        return f_OUT_offlinemicroflow;
    }

    public void setF_OUT_offlinemicroflow(VectorTable param) {
        this.f_OUT_offlinemicroflow = param;
    }

    /**
     * @return Integer
     */
    public Integer getF_OUT_offlinemicroflow_TOTALPAGES() {
        return f_OUT_offlinemicroflow_TOTALPAGES;
    }

    public void setF_OUT_offlinemicroflow_TOTALPAGES(Integer param) {
        this.f_OUT_offlinemicroflow_TOTALPAGES = param;
    }

    /**
     * @return Integer
     */
    public Integer getF_OUT_onlineMicroflow_TOTALPAGES() {
        return f_OUT_onlineMicroflow_TOTALPAGES;
    }

    public void setF_OUT_onlineMicroflow_TOTALPAGES(Integer param) {
        this.f_OUT_onlineMicroflow_TOTALPAGES = param;
    }

    /**
     * @return Boolean
     */
    public Boolean isF_OUT_onlineMicroflow_HASMOREPAGES() {
        return f_OUT_onlineMicroflow_HASMOREPAGES;
    }

    public void setF_OUT_onlineMicroflow_HASMOREPAGES(Boolean param) {
        this.f_OUT_onlineMicroflow_HASMOREPAGES = param;
    }

    /**
     * @return Boolean
     */
    public Boolean isF_OUT_offlinemicroflow_HASMOREPAGES() {
        return f_OUT_offlinemicroflow_HASMOREPAGES;
    }

    public void setF_OUT_offlinemicroflow_HASMOREPAGES(Boolean param) {
        this.f_OUT_offlinemicroflow_HASMOREPAGES = param;
    }

    /**
     * @return Integer
     */
    public Integer getF_OUT_offlinemicroflow_NOOFROWS() {
        return f_OUT_offlinemicroflow_NOOFROWS;
    }

    public void setF_OUT_offlinemicroflow_NOOFROWS(Integer param) {
        this.f_OUT_offlinemicroflow_NOOFROWS = param;
    }

    /**
     * @return VectorTable
     */
    public VectorTable getF_OUT_onlineMicroflow() {
        return f_OUT_onlineMicroflow;
    }

    public void setF_OUT_onlineMicroflow(VectorTable param) {
        this.f_OUT_onlineMicroflow = param;
    }

    /**
     * @return Map containing all outputs.
     */
    public Map getOutDataMap() {
        // Eight entries, four per list; onlineMicroflow_TOTALPAGES and
        // offlinemicroflow_TOTALPAGES, for example, are separate keys backed by separate fields,
        // so results stored for one list never show up under the other.
        Map dataOutMap = new HashMap();
        dataOutMap.put("onlineMicroflow_NOOFROWS" , f_OUT_onlineMicroflow_NOOFROWS);
        dataOutMap.put("offlinemicroflow" , f_OUT_offlinemicroflow);
        dataOutMap.put("offlinemicroflow_TOTALPAGES" , f_OUT_offlinemicroflow_TOTALPAGES);
        dataOutMap.put("onlineMicroflow_TOTALPAGES" , f_OUT_onlineMicroflow_TOTALPAGES);
        dataOutMap.put("onlineMicroflow_HASMOREPAGES" , f_OUT_onlineMicroflow_HASMOREPAGES);
        dataOutMap.put("offlinemicroflow_HASMOREPAGES" , f_OUT_offlinemicroflow_HASMOREPAGES);
        dataOutMap.put("offlinemicroflow_NOOFROWS" , f_OUT_offlinemicroflow_NOOFROWS);
        dataOutMap.put("onlineMicroflow" , f_OUT_onlineMicroflow);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    public ActivityStepPagingState createActivityStepPagingState() {
        // A new state object bound to this step is returned on each call.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment environment, ActivityStepPagingState state, Map inputTableData) {
        // Ignores the environment, state and input map and returns null.
        return null;
    }

    public String getResourceID() {
        // Fixed identifier that depends on no field of the step.
        return "GetOfflineMicroflowList";
    }
}
