/*
 * Holds the inputs and outputs of a paged server step that works with one permission id, an
 * application name, category and artefact type, and two artefact lists, granted and available.
 * Each list has its own paging inputs (page number, rows per page, a paging-support flag) and its
 * own outputs (a VectorTable of rows, row count, total pages, a more-pages flag). Callers fill
 * inputs through setters. They read them back as one map from getInDataMap, and read results
 * either through getters or as one map from getOutDataMap. Paging goes through a single
 * PagingHelper made per instance and a fresh ActivityStepPagingState made on each request.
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
 * Abstract class for ServerStep GetArtefactsAssociatedWithPermission.
 */

public abstract class AbstractGetArtefactsAssociatedWithPermission implements IGetArtefactsAssociatedWithPermission, IPagableActivityStep {

    /**
     * The environment argument is neither read nor stored, and neither constructor body runs any
     * code. Every field therefore starts at its declared default.
     */
    public AbstractGetArtefactsAssociatedWithPermission(BankFusionEnvironment env) {

    }
    public AbstractGetArtefactsAssociatedWithPermission() {

    }

    /**
     * Input defaults are empty strings for the text values and zero for the artefact type. Both
     * lists start at page 1, 10 rows per page, with paging support "N".
     */
    private String f_IN_ApplicationName = "";
    private Integer f_IN_GrantedArtefacts_PAGENUMBER = new Integer(1);
    private String f_IN_AvailableArtefacts_PAGINGSUPPORT = "N";
    private Integer f_IN_GrantedArtefacts_NUMBEROFROWS = new Integer(10);
    private String f_IN_GrantedArtefacts_PAGINGSUPPORT = "N";
    private String f_IN_ApplicationCategory = "";
    private Integer f_IN_ArtefactType = CommonConstants.INTEGER_ZERO;
    private Integer f_IN_AvailableArtefacts_NUMBEROFROWS = new Integer(10);
    private String f_IN_permId = "";
    private Integer f_IN_AvailableArtefacts_PAGENUMBER = new Integer(1);
    /**
     * Output defaults are zero counts, false more-pages flags and empty tables. As a result,
     * getOutDataMap holds no null values until a setter stores null.
     */
    private Integer f_OUT_AvailableArtefacts_NOOFROWS =  CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_GrantedArtefacts_TOTALPAGES =  CommonConstants.INTEGER_ZERO;
    private VectorTable f_OUT_GrantedArtefacts = new VectorTable();
    private VectorTable f_OUT_AvailableArtefacts = new VectorTable();
    private Boolean f_OUT_GrantedArtefacts_HASMOREPAGES = Boolean.FALSE;
    private Integer f_OUT_AvailableArtefacts_TOTALPAGES =  CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_AvailableArtefacts_HASMOREPAGES = Boolean.FALSE;
    private Integer f_OUT_GrantedArtefacts_NOOFROWS =  CommonConstants.INTEGER_ZERO;

    /**
     * Created once per instance with this step passed in, so getPagingHelper returns the same
     * helper object on every call.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }
    
    public String getF_IN_ApplicationName() {
        return f_IN_ApplicationName;
    }
     
    /**
     * Like every setter here, it stores the argument as given, with no null, blank or range check.
     * A null stored this way appears as a null value under the matching key in getInDataMap.
     */
    public void setF_IN_ApplicationName(String param) {
        this.f_IN_ApplicationName = param;
    }
    
    public Integer getF_IN_GrantedArtefacts_PAGENUMBER() {
        return f_IN_GrantedArtefacts_PAGENUMBER;
    }
     
    /**
     * The page number is not checked to be at least 1. The field starts at 1, and the granted
     * list's rows per page starts at 10.
     */
    public void setF_IN_GrantedArtefacts_PAGENUMBER(Integer param) {
        this.f_IN_GrantedArtefacts_PAGENUMBER = param;
    }
    
    public String getF_IN_AvailableArtefacts_PAGINGSUPPORT() {
        return f_IN_AvailableArtefacts_PAGINGSUPPORT;
    }
     
