/*
 * Holds one input table and two parallel field sets, prefixed SelectedRows and UnSelectedRows.
 * Each set has its own paging inputs (rows per page, page number, paging-support flag) and its own
 * outputs (table, row count, total pages, more-pages flag). Setters and getters move values in and
 * out. getInDataMap and getOutDataMap build fresh maps keyed by the field names without the f_IN_
 * or f_OUT_ prefix. Through IPagableActivityStep the class also hands out a PagingHelper and
 * ActivityStepPagingState objects, both built with a reference to this instance.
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

public abstract class AbstractGetSelectedUnSelectedRows implements
        IGetSelectedUnSelectedRows, IPagableActivityStep {

    public AbstractGetSelectedUnSelectedRows(BankFusionEnvironment env) {
    }

    public AbstractGetSelectedUnSelectedRows() {
    }

    // inputs
    private VectorTable f_IN_InputVector = new VectorTable();

    /**
     * The selected side defaults to 10 rows per page and page 1, and the unselected side below
     * starts the same. No code links the two sets, so setting one leaves the other unchanged.
     */
    private Integer f_IN_SelectedRows_NUMBEROFROWS = new Integer(10);

    private Integer f_IN_SelectedRows_PAGENUMBER = new Integer(1);

    /**
     * Both paging-support flags default to the string "N" and go into getInDataMap as stored.
     */
    private String f_IN_SelectedRows_PAGINGSUPPORT = "N";

    private String f_IN_UnSelectedRows_PAGINGSUPPORT = "N";

    private Integer f_IN_UnSelectedRows_NUMBEROFROWS = new Integer(10);

    private Integer f_IN_UnSelectedRows_PAGENUMBER = new Integer(1);

    // outputs
    private Integer f_OUT_SelectedRows_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    /**
     * The four count outputs start from CommonConstants.INTEGER_ZERO and both more-pages flags
     * from false, so getOutDataMap returns these until setters change them.
     */
    private Integer f_OUT_UnSelectedRows_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * Output tables start as new empty VectorTable instances, so a caller reading them before any
     * setter call gets an empty table rather than null.
     */
    private VectorTable f_OUT_SelectedRows = new VectorTable();

    private Boolean f_OUT_SelectedRows_HASMOREPAGES = Boolean.valueOf(false);

    private VectorTable f_OUT_UnSelectedRows = new VectorTable();

    private Boolean f_OUT_UnSelectedRows_HASMOREPAGES = Boolean
            .valueOf(false);

    private Integer f_OUT_SelectedRows_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private Integer f_OUT_UnSelectedRows_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    /**
     * Created during field initialization with a reference to this object. As the last field
     * declared, it receives that reference after every field above holds its default but before
     * the constructor bodies run. getPagingHelper returns this same instance on every call.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public VectorTable getF_IN_InputVector() {
        return f_IN_InputVector;
    }

    public void setF_IN_InputVector(VectorTable param) {
        f_IN_InputVector = param;
    }

    public Integer getF_IN_SelectedRows_NUMBEROFROWS() {
        return f_IN_SelectedRows_NUMBEROFROWS;
    }

    public void setF_IN_SelectedRows_NUMBEROFROWS(Integer param) {
        f_IN_SelectedRows_NUMBEROFROWS = param;
    }

    public Integer getF_IN_SelectedRows_PAGENUMBER() {
        return f_IN_SelectedRows_PAGENUMBER;
    }

    public void setF_IN_SelectedRows_PAGENUMBER(Integer param) {
        f_IN_SelectedRows_PAGENUMBER = param;
    }

    public String getF_IN_SelectedRows_PAGINGSUPPORT() {
        return f_IN_SelectedRows_PAGINGSUPPORT;
    }

    public void setF_IN_SelectedRows_PAGINGSUPPORT(String param) {
        f_IN_SelectedRows_PAGINGSUPPORT = param;
    }

    public String getF_IN_UnSelectedRows_PAGINGSUPPORT() {
        return f_IN_UnSelectedRows_PAGINGSUPPORT;
    }

    public void setF_IN_UnSelectedRows_PAGINGSUPPORT(String param) {
        f_IN_UnSelectedRows_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_UnSelectedRows_NUMBEROFROWS() {
        return f_IN_UnSelectedRows_NUMBEROFROWS;
    }

    public void setF_IN_UnSelectedRows_NUMBEROFROWS(Integer param) {
        f_IN_UnSelectedRows_NUMBEROFROWS = param;
    }

    public Integer getF_IN_UnSelectedRows_PAGENUMBER() {
        return f_IN_UnSelectedRows_PAGENUMBER;
    }

    public void setF_IN_UnSelectedRows_PAGENUMBER(Integer param) {
        f_IN_UnSelectedRows_PAGENUMBER = param;
    }

    /**
     * With defaults the map holds SelectedRows_NUMBEROFROWS 10, SelectedRows_PAGENUMBER 1 and
     * SelectedRows_PAGINGSUPPORT "N", the same three values under the UnSelectedRows keys, and the
     * input table under InputVector. A new map is built each call, so editing it leaves the fields
     * unchanged.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("InputVector", f_IN_InputVector);
        dataInMap.put("SelectedRows_NUMBEROFROWS",
                f_IN_SelectedRows_NUMBEROFROWS);
        dataInMap.put("SelectedRows_PAGENUMBER", f_IN_SelectedRows_PAGENUMBER);
        dataInMap.put("SelectedRows_PAGINGSUPPORT",
                f_IN_SelectedRows_PAGINGSUPPORT);
        dataInMap.put("UnSelectedRows_PAGINGSUPPORT",
                f_IN_UnSelectedRows_PAGINGSUPPORT);
        dataInMap.put("UnSelectedRows_NUMBEROFROWS",
                f_IN_UnSelectedRows_NUMBEROFROWS);
        dataInMap.put("UnSelectedRows_PAGENUMBER",
                f_IN_UnSelectedRows_PAGENUMBER);
        return dataInMap;
    }

    public Integer getF_OUT_SelectedRows_TOTALPAGES() {
        return f_OUT_SelectedRows_TOTALPAGES;
    }

    public void setF_OUT_SelectedRows_TOTALPAGES(Integer param) {
        f_OUT_SelectedRows_TOTALPAGES = param;
    }

    public Integer getF_OUT_UnSelectedRows_NOOFROWS() {
        return f_OUT_UnSelectedRows_NOOFROWS;
    }

    public void setF_OUT_UnSelectedRows_NOOFROWS(Integer param) {
        f_OUT_UnSelectedRows_NOOFROWS = param;
    }

    public VectorTable getF_OUT_SelectedRows() {
        return f_OUT_SelectedRows;
    }

    public void setF_OUT_SelectedRows(VectorTable param) {
        f_OUT_SelectedRows = param;
    }

    /**
     * Returns the stored Boolean object itself, which holds whatever the setter last received.
     */
    public Boolean isF_OUT_SelectedRows_HASMOREPAGES() {
        return f_OUT_SelectedRows_HASMOREPAGES;
    }

    public void setF_OUT_SelectedRows_HASMOREPAGES(Boolean param) {
        f_OUT_SelectedRows_HASMOREPAGES = param;
    }

    public VectorTable getF_OUT_UnSelectedRows() {
        return f_OUT_UnSelectedRows;
    }

    public void setF_OUT_UnSelectedRows(VectorTable param) {
        f_OUT_UnSelectedRows = param;
    }

    public Boolean isF_OUT_UnSelectedRows_HASMOREPAGES() {
        return f_OUT_UnSelectedRows_HASMOREPAGES;
    }

    public void setF_OUT_UnSelectedRows_HASMOREPAGES(Boolean param) {
        f_OUT_UnSelectedRows_HASMOREPAGES = param;
    }

    public Integer getF_OUT_SelectedRows_NOOFROWS() {
        return f_OUT_SelectedRows_NOOFROWS;
    }

    public void setF_OUT_SelectedRows_NOOFROWS(Integer param) {
        f_OUT_SelectedRows_NOOFROWS = param;
    }

    public Integer getF_OUT_UnSelectedRows_TOTALPAGES() {
        return f_OUT_UnSelectedRows_TOTALPAGES;
    }

    public void setF_OUT_UnSelectedRows_TOTALPAGES(Integer param) {
        f_OUT_UnSelectedRows_TOTALPAGES = param;
    }

    /**
     * Puts eight entries, one per output field, into a new map; the two tables go in by reference,
     * so later changes to them show through a map already returned.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("SelectedRows_TOTALPAGES", f_OUT_SelectedRows_TOTALPAGES);
        dataOutMap.put("UnSelectedRows_NOOFROWS", f_OUT_UnSelectedRows_NOOFROWS);
        dataOutMap.put("SelectedRows", f_OUT_SelectedRows);
        dataOutMap.put("SelectedRows_HASMOREPAGES",
                f_OUT_SelectedRows_HASMOREPAGES);
        dataOutMap.put("UnSelectedRows", f_OUT_UnSelectedRows);
        dataOutMap.put("UnSelectedRows_HASMOREPAGES",
                f_OUT_UnSelectedRows_HASMOREPAGES);
        dataOutMap.put("SelectedRows_NOOFROWS", f_OUT_SelectedRows_NOOFROWS);
        dataOutMap.put("UnSelectedRows_TOTALPAGES",
                f_OUT_UnSelectedRows_TOTALPAGES);
        return dataOutMap;
    }

    /**
     * Gets the paging helper.
     * @return PagingHelper
     */
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Creates an paging state object.
     * @return ActivityStepPagingState
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        // Each call builds a new paging state bound to this step; unlike the paging helper, it is
        // not kept in a field.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Processes an paging state object.
     * @param env the bankfusion context
     * @param pagingState the paging state to process
     * @param params a map of extra parameters passed in
     * @return Object
     */
    public Object processPagingState(BankFusionEnvironment env,
            ActivityStepPagingState pagingState, Map params) {
        return null;
    }

    @Override
    public String getResourceID() {
        // Returns a fixed identifier, the same for every instance.
        return "GetSelectedUnSelectedRows";
    }
}
