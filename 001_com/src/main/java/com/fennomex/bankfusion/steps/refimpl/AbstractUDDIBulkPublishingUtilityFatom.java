/*
 * Holds a folder path and paging inputs for a pageable step, plus an output table with its row
 * count, page count and more-pages flag. All defaults come from field initializers, and the
 * constructors add nothing. getInDataMap and getOutDataMap gather the fields under their names
 * minus the f_IN_ or f_OUT_ prefix. process has no body, and processPagingState returns null, so
 * the outputs stay at their defaults unless the setters change them.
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

public abstract class AbstractUDDIBulkPublishingUtilityFatom implements IUDDIBulkPublishingUtilityFatom, IPagableActivityStep {

    /**
     * env is not read. All state comes from the field initializers, so both constructors give the
     * same result.
     */
    public AbstractUDDIBulkPublishingUtilityFatom(BankFusionEnvironment env) {
    }

    public AbstractUDDIBulkPublishingUtilityFatom() {
    }

    /**
     * The paging inputs default to flag "N", page 1 and 10 rows per page. In the input map they
     * appear as List_PAGINGSUPPORT, List_PAGENUMBER and List_NUMBEROFROWS.
     */
    private String f_IN_List_PAGINGSUPPORT = "N";

    private Integer f_IN_List_PAGENUMBER = new Integer(1);

    /**
     * The folder path input is empty by default, and no code in this class checks it.
     */
    private String f_IN_FolderPath = "";

    private Integer f_IN_List_NUMBEROFROWS = new Integer(10);

    private Integer f_OUT_List_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * The output table is empty until setF_OUT_List replaces it. The getter returns this same
     * instance, not a copy.
     */
    private VectorTable f_OUT_List = new VectorTable();

    private Boolean f_OUT_List_HASMOREPAGES = Boolean.FALSE;

    private Integer f_OUT_List_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    /**
     * Initializers run in declaration order, so this one, declared last, passes this to
     * PagingHelper only after every other field already holds its default.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    public String getF_IN_List_PAGINGSUPPORT() {
        return f_IN_List_PAGINGSUPPORT;
    }

    public void setF_IN_List_PAGINGSUPPORT(String param) {
        f_IN_List_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_List_PAGENUMBER() {
        return f_IN_List_PAGENUMBER;
    }

    public void setF_IN_List_PAGENUMBER(Integer param) {
        f_IN_List_PAGENUMBER = param;
    }

    public String getF_IN_FolderPath() {
        return f_IN_FolderPath;
    }

    public void setF_IN_FolderPath(String param) {
        f_IN_FolderPath = param;
    }

    public Integer getF_IN_List_NUMBEROFROWS() {
        return f_IN_List_NUMBEROFROWS;
    }

    public void setF_IN_List_NUMBEROFROWS(Integer param) {
        f_IN_List_NUMBEROFROWS = param;
    }

    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("List_PAGINGSUPPORT", f_IN_List_PAGINGSUPPORT);
        dataInMap.put("List_PAGENUMBER", f_IN_List_PAGENUMBER);
        dataInMap.put("FolderPath", f_IN_FolderPath);
        dataInMap.put("List_NUMBEROFROWS", f_IN_List_NUMBEROFROWS);
        return dataInMap;
    }

    public Integer getF_OUT_List_NOOFROWS() {
        return f_OUT_List_NOOFROWS;
    }

    public void setF_OUT_List_NOOFROWS(Integer param) {
        f_OUT_List_NOOFROWS = param;
    }

    public VectorTable getF_OUT_List() {
        return f_OUT_List;
    }

    public void setF_OUT_List(VectorTable param) {
        f_OUT_List = param;
    }

    public Boolean isF_OUT_List_HASMOREPAGES() {
        return f_OUT_List_HASMOREPAGES;
    }

    public void setF_OUT_List_HASMOREPAGES(Boolean param) {
        f_OUT_List_HASMOREPAGES = param;
    }

    public Integer getF_OUT_List_TOTALPAGES() {
        return f_OUT_List_TOTALPAGES;
    }

    public void setF_OUT_List_TOTALPAGES(Integer param) {
        f_OUT_List_TOTALPAGES = param;
    }

    /**
     * Builds a new map on each call with the four outputs. By default List_NOOFROWS and
     * List_TOTALPAGES are zero, List_HASMOREPAGES is FALSE, and List is the empty table.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("List_NOOFROWS", f_OUT_List_NOOFROWS);
        dataOutMap.put("List", f_OUT_List);
        dataOutMap.put("List_HASMOREPAGES", f_OUT_List_HASMOREPAGES);
        dataOutMap.put("List_TOTALPAGES", f_OUT_List_TOTALPAGES);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Each call returns a new paging state bound to this step.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Returns null for any arguments.
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map map) {
        return null;
    }

    /**
     * A fixed identifier matching the class name without its Abstract prefix.
     */
    public String getResourceID() {
        return "UDDIBulkPublishingUtilityFatom";
    }

}