    public void setF_IN_AvailableArtefacts_PAGINGSUPPORT(String param) {
        this.f_IN_AvailableArtefacts_PAGINGSUPPORT = param;
    }
    
    public Integer getF_IN_GrantedArtefacts_NUMBEROFROWS() {
        return f_IN_GrantedArtefacts_NUMBEROFROWS;
    }
     
    public void setF_IN_GrantedArtefacts_NUMBEROFROWS(Integer param) {
        this.f_IN_GrantedArtefacts_NUMBEROFROWS = param;
    }
    
    public String getF_IN_GrantedArtefacts_PAGINGSUPPORT() {
        return f_IN_GrantedArtefacts_PAGINGSUPPORT;
    }
     
    public void setF_IN_GrantedArtefacts_PAGINGSUPPORT(String param) {
        this.f_IN_GrantedArtefacts_PAGINGSUPPORT = param;
    }
    
    public String getF_IN_ApplicationCategory() {
        return f_IN_ApplicationCategory;
    }
     
    public void setF_IN_ApplicationCategory(String param) {
        this.f_IN_ApplicationCategory = param;
    }
    
    public Integer getF_IN_ArtefactType() {
        return f_IN_ArtefactType;
    }
     
    public void setF_IN_ArtefactType(Integer param) {
        this.f_IN_ArtefactType = param;
    }
    
    public Integer getF_IN_AvailableArtefacts_NUMBEROFROWS() {
        return f_IN_AvailableArtefacts_NUMBEROFROWS;
    }
     
    public void setF_IN_AvailableArtefacts_NUMBEROFROWS(Integer param) {
        this.f_IN_AvailableArtefacts_NUMBEROFROWS = param;
    }
    
    public String getF_IN_permId() {
        return f_IN_permId;
    }
     
    public void setF_IN_permId(String param) {
        this.f_IN_permId = param;
    }
    
    public Integer getF_IN_AvailableArtefacts_PAGENUMBER() {
        return f_IN_AvailableArtefacts_PAGENUMBER;
    }
     
    public void setF_IN_AvailableArtefacts_PAGENUMBER(Integer param) {
        this.f_IN_AvailableArtefacts_PAGENUMBER = param;
    }
    
    /**
     * Builds a new HashMap on each call, keyed by each field name with its f_IN_ prefix dropped.
     * For example, f_IN_GrantedArtefacts_PAGENUMBER becomes key GrantedArtefacts_PAGENUMBER, with
     * value 1 by default. Putting or removing entries in the returned map leaves the fields
     * unchanged.
     */
    public Map getInDataMap() {
 
         Map dataInMap = new HashMap();
 
         dataInMap.put("ApplicationName", f_IN_ApplicationName);
         dataInMap.put("GrantedArtefacts_PAGENUMBER", f_IN_GrantedArtefacts_PAGENUMBER);
         dataInMap.put("AvailableArtefacts_PAGINGSUPPORT", f_IN_AvailableArtefacts_PAGINGSUPPORT);
         dataInMap.put("GrantedArtefacts_NUMBEROFROWS", f_IN_GrantedArtefacts_NUMBEROFROWS);
         dataInMap.put("GrantedArtefacts_PAGINGSUPPORT", f_IN_GrantedArtefacts_PAGINGSUPPORT);
         dataInMap.put("ApplicationCategory", f_IN_ApplicationCategory);
         dataInMap.put("ArtefactType", f_IN_ArtefactType);
         dataInMap.put("AvailableArtefacts_NUMBEROFROWS", f_IN_AvailableArtefacts_NUMBEROFROWS);
         dataInMap.put("permId", f_IN_permId);
         dataInMap.put("AvailableArtefacts_PAGENUMBER", f_IN_AvailableArtefacts_PAGENUMBER);
 
         return dataInMap;
     }

    public Integer getF_OUT_AvailableArtefacts_NOOFROWS() {
        return f_OUT_AvailableArtefacts_NOOFROWS;
    }
     
    public void setF_OUT_AvailableArtefacts_NOOFROWS(Integer param) {
        this.f_OUT_AvailableArtefacts_NOOFROWS = param;
    }
    
