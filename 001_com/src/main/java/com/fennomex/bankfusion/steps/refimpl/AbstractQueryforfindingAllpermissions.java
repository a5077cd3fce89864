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
 * This class is for plug-in step QueryforfindingAllpermissions. It holds the getters and setters for input and output
 * variables. Input variable : String F_IN_permissionname_input. Input variable : String F_IN_PermissionName_Output_PAGINGSUPPORT.
 * Output variable : VectorTable F_OUT_PermissionName_Output.
 */
public abstract class AbstractQueryforfindingAllpermissions implements
        com.fennomex.bankfusion.steps.refimpl.IQueryforfindingAllpermissions, IPagableActivityStep {

    // Constructor
    public AbstractQueryforfindingAllpermissions(BankFusionEnvironment env) {
        super();
    }

    // Constructor
    public AbstractQueryforfindingAllpermissions() {
        super();
    }

    // Input variables
    private String f_IN_PermissionName_Output_PAGINGSUPPORT = "N";

    /**
     * Default page size of ten rows per page, used until a caller sets another value.
     */
    private Integer f_IN_PermissionName_Output_NUMBEROFROWS = new Integer(10);

    private String f_IN_permissionname_input = "";

    /**
     * Pages count from 1, so the default asks for the first page.
     */
    private Integer f_IN_PermissionName_Output_PAGENUMBER = new Integer(1);

    // Output variables
    private Boolean f_OUT_PermissionName_Output_HASMOREPAGES = Boolean.FALSE;

    /**
     * Output paging values start at zero rows, zero pages and no further pages, with an empty
     * table, until something sets them.
     */
    private Integer f_OUT_PermissionName_Output_NOOFROWS = CommonConstants.INTEGER_ZERO;

    private Integer f_OUT_PermissionName_Output_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    private VectorTable f_OUT_PermissionName_Output = new VectorTable();

    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // / Empty Implementation for process method
    }

    // Getter method for input variable f_IN_PermissionName_Output_PAGINGSUPPORT.
    @Override
    public String getF_IN_PermissionName_Output_PAGINGSUPPORT() {
        return f_IN_PermissionName_Output_PAGINGSUPPORT;
    }

    // Setter method for input variable f_IN_PermissionName_Output_PAGINGSUPPORT.
    @Override
    public void setF_IN_PermissionName_Output_PAGINGSUPPORT(String param) {
        this.f_IN_PermissionName_Output_PAGINGSUPPORT = param;
    }

    // Getter method for input variable f_IN_PermissionName_Output_NUMBEROFROWS.
    @Override
    public Integer getF_IN_PermissionName_Output_NUMBEROFROWS() {
        return f_IN_PermissionName_Output_NUMBEROFROWS;
    }

    // Setter method for input variable f_IN_PermissionName_Output_NUMBEROFROWS.
    @Override
    public void setF_IN_PermissionName_Output_NUMBEROFROWS(Integer param) {
        // Nothing is checked here: a null page size is stored as is and passed on by getInDataMap.
        this.f_IN_PermissionName_Output_NUMBEROFROWS = param;
    }

    // Getter method for input variable f_IN_permissionname_input.
    @Override
    public String getF_IN_permissionname_input() {
        return f_IN_permissionname_input;
    }

    // Setter method for input variable f_IN_permissionname_input.
    @Override
    public void setF_IN_permissionname_input(String param) {
        this.f_IN_permissionname_input = param;
    }

    // Getter method for input variable f_IN_PermissionName_Output_PAGENUMBER.
    @Override
    public Integer getF_IN_PermissionName_Output_PAGENUMBER() {
        return f_IN_PermissionName_Output_PAGENUMBER;
    }

    // Setter method for input variable f_IN_PermissionName_Output_PAGENUMBER.
    @Override
    public void setF_IN_PermissionName_Output_PAGENUMBER(Integer param) {
        this.f_IN_PermissionName_Output_PAGENUMBER = param;
    }

    /**
     * Builds a new map on each call, keyed by the variable name without its f_IN_ prefix. The map
     * holds the values current at the call, so a later setter call does not change a map already
     * returned.
     */
    @Override
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("PermissionName_Output_PAGINGSUPPORT", f_IN_PermissionName_Output_PAGINGSUPPORT);
        dataInMap.put("PermissionName_Output_NUMBEROFROWS", f_IN_PermissionName_Output_NUMBEROFROWS);
        dataInMap.put("permissionname_input", f_IN_permissionname_input);
        dataInMap.put("PermissionName_Output_PAGENUMBER", f_IN_PermissionName_Output_PAGENUMBER);
        return dataInMap;
    }

    // Getter method for output variable f_OUT_PermissionName_Output_HASMOREPAGES.
    @Override
    public Boolean isF_OUT_PermissionName_Output_HASMOREPAGES() {
        return f_OUT_PermissionName_Output_HASMOREPAGES;
    }

    // Setter method for output variable f_OUT_PermissionName_Output_HASMOREPAGES.
    @Override
    public void setF_OUT_PermissionName_Output_HASMOREPAGES(Boolean param) {
        this.f_OUT_PermissionName_Output_HASMOREPAGES = param;
    }

    // Getter method for output variable f_OUT_PermissionName_Output_NOOFROWS.
    @Override
    public Integer getF_OUT_PermissionName_Output_NOOFROWS() {
        return f_OUT_PermissionName_Output_NOOFROWS;
    }

    // Setter method for output variable f_OUT_PermissionName_Output_NOOFROWS.
    @Override
    public void setF_OUT_PermissionName_Output_NOOFROWS(Integer param) {
        this.f_OUT_PermissionName_Output_NOOFROWS = param;
    }

    // Getter method for output variable f_OUT_PermissionName_Output_TOTALPAGES.
    @Override
    public Integer getF_OUT_PermissionName_Output_TOTALPAGES() {
        return f_OUT_PermissionName_Output_TOTALPAGES;
    }

    // Setter method for output variable f_OUT_PermissionName_Output_TOTALPAGES.
    @Override
    public void setF_OUT_PermissionName_Output_TOTALPAGES(Integer param) {
        this.f_OUT_PermissionName_Output_TOTALPAGES = param;
    }

    // Getter method for output variable f_OUT_PermissionName_Output.
    @Override
    public VectorTable getF_OUT_PermissionName_Output() {
        return f_OUT_PermissionName_Output;
    }

    // Setter method for output variable f_OUT_PermissionName_Output.
    @Override
    public void setF_OUT_PermissionName_Output(VectorTable param) {
        this.f_OUT_PermissionName_Output = param;
    }

    /**
     * Same key scheme as getInDataMap, without the f_OUT_ prefix. The table is put by reference,
     * so rows added to it later show through a map already returned, but replacing it with
     * setF_OUT_PermissionName_Output does not.
     */
    @Override
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("PermissionName_Output_HASMOREPAGES", f_OUT_PermissionName_Output_HASMOREPAGES);
        dataOutMap.put("PermissionName_Output_NOOFROWS", f_OUT_PermissionName_Output_NOOFROWS);
        dataOutMap.put("PermissionName_Output_TOTALPAGES", f_OUT_PermissionName_Output_TOTALPAGES);
        dataOutMap.put("PermissionName_Output", f_OUT_PermissionName_Output);
        return dataOutMap;
    }

    /**
     * As a field initializer, the helper is made once per step and receives this step before any
     * constructor body, including a subclass's, has run.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    @Override
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Creates the paging state for this step.
     * 
     * @return the new paging state
     */
    @Override
    public ActivityStepPagingState createActivityStepPagingState() {
        // Makes a fresh state object on every call; nothing is cached on the step.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;

    }

    /**
     * This base version ignores its arguments and returns null on every call.
     */
    @Override
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map map) {
        return null;
    }

    @Override
    public String getResourceID() {
        // Fixed identifier, the same for every instance of this step.
        return "QueryforfindingAllpermissions";
    }

}
