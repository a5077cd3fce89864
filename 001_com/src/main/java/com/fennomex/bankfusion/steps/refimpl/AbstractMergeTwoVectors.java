/*
 * Holds the inputs and outputs of an IMergeTwoVectors step that works on a primary and a secondary
 * VectorTable, a column name for duplicate filtering, and paging settings. getInDataMap exposes
 * the inputs, including the paging request: support flag, page number and rows per page.
 * getOutDataMap exposes MergedVector and its paging results: more-pages flag, total pages and row
 * count. As an IPagableActivityStep it also supplies a PagingHelper bound to this object, new
 * ActivityStepPagingState objects and the fixed resource ID MergeTwoVectors. Both constructors
 * leave every field at its declared default.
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

public abstract class AbstractMergeTwoVectors  implements IMergeTwoVectors, IPagableActivityStep {
    // input and output mapping variables declaration
    private String                                                                 f_IN_filterDuplicatesOnColumn = "";
    /**
     * Kept as a String with default "N" rather than a Boolean, and passed on unchanged under the
     * key MergedVector_PAGINGSUPPORT.
     */
    private String                                                                 f_IN_MergedVector_PAGINGSUPPORT = "N";
    private VectorTable                                                            f_IN_PrimaryVector       = new VectorTable();
    /**
     * Page requests default to page 1 with 10 rows, so for a fresh instance getInDataMap reports
     * MergedVector_PAGENUMBER as 1 and MergedVector_NUMBEROFROWS as 10.
     */
    private Integer                                                                f_IN_MergedVector_PAGENUMBER = new Integer(1);
    private Integer                                                                f_IN_MergedVector_NUMBEROFROWS = new Integer(10);
    private VectorTable                                                            f_IN_SecondaryVector     = new VectorTable();
    /**
     * The paging outputs start as FALSE and CommonConstants.INTEGER_ZERO and change here only
     * through their setters.
     */
    private Boolean                                                                f_OUT_MergedVector_HASMOREPAGES = Boolean.FALSE;
    private VectorTable                                                            f_OUT_MergedVector       = new VectorTable();
    private Integer                                                                f_OUT_MergedVector_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Integer                                                                f_OUT_MergedVector_NOOFROWS = CommonConstants.INTEGER_ZERO;

    // helper for paging
    private PagingHelper                                           pagingHelper                      = new PagingHelper(this);    
    
    /**
     * Constructor
     */
    public AbstractMergeTwoVectors(BankFusionEnvironment env) {
    }

    /**
     * Constructor
     */
    public AbstractMergeTwoVectors() {
    }

    /**
     * @throws com.fennomex.bankfusion.core.BankFusionException
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * Getter method for f_IN_filterDuplicatesOnColumn 
     *  
     * @return java.lang.String
     */
    public String getF_IN_filterDuplicatesOnColumn() {
        return f_IN_filterDuplicatesOnColumn;
    }

    /**
     * Setter method for f_IN_filterDuplicatesOnColumn.
     * 
     * @param aF_IN_filterDuplicatesOnColumn
     */
    public void setF_IN_filterDuplicatesOnColumn(String aF_IN_filterDuplicatesOnColumn) {
        f_IN_filterDuplicatesOnColumn = aF_IN_filterDuplicatesOnColumn;
    }

    /**
     * Getter method for f_IN_MergedVector_PAGINGSUPPORT 
     *  
     * @return java.lang.String
     */
    public String getF_IN_MergedVector_PAGINGSUPPORT() {
        return f_IN_MergedVector_PAGINGSUPPORT;
    }

    /**
     * Setter method for f_IN_MergedVector_PAGINGSUPPORT.
     * 
     * @param aF_IN_MergedVector_PAGINGSUPPORT
     */
    public void setF_IN_MergedVector_PAGINGSUPPORT(String aF_IN_MergedVector_PAGINGSUPPORT) {
        f_IN_MergedVector_PAGINGSUPPORT = aF_IN_MergedVector_PAGINGSUPPORT;
    }

    /**
     * Getter method for f_IN_PrimaryVector 
     *  
     * @return com.fennomex.bankfusion.core.VectorTable
     */
    public VectorTable getF_IN_PrimaryVector() {
        return f_IN_PrimaryVector;
    }

    /**
     * Setter method for f_IN_PrimaryVector.
     * 
     * @param aF_IN_PrimaryVector
     */
    public void setF_IN_PrimaryVector(VectorTable aF_IN_PrimaryVector) {
        // Held by reference, like the secondary vector; the same table object may be passed for
        // both, and this class does not prevent that.
        f_IN_PrimaryVector = aF_IN_PrimaryVector;
    }

    /**
     * Getter method for f_IN_MergedVector_PAGENUMBER 
     *  
     * @return java.lang.Integer
     */
    public Integer getF_IN_MergedVector_PAGENUMBER() {
        return f_IN_MergedVector_PAGENUMBER;
    }

    /**
     * Setter method for f_IN_MergedVector_PAGENUMBER.
     * 
     * @param aF_IN_MergedVector_PAGENUMBER
     */
    public void setF_IN_MergedVector_PAGENUMBER(Integer aF_IN_MergedVector_PAGENUMBER) {
        // No range check is made, so zero, negative or null page numbers are stored and passed on
        // unchanged by getInDataMap.
        f_IN_MergedVector_PAGENUMBER = aF_IN_MergedVector_PAGENUMBER;
    }

    /**
     * Getter method for f_IN_MergedVector_NUMBEROFROWS 
     *  
     * @return java.lang.Integer
     */
    public Integer getF_IN_MergedVector_NUMBEROFROWS() {
        return f_IN_MergedVector_NUMBEROFROWS;
    }

    /**
     * Setter method for f_IN_MergedVector_NUMBEROFROWS.
     * 
     * @param aF_IN_MergedVector_NUMBEROFROWS
     */
    public void setF_IN_MergedVector_NUMBEROFROWS(Integer aF_IN_MergedVector_NUMBEROFROWS) {
        // Like the page number, any value here, including zero or null, is kept as given.
        f_IN_MergedVector_NUMBEROFROWS = aF_IN_MergedVector_NUMBEROFROWS;
    }

    /**
     * Getter method for f_IN_SecondaryVector 
     *  
     * @return com.fennomex.bankfusion.core.VectorTable
     */
    public VectorTable getF_IN_SecondaryVector() {
        return f_IN_SecondaryVector;
    }

    /**
     * Setter method for f_IN_SecondaryVector.
     * 
     * @param aF_IN_SecondaryVector
     */
    public void setF_IN_SecondaryVector(VectorTable aF_IN_SecondaryVector) {
        f_IN_SecondaryVector = aF_IN_SecondaryVector;
    }

    /**
     * Produces six entries per fresh map. The paging keys keep their MergedVector_ prefix, tying
     * them to the MergedVector output, while the vectors and the filter column use their plain
     * names.
     */
    public Map getInDataMap() {
        Map dataInMap = new HashMap();
        dataInMap.put("filterDuplicatesOnColumn", f_IN_filterDuplicatesOnColumn);
        dataInMap.put("MergedVector_PAGINGSUPPORT", f_IN_MergedVector_PAGINGSUPPORT);
        dataInMap.put("PrimaryVector", f_IN_PrimaryVector);
        dataInMap.put("MergedVector_PAGENUMBER", f_IN_MergedVector_PAGENUMBER);
        dataInMap.put("MergedVector_NUMBEROFROWS", f_IN_MergedVector_NUMBEROFROWS);
        dataInMap.put("SecondaryVector", f_IN_SecondaryVector);

        return dataInMap;
    }

    /**
     * Getter method for f_OUT_MergedVector_HASMOREPAGES 
     *  
     * @return java.lang.Boolean
     */
    public Boolean isF_OUT_MergedVector_HASMOREPAGES() {
        return f_OUT_MergedVector_HASMOREPAGES;
    }

    /**
     * Setter method for f_OUT_MergedVector_HASMOREPAGES.
     * 
     * @param aF_OUT_MergedVector_HASMOREPAGES
     */
    public void setF_OUT_MergedVector_HASMOREPAGES(Boolean aF_OUT_MergedVector_HASMOREPAGES) {
        // Stores the flag as given; nothing in this class derives it from the other paging fields.
        f_OUT_MergedVector_HASMOREPAGES = aF_OUT_MergedVector_HASMOREPAGES;
    }

    /**
     * Getter method for f_OUT_MergedVector 
     *  
     * @return com.fennomex.bankfusion.core.VectorTable
     */
    public VectorTable getF_OUT_MergedVector() {
        return f_OUT_MergedVector;
    }

    /**
     * Setter method for f_OUT_MergedVector.
     * 
     * @param aF_OUT_MergedVector
     */
    public void setF_OUT_MergedVector(VectorTable aF_OUT_MergedVector) {
        // Replaces the merged table reference; getOutDataMap reports whatever table was set last.
        f_OUT_MergedVector = aF_OUT_MergedVector;
    }

    /**
     * Getter method for f_OUT_MergedVector_TOTALPAGES 
     *  
     * @return java.lang.Integer
     */
    public Integer getF_OUT_MergedVector_TOTALPAGES() {
        return f_OUT_MergedVector_TOTALPAGES;
    }

    /**
     * Setter method for f_OUT_MergedVector_TOTALPAGES.
     * 
     * @param aF_OUT_MergedVector_TOTALPAGES
     */
    public void setF_OUT_MergedVector_TOTALPAGES(Integer aF_OUT_MergedVector_TOTALPAGES) {
        f_OUT_MergedVector_TOTALPAGES = aF_OUT_MergedVector_TOTALPAGES;
    }

    /**
     * Getter method for f_OUT_MergedVector_NOOFROWS 
     *  
     * @return java.lang.Integer
     */
    public Integer getF_OUT_MergedVector_NOOFROWS() {
        return f_OUT_MergedVector_NOOFROWS;
    }

    /**
     * Setter method for f_OUT_MergedVector_NOOFROWS.
     * 
     * @param aF_OUT_MergedVector_NOOFROWS
     */
    public void setF_OUT_MergedVector_NOOFROWS(Integer aF_OUT_MergedVector_NOOFROWS) {
        f_OUT_MergedVector_NOOFROWS = aF_OUT_MergedVector_NOOFROWS;
    }

    /**
     * Produces four entries: the merged table and its three paging results, each as the current
     * field reference in a new HashMap.
     */
    public Map getOutDataMap() {
        Map dataOutMap = new HashMap();
        dataOutMap.put("MergedVector_HASMOREPAGES", f_OUT_MergedVector_HASMOREPAGES);
        dataOutMap.put("MergedVector", f_OUT_MergedVector);
        dataOutMap.put("MergedVector_TOTALPAGES", f_OUT_MergedVector_TOTALPAGES);
        dataOutMap.put("MergedVector_NOOFROWS", f_OUT_MergedVector_NOOFROWS);

        return dataOutMap;
    }

    /**
     * Returns the single PagingHelper the field initializer created with this as its argument, the
     * same object on every call. Java runs field initializers in declaration order, so all paging
     * fields declared above it are already assigned when the helper receives this.
     */
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    /**
     * Creates a new ActivityStepPagingState bound to this step on every call; this class neither
     * caches nor reuses it.
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }
    
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map outputParameterSet) {
        return null;
    }      
    
    /* (non-Javadoc)
     * @see com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep#getResourceID()
     */
    public String getResourceID() {
        // Returns the same constant for every instance, regardless of the inputs or paging state.
        return "MergeTwoVectors";
    }

}
