/*
 * Holds the inputs and outputs of a paged step as typed fields and hands them to the caller as
 * maps keyed by name. The inputs are two tables plus three settings for paging the output table:
 * page number, rows per page and a paging-support flag. The outputs are the result table, its
 * total pages, its row count and a more-pages flag. Callers fill the inputs through the setters,
 * and the outputs are written through the output setters. getInDataMap and getOutDataMap rebuild
 * their maps on each call, so each map shows the field values at that moment.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;

import java.util.Map;

/**
 * Implements both the step's own interface and the pageable-step interface; the paging members
 * near the end of the class belong to the second.
 */
public abstract class AbstractJoinBranchDetails implements com.fennomex.bankfusion.steps.refimpl.IJoinBranchDetails,com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep {

    /** Constructor that takes an BankFusionEnvironment. */
    public AbstractJoinBranchDetails(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) {
        
    }
    
    /** Constructor that does not pass in a BankFusionEnvironment */
    public AbstractJoinBranchDetails() {
    
    }
    
    public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException {
    }
    /**
     * Input fields carry the f_IN_ prefix and output fields the f_OUT_ prefix; the map methods
     * drop the prefix, so f_IN_BranchDetails is published under the key BranchDetails.
     */
    private com.fennomex.bankfusion.core.VectorTable f_IN_BranchDetails = new com.fennomex.bankfusion.core.VectorTable();
    private com.fennomex.bankfusion.core.VectorTable f_IN_MultiBranchData = new com.fennomex.bankfusion.core.VectorTable();
    /**
     * Paging inputs default to page 1, 10 rows per page and paging support "N", so a caller that
     * sets nothing gets these values in the input map.
     */
    private java.lang.Integer f_IN_outputData_PAGENUMBER = new java.lang.Integer(1);
    private java.lang.String f_IN_outputData_PAGINGSUPPORT = "N";
    private java.lang.Integer f_IN_outputData_NUMBEROFROWS = new java.lang.Integer(10);
    private com.fennomex.bankfusion.core.VectorTable f_OUT_outputData = new com.fennomex.bankfusion.core.VectorTable();
    /**
     * Output counters start at CommonConstants.INTEGER_ZERO and the more-pages flag starts at
     * FALSE, so getOutDataMap returns these until a setter replaces them.
     */
    private java.lang.Integer f_OUT_outputData_TOTALPAGES = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;
    private java.lang.Integer f_OUT_outputData_NOOFROWS = com.fennomex.bankfusion.core.CommonConstants.INTEGER_ZERO;
    private java.lang.Boolean f_OUT_outputData_HASMOREPAGES = Boolean.FALSE;
    
    /**
     * Built during field initialization and given this; instance initializers run in textual
     * order, so every field above is already set, but no constructor body of this class or of a
     * subclass has run yet.
     */
    private com.fennomex.bankfusion.servercommon.fatoms.PagingHelper pagingHelper = new com.fennomex.bankfusion.servercommon.fatoms.PagingHelper(this);
    
    public com.fennomex.bankfusion.core.VectorTable getF_IN_BranchDetails() {
        return f_IN_BranchDetails;
    }
    
    /**
     * Setters make no null check: a null stored here is later put into the input map, since
     * HashMap accepts null values.
     */
    public void setF_IN_BranchDetails(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_IN_BranchDetails = param;
    }
    
    public com.fennomex.bankfusion.core.VectorTable getF_IN_MultiBranchData() {
        return f_IN_MultiBranchData;
    }
    
    public void setF_IN_MultiBranchData(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_IN_MultiBranchData = param;
    }
    
    public java.lang.Integer getF_IN_outputData_PAGENUMBER() {
        return f_IN_outputData_PAGENUMBER;
    }
    
    public void setF_IN_outputData_PAGENUMBER(java.lang.Integer param) {
        this.f_IN_outputData_PAGENUMBER = param;
    }
    
    public java.lang.String getF_IN_outputData_PAGINGSUPPORT() {
        return f_IN_outputData_PAGINGSUPPORT;
    }
    
    public void setF_IN_outputData_PAGINGSUPPORT(java.lang.String param) {
        this.f_IN_outputData_PAGINGSUPPORT = param;
    }
    
    public java.lang.Integer getF_IN_outputData_NUMBEROFROWS() {
        return f_IN_outputData_NUMBEROFROWS;
    }
    
    public void setF_IN_outputData_NUMBEROFROWS(java.lang.Integer param) {
        this.f_IN_outputData_NUMBEROFROWS = param;
    }
    
    public java.util.Map getInDataMap() {
        // A new HashMap is built on each call, and its values are the field references themselves.
        // Changing a table taken from the map changes the one held here, while replacing a map
        // entry leaves the field untouched.
        java.util.Map dataInMap = new java.util.HashMap();
        dataInMap.put("BranchDetails", f_IN_BranchDetails);
        dataInMap.put("MultiBranchData", f_IN_MultiBranchData);
        dataInMap.put("outputData_PAGENUMBER", f_IN_outputData_PAGENUMBER);
        dataInMap.put("outputData_PAGINGSUPPORT", f_IN_outputData_PAGINGSUPPORT);
        dataInMap.put("outputData_NUMBEROFROWS", f_IN_outputData_NUMBEROFROWS);
        return dataInMap;
    }
    public com.fennomex.bankfusion.core.VectorTable getF_OUT_outputData() {
        return f_OUT_outputData;
    }
    
    public void setF_OUT_outputData(com.fennomex.bankfusion.core.VectorTable param) {
        this.f_OUT_outputData = param;
    }
    
    public java.lang.Integer getF_OUT_outputData_TOTALPAGES() {
        return f_OUT_outputData_TOTALPAGES;
    }
    
    public void setF_OUT_outputData_TOTALPAGES(java.lang.Integer param) {
        this.f_OUT_outputData_TOTALPAGES = param;
    }
    
    public java.lang.Integer getF_OUT_outputData_NOOFROWS() {
        return f_OUT_outputData_NOOFROWS;
    }
    
    public void setF_OUT_outputData_NOOFROWS(java.lang.Integer param) {
        this.f_OUT_outputData_NOOFROWS = param;
    }
    
    public java.lang.Boolean isF_OUT_outputData_HASMOREPAGES() {
        return f_OUT_outputData_HASMOREPAGES;
    }
    
    public void setF_OUT_outputData_HASMOREPAGES(java.lang.Boolean param) {
        this.f_OUT_outputData_HASMOREPAGES = param;
    }
    
    public java.util.Map getOutDataMap() {
        // Publishes the four outputs under the field names without the f_OUT_ prefix; for example,
        // f_OUT_outputData_TOTALPAGES appears as outputData_TOTALPAGES.
        java.util.Map dataOutMap = new java.util.HashMap();
        dataOutMap.put("outputData", f_OUT_outputData);
        dataOutMap.put("outputData_TOTALPAGES", f_OUT_outputData_TOTALPAGES);
        dataOutMap.put("outputData_NOOFROWS", f_OUT_outputData_NOOFROWS);
        dataOutMap.put("outputData_HASMOREPAGES", f_OUT_outputData_HASMOREPAGES);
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
        // Each call builds a new paging state bound to this step instance rather than reusing an
        // earlier one.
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
       // Fixed identifier for this step type; it does not depend on any input.
       return "JoinBranchDetails";
    }
}
