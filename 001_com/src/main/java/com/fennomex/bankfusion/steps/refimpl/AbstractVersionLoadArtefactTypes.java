/*
 * Carries only paging controls as input, namely a paging-support flag, rows per page and a page
 * number. It exposes a result VectorTable with its row count, total pages and more-pages flag as
 * output. Fields are set and read through accessors or gathered into maps whose keys drop the
 * f_IN_ and f_OUT_ prefixes. The instance holds one PagingHelper built around itself and creates a
 * fresh ActivityStepPagingState whenever asked. process and processPagingState have empty bodies,
 * so outputs keep their defaults unless set directly or overridden.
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
 * AbstractVersionLoadArtefactTypes.java
 *
 *
 */
 public abstract class AbstractVersionLoadArtefactTypes implements IVersionLoadArtefactTypes {

    /**
     * The environment is not kept, so both constructors produce the same default state.
     */
    public AbstractVersionLoadArtefactTypes (BankFusionEnvironment env) {
    }

    public AbstractVersionLoadArtefactTypes () {
    }

   public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Input Parameters
     */
    private String f_IN_artefactTypeVector_PAGINGSUPPORT = "N";
    /**
     * Default paging is page 1 of 10 rows with the support flag "N". The setters accept any
     * Integer or String, including null, without checking.
     */
    private Integer f_IN_artefactTypeVector_NUMBEROFROWS = new Integer(10);
    private Integer f_IN_artefactTypeVector_PAGENUMBER = new Integer(1);
    /**
     * Output Parameters
     */
    private Integer f_OUT_artefactTypeVector_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_artefactTypeVector_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    /**
     * An empty table by default, so the artefactTypeVector entry in getOutDataMap is never null
     * unless a setter puts null there.
     */
    private VectorTable f_OUT_artefactTypeVector = new VectorTable();
    private Boolean f_OUT_artefactTypeVector_HASMOREPAGES = Boolean.FALSE;

    /**
     * Paging Helper instance used to for getting paged data
     */
    private PagingHelper pagingHelper = new PagingHelper(this);
    
    public String getF_IN_artefactTypeVector_PAGINGSUPPORT() {
        return f_IN_artefactTypeVector_PAGINGSUPPORT;
    }

    public void setF_IN_artefactTypeVector_PAGINGSUPPORT(String param) {
        f_IN_artefactTypeVector_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_artefactTypeVector_NUMBEROFROWS() {
        return f_IN_artefactTypeVector_NUMBEROFROWS;
    }

    public void setF_IN_artefactTypeVector_NUMBEROFROWS(Integer param) {
        f_IN_artefactTypeVector_NUMBEROFROWS = param;
    }

    public Integer getF_IN_artefactTypeVector_PAGENUMBER() {
        return f_IN_artefactTypeVector_PAGENUMBER;
    }

    public void setF_IN_artefactTypeVector_PAGENUMBER(Integer param) {
        f_IN_artefactTypeVector_PAGENUMBER = param;
    }

    /**
     * Holds only the three paging values, since this step has no other input field. The map is
     * rebuilt on each call, so it reflects the fields at that moment.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
    
        dataInMap.put("artefactTypeVector_PAGINGSUPPORT", f_IN_artefactTypeVector_PAGINGSUPPORT);
        dataInMap.put("artefactTypeVector_NUMBEROFROWS", f_IN_artefactTypeVector_NUMBEROFROWS);
        dataInMap.put("artefactTypeVector_PAGENUMBER", f_IN_artefactTypeVector_PAGENUMBER);
        return dataInMap;
    }

    public Integer getF_OUT_artefactTypeVector_NOOFROWS() {
        return f_OUT_artefactTypeVector_NOOFROWS;
    }

    public void setF_OUT_artefactTypeVector_NOOFROWS(Integer param) {
        f_OUT_artefactTypeVector_NOOFROWS = param;
    }

    public Integer getF_OUT_artefactTypeVector_TOTALPAGES() {
        return f_OUT_artefactTypeVector_TOTALPAGES;
    }

    public void setF_OUT_artefactTypeVector_TOTALPAGES(Integer param) {
        f_OUT_artefactTypeVector_TOTALPAGES = param;
    }

    public VectorTable getF_OUT_artefactTypeVector() {
        return f_OUT_artefactTypeVector;
    }

    /**
     * Keeps the given reference, so whoever passed the table still shares its rows with this step.
     */
    public void setF_OUT_artefactTypeVector(VectorTable param) {
        f_OUT_artefactTypeVector = param;
    }

    public Boolean isF_OUT_artefactTypeVector_HASMOREPAGES() {
        return f_OUT_artefactTypeVector_HASMOREPAGES;
    }

    public void setF_OUT_artefactTypeVector_HASMOREPAGES(Boolean param) {
        f_OUT_artefactTypeVector_HASMOREPAGES = param;
    }

    /**
     * Returns a new map per call. The artefactTypeVector value is the live field table, so later
     * edits to its rows are seen through the map, but a later replacement of the field is not.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
    
        dataOutMap.put("artefactTypeVector_NOOFROWS", f_OUT_artefactTypeVector_NOOFROWS);
        dataOutMap.put("artefactTypeVector_TOTALPAGES", f_OUT_artefactTypeVector_TOTALPAGES);
        dataOutMap.put("artefactTypeVector", f_OUT_artefactTypeVector);
        dataOutMap.put("artefactTypeVector_HASMOREPAGES", f_OUT_artefactTypeVector_HASMOREPAGES);
        return dataOutMap;
    }

    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingstate, Map pStepSpecificContext)
    {   
        // Reads none of its arguments and always answers null.
        return null;
    }

    /**
     * Returns pagingHelper corresponding to this activity step class
     * @return pagingHelper
     */
    public PagingHelper getPagingHelper()
    {   
        // One helper per instance, created with this object during field initialisation and
        // returned unchanged each time.
        return pagingHelper;
    }

    /**
     * Creates and returns ActivityStepPagingState corresponding to this activity step class 
     * @return ActivityStepPagingState
     */
    public ActivityStepPagingState createActivityStepPagingState()
    {   
        // A new paging state tied to this step is made on each call; none is cached.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public String getResourceID() {
        // The step's fixed resource key, the class name minus Abstract.
        return "VersionLoadArtefactTypes";
    }
}
