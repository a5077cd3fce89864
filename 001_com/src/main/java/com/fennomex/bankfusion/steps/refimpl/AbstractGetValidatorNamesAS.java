/*
 * Holds the inputs and outputs of a paged activity step that lists validator names. Callers fill
 * the UDF name, the associated business object and the paging request through setters, and
 * getInDataMap exposes them under keys that drop the f_IN_ prefix. Results are written back
 * through the f_OUT_ setters and read as a group through getOutDataMap. A PagingHelper given this
 * instance, and the paging states made by createActivityStepPagingState, link the step to the
 * IPagableActivityStep contract. Each instance starts with the defaults set in the initializer
 * block, so a step used without setters asks for page one of ten rows with paging support "N".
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

public abstract class AbstractGetValidatorNamesAS
    implements IGetValidatorNamesAS, IPagableActivityStep {

    /**
     * The environment is not kept. Either constructor leaves the instance in the state set by the
     * initializer block, which Java runs before each constructor body.
     */
    public AbstractGetValidatorNamesAS(BankFusionEnvironment env) {
        // NO OP
    }

    public AbstractGetValidatorNamesAS() {
        // NO OP
    }

    private java.lang.String f_IN_UDFName;

    private java.lang.Integer f_IN_ValidatorNames_PAGENUMBER;

    private java.lang.String f_IN_ValidatorNames_PAGINGSUPPORT;

    private java.lang.Integer f_IN_ValidatorNames_NUMBEROFROWS;

    private java.lang.String f_IN_associatedBO;

    private java.lang.Integer f_OUT_ValidatorNames_TOTALPAGES;

    private java.lang.Boolean f_OUT_ValidatorNames_HASMOREPAGES;

    private java.lang.Integer f_OUT_ValidatorNames_NOOFROWS;

    private VectorTable f_OUT_ValidatorNames;
    

    private PagingHelper pagingHelper;
    
    //init object instance varaiables

    {

        f_IN_UDFName = "";

        // The paging request defaults to page 1, ten rows per page and paging support "N". Setters
        // override these values before the step runs.
        f_IN_ValidatorNames_PAGENUMBER = new Integer(1);

        f_IN_ValidatorNames_PAGINGSUPPORT = "N";

        f_IN_ValidatorNames_NUMBEROFROWS = new Integer(10);

        f_IN_associatedBO = "";

        // Outputs start at zero pages, no more pages, zero rows and an empty table. Until a setter
        // stores null, getOutDataMap therefore returns non-null values even if no result is ever
        // set.
        f_OUT_ValidatorNames_TOTALPAGES = CommonConstants.INTEGER_ZERO;

        f_OUT_ValidatorNames_HASMOREPAGES = Boolean.FALSE;

        f_OUT_ValidatorNames_NOOFROWS = CommonConstants.INTEGER_ZERO;

        f_OUT_ValidatorNames = new VectorTable();

        // The helper is created once per instance and is given this step itself. Apart from that,
        // it is reachable only through getPagingHelper.
        pagingHelper = new com.fennomex.bankfusion.servercommon.fatoms.PagingHelper(this);
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public java.lang.String getF_IN_UDFName() {
        return f_IN_UDFName;
    }

    public void setF_IN_UDFName(java.lang.String f_IN_UDFName) {
        this.f_IN_UDFName = f_IN_UDFName;
    }

    public java.lang.Integer getF_IN_ValidatorNames_PAGENUMBER() {
        return f_IN_ValidatorNames_PAGENUMBER;
    }

    public void setF_IN_ValidatorNames_PAGENUMBER(java.lang.Integer f_IN_ValidatorNames_PAGENUMBER) {
        this.f_IN_ValidatorNames_PAGENUMBER = f_IN_ValidatorNames_PAGENUMBER;
    }

    public java.lang.String getF_IN_ValidatorNames_PAGINGSUPPORT() {
        return f_IN_ValidatorNames_PAGINGSUPPORT;
    }

    public void setF_IN_ValidatorNames_PAGINGSUPPORT(java.lang.String f_IN_ValidatorNames_PAGINGSUPPORT) {
        this.f_IN_ValidatorNames_PAGINGSUPPORT = f_IN_ValidatorNames_PAGINGSUPPORT;
    }

    public java.lang.Integer getF_IN_ValidatorNames_NUMBEROFROWS() {
        return f_IN_ValidatorNames_NUMBEROFROWS;
    }

    public void setF_IN_ValidatorNames_NUMBEROFROWS(java.lang.Integer f_IN_ValidatorNames_NUMBEROFROWS) {
        this.f_IN_ValidatorNames_NUMBEROFROWS = f_IN_ValidatorNames_NUMBEROFROWS;
    }

    public java.lang.String getF_IN_associatedBO() {
        return f_IN_associatedBO;
    }

    public void setF_IN_associatedBO(java.lang.String f_IN_associatedBO) {
        this.f_IN_associatedBO = f_IN_associatedBO;
    }

    /**
     * Builds a fresh HashMap on each call, keyed by field name without the f_IN_ prefix, so
     * f_IN_UDFName becomes "UDFName". The values are the field references themselves, so a null
     * stored through a setter appears as a null entry.
     */
    public java.util.Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("UDFName", this.f_IN_UDFName);
        dataInMap.put("ValidatorNames_PAGENUMBER", this.f_IN_ValidatorNames_PAGENUMBER);
        dataInMap.put("ValidatorNames_PAGINGSUPPORT", this.f_IN_ValidatorNames_PAGINGSUPPORT);
        dataInMap.put("ValidatorNames_NUMBEROFROWS", this.f_IN_ValidatorNames_NUMBEROFROWS);
        dataInMap.put("associatedBO", this.f_IN_associatedBO);
        return dataInMap;
    }

    public java.lang.Integer getF_OUT_ValidatorNames_TOTALPAGES() {
        return f_OUT_ValidatorNames_TOTALPAGES;
    }

    public void setF_OUT_ValidatorNames_TOTALPAGES(java.lang.Integer f_OUT_ValidatorNames_TOTALPAGES) {
        this.f_OUT_ValidatorNames_TOTALPAGES = f_OUT_ValidatorNames_TOTALPAGES;
    }

    public java.lang.Boolean isF_OUT_ValidatorNames_HASMOREPAGES() {
        return f_OUT_ValidatorNames_HASMOREPAGES;
    }

    public void setF_OUT_ValidatorNames_HASMOREPAGES(java.lang.Boolean f_OUT_ValidatorNames_HASMOREPAGES) {
        this.f_OUT_ValidatorNames_HASMOREPAGES = f_OUT_ValidatorNames_HASMOREPAGES;
    }

    public java.lang.Integer getF_OUT_ValidatorNames_NOOFROWS() {
        return f_OUT_ValidatorNames_NOOFROWS;
    }

    public void setF_OUT_ValidatorNames_NOOFROWS(java.lang.Integer f_OUT_ValidatorNames_NOOFROWS) {
        this.f_OUT_ValidatorNames_NOOFROWS = f_OUT_ValidatorNames_NOOFROWS;
    }

    public VectorTable getF_OUT_ValidatorNames() {
        return f_OUT_ValidatorNames;
    }

    public void setF_OUT_ValidatorNames(VectorTable f_OUT_ValidatorNames) {
        this.f_OUT_ValidatorNames = f_OUT_ValidatorNames;
    }

    /**
     * Builds a new map on each call holding the four outputs. "ValidatorNames" maps to the same
     * VectorTable instance as the field, so rows added to that table later are visible through a
     * map returned earlier.
     */
    public java.util.Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("ValidatorNames_TOTALPAGES", this.f_OUT_ValidatorNames_TOTALPAGES);
        dataOutMap.put("ValidatorNames_HASMOREPAGES", this.f_OUT_ValidatorNames_HASMOREPAGES);
        dataOutMap.put("ValidatorNames_NOOFROWS", this.f_OUT_ValidatorNames_NOOFROWS);
        dataOutMap.put("ValidatorNames", this.f_OUT_ValidatorNames);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper(){
        return pagingHelper;
    }

    /**
     * Returns a fixed identifier for this step type that does not depend on instance state.
     */
    public String getResourceID() {
        return "GetValidatorNamesAS";
    }

    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState state,
            Map dataInMap) {
        return null;
    }

    /**
     * Each call returns a new ActivityStepPagingState bound to this step; no state is cached in
     * this class.
     */
    public ActivityStepPagingState createActivityStepPagingState(){
        ActivityStepPagingState state = new ActivityStepPagingState(this);
        return state;
    }

}
