/*
 * Holds the named inputs and outputs of a pageable activity step that returns a single entitlement
 * list. The inputs are the list's page number, paging support flag and rows per page, defaulted at
 * declaration to 1, "N" and 10, plus an EntitlementInput whose five filter strings the
 * constructors set to empty. The outputs, defaulted to an empty VectorTable, FALSE, and zero rows
 * and pages, are read back by name through getOutDataMap, as the inputs are through getInDataMap.
 * process does nothing and processPagingState returns null at this level.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;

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
 * Abstract and pageable like the branch-list step, but with a single list, and with its paging
 * inputs defaulted in field initializers rather than in the constructors.
 */
public abstract class AbstractGetEntilementDataList implements IGetEntilementDataList,IPagableActivityStep {

    /**
     * Constructor
     */
    public AbstractGetEntilementDataList(BankFusionEnvironment env){
        // f_IN_EntitlementIn already exists because its field initializer runs before this body.
        // The env argument is never read, and the body repeats the no-argument constructor, so
        // edits to the defaults must go into both.
        f_IN_EntitlementIn.setZONE("");
        f_IN_EntitlementIn.setEntitlementType("");
        f_IN_EntitlementIn.setPermissionName("");
        f_IN_EntitlementIn.setUserName("");
        f_IN_EntitlementIn.setGroupName("");
        // Output defaults describe an empty result, so getOutDataMap holds no null values before
        // results are set.
        f_OUT_EntilementList = new VectorTable();
        f_OUT_EntilementList_HASMOREPAGES = Boolean.FALSE;
        f_OUT_EntilementList_NOOFROWS = CommonConstants.INTEGER_ZERO;
        f_OUT_EntilementList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        // Made after all fields have their defaults; the helper receives this before any subclass
        // constructor body has run.
        pagingHelper = new PagingHelper(this);
    }

    /**
     * Default constructor
     */
    public AbstractGetEntilementDataList() {
        f_IN_EntitlementIn.setZONE("");
        f_IN_EntitlementIn.setEntitlementType("");
        f_IN_EntitlementIn.setPermissionName("");
        f_IN_EntitlementIn.setUserName("");
        f_IN_EntitlementIn.setGroupName("");
        f_OUT_EntilementList = new VectorTable();
        f_OUT_EntilementList_HASMOREPAGES = Boolean.FALSE;
        f_OUT_EntilementList_NOOFROWS = CommonConstants.INTEGER_ZERO;
        f_OUT_EntilementList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        pagingHelper = new PagingHelper(this);
    }

    /**
     * Empty, so an instance that does not override it leaves every output at its default.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * These three paging inputs come from initializers, so both constructors get page 1, flag "N"
     * and 10 rows without repeating those lines.
     */
    private Integer f_IN_EntilementList_PAGENUMBER = new Integer(1);

    private String f_IN_EntilementList_PAGINGSUPPORT = "N";

    private Integer f_IN_EntilementList_NUMBEROFROWS = new Integer(10);

    private EntitlementInput f_IN_EntitlementIn = new EntitlementInput();

    private VectorTable f_OUT_EntilementList;

    private Boolean f_OUT_EntilementList_HASMOREPAGES;

    private Integer f_OUT_EntilementList_NOOFROWS;

    private Integer f_OUT_EntilementList_TOTALPAGES;

    private PagingHelper pagingHelper;

    /**
     * Getter method for EntilementList_PAGENUMBER.
     * 
     * @return EntilementList_PAGENUMBER
     */
    @Override
    public Integer getF_IN_EntilementList_PAGENUMBER() {
        return f_IN_EntilementList_PAGENUMBER;
    }

    /**
     * Setter method for EntilementList_PAGENUMBER.
     * 
     * @param param
     */
    @Override
    public void setF_IN_EntilementList_PAGENUMBER(Integer param) {
        // Stored as given: a null, zero or negative page number is not rejected here.
        this.f_IN_EntilementList_PAGENUMBER = param;
    }

    /**
     * Getter method for EntilementList_PAGINGSUPPORT.
     * 
     * @return EntilementList_PAGINGSUPPORT
     */
    @Override
    public String getF_IN_EntilementList_PAGINGSUPPORT() {
        return f_IN_EntilementList_PAGINGSUPPORT;
    }

    /**
     * Setter method for EntilementList_PAGINGSUPPORT.
     * 
     * @param param
     */
    @Override
    public void setF_IN_EntilementList_PAGINGSUPPORT(String param) {
        this.f_IN_EntilementList_PAGINGSUPPORT = param;
    }

    /**
     * Getter method for EntilementList_NUMBEROFROWS.
     * 
     * @return EntilementList_NUMBEROFROWS
     */
    @Override
    public Integer getF_IN_EntilementList_NUMBEROFROWS() {
        return f_IN_EntilementList_NUMBEROFROWS;
    }

    /**
     * Setter method for EntilementList_NUMBEROFROWS.
     * 
     * @param param
     */
    @Override
    public void setF_IN_EntilementList_NUMBEROFROWS(Integer param) {
        this.f_IN_EntilementList_NUMBEROFROWS = param;
    }

