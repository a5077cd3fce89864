/*
 * Holds the inputs and outputs of a paged server step keyed by one role id, covering two
 * permission lists: associated and available. Each list takes a page number, rows per page and a
 * paging-support flag as input. Each list yields a VectorTable of rows, a row count, total pages
 * and a more-pages flag as output. Values enter through setters and leave either through getters
 * or through the name-keyed maps built by getInDataMap and getOutDataMap. Paging relies on one
 * PagingHelper per instance plus a fresh ActivityStepPagingState for each request.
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

/**
 * Abstract class for ServerStep GetAssoNotAssoPermForRole.
 */

public abstract class AbstractGetAssoNotAssoPermForRole implements IGetAssoNotAssoPermForRole, IPagableActivityStep {

    /**
     * The environment argument is ignored, so both constructors leave every field at its declared
     * default.
     */
    public AbstractGetAssoNotAssoPermForRole(BankFusionEnvironment env) {

    }
    public AbstractGetAssoNotAssoPermForRole() {

    }

    /**
     * Both lists default to 10 rows, page 1 and paging support "N", and the role id defaults to an
     * empty string.
     */
    private Integer f_IN_availPermList_NUMBEROFROWS = new Integer(10);
    private String f_IN_roleId = "";
    private Integer f_IN_associatedPermList_PAGENUMBER = new Integer(1);
    private Integer f_IN_associatedPermList_NUMBEROFROWS = new Integer(10);
    private Integer f_IN_availPermList_PAGENUMBER = new Integer(1);
    private String f_IN_associatedPermList_PAGINGSUPPORT = "N";
    private String f_IN_availPermList_PAGINGSUPPORT = "N";
    private VectorTable f_OUT_associatedPermList = new VectorTable();
    /**
     * Outputs start at zero counts, false flags and empty tables, never null, unless a setter
     * later stores null.
     */
    private Integer f_OUT_associatedPermList_TOTALPAGES =  CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_availPermList_TOTALPAGES =  CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_associatedPermList_NOOFROWS =  CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_associatedPermList_HASMOREPAGES = Boolean.FALSE;
    private Integer f_OUT_availPermList_NOOFROWS =  CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_availPermList_HASMOREPAGES = Boolean.FALSE;
    private VectorTable f_OUT_availPermList = new VectorTable();

    /**
     * Made once, with this step as its argument, and shared by every later getPagingHelper call.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }
    
    public Integer getF_IN_availPermList_NUMBEROFROWS() {
        return f_IN_availPermList_NUMBEROFROWS;
    }
     
    /**
     * Stores the argument unchecked; zero, negative or null row counts pass straight into
     * getInDataMap.
     */
    public void setF_IN_availPermList_NUMBEROFROWS(Integer param) {
        this.f_IN_availPermList_NUMBEROFROWS = param;
    }
    
    public String getF_IN_roleId() {
        return f_IN_roleId;
    }
     
    /**
     * An empty or null role id is accepted here without any check.
     */
    public void setF_IN_roleId(String param) {
        this.f_IN_roleId = param;
    }
    
    public Integer getF_IN_associatedPermList_PAGENUMBER() {
        return f_IN_associatedPermList_PAGENUMBER;
    }
     
    public void setF_IN_associatedPermList_PAGENUMBER(Integer param) {
        this.f_IN_associatedPermList_PAGENUMBER = param;
    }
    
    public Integer getF_IN_associatedPermList_NUMBEROFROWS() {
        return f_IN_associatedPermList_NUMBEROFROWS;
    }
     
    public void setF_IN_associatedPermList_NUMBEROFROWS(Integer param) {
        this.f_IN_associatedPermList_NUMBEROFROWS = param;
    }
    
    public Integer getF_IN_availPermList_PAGENUMBER() {
        return f_IN_availPermList_PAGENUMBER;
    }
     
    public void setF_IN_availPermList_PAGENUMBER(Integer param) {
        this.f_IN_availPermList_PAGENUMBER = param;
    }
    
    public String getF_IN_associatedPermList_PAGINGSUPPORT() {
        return f_IN_associatedPermList_PAGINGSUPPORT;
    }
     
    public void setF_IN_associatedPermList_PAGINGSUPPORT(String param) {
        this.f_IN_associatedPermList_PAGINGSUPPORT = param;
    }
    
    public String getF_IN_availPermList_PAGINGSUPPORT() {
        return f_IN_availPermList_PAGINGSUPPORT;
    }
     
    public void setF_IN_availPermList_PAGINGSUPPORT(String param) {
        this.f_IN_availPermList_PAGINGSUPPORT = param;
    }
    
