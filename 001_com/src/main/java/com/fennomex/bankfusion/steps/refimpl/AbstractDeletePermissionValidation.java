/*
 * Holds the inputs and outputs of a pageable step over a list of permission names; its process
 * body is empty. The inputs are the list plus paging controls that default to paging support N, 10
 * rows and page 1. The outputs are a result VectorTable with its row count, more-pages flag and
 * total page count. Both constructors set the same starting outputs and build a PagingHelper bound
 * to this instance, which getPagingHelper returns. createActivityStepPagingState,
 * processPagingState and getResourceID supply the paging state, its optional extra data and the
 * resource name for the IPagableActivityStep side.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PermissionNames;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.utils.Utils;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractDeletePermissionValidation implements IDeletePermissionValidation, IPagableActivityStep {

    public AbstractDeletePermissionValidation(BankFusionEnvironment env) {

        // f_IN_PermListtoDelete is already built by its field initializer when this body runs, so
        // one entry from an empty string can be added at index 0; the env argument is not read.
        f_IN_PermListtoDelete.addPermissionName(0, Utils.getSTRINGValue(""));
        f_OUT_PermListTODelete_NOOFROWS = CommonConstants.INTEGER_ZERO;
        f_OUT_PermListTODelete_HASMOREPAGES = Boolean.FALSE;
        f_OUT_PermListTODelete_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        f_OUT_PermListTODelete = new VectorTable();
        // The helper receives a reference to this step, and no setter exists for pagingHelper, so
        // this is the instance getPagingHelper returns for the life of the step.
        pagingHelper = new PagingHelper(this);
    }

    public AbstractDeletePermissionValidation() {

        f_IN_PermListtoDelete.addPermissionName(0, Utils.getSTRINGValue(""));
        f_OUT_PermListTODelete_NOOFROWS = CommonConstants.INTEGER_ZERO;
        f_OUT_PermListTODelete_HASMOREPAGES = Boolean.FALSE;
        f_OUT_PermListTODelete_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        f_OUT_PermListTODelete = new VectorTable();
        pagingHelper = new PagingHelper(this);
    }

    /**
     * Field(s) which represent my inputs and outputs
     */
    private String f_IN_PermListTODelete_PAGINGSUPPORT = "N";
    /**
     * Rows per page and page number default to 10 and 1; the setters accept any Integer, including
     * null, with no checks.
     */
    private Integer f_IN_PermListTODelete_NUMBEROFROWS = new Integer(10);
    private Integer f_IN_PermListTODelete_PAGENUMBER = new Integer(1);
    private PermissionNames f_IN_PermListtoDelete = new PermissionNames();
    /**
     * The four output fields have no initializer, and the constructors give them zero, false, zero
     * and an empty table.
     */
    private Integer f_OUT_PermListTODelete_NOOFROWS;
    private Boolean f_OUT_PermListTODelete_HASMOREPAGES;
    private Integer f_OUT_PermListTODelete_TOTALPAGES;
    private VectorTable f_OUT_PermListTODelete;
    private PagingHelper pagingHelper;

    public void process(BankFusionEnvironment env) throws BankFusionException {

    }

    public String getF_IN_PermListTODelete_PAGINGSUPPORT() {

        return this.f_IN_PermListTODelete_PAGINGSUPPORT;
    }

    public void setF_IN_PermListTODelete_PAGINGSUPPORT(String param) {

        this.f_IN_PermListTODelete_PAGINGSUPPORT = param;
    }

    public Integer getF_IN_PermListTODelete_NUMBEROFROWS() {

        return this.f_IN_PermListTODelete_NUMBEROFROWS;
    }

    public void setF_IN_PermListTODelete_NUMBEROFROWS(Integer param) {

        this.f_IN_PermListTODelete_NUMBEROFROWS = param;
    }

    public Integer getF_IN_PermListTODelete_PAGENUMBER() {

        return this.f_IN_PermListTODelete_PAGENUMBER;
    }

    public void setF_IN_PermListTODelete_PAGENUMBER(Integer param) {

        this.f_IN_PermListTODelete_PAGENUMBER = param;
    }

    public PermissionNames getF_IN_PermListtoDelete() {

        return this.f_IN_PermListtoDelete;
    }

    public void setF_IN_PermListtoDelete(PermissionNames param) {

        this.f_IN_PermListtoDelete = param;
    }

    /**
     * Get the value of the inputs as a HashMap of data, key being the name of the input
     */
    public Map getInDataMap() {

        HashMap dataInMap = new HashMap();
        // The paging keys use the PermListTODelete spelling while the list itself goes under
        // PermListtoDelete; HashMap keys are case-sensitive, so callers must use each spelling
        // exactly.
        dataInMap.put("PermListTODelete_PAGINGSUPPORT", this.f_IN_PermListTODelete_PAGINGSUPPORT);
        dataInMap.put("PermListTODelete_NUMBEROFROWS", this.f_IN_PermListTODelete_NUMBEROFROWS);
        dataInMap.put("PermListTODelete_PAGENUMBER", this.f_IN_PermListTODelete_PAGENUMBER);
        dataInMap.put("PermListtoDelete", this.f_IN_PermListtoDelete);
        return dataInMap;
    }

    public Integer getF_OUT_PermListTODelete_NOOFROWS() {

        return this.f_OUT_PermListTODelete_NOOFROWS;
    }

    public void setF_OUT_PermListTODelete_NOOFROWS(Integer param) {

        this.f_OUT_PermListTODelete_NOOFROWS = param;
    }

    public Boolean isF_OUT_PermListTODelete_HASMOREPAGES() {

        return this.f_OUT_PermListTODelete_HASMOREPAGES;
    }

    public void setF_OUT_PermListTODelete_HASMOREPAGES(Boolean param) {

        this.f_OUT_PermListTODelete_HASMOREPAGES = param;
    }

    public Integer getF_OUT_PermListTODelete_TOTALPAGES() {

        return this.f_OUT_PermListTODelete_TOTALPAGES;
    }

    public void setF_OUT_PermListTODelete_TOTALPAGES(Integer param) {

        this.f_OUT_PermListTODelete_TOTALPAGES = param;
    }

    public VectorTable getF_OUT_PermListTODelete() {

        return this.f_OUT_PermListTODelete;
    }

    public void setF_OUT_PermListTODelete(VectorTable param) {

        this.f_OUT_PermListTODelete = param;
    }

    /**
     * Get the value of the outputs as a HashMap of data, key being the name of the output
     */
    public Map getOutDataMap() {

        HashMap dataOutMap = new HashMap();
        // The output keys are the field names without the f_OUT_ prefix, and a fresh map is built
        // from the current values on each call.
        dataOutMap.put("PermListTODelete_NOOFROWS", this.f_OUT_PermListTODelete_NOOFROWS);
        dataOutMap.put("PermListTODelete_HASMOREPAGES", this.f_OUT_PermListTODelete_HASMOREPAGES);
        dataOutMap.put("PermListTODelete_TOTALPAGES", this.f_OUT_PermListTODelete_TOTALPAGES);
        dataOutMap.put("PermListTODelete", this.f_OUT_PermListTODelete);
        return dataOutMap;
    }

    /**
     * The paging helper instance used to implement paging/buffering in step
     */
    public PagingHelper getPagingHelper() {

        return this.pagingHelper;
    }

    /**
     * Create the step state that will hold all paging step information
     */
    public ActivityStepPagingState createActivityStepPagingState() {

        // Each call returns a new state object built around this step; the step caches no state.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Returns additional, optional data for the paging state; none by default
     */
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map params) {

        // Default return value is null
        return null;
    }

    /**
     * Returns the resource ID for this paging step
     */
    public String getResourceID() {

        // Every instance returns the same fixed name, whatever its inputs.
        return "DeletePermissionValidation";
    }
}
