/*
 * Holds the inputs and outputs of a step that reports which requested artefacts are denied, as
 * plain fields with getters and setters. It hands them to callers as fresh maps through
 * getInDataMap and getOutDataMap. process does nothing here, so a subclass has to read the inputs
 * and fill the output fields before getOutDataMap is read. Two lists, GrantedArtifactsOut and
 * DeniedArtefactList, each carry their own paging values: a page number, a paging-support flag and
 * a rows-per-page count on input, and a has-more-pages flag, a row count and total pages on
 * output. Paging calls go to a PagingHelper built around this instance, while processPagingState
 * here returns null.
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
 * This step is used to determine which of the artefacts requested are denied.
 */

public abstract class AbstractGetDeniedArtefactsList implements IGetDeniedArtefactsList, IPagableActivityStep {

    /**
     * Constructor for GetDeniedArtefactsList.
     */
    public AbstractGetDeniedArtefactsList(BankFusionEnvironment env) {
        // The environment argument is not kept, so this constructor and the no-argument one leave
        // every field at the same declared defaults.
        super();
    }
    
    public AbstractGetDeniedArtefactsList() {
        super();
    }

    /*
     * This is the execution entry point.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {}

    // -- INPUTS --

    private Integer f_IN_GrantedArtifactsOut_PAGENUMBER = new Integer(1);
    /**
     * artefactType starts at CommonConstants.INTEGER_ZERO, the same constant that zeroes the
     * output counts further down.
     */
    private Integer f_IN_artefactType = CommonConstants.INTEGER_ZERO;
    private String f_IN_ApplicationName = "";
    private String f_IN_PermissionId = "";
    private String f_IN_applicationCategory = "";
    /**
     * Each list has its own paging inputs: page number defaults to 1, PAGINGSUPPORT to the string
     * "N" and NUMBEROFROWS to 10. A caller that sets nothing therefore sends page 1 with 10 rows
     * and the flag at "N" for both lists.
     */
    private Integer f_IN_DeniedArtefactList_PAGENUMBER = new Integer(1);
    private String f_IN_GrantedArtifactsOut_PAGINGSUPPORT = "N";
    private Integer f_IN_GrantedArtifactsOut_NUMBEROFROWS = new Integer(10);
    private Integer f_IN_DeniedArtefactList_NUMBEROFROWS = new Integer(10);
    private String f_IN_DeniedArtefactList_PAGINGSUPPORT = "N";
    /**
     * The granted-artefacts input table starts empty rather than null, so getInDataMap hands out a
     * table unless a caller has set null through the setter.
     */
    private VectorTable f_IN_GrantedArtifactsIn = new VectorTable();

    /**
     * Get method for F_IN_GrantedArtifactsOut_PAGENUMBER
     */
    public Integer getF_IN_GrantedArtifactsOut_PAGENUMBER() {
        return f_IN_GrantedArtifactsOut_PAGENUMBER;
    }

    /**
     * Set method for F_IN_GrantedArtifactsOut_PAGENUMBER
     */
    public void setF_IN_GrantedArtifactsOut_PAGENUMBER(Integer value) {
        // No check is made here: a null, zero or negative page number is stored as given and
        // passed on unchanged by getInDataMap.
        f_IN_GrantedArtifactsOut_PAGENUMBER = value;
    }

    /**
     * Get method for F_IN_artefactType
     */
    public Integer getF_IN_artefactType() {
        return f_IN_artefactType;
    }

    /**
     * Set method for F_IN_artefactType
     */
    public void setF_IN_artefactType(Integer value) {
        f_IN_artefactType = value;
    }

    /**
     * Get method for F_IN_ApplicationName
     */
    public String getF_IN_ApplicationName() {
        return f_IN_ApplicationName;
    }

    /**
     * Set method for F_IN_ApplicationName
     */
    public void setF_IN_ApplicationName(String value) {
        f_IN_ApplicationName = value;
    }

    /**
     * Get method for F_IN_PermissionId
     */
    public String getF_IN_PermissionId() {
        return f_IN_PermissionId;
    }

    /**
     * Set method for F_IN_PermissionId
     */
    public void setF_IN_PermissionId(String value) {
        f_IN_PermissionId = value;
    }