    /**
     * Returns a new HashMap each call. Keys are the field names without f_IN_, with their mixed
     * case kept, so f_IN_availPermList_NUMBEROFROWS becomes availPermList_NUMBEROFROWS, holding 10
     * by default. Later changes to the map do not reach the fields.
     */
    public Map getInDataMap() {
 
         Map dataInMap = new HashMap();
 
         dataInMap.put("availPermList_NUMBEROFROWS", f_IN_availPermList_NUMBEROFROWS);
         dataInMap.put("roleId", f_IN_roleId);
         dataInMap.put("associatedPermList_PAGENUMBER", f_IN_associatedPermList_PAGENUMBER);
         dataInMap.put("associatedPermList_NUMBEROFROWS", f_IN_associatedPermList_NUMBEROFROWS);
         dataInMap.put("availPermList_PAGENUMBER", f_IN_availPermList_PAGENUMBER);
         dataInMap.put("associatedPermList_PAGINGSUPPORT", f_IN_associatedPermList_PAGINGSUPPORT);
         dataInMap.put("availPermList_PAGINGSUPPORT", f_IN_availPermList_PAGINGSUPPORT);
 
         return dataInMap;
     }

    public VectorTable getF_OUT_associatedPermList() {
        return f_OUT_associatedPermList;
    }
     
    public void setF_OUT_associatedPermList(VectorTable param) {
        this.f_OUT_associatedPermList = param;
    }
    
    public Integer getF_OUT_associatedPermList_TOTALPAGES() {
        return f_OUT_associatedPermList_TOTALPAGES;
    }
     
    public void setF_OUT_associatedPermList_TOTALPAGES(Integer param) {
        this.f_OUT_associatedPermList_TOTALPAGES = param;
    }
    
    public Integer getF_OUT_availPermList_TOTALPAGES() {
        return f_OUT_availPermList_TOTALPAGES;
    }
     
    public void setF_OUT_availPermList_TOTALPAGES(Integer param) {
        this.f_OUT_availPermList_TOTALPAGES = param;
    }
    
    public Integer getF_OUT_associatedPermList_NOOFROWS() {
        return f_OUT_associatedPermList_NOOFROWS;
    }
     
    public void setF_OUT_associatedPermList_NOOFROWS(Integer param) {
        this.f_OUT_associatedPermList_NOOFROWS = param;
    }
    
    /**
     * Returns the stored Boolean object itself, which is null only if null was passed to the
     * setter.
     */
    public Boolean isF_OUT_associatedPermList_HASMOREPAGES() {
        return f_OUT_associatedPermList_HASMOREPAGES;
    }
     
    public void setF_OUT_associatedPermList_HASMOREPAGES(Boolean param) {
        this.f_OUT_associatedPermList_HASMOREPAGES = param;
    }
    
    public Integer getF_OUT_availPermList_NOOFROWS() {
        return f_OUT_availPermList_NOOFROWS;
    }
     
    public void setF_OUT_availPermList_NOOFROWS(Integer param) {
        this.f_OUT_availPermList_NOOFROWS = param;
    }
    
    public Boolean isF_OUT_availPermList_HASMOREPAGES() {
        return f_OUT_availPermList_HASMOREPAGES;
    }
     
    public void setF_OUT_availPermList_HASMOREPAGES(Boolean param) {
        this.f_OUT_availPermList_HASMOREPAGES = param;
    }
    
    public VectorTable getF_OUT_availPermList() {
        return f_OUT_availPermList;
    }
     
    public void setF_OUT_availPermList(VectorTable param) {
        this.f_OUT_availPermList = param;
    }
    
    /**
     * Keys drop f_OUT_, so f_OUT_associatedPermList_TOTALPAGES becomes
     * associatedPermList_TOTALPAGES. Both list entries hold the same VectorTable objects as the
     * fields, so changes made to those tables through the map show up in the getters.
     */
    public Map getOutDataMap() {
 
         Map dataOutMap = new HashMap();
 
         dataOutMap.put("associatedPermList", f_OUT_associatedPermList);
         dataOutMap.put("associatedPermList_TOTALPAGES", f_OUT_associatedPermList_TOTALPAGES);
         dataOutMap.put("availPermList_TOTALPAGES", f_OUT_availPermList_TOTALPAGES);
         dataOutMap.put("associatedPermList_NOOFROWS", f_OUT_associatedPermList_NOOFROWS);
         dataOutMap.put("associatedPermList_HASMOREPAGES", f_OUT_associatedPermList_HASMOREPAGES);
         dataOutMap.put("availPermList_NOOFROWS", f_OUT_availPermList_NOOFROWS);
         dataOutMap.put("availPermList_HASMOREPAGES", f_OUT_availPermList_HASMOREPAGES);
         dataOutMap.put("availPermList", f_OUT_availPermList);
 
         return dataOutMap;
     }

    // >>> pagable implementation
    /**
     * Returns a paging helper (not null).
     */
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Creates a separate state tied to this step on each call and keeps nothing.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map dataMap) {
        return null;
    }

    // <<< end of page implementation

    public String getResourceID() {
        // Constant identifier shared by all instances, equal to the step name in the class
        // comment.
        return "GetAssoNotAssoPermForRole";
    }

}
