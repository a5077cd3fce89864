/*
 * Holds the paging inputs and result outputs of a pageable activity step and reports them to the
 * framework as name-keyed maps. getInDataMap reports the three paging inputs. getOutDataMap
 * reports the row count, page totals and result table, together with the user-defined field data
 * gathered by setUDFData. process is empty and processPagingState returns null, so a concrete
 * subclass supplies the real work. The PagingHelper and each ActivityStepPagingState are
 * constructed around this instance rather than around copies of its fields.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFindBONamesForCreateBOAccessFilter implements IFindBONamesForCreateBOAccessFilter, IPagableActivityStep {

    /**
     * The environment argument is ignored, so both constructors leave every field at its declared
     * initial value.
     */
    public AbstractFindBONamesForCreateBOAccessFilter(BankFusionEnvironment env) {
    }

    public AbstractFindBONamesForCreateBOAccessFilter() {

    }

    // Input Fields
    private String f_IN_Result_PAGINGSUPPORT = "N";
    /**
     * Page numbering starts at 1, and paging is off ("N") by default. The setters accept any
     * Integer, including null, and getInDataMap passes that value through unchanged.
     */
    private Integer f_IN_Result_PAGENUMBER = new Integer(1);
    /**
     * Ten rows per page is the default page size.
     */
    private Integer f_IN_Result_NUMBEROFROWS = new Integer(10);
    // User-defined field data
    private java.util.ArrayList<String> udfBoNames = new ArrayList<String>();
    /**
     * Keys have the form "<UPPER-CASED BO NAME>:customProperties". Each key holds the fields from
     * the most recent setUDFData call for that name.
     */
    private java.util.HashMap<String, bf.com.oblatro.bankfusion.attributes.UserDefinedFields> udfStateData = new HashMap<String, UserDefinedFields>();

    // Output Fields
    private Integer f_OUT_Result_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_Result_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_Result_HASMOREPAGES = Boolean.FALSE;
    /**
     * The table starts empty rather than null, so "Result" in the output map is non-null unless
     * setF_OUT_Result is given null.
     */
    private VectorTable f_OUT_Result = new VectorTable();

    // PagingHelper for state management
    private com.fennomex.bankfusion.servercommon.fatoms.PagingHelper pagingHelper = new com.fennomex.bankfusion.servercommon.fatoms.PagingHelper(this);

    /**
     * Does nothing here, so the outputs keep their defaults (zero rows, zero pages, no more pages,
     * empty table) until a subclass sets them.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_Result_PAGINGSUPPORT() {
        return f_IN_Result_PAGINGSUPPORT;
    }

    public void setF_IN_Result_PAGINGSUPPORT(String param) {
        this.f_IN_Result_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_Result_PAGENUMBER() {
        return f_IN_Result_PAGENUMBER;
    }

    public void setF_IN_Result_PAGENUMBER(Integer param) {
        this.f_IN_Result_PAGENUMBER = param;
    }

    public Integer getF_IN_Result_NUMBEROFROWS() {
        return f_IN_Result_NUMBEROFROWS;
    }

    public void setF_IN_Result_NUMBEROFROWS(Integer param) {
        this.f_IN_Result_NUMBEROFROWS = param;
    }

    /**
     * Builds a new HashMap on each call. Its keys are the field names without the f_IN_ prefix.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("Result_PAGINGSUPPORT", this.f_IN_Result_PAGINGSUPPORT);
        dataInMap.put("Result_PAGENUMBER", this.f_IN_Result_PAGENUMBER);
        dataInMap.put("Result_NUMBEROFROWS", this.f_IN_Result_NUMBEROFROWS);
        return dataInMap;
    }

    public Integer getF_OUT_Result_NOOFROWS() {
        return f_OUT_Result_NOOFROWS;
    }

    public void setF_OUT_Result_NOOFROWS(Integer param) {
        this.f_OUT_Result_NOOFROWS = param;
    }

    /**
     * The name is upper-cased before both the duplicate check and the key. "Account" and "ACCOUNT"
     * therefore share one list entry and the key "ACCOUNT:customProperties", and a later call
     * replaces the earlier fields. A null boName throws NullPointerException at toUpperCase.
     */
    public void setUDFData(String boName, UserDefinedFields fields){
        if(!udfBoNames.contains(boName.toUpperCase())){
            udfBoNames.add(boName.toUpperCase());
        }
        String udfKey = boName.toUpperCase()+":customProperties";
        udfStateData.put(udfKey, fields);
    }

    public Integer getF_OUT_Result_TOTALPAGES() {
        return f_OUT_Result_TOTALPAGES;
    }

    public void setF_OUT_Result_TOTALPAGES(Integer param) {
        this.f_OUT_Result_TOTALPAGES = param;
    }

    public Boolean isF_OUT_Result_HASMOREPAGES() {
        return f_OUT_Result_HASMOREPAGES;
    }

    public void setF_OUT_Result_HASMOREPAGES(Boolean param) {
        this.f_OUT_Result_HASMOREPAGES = param;
    }

    public VectorTable getF_OUT_Result() {
        return f_OUT_Result;
    }

    public void setF_OUT_Result(VectorTable param) {
        this.f_OUT_Result = param;
    }

    /**
     * The UDF list and map go in as live references, not copies, so a later setUDFData call also
     * shows up in a map returned earlier.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("Result_NOOFROWS", this.f_OUT_Result_NOOFROWS);
        dataOutMap.put("UDF_BONAMES", this.udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", this.udfStateData);
        dataOutMap.put("Result_TOTALPAGES", this.f_OUT_Result_TOTALPAGES);
        dataOutMap.put("Result_HASMOREPAGES", this.f_OUT_Result_HASMOREPAGES);
        dataOutMap.put("Result", this.f_OUT_Result);
        return dataOutMap;
    }

    public com.fennomex.bankfusion.servercommon.fatoms.PagingHelper getPagingHelper() {
        return this.pagingHelper;
    }

    /**
     * Each call returns a new paging state bound to this step. Nothing is cached.
     */
    public com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState(this);

        return pagingState;
    }

    /**
     * Returns null without reading the environment, the state or the map.
     */
    public Object processPagingState(BankFusionEnvironment env, com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState activityStepPagingState, Map dataMap) {

        return null;
    }

    /**
     * Returns the resource ID of this step; subclasses may override it.
     */
    public String getResourceID() {
        return "FindBONamesForCreateBOAccessFilter";
    }

}
