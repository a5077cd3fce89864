/*
 * Holds the inputs and outputs of one paged step as plain fields. An artefact type, a
 * paging-support flag, rows per page and a page number go in, and a result VectorTable comes out
 * with its row count, page total and more-pages flag. getInDataMap and getOutDataMap copy these
 * fields into fresh maps, each keyed by its field name minus the f_IN_ or f_OUT_ prefix. Each
 * instance owns one PagingHelper built around itself and makes a new ActivityStepPagingState per
 * request. process and processPagingState do nothing here, so the outputs change only through
 * setters or an overriding subclass.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * AbstractVersionArtefactsList.java
 *
 *
 */
 public abstract class AbstractVersionArtefactsList implements IVersionArtefactsList {

    /**
     * The environment argument is neither stored nor used, so both constructors leave every field
     * at its declared default.
     */
    public AbstractVersionArtefactsList (BankFusionEnvironment env) {
    }

    public AbstractVersionArtefactsList () {
    }

   public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Input Parameters
     */
    private String f_IN_artefactType = "";
    /**
     * The defaults ask for page 1 of 10 rows with the paging-support flag at "N". No setter checks
     * range or null, so any value, null included, is passed straight into getInDataMap.
     */
    private String f_IN_artefactVector_PAGINGSUPPORT = "N";
    private Integer f_IN_artefactVector_NUMBEROFROWS = new Integer(10);
    private Integer f_IN_artefactVector_PAGENUMBER = new Integer(1);
    /**
     * Output Parameters
     */
    private Integer f_OUT_artefactVector_NOOFROWS = CommonConstants.INTEGER_ZERO;
    /**
     * Starts as an empty table, so getOutDataMap yields a VectorTable rather than null until
     * setF_OUT_artefactVector replaces it.
     */
    private VectorTable f_OUT_artefactVector = new VectorTable();
    private Integer f_OUT_artefactVector_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_artefactVector_HASMOREPAGES = Boolean.FALSE;

    /**
     * Paging Helper instance used to for getting paged data
     */
    private PagingHelper pagingHelper = new PagingHelper(this);
    
    public String getF_IN_artefactType() {
        return f_IN_artefactType;
    }

    public void setF_IN_artefactType(String param) {
        f_IN_artefactType = param;
    }

    public String getF_IN_artefactVector_PAGINGSUPPORT() {
        return f_IN_artefactVector_PAGINGSUPPORT;
    }

    public void setF_IN_artefactVector_PAGINGSUPPORT(String param) {
        f_IN_artefactVector_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_artefactVector_NUMBEROFROWS() {
        return f_IN_artefactVector_NUMBEROFROWS;
    }

    public void setF_IN_artefactVector_NUMBEROFROWS(Integer param) {
        f_IN_artefactVector_NUMBEROFROWS = param;
    }

    public Integer getF_IN_artefactVector_PAGENUMBER() {
        return f_IN_artefactVector_PAGENUMBER;
    }

    public void setF_IN_artefactVector_PAGENUMBER(Integer param) {
        f_IN_artefactVector_PAGENUMBER = param;
    }

    /**
     * Builds a new HashMap on every call, so a setter called afterwards does not alter a map
     * already returned, and null fields become null entries.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
    
        dataInMap.put("artefactType", f_IN_artefactType);
        dataInMap.put("artefactVector_PAGINGSUPPORT", f_IN_artefactVector_PAGINGSUPPORT);
        dataInMap.put("artefactVector_NUMBEROFROWS", f_IN_artefactVector_NUMBEROFROWS);
        dataInMap.put("artefactVector_PAGENUMBER", f_IN_artefactVector_PAGENUMBER);
        return dataInMap;
    }

    public Integer getF_OUT_artefactVector_NOOFROWS() {
        return f_OUT_artefactVector_NOOFROWS;
    }

    public void setF_OUT_artefactVector_NOOFROWS(Integer param) {
        f_OUT_artefactVector_NOOFROWS = param;
    }

    public VectorTable getF_OUT_artefactVector() {
        return f_OUT_artefactVector;
    }

    public void setF_OUT_artefactVector(VectorTable param) {
        f_OUT_artefactVector = param;
    }

    public Integer getF_OUT_artefactVector_TOTALPAGES() {
        return f_OUT_artefactVector_TOTALPAGES;
    }

    public void setF_OUT_artefactVector_TOTALPAGES(Integer param) {
        f_OUT_artefactVector_TOTALPAGES = param;
    }

    public Boolean isF_OUT_artefactVector_HASMOREPAGES() {
        return f_OUT_artefactVector_HASMOREPAGES;
    }

    public void setF_OUT_artefactVector_HASMOREPAGES(Boolean param) {
        f_OUT_artefactVector_HASMOREPAGES = param;
    }

    /**
     * The artefactVector entry is the same VectorTable object as the field, not a copy, so rows
     * added to that table later are visible through a map already returned.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
    
        dataOutMap.put("artefactVector_NOOFROWS", f_OUT_artefactVector_NOOFROWS);
        dataOutMap.put("artefactVector", f_OUT_artefactVector);
        dataOutMap.put("artefactVector_TOTALPAGES", f_OUT_artefactVector_TOTALPAGES);
        dataOutMap.put("artefactVector_HASMOREPAGES", f_OUT_artefactVector_HASMOREPAGES);
        return dataOutMap;
    }

    /**
     * Ignores all three arguments and returns null whatever paging state is passed.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingstate, Map pStepSpecificContext)
    {   
        return null;
    }

    /**
     * Returns pagingHelper corresponding to this activity step class
     * @return pagingHelper
     */
    public PagingHelper getPagingHelper()
    {   
        // Returns the single helper created during field initialisation, so repeated calls give
        // the same instance.
        return pagingHelper;
    }

    /**
     * Creates and returns ActivityStepPagingState corresponding to this activity step class 
     * @return ActivityStepPagingState
     */
    public ActivityStepPagingState createActivityStepPagingState()
    {   
        // Unlike the helper, a new paging state bound to this object is made on every call, and
        // nothing here keeps a reference to it.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public String getResourceID() {
        // A constant key for this step, identical to the class name without its Abstract prefix.
        return "VersionArtefactsList";
    }
}