    /**
     * Get method for F_IN_applicationCategory
     */
    public String getF_IN_applicationCategory() {
        return f_IN_applicationCategory;
    }

    /**
     * Set method for F_IN_applicationCategory
     */
    public void setF_IN_applicationCategory(String value) {
        f_IN_applicationCategory = value;
    }

    /**
     * Get method for F_IN_DeniedArtefactList_PAGENUMBER
     */
    public Integer getF_IN_DeniedArtefactList_PAGENUMBER() {
        return f_IN_DeniedArtefactList_PAGENUMBER;
    }

    /**
     * Set method for F_IN_DeniedArtefactList_PAGENUMBER
     */
    public void setF_IN_DeniedArtefactList_PAGENUMBER(Integer value) {
        f_IN_DeniedArtefactList_PAGENUMBER = value;
    }

    /**
     * Get method for F_IN_GrantedArtifactsOut_PAGINGSUPPORT
     */
    public String getF_IN_GrantedArtifactsOut_PAGINGSUPPORT() {
        return f_IN_GrantedArtifactsOut_PAGINGSUPPORT;
    }

    /**
     * Set method for F_IN_GrantedArtifactsOut_PAGINGSUPPORT
     */
    public void setF_IN_GrantedArtifactsOut_PAGINGSUPPORT(String value) {
        f_IN_GrantedArtifactsOut_PAGINGSUPPORT = value;
    }

    /**
     * Get method for F_IN_GrantedArtifactsOut_NUMBEROFROWS
     */
    public Integer getF_IN_GrantedArtifactsOut_NUMBEROFROWS() {
        return f_IN_GrantedArtifactsOut_NUMBEROFROWS;
    }

    /**
     * Set method for F_IN_GrantedArtifactsOut_NUMBEROFROWS
     */
    public void setF_IN_GrantedArtifactsOut_NUMBEROFROWS(Integer value) {
        f_IN_GrantedArtifactsOut_NUMBEROFROWS = value;
    }

    /**
     * Get method for F_IN_DeniedArtefactList_NUMBEROFROWS
     */
    public Integer getF_IN_DeniedArtefactList_NUMBEROFROWS() {
        return f_IN_DeniedArtefactList_NUMBEROFROWS;
    }

    /**
     * Set method for F_IN_DeniedArtefactList_NUMBEROFROWS
     */
    public void setF_IN_DeniedArtefactList_NUMBEROFROWS(Integer value) {
        f_IN_DeniedArtefactList_NUMBEROFROWS = value;
    }

    /**
     * Get method for F_IN_DeniedArtefactList_PAGINGSUPPORT
     */
    public String getF_IN_DeniedArtefactList_PAGINGSUPPORT() {
        return f_IN_DeniedArtefactList_PAGINGSUPPORT;
    }

    /**
     * Set method for F_IN_DeniedArtefactList_PAGINGSUPPORT
     */
    public void setF_IN_DeniedArtefactList_PAGINGSUPPORT(String value) {
        f_IN_DeniedArtefactList_PAGINGSUPPORT = value;
    }

    /**
     * Get method for F_IN_GrantedArtifactsIn
     */
    public VectorTable getF_IN_GrantedArtifactsIn() {
        return f_IN_GrantedArtifactsIn;
    }

    /**
     * Set method for F_IN_GrantedArtifactsIn
     */
    public void setF_IN_GrantedArtifactsIn(VectorTable value) {
        // The table is kept by reference, so later changes the caller makes to it are seen by this
        // step and by any map built from it.
        f_IN_GrantedArtifactsIn = value;
    }