    public Integer getF_OUT_GrantedArtefacts_TOTALPAGES() {
        return f_OUT_GrantedArtefacts_TOTALPAGES;
    }
     
    public void setF_OUT_GrantedArtefacts_TOTALPAGES(Integer param) {
        this.f_OUT_GrantedArtefacts_TOTALPAGES = param;
    }
    
    public VectorTable getF_OUT_GrantedArtefacts() {
        return f_OUT_GrantedArtefacts;
    }
     
    public void setF_OUT_GrantedArtefacts(VectorTable param) {
        this.f_OUT_GrantedArtefacts = param;
    }
    
    public VectorTable getF_OUT_AvailableArtefacts() {
        return f_OUT_AvailableArtefacts;
    }
     
    public void setF_OUT_AvailableArtefacts(VectorTable param) {
        this.f_OUT_AvailableArtefacts = param;
    }
    
    /**
     * Uses the is prefix yet returns a Boolean object, so the result is null only after the
     * matching setter was given null.
     */
    public Boolean isF_OUT_GrantedArtefacts_HASMOREPAGES() {
        return f_OUT_GrantedArtefacts_HASMOREPAGES;
    }
     
    public void setF_OUT_GrantedArtefacts_HASMOREPAGES(Boolean param) {
        this.f_OUT_GrantedArtefacts_HASMOREPAGES = param;
    }
    
    public Integer getF_OUT_AvailableArtefacts_TOTALPAGES() {
        return f_OUT_AvailableArtefacts_TOTALPAGES;
    }
     
    public void setF_OUT_AvailableArtefacts_TOTALPAGES(Integer param) {
        this.f_OUT_AvailableArtefacts_TOTALPAGES = param;
    }
    
    public Boolean isF_OUT_AvailableArtefacts_HASMOREPAGES() {
        return f_OUT_AvailableArtefacts_HASMOREPAGES;
    }
     
    public void setF_OUT_AvailableArtefacts_HASMOREPAGES(Boolean param) {
        this.f_OUT_AvailableArtefacts_HASMOREPAGES = param;
    }
    
    public Integer getF_OUT_GrantedArtefacts_NOOFROWS() {
        return f_OUT_GrantedArtefacts_NOOFROWS;
    }
     
    public void setF_OUT_GrantedArtefacts_NOOFROWS(Integer param) {
        this.f_OUT_GrantedArtefacts_NOOFROWS = param;
    }
    
    /**
     * Uses the same key scheme with f_OUT_ dropped, so f_OUT_GrantedArtefacts_NOOFROWS becomes
     * GrantedArtefacts_NOOFROWS. The two VectorTable entries are the field objects themselves, so
     * editing a table taken from this map edits the step's output.
     */
    public Map getOutDataMap() {
 
         Map dataOutMap = new HashMap();
 
         dataOutMap.put("AvailableArtefacts_NOOFROWS", f_OUT_AvailableArtefacts_NOOFROWS);
         dataOutMap.put("GrantedArtefacts_TOTALPAGES", f_OUT_GrantedArtefacts_TOTALPAGES);
         dataOutMap.put("GrantedArtefacts", f_OUT_GrantedArtefacts);
         dataOutMap.put("AvailableArtefacts", f_OUT_AvailableArtefacts);
         dataOutMap.put("GrantedArtefacts_HASMOREPAGES", f_OUT_GrantedArtefacts_HASMOREPAGES);
         dataOutMap.put("AvailableArtefacts_TOTALPAGES", f_OUT_AvailableArtefacts_TOTALPAGES);
         dataOutMap.put("AvailableArtefacts_HASMOREPAGES", f_OUT_AvailableArtefacts_HASMOREPAGES);
         dataOutMap.put("GrantedArtefacts_NOOFROWS", f_OUT_GrantedArtefacts_NOOFROWS);
 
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
     * Returns a new state bound to this step on every call; this class keeps no reference to it.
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
        // Fixed identifier, identical for every instance and matching the step name in the class
        // comment.
        return "GetArtefactsAssociatedWithPermission";
    }

}
