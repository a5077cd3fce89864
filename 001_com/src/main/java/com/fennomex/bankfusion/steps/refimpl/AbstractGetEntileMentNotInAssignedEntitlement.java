/*
 * Holds the named inputs and outputs of a pageable activity step that pairs an entitlement query
 * with two branch lists, one assigned and one available. Both constructors give every field a
 * default: one placeholder branch entry, an EntitlementInput whose five strings are empty, page 1
 * with 10 rows and paging support "N" for each list, and zero counts, FALSE flags and empty
 * VectorTables for the results. Callers change values through the setters and read them back as
 * name-keyed maps from getInDataMap and getOutDataMap. Paging goes through the PagingHelper built
 * over this instance. process does nothing and processPagingState returns null at this level.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.EntitlementInput;
import bf.com.oblatro.bankfusion.attributes.EntitlementValue;
import bf.com.oblatro.bankfusion.attributes.EntitlementValueList;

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

/**
 * Abstract, so it is only ever instantiated through a subclass; implementing IPagableActivityStep
 * is why it exposes a PagingHelper, a paging state factory and a resource identifier alongside the
 * plain getters and setters.
 */
public abstract class AbstractGetEntileMentNotInAssignedEntitlement implements IGetEntileMentNotInAssignedEntitlement,
    IPagableActivityStep {

    /**
     * Constructor
     */
    public AbstractGetEntileMentNotInAssignedEntitlement(BankFusionEnvironment env){
        // The env argument is never read, and this body matches the no-argument constructor line
        // for line, so any change to a default has to be made in both constructors or the two ways
        // of building the step will start from different states.
        EntitlementValue entitlementValue = new EntitlementValue();
        // One placeholder entry with an empty description and an empty value, so the input list
        // starts with exactly one row rather than none.
        entitlementValue.setDESCRIPTION(Utils.getSTRINGValue(""));
        entitlementValue.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));
        // f_IN_BranchList is non-null here only because its field initializer runs before the
        // constructor body; moving that initializer into the constructor below this line would
        // make this call fail. The entry goes in at index 0 of the still empty list.
        f_IN_BranchList.addEntitlementValueList(0, entitlementValue);
        // A fresh EntitlementInput with all five filters set to empty strings, so getInDataMap
        // never holds a null entInput unless a caller later stores one through the setter.
        f_IN_entInput = new EntitlementInput();
        f_IN_entInput.setZONE("");
        f_IN_entInput.setEntitlementType("");
        f_IN_entInput.setPermissionName("");
        f_IN_entInput.setUserName("");
        f_IN_entInput.setGroupName("");
        // Paging defaults, identical for both lists: start on page 1, show 10 rows per page, and
        // paging support "N".
        f_IN_AssignedBranchList_PAGENUMBER = new Integer(1);
        f_IN_AvailableBranchList_PAGENUMBER = new Integer(1);
        f_IN_AssignedBranchList_PAGINGSUPPORT = "N";
        f_IN_AvailableBranchList_NUMBEROFROWS = new Integer(10);
        f_IN_AssignedBranchList_NUMBEROFROWS = new Integer(10);
        f_IN_AvailableBranchList_PAGINGSUPPORT = "N";
        // Result defaults describe an empty outcome for both lists: zero total pages and rows, no
        // further pages, and empty tables. getOutDataMap therefore returns no null values before
        // any result is set.
        f_OUT_AvailableBranchList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        f_OUT_AssignedBranchList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        f_OUT_AvailableBranchList_HASMOREPAGES = Boolean.FALSE;
        f_OUT_AssignedBranchList = new VectorTable();
        f_OUT_AvailableBranchList_NOOFROWS = CommonConstants.INTEGER_ZERO;
        f_OUT_AssignedBranchList_HASMOREPAGES = Boolean.FALSE;
        f_OUT_AvailableBranchList = new VectorTable();
        f_OUT_AssignedBranchList_NOOFROWS = CommonConstants.INTEGER_ZERO;
        // Created last, once every field above holds its default; the helper is handed this before
        // any subclass constructor body has run, so subclass fields are still unset at that
        // moment.
        pagingHelper = new PagingHelper(this);
    }

    /**
     * Default constructor
     */
    public AbstractGetEntileMentNotInAssignedEntitlement() {
        // Same defaults as the constructor that takes env, in the same order; keep the two in step
        // when editing either.
        EntitlementValue entitlementValue = new EntitlementValue();
        entitlementValue.setDESCRIPTION(Utils.getSTRINGValue(""));
        entitlementValue.setENTITLEMENTVALUE(Utils.getSTRINGValue(""));
        f_IN_BranchList.addEntitlementValueList(0, entitlementValue);
        f_IN_entInput = new EntitlementInput();
        f_IN_entInput.setZONE("");
        f_IN_entInput.setEntitlementType("");
        f_IN_entInput.setPermissionName("");
        f_IN_entInput.setUserName("");
        f_IN_entInput.setGroupName("");
        f_IN_AssignedBranchList_PAGENUMBER = new Integer(1);
        f_IN_AvailableBranchList_PAGENUMBER = new Integer(1);
        f_IN_AssignedBranchList_PAGINGSUPPORT = "N";
        f_IN_AvailableBranchList_NUMBEROFROWS = new Integer(10);
        f_IN_AssignedBranchList_NUMBEROFROWS = new Integer(10);
        f_IN_AvailableBranchList_PAGINGSUPPORT = "N";
        f_OUT_AvailableBranchList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        f_OUT_AssignedBranchList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        f_OUT_AvailableBranchList_HASMOREPAGES = Boolean.FALSE;
        f_OUT_AssignedBranchList = new VectorTable();
        f_OUT_AvailableBranchList_NOOFROWS = CommonConstants.INTEGER_ZERO;
        f_OUT_AssignedBranchList_HASMOREPAGES = Boolean.FALSE;
        f_OUT_AvailableBranchList = new VectorTable();
        f_OUT_AssignedBranchList_NOOFROWS = CommonConstants.INTEGER_ZERO;
        pagingHelper = new PagingHelper(this);
    }

    /**
     * Does nothing here, so calling it on an instance that does not override it leaves every
     * output at its constructor default and raises no BankFusionException.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * The only input set at its declaration; the constructors depend on this because they add the
     * placeholder entry to it before any other work.
     */
    private EntitlementValueList f_IN_BranchList = new EntitlementValueList();

    private EntitlementInput f_IN_entInput;

    private Integer f_IN_AssignedBranchList_PAGENUMBER;

    private Integer f_IN_AvailableBranchList_PAGENUMBER;

    /**
     * Paging flags are plain strings; the constructors set "N" for both lists and nothing in this
     * class checks for other values.
     */
    private String f_IN_AssignedBranchList_PAGINGSUPPORT;

    private Integer f_IN_AvailableBranchList_NUMBEROFROWS;

    private Integer f_IN_AssignedBranchList_NUMBEROFROWS;

    private String f_IN_AvailableBranchList_PAGINGSUPPORT;

    /**
     * Outputs come in two matching groups, one per list: a VectorTable of rows plus its total
     * pages, number of rows and more-pages flag.
     */
    private Integer f_OUT_AvailableBranchList_TOTALPAGES;

    private Integer f_OUT_AssignedBranchList_TOTALPAGES;

    private Boolean f_OUT_AvailableBranchList_HASMOREPAGES;

    private VectorTable f_OUT_AssignedBranchList;

    private Integer f_OUT_AvailableBranchList_NOOFROWS;

    private Boolean f_OUT_AssignedBranchList_HASMOREPAGES;

    private VectorTable f_OUT_AvailableBranchList;

    private Integer f_OUT_AssignedBranchList_NOOFROWS;

    /**
     * Built once per instance around this object and never replaced, since no setter exists for
     * it.
     */
    private PagingHelper pagingHelper;

    /**
     * Getter method for BranchList.
     * 
     * @return BranchList
     */
    @Override
    public EntitlementValueList getF_IN_BranchList() {
        return f_IN_BranchList;
    }

    /**
     * Setter method for BranchList.
     * 
     * @param param
     */
    @Override
    public void setF_IN_BranchList(EntitlementValueList param) {
        // Replaces the whole list, including the placeholder entry the constructors added; null is
        // accepted and then appears as the BranchList value in getInDataMap.
        this.f_IN_BranchList = param;
    }

    /**
     * Getter method for entInput.
     * 
     * @return entInput
     */
    @Override
    public EntitlementInput getF_IN_entInput() {
        return f_IN_entInput;
    }

    /**
     * Setter method for entInput.
     * 
     * @param param
     */
    @Override
    public void setF_IN_entInput(EntitlementInput param) {
        // Replacing the input discards the empty-string defaults set in the constructors; no null
        // check is made.
        this.f_IN_entInput = param;
    }

    /**
     * Getter method for AssignedBranchList_PAGENUMBER.
     * 
     * @return AssignedBranchList_PAGENUMBER
     */
    @Override
    public Integer getF_IN_AssignedBranchList_PAGENUMBER() {
        return f_IN_AssignedBranchList_PAGENUMBER;
    }

    /**
     * Setter method for AssignedBranchList_PAGENUMBER.
     * 
     * @param param
     */
    @Override
    public void setF_IN_AssignedBranchList_PAGENUMBER(Integer param) {
        this.f_IN_AssignedBranchList_PAGENUMBER = param;
    }

    /**
     * Getter method for AvailableBranchList_PAGENUMBER.
     * 
     * @return AvailableBranchList_PAGENUMBER
     */
    @Override
    public Integer getF_IN_AvailableBranchList_PAGENUMBER() {
        return f_IN_AvailableBranchList_PAGENUMBER;
    }

    /**
     * Setter method for AvailableBranchList_PAGENUMBER.
     * 
     * @param param
     */
    @Override
    public void setF_IN_AvailableBranchList_PAGENUMBER(Integer param) {
        this.f_IN_AvailableBranchList_PAGENUMBER = param;
    }

    /**
     * Getter method for AssignedBranchList_PAGINGSUPPORT.
     * 
     * @return AssignedBranchList_PAGINGSUPPORT
     */
    @Override
    public String getF_IN_AssignedBranchList_PAGINGSUPPORT() {
        return f_IN_AssignedBranchList_PAGINGSUPPORT;
    }

    /**
     * Setter method for AssignedBranchList_PAGINGSUPPORT.
     * 
     * @param param
     */
    @Override
    public void setF_IN_AssignedBranchList_PAGINGSUPPORT(String param) {
        this.f_IN_AssignedBranchList_PAGINGSUPPORT = param;
    }

    /**
     * Getter method for AvailableBranchList_NUMBEROFROWS.
     * 
     * @return AvailableBranchList_NUMBEROFROWS
     */
    @Override
    public Integer getF_IN_AvailableBranchList_NUMBEROFROWS() {
        return f_IN_AvailableBranchList_NUMBEROFROWS;
    }

    /**
     * Setter method for AvailableBranchList_NUMBEROFROWS.
     * 
     * @param param
     */
    @Override
    public void setF_IN_AvailableBranchList_NUMBEROFROWS(Integer param) {
        // No range check: a zero or negative row count is stored exactly as given.
        this.f_IN_AvailableBranchList_NUMBEROFROWS = param;
    }

    /**
     * Getter method for AssignedBranchList_NUMBEROFROWS.
     * 
     * @return AssignedBranchList_NUMBEROFROWS
     */
    @Override
    public Integer getF_IN_AssignedBranchList_NUMBEROFROWS() {
        return f_IN_AssignedBranchList_NUMBEROFROWS;
    }

    /**
     * Setter method for AssignedBranchList_NUMBEROFROWS.
     * 
     * @param param
     */
    @Override
    public void setF_IN_AssignedBranchList_NUMBEROFROWS(Integer param) {
        this.f_IN_AssignedBranchList_NUMBEROFROWS = param;
    }

    /**
     * Getter method for AvailableBranchList_PAGINGSUPPORT.
     * 
     * @return AvailableBranchList_PAGINGSUPPORT
     */
    @Override
    public String getF_IN_AvailableBranchList_PAGINGSUPPORT() {
        return f_IN_AvailableBranchList_PAGINGSUPPORT;
    }

    /**
     * Setter method for AvailableBranchList_PAGINGSUPPORT.
     * 
     * @param param
     */
    @Override
    public void setF_IN_AvailableBranchList_PAGINGSUPPORT(String param) {
        this.f_IN_AvailableBranchList_PAGINGSUPPORT = param;
    }

    /**
     * Method to get the inDataMap which holds the input values against their names.
     * 
     * @return the input data map
     */
    @Override
    public Map getInDataMap() {
        // A new HashMap is built on every call, so putting into or removing from the returned map
        // never reaches the fields. The values are the field objects themselves, though, so
        // mutating BranchList or entInput through the map does change this step's input.
        Map dataInMap = new HashMap();
      // Each key is the field name with the f_IN_ prefix removed, giving eight entries, one per
      // input field; a null field still gets its key, mapped to null.
      dataInMap.put("BranchList", f_IN_BranchList);
      dataInMap.put("entInput", f_IN_entInput);
      dataInMap.put("AssignedBranchList_PAGENUMBER", f_IN_AssignedBranchList_PAGENUMBER);
      dataInMap.put("AvailableBranchList_PAGENUMBER", f_IN_AvailableBranchList_PAGENUMBER);
      dataInMap.put("AssignedBranchList_PAGINGSUPPORT", f_IN_AssignedBranchList_PAGINGSUPPORT);
      dataInMap.put("AvailableBranchList_NUMBEROFROWS", f_IN_AvailableBranchList_NUMBEROFROWS);
      dataInMap.put("AssignedBranchList_NUMBEROFROWS", f_IN_AssignedBranchList_NUMBEROFROWS);
      dataInMap.put("AvailableBranchList_PAGINGSUPPORT", f_IN_AvailableBranchList_PAGINGSUPPORT);
        return dataInMap;
    }

    /**
     * Getter method for AvailableBranchList_TOTALPAGES.
     * 
     * @return AvailableBranchList_TOTALPAGES
     */
    @Override
    public Integer getF_OUT_AvailableBranchList_TOTALPAGES() {
        return f_OUT_AvailableBranchList_TOTALPAGES;
    }

    /**
     * Setter method for AvailableBranchList_TOTALPAGES.
     * 
     * @param param
     */
    @Override
    public void setF_OUT_AvailableBranchList_TOTALPAGES(Integer param) {
        this.f_OUT_AvailableBranchList_TOTALPAGES = param;
    }

    /**
     * Getter method for AssignedBranchList_TOTALPAGES.
     * 
     * @return AssignedBranchList_TOTALPAGES
     */
    @Override
    public Integer getF_OUT_AssignedBranchList_TOTALPAGES() {
        return f_OUT_AssignedBranchList_TOTALPAGES;
    }

    /**
     * Setter method for AssignedBranchList_TOTALPAGES.
     * 
     * @param param
     */
    @Override
    public void setF_OUT_AssignedBranchList_TOTALPAGES(Integer param) {
        this.f_OUT_AssignedBranchList_TOTALPAGES = param;
    }

    /**
     * Getter method for AvailableBranchList_HASMOREPAGES.
     * 
     * @return AvailableBranchList_HASMOREPAGES
     */
    @Override
    public Boolean isF_OUT_AvailableBranchList_HASMOREPAGES() {
        // Returns the Boolean object itself, which is null only after a caller stored null through
        // the setter; code that unboxes it would then throw NullPointerException.
        return f_OUT_AvailableBranchList_HASMOREPAGES;
    }

    /**
     * Setter method for AvailableBranchList_HASMOREPAGES.
     * 
     * @param param
     */
    @Override
    public void setF_OUT_AvailableBranchList_HASMOREPAGES(Boolean param) {
        this.f_OUT_AvailableBranchList_HASMOREPAGES = param;
    }

    /**
     * Getter method for AssignedBranchList.
     * 
     * @return AssignedBranchList
     */
    @Override
    public VectorTable getF_OUT_AssignedBranchList() {
        // Returns the field's own table, not a copy, so rows a caller adds to it also show up in
        // later getOutDataMap results.
        return f_OUT_AssignedBranchList;
    }

    /**
     * Setter method for AssignedBranchList.
     * 
     * @param param
     */
    @Override
    public void setF_OUT_AssignedBranchList(VectorTable param) {
        this.f_OUT_AssignedBranchList = param;
    }

    /**
     * Getter method for AvailableBranchList_NOOFROWS.
     * 
     * @return AvailableBranchList_NOOFROWS
     */
    @Override
    public Integer getF_OUT_AvailableBranchList_NOOFROWS() {
        return f_OUT_AvailableBranchList_NOOFROWS;
    }

    /**
     * Setter method for AvailableBranchList_NOOFROWS.
     * 
     * @param param
     */
    @Override
    public void setF_OUT_AvailableBranchList_NOOFROWS(Integer param) {
        this.f_OUT_AvailableBranchList_NOOFROWS = param;
    }

    /**
     * Getter method for AssignedBranchList_HASMOREPAGES.
     * 
     * @return AssignedBranchList_HASMOREPAGES
     */
    @Override
    public Boolean isF_OUT_AssignedBranchList_HASMOREPAGES() {
        return f_OUT_AssignedBranchList_HASMOREPAGES;
    }

    /**
     * Setter method for AssignedBranchList_HASMOREPAGES.
     * 
     * @param param
     */
    @Override
    public void setF_OUT_AssignedBranchList_HASMOREPAGES(Boolean param) {
        this.f_OUT_AssignedBranchList_HASMOREPAGES = param;
    }

    /**
     * Getter method for AvailableBranchList.
     * 
     * @return AvailableBranchList
     */
    @Override
    public VectorTable getF_OUT_AvailableBranchList() {
        return f_OUT_AvailableBranchList;
    }

    /**
     * Setter method for AvailableBranchList.
     * 
     * @param param
     */
    @Override
    public void setF_OUT_AvailableBranchList(VectorTable param) {
        this.f_OUT_AvailableBranchList = param;
    }

    /**
     * Getter method for AssignedBranchList_NOOFROWS.
     * 
     * @return AssignedBranchList_NOOFROWS
     */
    @Override
    public Integer getF_OUT_AssignedBranchList_NOOFROWS() {
        return f_OUT_AssignedBranchList_NOOFROWS;
    }

    /**
     * Setter method for AssignedBranchList_NOOFROWS.
     * 
     * @param param
     */
    @Override
    public void setF_OUT_AssignedBranchList_NOOFROWS(Integer param) {
        this.f_OUT_AssignedBranchList_NOOFROWS = param;
    }

    /**
     * Method to get the out_Data_Map which holds the output values against their names.
     * 
     * @return the output data map
     */
    @Override
    public Map getOutDataMap() {
        // Same pattern as getInDataMap: a fresh map on each call, keyed by the field names without
        // the f_OUT_ prefix, holding the eight output values by reference.
        Map dataOutMap = new HashMap();
      dataOutMap.put("AvailableBranchList_TOTALPAGES", f_OUT_AvailableBranchList_TOTALPAGES);
      dataOutMap.put("AssignedBranchList_TOTALPAGES", f_OUT_AssignedBranchList_TOTALPAGES);
      dataOutMap.put("AvailableBranchList_HASMOREPAGES", f_OUT_AvailableBranchList_HASMOREPAGES);
      dataOutMap.put("AssignedBranchList", f_OUT_AssignedBranchList);
      dataOutMap.put("AvailableBranchList_NOOFROWS", f_OUT_AvailableBranchList_NOOFROWS);
      dataOutMap.put("AssignedBranchList_HASMOREPAGES", f_OUT_AssignedBranchList_HASMOREPAGES);
      dataOutMap.put("AvailableBranchList", f_OUT_AvailableBranchList);
      dataOutMap.put("AssignedBranchList_NOOFROWS", f_OUT_AssignedBranchList_NOOFROWS);
        return dataOutMap;
    }

    @Override
    public PagingHelper getPagingHelper() {
        // Always the helper made in the constructor, because nothing reassigns it afterwards.
        return pagingHelper;
    }

    @Override
    public ActivityStepPagingState createActivityStepPagingState() {
        // Each call creates a new state object bound to this step; the class neither keeps nor
        // reuses it.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    @Override
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map inputMap) {
        // Returns null without reading env, pagingState or inputMap.
        return null;
    }

    @Override
    public String getResourceID() {
        // Fixed identifier equal to the class name without its Abstract prefix.
        return "GetEntileMentNotInAssignedEntitlement";
    }

}