    /**
     * Return Map with input fields of the activity
     */
     public java.util.Map getInDataMap() {
        // A new HashMap is built on each call, so changing the returned map leaves the fields
        // alone. Mutable values such as the VectorTable are still shared with the fields.
        java.util.Map dataInMap = new HashMap();
        // Each key is the field name without its f_IN_ prefix, for example f_IN_artefactType
        // becomes "artefactType". The keys are plain strings, so renaming a field leaves its key
        // as it is, and only editing the string changes what readers of the map must look up.
        dataInMap.put("GrantedArtifactsOut_PAGENUMBER", f_IN_GrantedArtifactsOut_PAGENUMBER);
        dataInMap.put("artefactType", f_IN_artefactType);
        dataInMap.put("ApplicationName", f_IN_ApplicationName);
        dataInMap.put("PermissionId", f_IN_PermissionId);
        dataInMap.put("applicationCategory", f_IN_applicationCategory);
        dataInMap.put("DeniedArtefactList_PAGENUMBER", f_IN_DeniedArtefactList_PAGENUMBER);
        dataInMap.put("GrantedArtifactsOut_PAGINGSUPPORT", f_IN_GrantedArtifactsOut_PAGINGSUPPORT);
        dataInMap.put("GrantedArtifactsOut_NUMBEROFROWS", f_IN_GrantedArtifactsOut_NUMBEROFROWS);
        dataInMap.put("DeniedArtefactList_NUMBEROFROWS", f_IN_DeniedArtefactList_NUMBEROFROWS);
        dataInMap.put("DeniedArtefactList_PAGINGSUPPORT", f_IN_DeniedArtefactList_PAGINGSUPPORT);
        dataInMap.put("GrantedArtifactsIn", f_IN_GrantedArtifactsIn);
        return dataInMap;
    }
    
    // -- OUTPUTS --

    private Boolean f_OUT_GrantedArtifactsOut_HASMOREPAGES = Boolean.FALSE;
    /**
     * Output counts start at zero, the has-more-pages flags at Boolean.FALSE and the output tables
     * empty. A subclass that never fills them therefore reports an empty result rather than nulls.
     */
    private Integer f_OUT_GrantedArtifactsOut_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_GrantedArtifactsOut_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_DeniedArtefactList_HASMOREPAGES = Boolean.FALSE;
    private VectorTable f_OUT_GrantedArtifactsOut = new VectorTable();
    private Integer f_OUT_DeniedArtefactList_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_DeniedArtefactList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private VectorTable f_OUT_DeniedArtefactList = new VectorTable();

    /**
     * Get method for F_OUT_GrantedArtifactsOut_HASMOREPAGES
     */
    public Boolean isF_OUT_GrantedArtifactsOut_HASMOREPAGES() {
        // This getter uses the is prefix but returns the Boolean wrapper, so a null stored through
        // the setter comes back as null, not false.
        return f_OUT_GrantedArtifactsOut_HASMOREPAGES;
    }

    /**
     * Set method for F_OUT_GrantedArtifactsOut_HASMOREPAGES
     */
    public void setF_OUT_GrantedArtifactsOut_HASMOREPAGES(Boolean value) {
        f_OUT_GrantedArtifactsOut_HASMOREPAGES = value;
    }

    /**
     * Get method for F_OUT_GrantedArtifactsOut_NOOFROWS
     */
    public Integer getF_OUT_GrantedArtifactsOut_NOOFROWS() {
        return f_OUT_GrantedArtifactsOut_NOOFROWS;
    }

    /**
     * Set method for F_OUT_GrantedArtifactsOut_NOOFROWS
     */
    public void setF_OUT_GrantedArtifactsOut_NOOFROWS(Integer value) {
        f_OUT_GrantedArtifactsOut_NOOFROWS = value;
    }

    /**
     * Get method for F_OUT_GrantedArtifactsOut_TOTALPAGES
     */
    public Integer getF_OUT_GrantedArtifactsOut_TOTALPAGES() {
        return f_OUT_GrantedArtifactsOut_TOTALPAGES;
    }

    /**
     * Set method for F_OUT_GrantedArtifactsOut_TOTALPAGES
     */
    public void setF_OUT_GrantedArtifactsOut_TOTALPAGES(Integer value) {
        f_OUT_GrantedArtifactsOut_TOTALPAGES = value;
    }

    /**
     * Get method for F_OUT_DeniedArtefactList_HASMOREPAGES
     */
    public Boolean isF_OUT_DeniedArtefactList_HASMOREPAGES() {
        return f_OUT_DeniedArtefactList_HASMOREPAGES;
    }

    /**
     * Set method for F_OUT_DeniedArtefactList_HASMOREPAGES
     */
    public void setF_OUT_DeniedArtefactList_HASMOREPAGES(Boolean value) {
        f_OUT_DeniedArtefactList_HASMOREPAGES = value;
    }

