/*
 * Holds the inputs and outputs of a step that lists denied namespaces for a user, with one paged
 * output table, DeniedNameSpaceListVector. It hands the values to callers as fresh maps through
 * getInDataMap and getOutDataMap. process is empty, so a subclass has to read the inputs and set
 * the output fields before the output map is taken. Paging calls go to a PagingHelper built around
 * this instance, and processPagingState returns null here.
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

public abstract class AbstractGetDeniedNameSpaceList implements IGetDeniedNameSpaceList, IPagableActivityStep {

    /**
     * Constructor for GetDeniedNameSpaceList.
     */
    public AbstractGetDeniedNameSpaceList(BankFusionEnvironment env) {
        // The environment argument is not kept, so both constructors leave the step at its
        // declared defaults.
        super();
    }
    
    public AbstractGetDeniedNameSpaceList() {
        super();
    }

    /*
     * This is the execution entry point.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {}

    // -- INPUTS --

    private String f_IN_user = "";
    /**
     * The user defaults to an empty string. The paging inputs default to page 1, PAGINGSUPPORT "N"
     * and 10 rows per page, so an untouched step asks for the first 10 rows.
     */
    private Integer f_IN_DeniedNameSpaceListVector_PAGENUMBER = new Integer(1);
    private String f_IN_DeniedNameSpaceListVector_PAGINGSUPPORT = "N";
    private Integer f_IN_DeniedNameSpaceListVector_NUMBEROFROWS = new Integer(10);

    /**
     * Get method for F_IN_user
     */
    public String getF_IN_user() {
        return f_IN_user;
    }

    /**
     * Set method for F_IN_user
     */
    public void setF_IN_user(String value) {
        f_IN_user = value;
    }

    /**
     * Get method for F_IN_DeniedNameSpaceListVector_PAGENUMBER
     */
    public Integer getF_IN_DeniedNameSpaceListVector_PAGENUMBER() {
        return f_IN_DeniedNameSpaceListVector_PAGENUMBER;
    }

    /**
     * Set method for F_IN_DeniedNameSpaceListVector_PAGENUMBER
     */
    public void setF_IN_DeniedNameSpaceListVector_PAGENUMBER(Integer value) {
        // Stored without checks, so a null or non-positive page number reaches getInDataMap as
        // given.
        f_IN_DeniedNameSpaceListVector_PAGENUMBER = value;
    }

    /**
     * Get method for F_IN_DeniedNameSpaceListVector_PAGINGSUPPORT
     */
    public String getF_IN_DeniedNameSpaceListVector_PAGINGSUPPORT() {
        return f_IN_DeniedNameSpaceListVector_PAGINGSUPPORT;
    }

    /**
     * Set method for F_IN_DeniedNameSpaceListVector_PAGINGSUPPORT
     */
    public void setF_IN_DeniedNameSpaceListVector_PAGINGSUPPORT(String value) {
        f_IN_DeniedNameSpaceListVector_PAGINGSUPPORT = value;
    }

    /**
     * Get method for F_IN_DeniedNameSpaceListVector_NUMBEROFROWS
     */
    public Integer getF_IN_DeniedNameSpaceListVector_NUMBEROFROWS() {
        return f_IN_DeniedNameSpaceListVector_NUMBEROFROWS;
    }

    /**
     * Set method for F_IN_DeniedNameSpaceListVector_NUMBEROFROWS
     */
    public void setF_IN_DeniedNameSpaceListVector_NUMBEROFROWS(Integer value) {
        f_IN_DeniedNameSpaceListVector_NUMBEROFROWS = value;
    }

    /**
     * Return Map with input fields of the activity
     */
     public java.util.Map getInDataMap() {
        // A new map is built on each call, keyed by the field names without the f_IN_ prefix. Only
        // editing a key string, not renaming a field, changes what a reader of the map must look
        // up.
        java.util.Map dataInMap = new HashMap();
        dataInMap.put("user", f_IN_user);
        dataInMap.put("DeniedNameSpaceListVector_PAGENUMBER", f_IN_DeniedNameSpaceListVector_PAGENUMBER);
        dataInMap.put("DeniedNameSpaceListVector_PAGINGSUPPORT", f_IN_DeniedNameSpaceListVector_PAGINGSUPPORT);
        dataInMap.put("DeniedNameSpaceListVector_NUMBEROFROWS", f_IN_DeniedNameSpaceListVector_NUMBEROFROWS);
        return dataInMap;
    }
    
    // -- OUTPUTS --

    private Integer f_OUT_DeniedNameSpaceListVector_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    /**
     * The output table starts empty, the counts at zero and the has-more-pages flag at false, so
     * an untouched step yields an empty page rather than null values.
     */
    private VectorTable f_OUT_DeniedNameSpaceListVector = new VectorTable();
    private Integer f_OUT_DeniedNameSpaceListVector_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_DeniedNameSpaceListVector_HASMOREPAGES = Boolean.FALSE;

    /**
     * Get method for F_OUT_DeniedNameSpaceListVector_TOTALPAGES
     */
    public Integer getF_OUT_DeniedNameSpaceListVector_TOTALPAGES() {
        return f_OUT_DeniedNameSpaceListVector_TOTALPAGES;
    }

    /**
     * Set method for F_OUT_DeniedNameSpaceListVector_TOTALPAGES
     */
    public void setF_OUT_DeniedNameSpaceListVector_TOTALPAGES(Integer value) {
        f_OUT_DeniedNameSpaceListVector_TOTALPAGES = value;
    }

    /**
     * Get method for F_OUT_DeniedNameSpaceListVector
     */
    public VectorTable getF_OUT_DeniedNameSpaceListVector() {
        return f_OUT_DeniedNameSpaceListVector;
    }

    /**
     * Set method for F_OUT_DeniedNameSpaceListVector
     */
    public void setF_OUT_DeniedNameSpaceListVector(VectorTable value) {
        // Kept by reference; the getter and getOutDataMap both hand out this same table with no
        // copy.
        f_OUT_DeniedNameSpaceListVector = value;
    }

    /**
     * Get method for F_OUT_DeniedNameSpaceListVector_NOOFROWS
     */
    public Integer getF_OUT_DeniedNameSpaceListVector_NOOFROWS() {
        return f_OUT_DeniedNameSpaceListVector_NOOFROWS;
    }

    /**
     * Set method for F_OUT_DeniedNameSpaceListVector_NOOFROWS
     */
    public void setF_OUT_DeniedNameSpaceListVector_NOOFROWS(Integer value) {
        f_OUT_DeniedNameSpaceListVector_NOOFROWS = value;
    }

    /**
     * Get method for F_OUT_DeniedNameSpaceListVector_HASMOREPAGES
     */
    public Boolean isF_OUT_DeniedNameSpaceListVector_HASMOREPAGES() {
        // This getter returns the Boolean wrapper, so a null passed to the setter comes back as
        // null rather than false.
        return f_OUT_DeniedNameSpaceListVector_HASMOREPAGES;
    }

    /**
     * Set method for F_OUT_DeniedNameSpaceListVector_HASMOREPAGES
     */
    public void setF_OUT_DeniedNameSpaceListVector_HASMOREPAGES(Boolean value) {
        f_OUT_DeniedNameSpaceListVector_HASMOREPAGES = value;
    }

    /**
     * Return Map with output fields of the activity
     */
     public java.util.Map getOutDataMap() {
        // Returns a new map of the four outputs, keyed without the f_OUT_ prefix, with the table
        // placed in by reference.
        java.util.Map dataOutMap = new HashMap();
        dataOutMap.put("DeniedNameSpaceListVector_TOTALPAGES", f_OUT_DeniedNameSpaceListVector_TOTALPAGES);
        dataOutMap.put("DeniedNameSpaceListVector", f_OUT_DeniedNameSpaceListVector);
        dataOutMap.put("DeniedNameSpaceListVector_NOOFROWS", f_OUT_DeniedNameSpaceListVector_NOOFROWS);
        dataOutMap.put("DeniedNameSpaceListVector_HASMOREPAGES", f_OUT_DeniedNameSpaceListVector_HASMOREPAGES);
        return dataOutMap;
    }
    
    /**
     * Declared after all other fields, so its initializer runs once those already hold their
     * defaults. Fields of any subclass are not yet set when PagingHelper receives this.
     */
    private PagingHelper pagingHelper =  new PagingHelper(this);
    
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }
    
    public ActivityStepPagingState createActivityStepPagingState() {
        // Each call wraps this step in a new paging state; none is reused.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }
    
    public Object processPagingState(BankFusionEnvironment env,ActivityStepPagingState pagingState,Map inputMap) {
        
        // In this class the paging state and input map always give null; a result has to come from
        // a subclass override.
        return null;
    }
    
    public String getResourceID() {
        // A constant identifier, the same on every call whatever the inputs.
        return "GetDeniedNameSpaceList";
    }

}