    /**
     * Getter method for EntitlementIn.
     * 
     * @return EntitlementIn
     */
    @Override
    public EntitlementInput getF_IN_EntitlementIn() {
        return f_IN_EntitlementIn;
    }

    /**
     * Setter method for EntitlementIn.
     * 
     * @param param
     */
    @Override
    public void setF_IN_EntitlementIn(EntitlementInput param) {
        // Replaces the object whose filters the constructors emptied; null is accepted and then
        // appears as the EntitlementIn value in getInDataMap.
        this.f_IN_EntitlementIn = param;
    }

    /**
     * Method to get the inDataMap which holds the input values against their names.
     * 
     * @return the input data map
     */
    @Override
    public Map getInDataMap() {
        // A new HashMap on each call with four entries keyed by field name minus f_IN_. The values
        // are the field objects themselves, so mutating EntitlementIn through the map changes this
        // step's input.
        Map dataInMap = new HashMap();
      dataInMap.put("EntilementList_PAGENUMBER", f_IN_EntilementList_PAGENUMBER);
      dataInMap.put("EntilementList_PAGINGSUPPORT", f_IN_EntilementList_PAGINGSUPPORT);
      dataInMap.put("EntilementList_NUMBEROFROWS", f_IN_EntilementList_NUMBEROFROWS);
      dataInMap.put("EntitlementIn", f_IN_EntitlementIn);
        return dataInMap;
    }

    /**
     * Getter method for EntilementList.
     * 
     * @return EntilementList
     */
    @Override
    public VectorTable getF_OUT_EntilementList() {
        return f_OUT_EntilementList;
    }

    /**
     * Setter method for EntilementList.
     * 
     * @param param
     */
    @Override
    public void setF_OUT_EntilementList(VectorTable param) {
        this.f_OUT_EntilementList = param;
    }

    /**
     * Getter method for EntilementList_HASMOREPAGES.
     * 
     * @return EntilementList_HASMOREPAGES
     */
    @Override
    public Boolean isF_OUT_EntilementList_HASMOREPAGES() {
        // Null only after a caller stored null through the setter; unboxing it then throws
        // NullPointerException.
        return f_OUT_EntilementList_HASMOREPAGES;
    }

    /**
     * Setter method for EntilementList_HASMOREPAGES.
     * 
     * @param param
     */
    @Override
    public void setF_OUT_EntilementList_HASMOREPAGES(Boolean param) {
        this.f_OUT_EntilementList_HASMOREPAGES = param;
    }

    /**
     * Getter method for EntilementList_NOOFROWS.
     * 
     * @return EntilementList_NOOFROWS
     */
    @Override
    public Integer getF_OUT_EntilementList_NOOFROWS() {
        return f_OUT_EntilementList_NOOFROWS;
    }

    /**
     * Setter method for EntilementList_NOOFROWS.
     * 
     * @param param
     */
    @Override
    public void setF_OUT_EntilementList_NOOFROWS(Integer param) {
        this.f_OUT_EntilementList_NOOFROWS = param;
    }

    /**
     * Getter method for EntilementList_TOTALPAGES.
     * 
     * @return EntilementList_TOTALPAGES
     */
    @Override
    public Integer getF_OUT_EntilementList_TOTALPAGES() {
        return f_OUT_EntilementList_TOTALPAGES;
    }

    /**
     * Setter method for EntilementList_TOTALPAGES.
     * 
     * @param param
     */
    @Override
    public void setF_OUT_EntilementList_TOTALPAGES(Integer param) {
        this.f_OUT_EntilementList_TOTALPAGES = param;
    }

    /**
     * Method to get the out_Data_Map which holds the output values against their names.
     * 
     * @return the output data map
     */
    @Override
    public Map getOutDataMap() {
        // Four outputs keyed by field name minus f_OUT_; the VectorTable is the field itself, not
        // a copy.
        Map dataOutMap = new HashMap();
      dataOutMap.put("EntilementList", f_OUT_EntilementList);
      dataOutMap.put("EntilementList_HASMOREPAGES", f_OUT_EntilementList_HASMOREPAGES);
      dataOutMap.put("EntilementList_NOOFROWS", f_OUT_EntilementList_NOOFROWS);
      dataOutMap.put("EntilementList_TOTALPAGES", f_OUT_EntilementList_TOTALPAGES);
        return dataOutMap;
    }

    @Override
    public PagingHelper getPagingHelper() {
        // No setter exists, so this is always the helper created in the constructor.
        return pagingHelper;
    }

    @Override
    public ActivityStepPagingState createActivityStepPagingState() {
        // A new state object bound to this step on every call.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    @Override
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map inputMap) {
        // Returns null and reads none of its arguments.
        return null;
    }

    @Override
    public String getResourceID() {
        // Fixed identifier equal to the class name without its Abstract prefix.
        return "GetEntilementDataList";
    }
}
