/*
 * Holds the inputs and outputs of a pageable step that returns a permission list table, and leaves
 * the filtering itself to a subclass's process override. Callers set inputs through the setters,
 * the subclass fills the output fields, and getInDataMap and getOutDataMap expose both sides as
 * maps keyed by field name. Paging runs through one PagingHelper built for each instance, with a
 * new ActivityStepPagingState created on each request.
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

public abstract class AbstractFilterPermissionName implements IFilterPermissionName, IPagableActivityStep {

    /**
     * The environment argument is not read, so both constructors give the same defaults, all from
     * the field initializers.
     */
    public AbstractFilterPermissionName(BankFusionEnvironment env) {
    }

    public AbstractFilterPermissionName() {
    }

    /**
     * Rows per page default to 10 and the page number to 1. Both are boxed Integers, so a setter
     * can store null and getInDataMap passes that null through unchanged.
     */
    private Integer f_IN_permissionlist_NUMBEROFROWS = new Integer("10");
    private VectorTable f_IN_input = new VectorTable();
    private Integer f_IN_permissionlist_PAGENUMBER = new Integer("1");
    /**
     * The paging-support flag is a string and defaults to "N".
     */
    private String f_IN_permissionlist_PAGINGSUPPORT = "N";
    private VectorTable f_OUT_permissionlist = new VectorTable();
    /**
     * Outputs start at zero pages, zero rows and no more pages, so getOutDataMap describes an
     * empty result until process fills them.
     */
    private Integer f_OUT_permissionlist_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_permissionlist_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_permissionlist_HASMOREPAGES = Boolean.FALSE;

    private PagingHelper pagingHelper;

    {
        // This block runs after the field initializers above and before any constructor body. The
        // helper is therefore built with this step while subclass fields are still unset.
        pagingHelper = new PagingHelper(this);
    }


    /**
     * Empty here. A subclass must override it to fill the permission list and its paging counts,
     * or the outputs keep their defaults.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // Logic needs to be implemented here in the implementation class.
    }

    @Override
    public Integer getF_IN_permissionlist_NUMBEROFROWS() {
        return f_IN_permissionlist_NUMBEROFROWS;
    }

    @Override
    public void setF_IN_permissionlist_NUMBEROFROWS(Integer param) {
        this.f_IN_permissionlist_NUMBEROFROWS = param;
    }

    @Override
    public VectorTable getF_IN_input() {
        // Returns the stored table itself, so a caller's changes to it show up in later data maps.
        return f_IN_input;
    }

    @Override
    public void setF_IN_input(VectorTable param) {
        this.f_IN_input = param;
    }

    @Override
    public Integer getF_IN_permissionlist_PAGENUMBER() {
        return f_IN_permissionlist_PAGENUMBER;
    }

    @Override
    public void setF_IN_permissionlist_PAGENUMBER(Integer param) {
        this.f_IN_permissionlist_PAGENUMBER = param;
    }

    @Override
    public String getF_IN_permissionlist_PAGINGSUPPORT() {
        return f_IN_permissionlist_PAGINGSUPPORT;
    }

    @Override
    public void setF_IN_permissionlist_PAGINGSUPPORT(String param) {
        this.f_IN_permissionlist_PAGINGSUPPORT = param;
    }

    /**
     * Builds a new map on each call, with each key being the field name without its f_IN_ prefix.
     * The values are the same objects the fields hold, so the map copies references, not contents.
     */
    @Override
    public Map getInDataMap() {
        final Map dataInMap = new HashMap();
        dataInMap.put("permissionlist_NUMBEROFROWS",this.f_IN_permissionlist_NUMBEROFROWS);
        dataInMap.put("input",this.f_IN_input);
        dataInMap.put("permissionlist_PAGENUMBER",this.f_IN_permissionlist_PAGENUMBER);
        dataInMap.put("permissionlist_PAGINGSUPPORT",this.f_IN_permissionlist_PAGINGSUPPORT);
        return dataInMap;
    }

    @Override
    public VectorTable getF_OUT_permissionlist() {
        return f_OUT_permissionlist;
    }

    @Override
    public void setF_OUT_permissionlist(VectorTable param) {
        this.f_OUT_permissionlist = param;
    }

    @Override
    public Integer getF_OUT_permissionlist_TOTALPAGES() {
        return f_OUT_permissionlist_TOTALPAGES;
    }

    @Override
    public void setF_OUT_permissionlist_TOTALPAGES(Integer param) {
        this.f_OUT_permissionlist_TOTALPAGES = param;
    }

    @Override
    public Integer getF_OUT_permissionlist_NOOFROWS() {
        return f_OUT_permissionlist_NOOFROWS;
    }

    @Override
    public void setF_OUT_permissionlist_NOOFROWS(Integer param) {
        this.f_OUT_permissionlist_NOOFROWS = param;
    }

    @Override
    public Boolean isF_OUT_permissionlist_HASMOREPAGES() {
        return f_OUT_permissionlist_HASMOREPAGES;
    }

    @Override
    public void setF_OUT_permissionlist_HASMOREPAGES(Boolean param) {
        this.f_OUT_permissionlist_HASMOREPAGES = param;
    }

    /**
     * Holds the four output values under keys without the f_OUT_ prefix. A new map is built on
     * each call, so earlier maps do not pick up later setter calls.
     */
    @Override
    public Map getOutDataMap() {
        final Map dataOutMap = new HashMap();
        dataOutMap.put("permissionlist",this.f_OUT_permissionlist);
        dataOutMap.put("permissionlist_TOTALPAGES",this.f_OUT_permissionlist_TOTALPAGES);
        dataOutMap.put("permissionlist_NOOFROWS",this.f_OUT_permissionlist_NOOFROWS);
        dataOutMap.put("permissionlist_HASMOREPAGES",this.f_OUT_permissionlist_HASMOREPAGES);
        return dataOutMap;
    }

    @Override
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Each call returns a separate state bound to this step, and the step keeps no reference to
     * it.
     */
    @Override
    public ActivityStepPagingState createActivityStepPagingState() {
        final ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Returns null in this base class, so any result from paging state must come from a subclass
     * override.
     */
    @Override
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map dataMap) {
        return null;
    }

    /**
     * A fixed identifier that does not depend on any input.
     */
    @Override
    public String getResourceID() {
        return "FilterPermissionName";
    }
}
