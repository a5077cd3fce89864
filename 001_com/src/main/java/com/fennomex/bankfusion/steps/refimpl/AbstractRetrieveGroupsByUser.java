/*
 * Holds the paging inputs, the user-name input and the paged group results of a step that
 * retrieves the groups linked to a user, as fields with getters and setters. The two map methods
 * copy the current field values into new maps keyed by field name without the f_IN_ or f_OUT_
 * prefix. A PagingHelper is bound to the instance during field initialization, and each request
 * for paging state builds a new state wrapped around this object.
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

public abstract class AbstractRetrieveGroupsByUser implements IRetrieveGroupsByUser, IPagableActivityStep {

    public AbstractRetrieveGroupsByUser(BankFusionEnvironment env){
    }

    public AbstractRetrieveGroupsByUser(){
    }

    /**
     * Unless set, a request asks for page 1 of 10 rows with paging flag "N".
     */
    private Integer f_IN_UserGroups_PAGENUMBER = new Integer(1);

    private String f_IN_UserGroups_PAGINGSUPPORT = "N";

    private Integer f_IN_UserGroups_NUMBEROFROWS = new Integer(10);

    /**
     * Starts empty rather than null, so getInDataMap always maps "UserName" to a string until a
     * setter stores null.
     */
    private String f_IN_UserName = "";

    /**
     * Initial outputs stand for an empty result: no further pages, zero rows, zero total pages and
     * an empty table.
     */
    private Boolean f_OUT_UserGroups_HASMOREPAGES = Boolean.FALSE;

    private Integer f_OUT_UserGroups_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private Integer f_OUT_UserGroups_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private VectorTable f_OUT_UserGroups = new VectorTable();

    /**
     * Field initializers run in textual order before any constructor body, so the earlier fields
     * already hold their defaults when this is passed here.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public void process (BankFusionEnvironment env)  throws BankFusionException {

    }
    public Integer getF_IN_UserGroups_PAGENUMBER(){
        return f_IN_UserGroups_PAGENUMBER;
    }
    public void setF_IN_UserGroups_PAGENUMBER(Integer param){
        this.f_IN_UserGroups_PAGENUMBER = param;
    }
    public String getF_IN_UserGroups_PAGINGSUPPORT(){
        return f_IN_UserGroups_PAGINGSUPPORT;
    }
    public void setF_IN_UserGroups_PAGINGSUPPORT(String param){
        this.f_IN_UserGroups_PAGINGSUPPORT = param;
    }
    public Integer getF_IN_UserGroups_NUMBEROFROWS(){
        return f_IN_UserGroups_NUMBEROFROWS;
    }
    public void setF_IN_UserGroups_NUMBEROFROWS(Integer param){
        this.f_IN_UserGroups_NUMBEROFROWS = param;
    }
    public String getF_IN_UserName(){
        return f_IN_UserName;
    }
    public void setF_IN_UserName(String param){
        this.f_IN_UserName = param;
    }
    /**
     * Each call returns a new HashMap built from the current input values; for example, after
     * setF_IN_UserName("x") the map holds "UserName" -> "x".
     */
    public Map getInDataMap () {
        Map dataInMap = new HashMap();
        dataInMap.put ( "UserGroups_PAGENUMBER", this.f_IN_UserGroups_PAGENUMBER);
        dataInMap.put ( "UserGroups_PAGINGSUPPORT", this.f_IN_UserGroups_PAGINGSUPPORT);
        dataInMap.put ( "UserGroups_NUMBEROFROWS", this.f_IN_UserGroups_NUMBEROFROWS);
        dataInMap.put ( "UserName", this.f_IN_UserName);
        return dataInMap;
    }
    public Boolean isF_OUT_UserGroups_HASMOREPAGES(){
        return f_OUT_UserGroups_HASMOREPAGES;
    }
    public void setF_OUT_UserGroups_HASMOREPAGES(Boolean param){
        this.f_OUT_UserGroups_HASMOREPAGES = param;
    }
    public Integer getF_OUT_UserGroups_NOOFROWS(){
        return f_OUT_UserGroups_NOOFROWS;
    }
    public void setF_OUT_UserGroups_NOOFROWS(Integer param){
        this.f_OUT_UserGroups_NOOFROWS = param;
    }
    public Integer getF_OUT_UserGroups_TOTALPAGES(){
        return f_OUT_UserGroups_TOTALPAGES;
    }
    public void setF_OUT_UserGroups_TOTALPAGES(Integer param){
        this.f_OUT_UserGroups_TOTALPAGES = param;
    }
    public VectorTable getF_OUT_UserGroups(){
        return f_OUT_UserGroups;
    }
    public void setF_OUT_UserGroups(VectorTable param){
        this.f_OUT_UserGroups = param;
    }
    /**
     * Builds a new map on each call. The table entry is the same object as the field, so rows
     * added to it later are visible through this map.
     */
    public Map getOutDataMap () {
        Map dataOutMap = new HashMap();
        dataOutMap.put ( "UserGroups_HASMOREPAGES", this.f_OUT_UserGroups_HASMOREPAGES);
        dataOutMap.put ( "UserGroups_NOOFROWS", this.f_OUT_UserGroups_NOOFROWS);
        dataOutMap.put ( "UserGroups_TOTALPAGES", this.f_OUT_UserGroups_TOTALPAGES);
        dataOutMap.put ( "UserGroups", this.f_OUT_UserGroups);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
         return pagingHelper;
    }

    /**
     * Creates a new state on each call instead of reusing one kept on the instance.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);

        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map params) {
        return null;

    }
    public String getResourceID() {
        return "RetrieveGroupsByUser";
    }
}
