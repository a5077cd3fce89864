/*
 * Describes a pageable lookup of branch rows by zone id, branch name and branch short code. Six
 * inputs, including a page number, a rows-per-page count and a paging flag, go out through
 * getInDataMap. Four outputs come back through getOutDataMap: a VectorTable of rows, total pages,
 * a row count and a more-pages flag. As an IPagableActivityStep it builds one PagingHelper per
 * instance, makes a new ActivityStepPagingState on each request and names itself
 * "GetBranchDetailsByZone". The process body here is empty, so outputs hold their defaults until a
 * setter changes them.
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

public abstract class AbstractGetBranchDetailsByZone implements IGetBranchDetailsByZone,
        IPagableActivityStep {

    /**
     * Ignores env. All state comes from the field initializers and the instance initializer block
     * below, which run for either constructor.
     */
    public AbstractGetBranchDetailsByZone(BankFusionEnvironment env) {
    }

    public AbstractGetBranchDetailsByZone() {

    }

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {

    } // process method ends

    /**
     * The first page, 1, is the default. It travels as BranchZoneInfo_PAGENUMBER and is not
     * checked for zero, negative or null values.
     */
    private java.lang.Integer f_IN_BranchZoneInfo_PAGENUMBER = new java.lang.Integer(1);

    /**
     * The accessor method for F_IN_BranchZoneInfo_PAGENUMBER
     * 
     * @return java.lang.Integer
     */
    @Override
    public java.lang.Integer getF_IN_BranchZoneInfo_PAGENUMBER() {
        return f_IN_BranchZoneInfo_PAGENUMBER;
    }

    /**
     * The setter method for F_IN_BranchZoneInfo_PAGENUMBER
     * 
     * @param java.lang.Integer
     */
    @Override
    public void setF_IN_BranchZoneInfo_PAGENUMBER(java.lang.Integer param) {
        this.f_IN_BranchZoneInfo_PAGENUMBER = param;
    }

    /**
     * Starts at "N". The value is passed through as given, so any other string reaches the map
     * unchanged.
     */
    private java.lang.String f_IN_BranchZoneInfo_PAGINGSUPPORT = "N";

    /**
     * The accessor method for F_IN_BranchZoneInfo_PAGINGSUPPORT
     * 
     * @return java.lang.String
     */
    @Override
    public java.lang.String getF_IN_BranchZoneInfo_PAGINGSUPPORT() {
        return f_IN_BranchZoneInfo_PAGINGSUPPORT;
    }

    /**
     * The setter method for F_IN_BranchZoneInfo_PAGINGSUPPORT
     * 
     * @param java.lang.String
     */
    @Override
    public void setF_IN_BranchZoneInfo_PAGINGSUPPORT(java.lang.String param) {
        this.f_IN_BranchZoneInfo_PAGINGSUPPORT = param;
    }

    /**
     * One of three filter inputs; together with ZoneId and BranchShortCode it is sent under its
     * bare name, with no BranchZoneInfo_ prefix.
     */
    private java.lang.String f_IN_BranchName = "";

    /**
     * The accessor method for F_IN_BranchName
     * 
     * @return java.lang.String
     */
    @Override
    public java.lang.String getF_IN_BranchName() {
        return f_IN_BranchName;
    }

    /**
     * The setter method for F_IN_BranchName
     * 
     * @param java.lang.String
     */
    @Override
    public void setF_IN_BranchName(java.lang.String param) {
        this.f_IN_BranchName = param;
    }

    /**
     * Page size is 10 by default and is sent as BranchZoneInfo_NUMBEROFROWS. The setter stores any
     * value, null included.
     */
    private java.lang.Integer f_IN_BranchZoneInfo_NUMBEROFROWS = new java.lang.Integer(10);

    /**
     * The accessor method for F_IN_BranchZoneInfo_NUMBEROFROWS
     * 
     * @return java.lang.Integer
     */
    @Override
    public java.lang.Integer getF_IN_BranchZoneInfo_NUMBEROFROWS() {
        return f_IN_BranchZoneInfo_NUMBEROFROWS;
    }

    /**
     * The setter method for F_IN_BranchZoneInfo_NUMBEROFROWS
     * 
     * @param java.lang.Integer
     */
    @Override
    public void setF_IN_BranchZoneInfo_NUMBEROFROWS(java.lang.Integer param) {
        this.f_IN_BranchZoneInfo_NUMBEROFROWS = param;
    }

    /**
     * Empty by default. It reaches the map under "ZoneId", spelled differently from the "zone" key
     * that the branch list steps use.
     */
    private java.lang.String f_IN_ZoneId = "";

    /**
     * The accessor method for F_IN_ZoneId
     * 
     * @return java.lang.String
     */
    @Override
    public java.lang.String getF_IN_ZoneId() {
        return f_IN_ZoneId;
    }

    /**
     * The setter method for F_IN_ZoneId
     * 
     * @param java.lang.String
     */
    @Override
    public void setF_IN_ZoneId(java.lang.String param) {
        this.f_IN_ZoneId = param;
    }

    private java.lang.String f_IN_BranchShortCode = "";

    /**
     * The accessor method for F_IN_BranchShortCode
     * 
     * @return java.lang.String
     */
    @Override
    public java.lang.String getF_IN_BranchShortCode() {
        return f_IN_BranchShortCode;
    }

    /**
     * The setter method for F_IN_BranchShortCode
     * 
     * @param java.lang.String
     */
    @Override
    public void setF_IN_BranchShortCode(java.lang.String param) {
        this.f_IN_BranchShortCode = param;
    }

    /**
     * Builds a fresh HashMap each call, though the values are the field references themselves. The
     * paging entries share the BranchZoneInfo_ stem with the outputs, so each request field pairs
     * with a result field of the same stem.
     */
    @Override
    public java.util.Map getInDataMap() {
        Map dataInMap = new HashMap();

        dataInMap.put("BranchZoneInfo_PAGENUMBER", this.f_IN_BranchZoneInfo_PAGENUMBER);

        dataInMap.put("BranchZoneInfo_PAGINGSUPPORT", this.f_IN_BranchZoneInfo_PAGINGSUPPORT);

        dataInMap.put("BranchName", this.f_IN_BranchName);

        dataInMap.put("BranchZoneInfo_NUMBEROFROWS", this.f_IN_BranchZoneInfo_NUMBEROFROWS);

        dataInMap.put("ZoneId", this.f_IN_ZoneId);

        dataInMap.put("BranchShortCode", this.f_IN_BranchShortCode);

        return dataInMap;
    }

    /**
     * Output defaults are CommonConstants.INTEGER_ZERO, Boolean.FALSE and a newly built
     * VectorTable. Until set, each output reports that constant.
     */
    private java.lang.Integer f_OUT_BranchZoneInfo_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    /**
     * The accessor method for F_OUT_BranchZoneInfo_TOTALPAGES
     * 
     * @return java.lang.Integer
     */
    @Override
    public java.lang.Integer getF_OUT_BranchZoneInfo_TOTALPAGES() {
        return f_OUT_BranchZoneInfo_TOTALPAGES;
    }

    /**
     * The setter method for F_OUT_BranchZoneInfo_TOTALPAGES
     * 
     * @param java.lang.Integer
     */
    @Override
    public void setF_OUT_BranchZoneInfo_TOTALPAGES(java.lang.Integer param) {
        this.f_OUT_BranchZoneInfo_TOTALPAGES = param;
    }

    private java.lang.Integer f_OUT_BranchZoneInfo_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * The accessor method for F_OUT_BranchZoneInfo_NOOFROWS
     * 
     * @return java.lang.Integer
     */
    @Override
    public java.lang.Integer getF_OUT_BranchZoneInfo_NOOFROWS() {
        return f_OUT_BranchZoneInfo_NOOFROWS;
    }

    /**
     * The setter method for F_OUT_BranchZoneInfo_NOOFROWS
     * 
     * @param java.lang.Integer
     */
    @Override
    public void setF_OUT_BranchZoneInfo_NOOFROWS(java.lang.Integer param) {
        this.f_OUT_BranchZoneInfo_NOOFROWS = param;
    }

    /**
     * Its getter uses the "is" prefix, as for a boolean property, yet the type is the boxed
     * Boolean and the setter accepts null.
     */
    private java.lang.Boolean f_OUT_BranchZoneInfo_HASMOREPAGES = Boolean.FALSE;

    /**
     * The accessor method for F_OUT_BranchZoneInfo_HASMOREPAGES
     * 
     * @return java.lang.Boolean
     */
    @Override
    public java.lang.Boolean isF_OUT_BranchZoneInfo_HASMOREPAGES() {
        return f_OUT_BranchZoneInfo_HASMOREPAGES;
    }

    /**
     * The setter method for F_OUT_BranchZoneInfo_HASMOREPAGES
     * 
     * @param java.lang.Boolean
     */
    @Override
    public void setF_OUT_BranchZoneInfo_HASMOREPAGES(java.lang.Boolean param) {
        this.f_OUT_BranchZoneInfo_HASMOREPAGES = param;
    }

    /**
     * Held by reference, and the getter returns this instance itself. Rows added through it
     * therefore appear in the next getOutDataMap result without calling the setter.
     */
    private VectorTable f_OUT_BranchZoneInfo = new VectorTable();

    /**
     * The accessor method for F_OUT_BranchZoneInfo
     * 
     * @return VectorTable
     */
    @Override
    public VectorTable getF_OUT_BranchZoneInfo() {
        return f_OUT_BranchZoneInfo;
    }

    /**
     * The setter method for F_OUT_BranchZoneInfo
     * 
     * @param VectorTable
     */
    @Override
    public void setF_OUT_BranchZoneInfo(VectorTable param) {
        this.f_OUT_BranchZoneInfo = param;
    }

    /**
     * Returns a new map of four entries on each call. HashMap keeps no insertion order, so readers
     * must look entries up by key.
     */
    @Override
    public java.util.Map getOutDataMap() {
        Map dataOutMap = new HashMap();

        dataOutMap.put("BranchZoneInfo_TOTALPAGES", this.f_OUT_BranchZoneInfo_TOTALPAGES);

        dataOutMap.put("BranchZoneInfo_NOOFROWS", this.f_OUT_BranchZoneInfo_NOOFROWS);

        dataOutMap.put("BranchZoneInfo_HASMOREPAGES", this.f_OUT_BranchZoneInfo_HASMOREPAGES);

        dataOutMap.put("BranchZoneInfo", this.f_OUT_BranchZoneInfo);

        return dataOutMap;
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep#getPagingHelper()
     */
    private PagingHelper pagingHelper;

    {
        // Runs on every construction, before either constructor body and after the field
        // initializers above. The helper therefore receives this step with its fields already at
        // their defaults.
        pagingHelper = new PagingHelper(this);
    }

    @Override
    public PagingHelper getPagingHelper() {
        // Returns the single helper made at construction, shared by every call.
        return pagingHelper;
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep#createActivityStepPagingState()
     */
    @Override
    public ActivityStepPagingState createActivityStepPagingState() {
        // Each call gives a new state object bound to this step. Nothing here caches it, so a
        // caller needing one state across calls must keep the reference.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep#processPagingState(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment,
     *      com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState, java.util.Map)
     */
    @Override
    public Object processPagingState(BankFusionEnvironment env,
            ActivityStepPagingState pagingState,
            Map inputMap) {
        return null;
    }

    /**
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep#getResourceID()
     */
    @Override
    public String getResourceID() {
        // A fixed string, the same for every instance, matching the class name without its
        // Abstract prefix.
        return "GetBranchDetailsByZone";
    }

}
