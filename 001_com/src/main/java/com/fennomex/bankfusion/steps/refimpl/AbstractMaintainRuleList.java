/*
 * Holds the inputs and outputs of a paged step built around three tables: filterList,
 * availableRules and selectedRules. Each table has its own paging inputs (page number, rows per
 * page, paging-support flag) and its own paging outputs (total pages, row count, more-pages flag).
 * Callers set inputs and read outputs through the accessors, and getInDataMap and getOutDataMap
 * publish them keyed by field name without the f_IN_ or f_OUT_ prefix. setUDFData gathers custom
 * attribute data into a name list and a keyed map, which go out with the outputs under UDF_BONAMES
 * and UDF_STATE_DATA.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;

import java.util.ArrayList;
import java.util.Map;

public abstract class AbstractMaintainRuleList implements com.fennomex.bankfusion.steps.refimpl.IMaintainRuleList,com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep {

    /** Constructor that takes an BankFusionEnvironment. */
    public AbstractMaintainRuleList(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
        
    }
    
    /** Constructor that does not pass in a BankFusionEnvironment */
    public AbstractMaintainRuleList() {
    
    }
    
    public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException {
    }
    /**
     * All three tables share the same paging defaults: page 1, 10 rows per page and paging support
     * "N". The declarations are interleaved, but getInDataMap lists them in the same order.
     */
    private java.lang.Integer f_IN_filterList_PAGENUMBER = new java.lang.Integer(1);
    private java.lang.Integer f_IN_filterList_NUMBEROFROWS = new java.lang.Integer(10);
    private java.lang.String f_IN_availableRules_PAGINGSUPPORT = "N";
    private java.lang.Integer f_IN_availableRules_NUMBEROFROWS = new java.lang.Integer(10);
    /**
     * Each input table starts as its own new VectorTable, so no two fields share a table by
     * default.
     */
    private com.fennomex.bankfusion.core.VectorTable f_IN_selectedRules = new com.fennomex.bankfusion.core.VectorTable();
    private com.fennomex.bankfusion.core.VectorTable f_IN_availableRules = new com.fennomex.bankfusion.core.VectorTable();
    private java.lang.Integer f_IN_selectedRules_NUMBEROFROWS = new java.lang.Integer(10);
    private java.lang.Integer f_IN_selectedRules_PAGENUMBER = new java.lang.Integer(1);
    /**
     * Defaults to FALSE and goes into the input map under the key isAdd.
     */
    private java.lang.Boolean f_IN_isAdd = Boolean.FALSE;
    private java.lang.String f_IN_selectedRules_PAGINGSUPPORT = "N";
    private java.lang.Integer f_IN_availableRules_PAGENUMBER = new java.lang.Integer(1);
    private com.fennomex.bankfusion.core.VectorTable f_IN_filterList = new com.fennomex.bankfusion.core.VectorTable();
    private java.lang.String f_IN_filterList_PAGINGSUPPORT = "N";
    /**
     * Holds the upper-cased names passed to setUDFData, each kept once and in first-seen order; it
     * is published unchanged under UDF_BONAMES.
     */
    private ArrayList<java.lang.String> udfBoNames = new ArrayList<java.lang.String>();
    /**
     * Raw HashMap from keys of the form NAME:customProperties to the UserDefinedFields last given
     * for that name; it is published under UDF_STATE_DATA.
     */
    private java.util.HashMap udfStateData = new java.util.HashMap(); 
    /**
     * Output defaults are FALSE for the more-pages flags, CommonConstants.INTEGER_ZERO for totals
     * and row counts, and a separate new VectorTable for each output table.
     */
    private java.lang.Boolean f_OUT_availableRules_HASMOREPAGES = Boolean.FALSE;
    private java.lang.Boolean f_OUT_selectedRules_HASMOREPAGES = Boolean.FALSE;
    private java.lang.Integer f_OUT_filterList_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;
    private java.lang.Integer f_OUT_filterList_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;
    private com.fennomex.bankfusion.core.VectorTable f_OUT_selectedRules = new com.fennomex.bankfusion.core.VectorTable();
    private com.fennomex.bankfusion.core.VectorTable f_OUT_availableRules = new com.fennomex.bankfusion.core.VectorTable();
    private java.lang.Integer f_OUT_selectedRules_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;
    private java.lang.Boolean f_OUT_filterList_HASMOREPAGES = Boolean.FALSE;
    private java.lang.Integer f_OUT_availableRules_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;
    private java.lang.Integer f_OUT_availableRules_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;
    private com.fennomex.bankfusion.core.VectorTable f_OUT_filterList = new com.fennomex.bankfusion.core.VectorTable();
    private java.lang.Integer f_OUT_selectedRules_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;
    
    /**
     * Built during field initialization and given this. Every field above, including the custom
     * attribute list and map, is already set, but no constructor body has run yet.
     */
    private com.fennomex.bankfusion.servercommon.fatoms.PagingHelper pagingHelper = new com.fennomex.bankfusion.servercommon.fatoms.PagingHelper(this);
    
    public java.lang.Integer getF_IN_filterList_PAGENUMBER() {
        return f_IN_filterList_PAGENUMBER;
    }
    
    /**
     * Page-number setters store any Integer, including zero, negative values or null; no range
     * check is made here.
     */
    public void setF_IN_filterList_PAGENUMBER(java.lang.Integer param) {
        this.f_IN_filterList_PAGENUMBER = param;
    }
    
    public java.lang.Integer getF_IN_filterList_NUMBEROFROWS() {
        return f_IN_filterList_NUMBEROFROWS;
    }
    
    /**
     * Rows-per-page setters likewise accept any value, and it reaches the input map unchanged.
     */
    public void setF_IN_filterList_NUMBEROFROWS(java.lang.Integer param) {
        this.f_IN_filterList_NUMBEROFROWS = param;
    }
    
    public java.lang.String getF_IN_availableRules_PAGINGSUPPORT() {
        return f_IN_availableRules_PAGINGSUPPORT;
    }
    
    public void setF_IN_availableRules_PAGINGSUPPORT(java.lang.String param) {
        this.f_IN_availableRules_PAGINGSUPPORT = param;
    }
    
    public java.lang.Integer getF_IN_availableRules_NUMBEROFROWS() {
        return f_IN_availableRules_NUMBEROFROWS;
    }
    
    public void setF_IN_availableRules_NUMBEROFROWS(java.lang.Integer param) {
        this.f_IN_availableRules_NUMBEROFROWS = param;
    }
    
    public com.fennomex.bankfusion.core.VectorTable getF_IN_selectedRules() {
        return f_IN_selectedRules;
    }
    
    public void setF_IN_selectedRules(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_IN_selectedRules = param;
    }
    
    public com.fennomex.bankfusion.core.VectorTable getF_IN_availableRules() {
        return f_IN_availableRules;
    }
    
    public void setF_IN_availableRules(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_IN_availableRules = param;
    }
    
    public java.lang.Integer getF_IN_selectedRules_NUMBEROFROWS() {
        return f_IN_selectedRules_NUMBEROFROWS;
    }
    
    public void setF_IN_selectedRules_NUMBEROFROWS(java.lang.Integer param) {
        this.f_IN_selectedRules_NUMBEROFROWS = param;
    }
    
    public java.lang.Integer getF_IN_selectedRules_PAGENUMBER() {
        return f_IN_selectedRules_PAGENUMBER;
    }
    
    public void setF_IN_selectedRules_PAGENUMBER(java.lang.Integer param) {
        this.f_IN_selectedRules_PAGENUMBER = param;
    }
    
    public java.lang.Boolean isF_IN_isAdd() {
        return f_IN_isAdd;
    }
    
    public void setF_IN_isAdd(java.lang.Boolean param) {
        this.f_IN_isAdd = param;
    }
    
    public java.lang.String getF_IN_selectedRules_PAGINGSUPPORT() {
        return f_IN_selectedRules_PAGINGSUPPORT;
    }
    
    public void setF_IN_selectedRules_PAGINGSUPPORT(java.lang.String param) {
        this.f_IN_selectedRules_PAGINGSUPPORT = param;
    }
    
    public java.lang.Integer getF_IN_availableRules_PAGENUMBER() {
        return f_IN_availableRules_PAGENUMBER;
    }
    
    public void setF_IN_availableRules_PAGENUMBER(java.lang.Integer param) {
        this.f_IN_availableRules_PAGENUMBER = param;
    }
    
    public com.fennomex.bankfusion.core.VectorTable getF_IN_filterList() {
        return f_IN_filterList;
    }
    
    public void setF_IN_filterList(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_IN_filterList = param;
    }
    
    public java.lang.String getF_IN_filterList_PAGINGSUPPORT() {
        return f_IN_filterList_PAGINGSUPPORT;
    }
    
    /**
     * Paging-support setters store any String; the only value the defaults use is "N".
     */
    public void setF_IN_filterList_PAGINGSUPPORT(java.lang.String param) {
        this.f_IN_filterList_PAGINGSUPPORT = param;
    }
    
    public java.util.Map getInDataMap() {
        // A new map is built on each call with thirteen entries, one per input field. The tables
        // go in by reference, so edits to a table taken from the map reach the step.
        java.util.Map dataInMap = new java.util.HashMap();
        dataInMap.put("filterList_PAGENUMBER", f_IN_filterList_PAGENUMBER);
        dataInMap.put("filterList_NUMBEROFROWS", f_IN_filterList_NUMBEROFROWS);
        dataInMap.put("availableRules_PAGINGSUPPORT", f_IN_availableRules_PAGINGSUPPORT);
        dataInMap.put("availableRules_NUMBEROFROWS", f_IN_availableRules_NUMBEROFROWS);
        dataInMap.put("selectedRules", f_IN_selectedRules);
        dataInMap.put("availableRules", f_IN_availableRules);
        dataInMap.put("selectedRules_NUMBEROFROWS", f_IN_selectedRules_NUMBEROFROWS);
        dataInMap.put("selectedRules_PAGENUMBER", f_IN_selectedRules_PAGENUMBER);
        dataInMap.put("isAdd", f_IN_isAdd);
        dataInMap.put("selectedRules_PAGINGSUPPORT", f_IN_selectedRules_PAGINGSUPPORT);
        dataInMap.put("availableRules_PAGENUMBER", f_IN_availableRules_PAGENUMBER);
        dataInMap.put("filterList", f_IN_filterList);
        dataInMap.put("filterList_PAGINGSUPPORT", f_IN_filterList_PAGINGSUPPORT);
        return dataInMap;
    }
    public java.lang.Boolean isF_OUT_availableRules_HASMOREPAGES() {
        return f_OUT_availableRules_HASMOREPAGES;
    }

    /**
     * Adds custom attributes with details to be populated on the screen.
     * @param customAttributeBoName CustomAttributes BoName
     * @param udfsForPopulation Custom Attributes of type bf.com.oblatro.bankfusion.attributes.UserDefinedFields
     */
    public void setUDFData(String customAttributeBoName, UserDefinedFields udfsForPopulation ) {
        // The name is upper-cased before the duplicate check, so "Rule" followed by "RULE" adds
        // one entry, "RULE". A null name throws NullPointerException here, before anything is
        // stored.
        if ( !udfBoNames.contains(customAttributeBoName.toUpperCase()) ) {
            udfBoNames.add(customAttributeBoName.toUpperCase());
        }
        
        // For example, the name "rule" gives the key "RULE:customProperties"; a second call with
        // the same name in any case replaces the earlier UserDefinedFields and leaves the name
        // list unchanged.
        String udfKey = new StringBuilder(customAttributeBoName.toUpperCase()).append(":customProperties").toString();
        // udfsForPopulation is stored without a check, so a null is kept as the value for that
        // key.
        udfStateData.put(udfKey, udfsForPopulation);
    }
    
    public void setF_OUT_availableRules_HASMOREPAGES(java.lang.Boolean param) {
        this.f_OUT_availableRules_HASMOREPAGES = param;
    }
    
    public java.lang.Boolean isF_OUT_selectedRules_HASMOREPAGES() {
        return f_OUT_selectedRules_HASMOREPAGES;
    }
    
    public void setF_OUT_selectedRules_HASMOREPAGES(java.lang.Boolean param) {
        this.f_OUT_selectedRules_HASMOREPAGES = param;
    }
    
    public java.lang.Integer getF_OUT_filterList_TOTALPAGES() {
        return f_OUT_filterList_TOTALPAGES;
    }
    
    public void setF_OUT_filterList_TOTALPAGES(java.lang.Integer param) {
        this.f_OUT_filterList_TOTALPAGES = param;
    }
    
    public java.lang.Integer getF_OUT_filterList_NOOFROWS() {
        return f_OUT_filterList_NOOFROWS;
    }
    
    public void setF_OUT_filterList_NOOFROWS(java.lang.Integer param) {
        this.f_OUT_filterList_NOOFROWS = param;
    }
    
    public com.fennomex.bankfusion.core.VectorTable getF_OUT_selectedRules() {
        return f_OUT_selectedRules;
    }
    
    public void setF_OUT_selectedRules(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_OUT_selectedRules = param;
    }
    
    public com.fennomex.bankfusion.core.VectorTable getF_OUT_availableRules() {
        return f_OUT_availableRules;
    }
    
    public void setF_OUT_availableRules(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_OUT_availableRules = param;
    }
    
    public java.lang.Integer getF_OUT_selectedRules_TOTALPAGES() {
        return f_OUT_selectedRules_TOTALPAGES;
    }
    
    public void setF_OUT_selectedRules_TOTALPAGES(java.lang.Integer param) {
        this.f_OUT_selectedRules_TOTALPAGES = param;
    }
    
    public java.lang.Boolean isF_OUT_filterList_HASMOREPAGES() {
        return f_OUT_filterList_HASMOREPAGES;
    }
    
    public void setF_OUT_filterList_HASMOREPAGES(java.lang.Boolean param) {
        this.f_OUT_filterList_HASMOREPAGES = param;
    }
    
    public java.lang.Integer getF_OUT_availableRules_TOTALPAGES() {
        return f_OUT_availableRules_TOTALPAGES;
    }
    
    public void setF_OUT_availableRules_TOTALPAGES(java.lang.Integer param) {
        this.f_OUT_availableRules_TOTALPAGES = param;
    }
    
    public java.lang.Integer getF_OUT_availableRules_NOOFROWS() {
        return f_OUT_availableRules_NOOFROWS;
    }
    
    public void setF_OUT_availableRules_NOOFROWS(java.lang.Integer param) {
        this.f_OUT_availableRules_NOOFROWS = param;
    }
    
    public com.fennomex.bankfusion.core.VectorTable getF_OUT_filterList() {
        return f_OUT_filterList;
    }
    
    public void setF_OUT_filterList(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_OUT_filterList = param;
    }
    
    public java.lang.Integer getF_OUT_selectedRules_NOOFROWS() {
        return f_OUT_selectedRules_NOOFROWS;
    }
    
    public void setF_OUT_selectedRules_NOOFROWS(java.lang.Integer param) {
        this.f_OUT_selectedRules_NOOFROWS = param;
    }
    
    public java.util.Map getOutDataMap() {
        // The custom attribute list and map go in by reference, so setUDFData calls made after
        // this map is built still show through it. The other eleven entries hold the field values
        // as they were at call time.
        java.util.Map dataOutMap = new java.util.HashMap();
        dataOutMap.put("availableRules_HASMOREPAGES", f_OUT_availableRules_HASMOREPAGES);
        dataOutMap.put("UDF_BONAMES", udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", udfStateData);    	
        dataOutMap.put("selectedRules_HASMOREPAGES", f_OUT_selectedRules_HASMOREPAGES);
        dataOutMap.put("filterList_TOTALPAGES", f_OUT_filterList_TOTALPAGES);
        dataOutMap.put("filterList_NOOFROWS", f_OUT_filterList_NOOFROWS);
        dataOutMap.put("selectedRules", f_OUT_selectedRules);
        dataOutMap.put("availableRules", f_OUT_availableRules);
        dataOutMap.put("selectedRules_TOTALPAGES", f_OUT_selectedRules_TOTALPAGES);
        dataOutMap.put("filterList_HASMOREPAGES", f_OUT_filterList_HASMOREPAGES);
        dataOutMap.put("availableRules_TOTALPAGES", f_OUT_availableRules_TOTALPAGES);
        dataOutMap.put("availableRules_NOOFROWS", f_OUT_availableRules_NOOFROWS);
        dataOutMap.put("filterList", f_OUT_filterList);
        dataOutMap.put("selectedRules_NOOFROWS", f_OUT_selectedRules_NOOFROWS);
        return dataOutMap;
    }
    
    /**
     * This method allows the paging helper to be accessed from step implementors
     * @return paging helper
     */
    public com.fennomex.bankfusion.servercommon.fatoms.PagingHelper getPagingHelper() {
        // Returns the single helper created during field initialization, so every call gives the
        // same instance.
        return pagingHelper;
    }
    
    /**
     * This gets called to create the initial activity step paging state for the steps to use
     * @return Implementation of the paging state.  Only required if your step supports paging
     */
    public com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState createActivityStepPagingState() {
        // Each call builds a new paging state bound to this step instance.
        com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState pagingState = new com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState(this);
        return pagingState;
    }
    
    /**
     * This gets called for every fetch page operation on a step.  
     * @param env the BankFusionEnvironment
     * @param pagingState the ActivityStepPagingState for this step.
     * @return the state object that will be returned on next paging state request.  This is the object that the steps will use for the current paging state
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map eventData) {
    	return null;
    }
    
    public java.lang.String getResourceID() {
       // Fixed identifier for this step type, different from the one used by the branch details
       // step.
       return "MaintainRuleList";
    }
}