    /**
     * Get method for F_OUT_GrantedArtifactsOut
     */
    public VectorTable getF_OUT_GrantedArtifactsOut() {
        return f_OUT_GrantedArtifactsOut;
    }

    /**
     * Set method for F_OUT_GrantedArtifactsOut
     */
    public void setF_OUT_GrantedArtifactsOut(VectorTable value) {
        f_OUT_GrantedArtifactsOut = value;
    }

    /**
     * Get method for F_OUT_DeniedArtefactList_NOOFROWS
     */
    public Integer getF_OUT_DeniedArtefactList_NOOFROWS() {
        return f_OUT_DeniedArtefactList_NOOFROWS;
    }

    /**
     * Set method for F_OUT_DeniedArtefactList_NOOFROWS
     */
    public void setF_OUT_DeniedArtefactList_NOOFROWS(Integer value) {
        f_OUT_DeniedArtefactList_NOOFROWS = value;
    }

    /**
     * Get method for F_OUT_DeniedArtefactList_TOTALPAGES
     */
    public Integer getF_OUT_DeniedArtefactList_TOTALPAGES() {
        return f_OUT_DeniedArtefactList_TOTALPAGES;
    }

    /**
     * Set method for F_OUT_DeniedArtefactList_TOTALPAGES
     */
    public void setF_OUT_DeniedArtefactList_TOTALPAGES(Integer value) {
        f_OUT_DeniedArtefactList_TOTALPAGES = value;
    }

    /**
     * Get method for F_OUT_DeniedArtefactList
     */
    public VectorTable getF_OUT_DeniedArtefactList() {
        return f_OUT_DeniedArtefactList;
    }

    /**
     * Set method for F_OUT_DeniedArtefactList
     */
    public void setF_OUT_DeniedArtefactList(VectorTable value) {
        f_OUT_DeniedArtefactList = value;
    }

    /**
     * Return Map with output fields of the activity
     */
     public java.util.Map getOutDataMap() {
        // Like getInDataMap, this builds a new map on each call from the current field values,
        // keyed by the field names without the f_OUT_ prefix. Both VectorTable outputs are put in
        // by reference.
        java.util.Map dataOutMap = new HashMap();
        dataOutMap.put("GrantedArtifactsOut_HASMOREPAGES", f_OUT_GrantedArtifactsOut_HASMOREPAGES);
        dataOutMap.put("GrantedArtifactsOut_NOOFROWS", f_OUT_GrantedArtifactsOut_NOOFROWS);
        dataOutMap.put("GrantedArtifactsOut_TOTALPAGES", f_OUT_GrantedArtifactsOut_TOTALPAGES);
        dataOutMap.put("DeniedArtefactList_HASMOREPAGES", f_OUT_DeniedArtefactList_HASMOREPAGES);
        dataOutMap.put("GrantedArtifactsOut", f_OUT_GrantedArtifactsOut);
        dataOutMap.put("DeniedArtefactList_NOOFROWS", f_OUT_DeniedArtefactList_NOOFROWS);
        dataOutMap.put("DeniedArtefactList_TOTALPAGES", f_OUT_DeniedArtefactList_TOTALPAGES);
        dataOutMap.put("DeniedArtefactList", f_OUT_DeniedArtefactList);
        return dataOutMap;
    }
    
     /**
      * Instance initializers run in textual order, so when PagingHelper receives this, every input
      * and output field above already holds its default. Fields of any subclass have not been
      * initialized yet at that point.
      */
     private PagingHelper pagingHelper =  new PagingHelper(this);
     
     public PagingHelper getPagingHelper() {
         return pagingHelper;
     }
     
     public ActivityStepPagingState createActivityStepPagingState() {
         // A new paging state wrapping this step is made on each call; nothing is cached here.
         ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
         return pagingState;
     }
     
     public Object processPagingState(BankFusionEnvironment env,ActivityStepPagingState pagingState,Map inputMap) {
         
         // In this class every paging state and input map yields null; any real result has to come
         // from a subclass override.
         return null;
     }
     
     public String getResourceID() {
         // A constant identifier that does not depend on any field or input.
         return "GetDeniedArtefactsList";
     }

}
