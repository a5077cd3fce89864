/*
 * Holds the inputs and outputs of a pageable activity step whose result is a node collection in a
 * VectorTable, with every default set by a field initialiser. Callers set the three paging inputs
 * through setters, read results through getters, or take each side as a name-keyed map from
 * getInDataMap and getOutDataMap. The processing and paging-state hooks do no work in this class,
 * so outputs keep their defaults unless a setter changes them.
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

public abstract class AbstractGetNodes implements IGetNodes, IPagableActivityStep {

    // constructors
    public AbstractGetNodes(BankFusionEnvironment env) {
    }

    public AbstractGetNodes() {
    }

    /**
     * Paging inputs default to flag "N", page 1 and 10 rows; setters accept any value, null
     * included, and getInDataMap passes it on unchanged.
     */
    private String f_IN_nodeCollection_PAGINGSUPPORT = "N";
    private Integer f_IN_nodeCollection_PAGENUMBER = new Integer(1);
    private Integer f_IN_nodeCollection_NUMBEROFROWS = new Integer(10);
    private Integer f_OUT_nodeCollection_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_nodeCollection_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    /**
     * Starts as an empty table rather than null, so getOutDataMap yields a usable table before any
     * result is stored.
     */
    private VectorTable f_OUT_nodeCollection = new VectorTable();
    private Boolean f_OUT_nodeCollection_HASMOREPAGES = Boolean.FALSE;
    /**
     * Built during construction with this; being declared last, every field above already holds
     * its default when the PagingHelper constructor runs, but a subclass's fields do not yet.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    /**
     * Empty body, so calling it changes no field.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_nodeCollection_PAGINGSUPPORT() {
        return f_IN_nodeCollection_PAGINGSUPPORT;
    }

    public void setF_IN_nodeCollection_PAGINGSUPPORT(String param) {
        this.f_IN_nodeCollection_PAGINGSUPPORT = param;
    }

    /**
     * @return Integer
     */
    public Integer getF_IN_nodeCollection_PAGENUMBER() {
        return f_IN_nodeCollection_PAGENUMBER;
    }

    public void setF_IN_nodeCollection_PAGENUMBER(Integer param) {
        this.f_IN_nodeCollection_PAGENUMBER = param;
    }

    /**
     * @return Integer
     */
    public Integer getF_IN_nodeCollection_NUMBEROFROWS() {
        return f_IN_nodeCollection_NUMBEROFROWS;
    }

    public void setF_IN_nodeCollection_NUMBEROFROWS(Integer param) {
        this.f_IN_nodeCollection_NUMBEROFROWS = param;
    }

    /**
     * @return Map containing all inputs.
     */
    public Map getInDataMap() {
        // Each call builds a new map whose keys drop the f_IN_ prefix, e.g.
        // f_IN_nodeCollection_PAGENUMBER becomes nodeCollection_PAGENUMBER; values are the field
        // references, not copies.
        Map dataInMap = new HashMap();
        dataInMap.put("nodeCollection_PAGINGSUPPORT" , f_IN_nodeCollection_PAGINGSUPPORT);
        dataInMap.put("nodeCollection_PAGENUMBER" , f_IN_nodeCollection_PAGENUMBER);
        dataInMap.put("nodeCollection_NUMBEROFROWS" , f_IN_nodeCollection_NUMBEROFROWS);
        return dataInMap;
    }

    /**
     * @return Integer
     */
    public Integer getF_OUT_nodeCollection_NOOFROWS() {
        return f_OUT_nodeCollection_NOOFROWS;
    }

    public void setF_OUT_nodeCollection_NOOFROWS(Integer param) {
        this.f_OUT_nodeCollection_NOOFROWS = param;
    }

    /**
     * @return Integer
     */
    public Integer getF_OUT_nodeCollection_TOTALPAGES() {
        return f_OUT_nodeCollection_TOTALPAGES;
    }

    public void setF_OUT_nodeCollection_TOTALPAGES(Integer param) {
        this.f_OUT_nodeCollection_TOTALPAGES = param;
    }

    /**
     * @return VectorTable
     */
    public VectorTable getF_OUT_nodeCollection() {
        return f_OUT_nodeCollection;
    }

    public void setF_OUT_nodeCollection(VectorTable param) {
        this.f_OUT_nodeCollection = param;
    }

    /**
     * @return Boolean
     */
    public Boolean isF_OUT_nodeCollection_HASMOREPAGES() {
        return f_OUT_nodeCollection_HASMOREPAGES;
    }

    public void setF_OUT_nodeCollection_HASMOREPAGES(Boolean param) {
        this.f_OUT_nodeCollection_HASMOREPAGES = param;
    }

    /**
     * @return Map containing all outputs.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("nodeCollection_NOOFROWS" , f_OUT_nodeCollection_NOOFROWS);
        dataOutMap.put("nodeCollection_TOTALPAGES" , f_OUT_nodeCollection_TOTALPAGES);
        dataOutMap.put("nodeCollection" , f_OUT_nodeCollection);
        dataOutMap.put("nodeCollection_HASMOREPAGES" , f_OUT_nodeCollection_HASMOREPAGES);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    public ActivityStepPagingState createActivityStepPagingState() {
        // Each call returns a new state tied to this step, so no paging state is shared between
        // calls.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment environment, ActivityStepPagingState state, Map inputTableData) {
        // Ignores all three arguments and returns null.
        return null;
    }

    public String getResourceID() {
        return "GetNodes";
    }
}
