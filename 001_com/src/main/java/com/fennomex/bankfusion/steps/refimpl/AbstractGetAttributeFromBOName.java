/*
 * Holds the inputs and outputs of a pageable activity step that takes a BO name and returns one
 * attribute table, together with its paging inputs and outputs. Inputs are a page number, a
 * rows-per-page count and a paging-support flag. Outputs are a row count, total pages and a
 * more-pages flag. Setters store values as given, and getInDataMap and getOutDataMap copy the
 * current fields into fresh maps keyed by field name minus the "f_IN_" or "f_OUT_" prefix. The
 * process and processPagingState methods carry out no work in this class.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetAttributeFromBOName implements IGetAttributeFromBOName, IPagableActivityStep {

    /**
     * Ignores the environment; both constructors leave the fields at their declared defaults.
     */
    public AbstractGetAttributeFromBOName(BankFusionEnvironment env) {
    }

    public AbstractGetAttributeFromBOName() {
    }

    /**
     * Empty body, so calling it changes no field and throws nothing.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Paging support starts as "N", rows per page as 10 and page number as 1. Any value, null
     * included, is accepted by the setters.
     */
    private String f_IN_AttributeList_PAGINGSUPPORT = "N";

    /**
     * Starts as "" rather than null, so the "BOName" entry in the input map stays a non-null
     * string unless set to null.
     */
    private String f_IN_BOName = "";

    private java.lang.Integer f_IN_AttributeList_NUMBEROFROWS = new java.lang.Integer(10);

    private java.lang.Integer f_IN_AttributeList_PAGENUMBER = new java.lang.Integer(1);

    public String getF_IN_AttributeList_PAGINGSUPPORT() {
        return f_IN_AttributeList_PAGINGSUPPORT;
    }

    public void setF_IN_AttributeList_PAGINGSUPPORT(String param) {
        this.f_IN_AttributeList_PAGINGSUPPORT = param;
    }

    public String getF_IN_BOName() {
        return f_IN_BOName;
    }

    public void setF_IN_BOName(String param) {
        this.f_IN_BOName = param;
    }

    public java.lang.Integer getF_IN_AttributeList_NUMBEROFROWS() {
        return f_IN_AttributeList_NUMBEROFROWS;
    }

    public void setF_IN_AttributeList_NUMBEROFROWS(java.lang.Integer param) {
        this.f_IN_AttributeList_NUMBEROFROWS = param;
    }

    public java.lang.Integer getF_IN_AttributeList_PAGENUMBER() {
        return f_IN_AttributeList_PAGENUMBER;
    }

    public void setF_IN_AttributeList_PAGENUMBER(java.lang.Integer param) {
        this.f_IN_AttributeList_PAGENUMBER = param;
    }

    /**
     * Returns a new four-entry map on each call. For example, with defaults it holds
     * "AttributeList_PAGINGSUPPORT" mapped to "N", "BOName" to "", "AttributeList_NUMBEROFROWS" to
     * 10 and "AttributeList_PAGENUMBER" to 1.
     */
    public Map getInDataMap() {

        Map dataInMap = new HashMap();
        dataInMap.put("AttributeList_PAGINGSUPPORT", f_IN_AttributeList_PAGINGSUPPORT);

        dataInMap.put("BOName", f_IN_BOName);

        dataInMap.put("AttributeList_NUMBEROFROWS", f_IN_AttributeList_NUMBEROFROWS);

        dataInMap.put("AttributeList_PAGENUMBER", f_IN_AttributeList_PAGENUMBER);

        return dataInMap;
    }

    /**
     * Outputs start from CommonConstants.INTEGER_ZERO, Boolean.FALSE and a new empty VectorTable,
     * and keep those values until a setter changes them.
     */
    private java.lang.Integer f_OUT_AttributeList_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

    private java.lang.Boolean f_OUT_AttributeList_HASMOREPAGES = java.lang.Boolean.FALSE;

    private com.fennomex.bankfusion.core.VectorTable f_OUT_AttributeList = new com.fennomex.bankfusion.core.VectorTable();

    private java.lang.Integer f_OUT_AttributeList_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;

    public java.lang.Integer getF_OUT_AttributeList_TOTALPAGES() {
        return f_OUT_AttributeList_TOTALPAGES;
    }

    public void setF_OUT_AttributeList_TOTALPAGES(java.lang.Integer param) {
        this.f_OUT_AttributeList_TOTALPAGES = param;
    }

    public java.lang.Boolean isF_OUT_AttributeList_HASMOREPAGES() {
        return f_OUT_AttributeList_HASMOREPAGES;
    }

    public void setF_OUT_AttributeList_HASMOREPAGES(java.lang.Boolean param) {
        this.f_OUT_AttributeList_HASMOREPAGES = param;
    }

    public com.fennomex.bankfusion.core.VectorTable getF_OUT_AttributeList() {
        return f_OUT_AttributeList;
    }

    public void setF_OUT_AttributeList(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_OUT_AttributeList = param;
    }

    public java.lang.Integer getF_OUT_AttributeList_NOOFROWS() {
        return f_OUT_AttributeList_NOOFROWS;
    }

    public void setF_OUT_AttributeList_NOOFROWS(java.lang.Integer param) {
        this.f_OUT_AttributeList_NOOFROWS = param;
    }

    /**
     * The "AttributeList" entry is the same VectorTable the field holds, not a copy, so changes
     * through either one are seen by both.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();

        dataOutMap.put("AttributeList_TOTALPAGES", f_OUT_AttributeList_TOTALPAGES);

        dataOutMap.put("AttributeList_HASMOREPAGES", f_OUT_AttributeList_HASMOREPAGES);

        dataOutMap.put("AttributeList", f_OUT_AttributeList);

        dataOutMap.put("AttributeList_NOOFROWS", f_OUT_AttributeList_NOOFROWS);

        return dataOutMap;
    }

    /**
     * Built at field initialisation with this passed in, so it exists before any subclass
     * constructor body runs and lasts for the life of the instance.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState activityStepPagingState = new ActivityStepPagingState(this);
        return activityStepPagingState;
    }

    /**
     * Ignores its arguments and always returns null.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState activityStepPagingState, Map dataMap) {
        return null;
    }

    /**
     * Fixed identifier equal to the class name without "Abstract".
     */
    public String getResourceID() {
        return "GetAttributeFromBOName";
    }
}
