/*
 * Holds the inputs and outputs of the RemoveSeletedRowFromfull step. The inputs are a full
 * VectorTable, a column name and a table of rows to remove; the outputs are a result table with
 * its row count and page information. The paging inputs default to support 'N', 10 rows per page
 * and page 1, and the outputs start as an empty table, zero counts and no further pages.
 * getInDataMap and getOutDataMap expose the fields under their names without the f_IN_ or f_OUT_
 * prefix. A PagingHelper built on this object is returned for the IPagableActivityStep side.
 * process has an empty body and processPagingState returns null.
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

public abstract class AbstractRemoveSeletedRowFromfull implements IRemoveSeletedRowFromfull, IPagableActivityStep {

    /**
     * Both constructors leave every field to its declared initializer.
     */
    public AbstractRemoveSeletedRowFromfull(BankFusionEnvironment env) {

    }

    public AbstractRemoveSeletedRowFromfull() {
    }

    /**
     * The three input tables are created at declaration, so a new step returns non-null tables
     * from its getters even before any setter is called.
     */
    private VectorTable  f_IN_fullVector                   = new com.fennomex.bankfusion.core.VectorTable();
    private String       f_IN_removingColumn               = "";
    private VectorTable  f_IN_vectorToRemove               = new com.fennomex.bankfusion.core.VectorTable();
    /**
     * The paging defaults are support flag 'N', 10 rows per page and page 1; the same three values
     * go into the input map under the removedVector_ keys.
     */
    private String       f_IN_removedVector_PAGINGSUPPORT  = "N";
    private Integer      f_IN_removedVector_NUMBEROFROWS   = new Integer(10);
    private Integer      f_IN_removedVector_PAGENUMBER     = new Integer(1);

    /**
     * The output defaults report no more pages, zero total pages and zero rows until the setters
     * change them.
     */
    private Boolean      f_OUT_removedVector_HASMOREPAGES  = Boolean.FALSE;
    private Integer      f_OUT_removedVector_TOTALPAGES    = CommonConstants.INTEGER_ZERO;
    private VectorTable  f_OUT_removedVector               = new com.fennomex.bankfusion.core.VectorTable();
    private Integer      f_OUT_removedVector_NOOFROWS      = CommonConstants.INTEGER_ZERO;

    /**
     * Declared after every other field, so by the time PagingHelper receives this reference, all
     * the fields above already hold their initial values. Declared higher up, it would be handed
     * an object that is only partly initialized.
     */
    private PagingHelper pagingHelper                      = new PagingHelper(this);

    
    public void process(BankFusionEnvironment env) throws BankFusionException {
        
    }

    public VectorTable getF_IN_fullVector() {
        return f_IN_fullVector;
    }

    public void setF_IN_fullVector(VectorTable param) {
        this.f_IN_fullVector = param;
    }

    public String getF_IN_removingColumn() {
        return f_IN_removingColumn;
    }

    public void setF_IN_removingColumn(String param) {
        this.f_IN_removingColumn = param;
    }

    public VectorTable getF_IN_vectorToRemove() {
        return f_IN_vectorToRemove;
    }

    public void setF_IN_vectorToRemove(VectorTable param) {
        this.f_IN_vectorToRemove = param;
    }

    public String getF_IN_removedVector_PAGINGSUPPORT() {
        return f_IN_removedVector_PAGINGSUPPORT;
    }

    public void setF_IN_removedVector_PAGINGSUPPORT(String param) {
        this.f_IN_removedVector_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_removedVector_NUMBEROFROWS() {
        return f_IN_removedVector_NUMBEROFROWS;
    }

    public void setF_IN_removedVector_NUMBEROFROWS(Integer param) {
        this.f_IN_removedVector_NUMBEROFROWS = param;
    }

    public Integer getF_IN_removedVector_PAGENUMBER() {
        return f_IN_removedVector_PAGENUMBER;
    }

    public void setF_IN_removedVector_PAGENUMBER(Integer param) {
        this.f_IN_removedVector_PAGENUMBER = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
            dataInMap.put("fullVector", f_IN_fullVector);
            dataInMap.put("removingColumn", f_IN_removingColumn);
            dataInMap.put("vectorToRemove", f_IN_vectorToRemove);
            dataInMap.put("removedVector_PAGINGSUPPORT", f_IN_removedVector_PAGINGSUPPORT);
            dataInMap.put("removedVector_NUMBEROFROWS", f_IN_removedVector_NUMBEROFROWS);
            dataInMap.put("removedVector_PAGENUMBER", f_IN_removedVector_PAGENUMBER);

            return dataInMap;
    }

    
    /**
     * The Boolean getter uses the is prefix rather than get.
     */
    public Boolean isF_OUT_removedVector_HASMOREPAGES() {
        return f_OUT_removedVector_HASMOREPAGES;
    }

    public void setF_OUT_removedVector_HASMOREPAGES(Boolean param) {
        this.f_OUT_removedVector_HASMOREPAGES = param;
    }

    public Integer getF_OUT_removedVector_TOTALPAGES() {
        return f_OUT_removedVector_TOTALPAGES;
    }

    public void setF_OUT_removedVector_TOTALPAGES(Integer param) {
        this.f_OUT_removedVector_TOTALPAGES = param;
    }

    public VectorTable getF_OUT_removedVector() {
        return f_OUT_removedVector;
    }

    public void setF_OUT_removedVector(VectorTable param) {
        this.f_OUT_removedVector = param;
    }

    public Integer getF_OUT_removedVector_NOOFROWS() {
        return f_OUT_removedVector_NOOFROWS;
    }

    public void setF_OUT_removedVector_NOOFROWS(Integer param) {
        this.f_OUT_removedVector_NOOFROWS = param;
    }

    /**
     * Like getInDataMap, returns a new map on every call with the current output references.
     * Before any output setter runs, it holds the empty table, the zero counts and false.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
            dataOutMap.put("removedVector_HASMOREPAGES", f_OUT_removedVector_HASMOREPAGES);
            dataOutMap.put("removedVector_TOTALPAGES", f_OUT_removedVector_TOTALPAGES);
            dataOutMap.put("removedVector", f_OUT_removedVector);
            dataOutMap.put("removedVector_NOOFROWS", f_OUT_removedVector_NOOFROWS);

            return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Each call creates a new ActivityStepPagingState bound to this step; this object keeps no
     * reference to it.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Returns null for any arguments, without reading the paging state or the parameters.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map parameters) {
        return null;
    }

    /**
     * A fixed identifier that matches the class name without its Abstract prefix.
     */
    @Override
    public String getResourceID() {
        return "RemoveSeletedRowFromfull";
    }
}
