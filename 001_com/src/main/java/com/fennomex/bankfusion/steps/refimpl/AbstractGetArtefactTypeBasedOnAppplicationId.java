/*
 * Holds the inputs and outputs of a step: an application name comes in, and an artefact type
 * string plus a VectorTable with paging results go out. The inputs also include the table's paging
 * controls: a support flag, a page number and the rows per page. The outputs add a more-pages
 * flag, a total page count and a row count. getInDataMap and getOutDataMap publish both groups by
 * name, reading the current fields on each call. A PagingHelper bound to this instance, a paging
 * state factory and a processPagingState that returns null make up the IPagableActivityStep side.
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

public abstract class AbstractGetArtefactTypeBasedOnAppplicationId implements IGetArtefactTypeBasedOnAppplicationId , IPagableActivityStep {

    private String f_IN_ApplicationName = "";

    /**
     * Starts at "N", while the generic pagination step starts its flag at "Y".
     */
    private String f_IN_artefactTypeVector_PAGINGSUPPORT = "N";

    /**
     * The default request is page 1 with 10 rows per page. Each instance gets its own Integer
     * objects.
     */
    private Integer f_IN_artefactTypeVector_PAGENUMBER = new Integer(1);

    private Integer f_IN_artefactTypeVector_NUMBEROFROWS = new Integer(10);

    private String f_OUT_ArtefactType = "";

    /**
     * The paging outputs start as an empty table with no more pages, zero total pages and zero
     * rows, and keep these values until the setters change them.
     */
    private Boolean f_OUT_artefactTypeVector_HASMOREPAGES = Boolean.FALSE;

    private Integer f_OUT_artefactTypeVector_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private VectorTable f_OUT_artefactTypeVector = new VectorTable();

    private Integer f_OUT_artefactTypeVector_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * Constructed in a field initializer with this, before the constructor body runs, so the
     * helper holds a reference to the not-yet-finished instance.
     */
    private PagingHelper pagingHelper=new PagingHelper(this);

    public AbstractGetArtefactTypeBasedOnAppplicationId() {
    }
    public AbstractGetArtefactTypeBasedOnAppplicationId(BankFusionEnvironment env) {
    }
    /**
     * The body is empty, so unless a subclass overrides it, every output stays at its starting
     * value.
     */
    public void process(BankFusionEnvironment env)
            throws BankFusionException {
    }

     
    public String getF_IN_ApplicationName() {
        return f_IN_ApplicationName;
    }

    public void setF_IN_ApplicationName(String param) {
        this.f_IN_ApplicationName = param;
    }

     
    public String getF_IN_artefactTypeVector_PAGINGSUPPORT() {
        return f_IN_artefactTypeVector_PAGINGSUPPORT;
    }

    public void setF_IN_artefactTypeVector_PAGINGSUPPORT(String param) {
        this.f_IN_artefactTypeVector_PAGINGSUPPORT = param;
    }

     
    public Integer getF_IN_artefactTypeVector_PAGENUMBER() {
        return f_IN_artefactTypeVector_PAGENUMBER;
    }

    public void setF_IN_artefactTypeVector_PAGENUMBER(Integer param) {
        this.f_IN_artefactTypeVector_PAGENUMBER = param;
    }

     
    public Integer getF_IN_artefactTypeVector_NUMBEROFROWS() {
        return f_IN_artefactTypeVector_NUMBEROFROWS;
    }

    public void setF_IN_artefactTypeVector_NUMBEROFROWS(Integer param) {
        this.f_IN_artefactTypeVector_NUMBEROFROWS = param;
    }

     

    /**
     * The paging controls are keyed with the "artefactTypeVector_" prefix so they line up with the
     * table's output keys. The map is rebuilt on each call.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("ApplicationName", f_IN_ApplicationName);
        dataInMap.put("artefactTypeVector_PAGINGSUPPORT", f_IN_artefactTypeVector_PAGINGSUPPORT);
        dataInMap.put("artefactTypeVector_PAGENUMBER", f_IN_artefactTypeVector_PAGENUMBER);
        dataInMap.put("artefactTypeVector_NUMBEROFROWS", f_IN_artefactTypeVector_NUMBEROFROWS);
        return dataInMap;
    }

     
    public String getF_OUT_ArtefactType() {
        return f_OUT_ArtefactType;
    }

    public void setF_OUT_ArtefactType(String param) {
        this.f_OUT_ArtefactType = param;

    }

     
    public Boolean isF_OUT_artefactTypeVector_HASMOREPAGES() {
        return f_OUT_artefactTypeVector_HASMOREPAGES;
    }

    public void setF_OUT_artefactTypeVector_HASMOREPAGES(Boolean param) {
        this.f_OUT_artefactTypeVector_HASMOREPAGES = param;

    }

     
    public Integer getF_OUT_artefactTypeVector_TOTALPAGES() {
        return f_OUT_artefactTypeVector_TOTALPAGES;
    }

    public void setF_OUT_artefactTypeVector_TOTALPAGES(Integer param) {
        this.f_OUT_artefactTypeVector_TOTALPAGES = param;

    }

     
    public VectorTable getF_OUT_artefactTypeVector() {
        return f_OUT_artefactTypeVector;
    }

    public void setF_OUT_artefactTypeVector(VectorTable param) {
        this.f_OUT_artefactTypeVector = param;

    }

     
    public Integer getF_OUT_artefactTypeVector_NOOFROWS() {
        return f_OUT_artefactTypeVector_NOOFROWS;
    }

    public void setF_OUT_artefactTypeVector_NOOFROWS(Integer param) {
        this.f_OUT_artefactTypeVector_NOOFROWS = param;

    }

     
    /**
     * The table sits under "artefactTypeVector" and its paging results under the same name with
     * suffixes. A null stored through a setter appears as a null entry.
     */
    public Map getOutDataMap() {

        Map dataOutMap = new HashMap();
        dataOutMap.put("ArtefactType", f_OUT_ArtefactType);
        dataOutMap.put("artefactTypeVector_HASMOREPAGES", f_OUT_artefactTypeVector_HASMOREPAGES);
        dataOutMap.put("artefactTypeVector_TOTALPAGES", f_OUT_artefactTypeVector_TOTALPAGES);
        dataOutMap.put("artefactTypeVector", f_OUT_artefactTypeVector);
        dataOutMap.put("artefactTypeVector_NOOFROWS", f_OUT_artefactTypeVector_NOOFROWS);
        return dataOutMap;
    }

     
    /**
     * A constant identifier for this step, returned unchanged on every call.
     */
    public String getResourceID() {
        return "GetArtefactTypeBasedOnAppplicationId";
    }

     public PagingHelper getPagingHelper() {
         return pagingHelper ;
     }

     /**
      * Returns a new state bound to this step on each call; no state is kept in the object.
      */
     public ActivityStepPagingState createActivityStepPagingState() {
         ActivityStepPagingState pagingState=new ActivityStepPagingState(this);
         return pagingState; 
     }

     /**
      * Reads none of its arguments and returns null on every call.
      */
     public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map extraData) {
        return null;
     }

 }
