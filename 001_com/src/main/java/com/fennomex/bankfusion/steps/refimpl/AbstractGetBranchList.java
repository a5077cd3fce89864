/*
 * Describes a pageable branch list filtered by one zone string. Four inputs (zone, paging flag,
 * page number and rows per page) leave through getInDataMap. Four outputs (the VectorTable of
 * branches, total pages, a more-pages flag and a row count) return through getOutDataMap. As an
 * IPagableActivityStep it keeps one PagingHelper per instance, creates a fresh
 * ActivityStepPagingState per request and identifies itself as "GetBranchList". The process body
 * is empty, so the maps reflect only what the setters stored.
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

public abstract class AbstractGetBranchList implements IGetBranchList, IPagableActivityStep {

    /**
     * env is ignored. Both constructors leave every field at its declared default.
     */
    public AbstractGetBranchList(BankFusionEnvironment env) {
    }

    public AbstractGetBranchList() {

    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

    } // process method ends

    /**
     * The only filter, empty by default, sent under the lowercase key "zone"; null from the setter
     * is kept.
     */
    private java.lang.String f_IN_zone = "";

    /**
     * The accessor method for F_IN_zone
     * 
     * @return java.lang.String
     */
    @Override
    public java.lang.String getF_IN_zone() {
        return f_IN_zone;
    }

    /**
     * The setter method for F_IN_zone
     * 
     * @param java.lang.String
     */
    @Override
    public void setF_IN_zone(java.lang.String param) {
        this.f_IN_zone = param;
    }

    /**
     * "N" by default and passed on unchecked, as are the page number of 1 and the page size of 10
     * below.
     */
    private java.lang.String f_IN_BranchList_PAGINGSUPPORT = "N";

    /**
     * The accessor method for F_IN_BranchList_PAGINGSUPPORT
     * 
     * @return java.lang.String
     */
    @Override
    public java.lang.String getF_IN_BranchList_PAGINGSUPPORT() {
        return f_IN_BranchList_PAGINGSUPPORT;
    }

    /**
     * The setter method for F_IN_BranchList_PAGINGSUPPORT
     * 
     * @param java.lang.String
     */
    @Override
    public void setF_IN_BranchList_PAGINGSUPPORT(java.lang.String param) {
        this.f_IN_BranchList_PAGINGSUPPORT = param;
    }

    private java.lang.Integer f_IN_BranchList_PAGENUMBER = new java.lang.Integer(1);

    /**
     * The accessor method for F_IN_BranchList_PAGENUMBER
     * 
     * @return java.lang.Integer
     */
    @Override
    public java.lang.Integer getF_IN_BranchList_PAGENUMBER() {
        return f_IN_BranchList_PAGENUMBER;
    }

    /**
     * The setter method for F_IN_BranchList_PAGENUMBER
     * 
     * @param java.lang.Integer
     */
    @Override
    public void setF_IN_BranchList_PAGENUMBER(java.lang.Integer param) {
        this.f_IN_BranchList_PAGENUMBER = param;
    }

    /**
     * Sent as BranchList_NUMBEROFROWS; nothing here checks it against zero or null.
     */
    private java.lang.Integer f_IN_BranchList_NUMBEROFROWS = new java.lang.Integer(10);

    /**
     * The accessor method for F_IN_BranchList_NUMBEROFROWS
     * 
     * @return java.lang.Integer
     */
    @Override
    public java.lang.Integer getF_IN_BranchList_NUMBEROFROWS() {
        return f_IN_BranchList_NUMBEROFROWS;
    }

    /**
     * The setter method for F_IN_BranchList_NUMBEROFROWS
     * 
     * @param java.lang.Integer
     */
    @Override
    public void setF_IN_BranchList_NUMBEROFROWS(java.lang.Integer param) {
        this.f_IN_BranchList_NUMBEROFROWS = param;
    }

    @Override
    public java.util.Map getInDataMap() {
        // Four entries go into a new HashMap on each call. The zone key is lowercase, while the
        // paging keys carry the BranchList_ stem shared with the outputs.
        Map dataInMap = new HashMap();

        dataInMap.put("zone", this.f_IN_zone);

        dataInMap.put("BranchList_PAGINGSUPPORT", this.f_IN_BranchList_PAGINGSUPPORT);

        dataInMap.put("BranchList_PAGENUMBER", this.f_IN_BranchList_PAGENUMBER);

        dataInMap.put("BranchList_NUMBEROFROWS", this.f_IN_BranchList_NUMBEROFROWS);

        return dataInMap;
    }

    /**
     * The getter returns this object itself, so changes made through it show up in getOutDataMap
     * without calling the setter.
     */
    private VectorTable f_OUT_BranchList = new VectorTable();

    /**
     * The accessor method for F_OUT_BranchList
     * 
     * @return VectorTable
     */
    @Override
    public VectorTable getF_OUT_BranchList() {
        return f_OUT_BranchList;
    }

    /**
     * The setter method for F_OUT_BranchList
     * 
     * @param VectorTable
     */
    @Override
    public void setF_OUT_BranchList(VectorTable param) {
        this.f_OUT_BranchList = param;
    }

    /**
     * Like the row count below, it starts at CommonConstants.INTEGER_ZERO and changes only through
     * its setter.
     */
    private java.lang.Integer f_OUT_BranchList_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    /**
     * The accessor method for F_OUT_BranchList_TOTALPAGES
     * 
     * @return java.lang.Integer
     */
    @Override
    public java.lang.Integer getF_OUT_BranchList_TOTALPAGES() {
        return f_OUT_BranchList_TOTALPAGES;
    }

    /**
     * The setter method for F_OUT_BranchList_TOTALPAGES
     * 
     * @param java.lang.Integer
     */
    @Override
    public void setF_OUT_BranchList_TOTALPAGES(java.lang.Integer param) {
        this.f_OUT_BranchList_TOTALPAGES = param;
    }

    /**
     * A boxed Boolean with an is-style getter. Null passed to the setter is stored and emitted as
     * is.
     */
    private java.lang.Boolean f_OUT_BranchList_HASMOREPAGES = Boolean.FALSE;

    /**
     * The accessor method for F_OUT_BranchList_HASMOREPAGES
     * 
     * @return java.lang.Boolean
     */
    @Override
    public java.lang.Boolean isF_OUT_BranchList_HASMOREPAGES() {
        return f_OUT_BranchList_HASMOREPAGES;
    }

    /**
     * The setter method for F_OUT_BranchList_HASMOREPAGES
     * 
     * @param java.lang.Boolean
     */
    @Override
    public void setF_OUT_BranchList_HASMOREPAGES(java.lang.Boolean param) {
        this.f_OUT_BranchList_HASMOREPAGES = param;
    }

    private java.lang.Integer f_OUT_BranchList_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * The accessor method for F_OUT_BranchList_NOOFROWS
     * 
     * @return java.lang.Integer
     */
    @Override
    public java.lang.Integer getF_OUT_BranchList_NOOFROWS() {
        return f_OUT_BranchList_NOOFROWS;
    }

    /**
     * The setter method for F_OUT_BranchList_NOOFROWS
     * 
     * @param java.lang.Integer
     */
    @Override
    public void setF_OUT_BranchList_NOOFROWS(java.lang.Integer param) {
        this.f_OUT_BranchList_NOOFROWS = param;
    }

    @Override
    public java.util.Map getOutDataMap() {
        // Fills the table first, then total pages, the more-pages flag and the row count. HashMap
        // iteration does not keep that order.
        Map dataOutMap = new HashMap();

        dataOutMap.put("BranchList", this.f_OUT_BranchList);

        dataOutMap.put("BranchList_TOTALPAGES", this.f_OUT_BranchList_TOTALPAGES);

        dataOutMap.put("BranchList_HASMOREPAGES", this.f_OUT_BranchList_HASMOREPAGES);

        dataOutMap.put("BranchList_NOOFROWS", this.f_OUT_BranchList_NOOFROWS);

        return dataOutMap;
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep#getPagingHelper()
     */
    private PagingHelper pagingHelper;

    {
        // This instance initializer runs for both constructors, after all the fields above get
        // their defaults, and hands the helper this step.
        pagingHelper = new PagingHelper(this);
    }

    @Override
    public PagingHelper getPagingHelper() {
        // Returns the same helper on every call for the life of the instance.
        return pagingHelper;
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep#createActivityStepPagingState()
     */
    @Override
    public ActivityStepPagingState createActivityStepPagingState() {
        // Makes a new state per call, bound to this step; nothing here stores it.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    @Override
    public Object processPagingState(BankFusionEnvironment env,
            ActivityStepPagingState pagingState,
            Map inputMap) {
        return null;
    }

    @Override
    public String getResourceID() {
        // A fixed resource name, equal to the class name without its Abstract prefix.
        return "GetBranchList";
    }

}
