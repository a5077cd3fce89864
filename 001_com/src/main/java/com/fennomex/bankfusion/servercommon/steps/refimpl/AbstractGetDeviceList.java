/*
 * Carries the five inputs and four outputs of a device-list step as bean properties: device class,
 * device type, page number, rows per page and a paging flag in, and a result table, its row count,
 * total pages and a more-pages flag out. getInDataMap and getOutDataMap copy the current values
 * into new maps keyed by each field's name without its f_IN_ or f_OUT_ prefix. Paging uses a
 * PagingHelper and an ActivityStepPagingState, both built around this object, and getResourceID
 * returns a fixed identifier.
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

public abstract class AbstractGetDeviceList implements IGetDeviceList, IPagableActivityStep {

    /**
     * The environment is not read; fields take their declared defaults.
     */
    public AbstractGetDeviceList(BankFusionEnvironment env) {
    }

    public AbstractGetDeviceList() {
    }

    private String f_IN_DEVICECLASS = "";

    /**
     * Defaults ask for page 1 with 10 rows per page and the paging flag set to N.
     */
    private Integer f_IN_DEVICELIST_PAGENUMBER = new Integer(1);

    private Integer f_IN_DEVICELIST_NUMBEROFROWS = new Integer(10);

    private String f_IN_DEVICELIST_PAGINGSUPPORT = "N";

    private String f_IN_DEVICETYPE = "";

    /**
     * Outputs start as an empty result: no more pages, zero total pages, an empty table and zero
     * rows.
     */
    private Boolean f_OUT_DEVICELIST_HASMOREPAGES = Boolean.FALSE;

    private Integer f_OUT_DEVICELIST_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private VectorTable f_OUT_DEVICELIST = new VectorTable();

    private Integer f_OUT_DEVICELIST_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * The body is empty, so the outputs keep whatever was last set through the setters.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_DEVICECLASS() {
        return f_IN_DEVICECLASS;
    }

    public void setF_IN_DEVICECLASS(String param) {
        f_IN_DEVICECLASS = param;
    }

    public Integer getF_IN_DEVICELIST_PAGENUMBER() {
        return f_IN_DEVICELIST_PAGENUMBER;
    }

    public void setF_IN_DEVICELIST_PAGENUMBER(Integer param) {
        f_IN_DEVICELIST_PAGENUMBER = param;
    }

    public Integer getF_IN_DEVICELIST_NUMBEROFROWS() {
        return f_IN_DEVICELIST_NUMBEROFROWS;
    }

    public void setF_IN_DEVICELIST_NUMBEROFROWS(Integer param) {
        f_IN_DEVICELIST_NUMBEROFROWS = param;
    }

    public String getF_IN_DEVICELIST_PAGINGSUPPORT() {
        return f_IN_DEVICELIST_PAGINGSUPPORT;
    }

    public void setF_IN_DEVICELIST_PAGINGSUPPORT(String param) {
        f_IN_DEVICELIST_PAGINGSUPPORT = param;
    }

    public String getF_IN_DEVICETYPE() {
        return f_IN_DEVICETYPE;
    }

    public void setF_IN_DEVICETYPE(String param) {
        f_IN_DEVICETYPE = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("DEVICECLASS", f_IN_DEVICECLASS);
        dataInMap.put("DEVICELIST_PAGENUMBER", f_IN_DEVICELIST_PAGENUMBER);
        dataInMap.put("DEVICELIST_NUMBEROFROWS", f_IN_DEVICELIST_NUMBEROFROWS);
        dataInMap.put("DEVICELIST_PAGINGSUPPORT", f_IN_DEVICELIST_PAGINGSUPPORT);
        dataInMap.put("DEVICETYPE", f_IN_DEVICETYPE);
        return dataInMap;
    }

    /**
     * Uses the is prefix but returns a Boolean wrapper, so it returns null after
     * setF_OUT_DEVICELIST_HASMOREPAGES(null).
     */
    public Boolean isF_OUT_DEVICELIST_HASMOREPAGES() {
        return f_OUT_DEVICELIST_HASMOREPAGES;
    }

    public void setF_OUT_DEVICELIST_HASMOREPAGES(Boolean param) {
        f_OUT_DEVICELIST_HASMOREPAGES = param;
    }

    public Integer getF_OUT_DEVICELIST_TOTALPAGES() {
        return f_OUT_DEVICELIST_TOTALPAGES;
    }

    public void setF_OUT_DEVICELIST_TOTALPAGES(Integer param) {
        f_OUT_DEVICELIST_TOTALPAGES = param;
    }

    public VectorTable getF_OUT_DEVICELIST() {
        return f_OUT_DEVICELIST;
    }

    public void setF_OUT_DEVICELIST(VectorTable param) {
        f_OUT_DEVICELIST = param;
    }

    public Integer getF_OUT_DEVICELIST_NOOFROWS() {
        return f_OUT_DEVICELIST_NOOFROWS;
    }

    public void setF_OUT_DEVICELIST_NOOFROWS(Integer param) {
        f_OUT_DEVICELIST_NOOFROWS = param;
    }

    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("DEVICELIST_HASMOREPAGES", f_OUT_DEVICELIST_HASMOREPAGES);
        dataOutMap.put("DEVICELIST_TOTALPAGES", f_OUT_DEVICELIST_TOTALPAGES);
        dataOutMap.put("DEVICELIST", f_OUT_DEVICELIST);
        dataOutMap.put("DEVICELIST_NOOFROWS", f_OUT_DEVICELIST_NOOFROWS);
        return dataOutMap;
    }

    /**
     * Built during field initialization, after every field declared above already holds its
     * default but before the constructor body runs; this one helper serves the instance for its
     * whole life.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Unlike getPagingHelper, returns a new state object bound to this step on every call.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Ignores all three arguments and returns null.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState activityStepPagingState, Map flowControlMap) {
        return null;
    }

    /**
     * Returns the same fixed identifier for every instance.
     */
    public String getResourceID() {
        return "GetDeviceList";
    }

}
