/*
 * Holds the inputs and outputs of a pageable step over a table of outstanding tasks, adding a
 * current timestamp and an hours-left value to the usual paging inputs. Inputs arrive through
 * setters or defaults, results are stored through the F_OUT setters, and getInDataMap and
 * getOutDataMap return each side as a new map keyed by field name without its prefix. The process
 * and paging-state hooks do nothing here, and a PagingHelper bound to this instance serves the
 * IPagableActivityStep contract.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractGetOutStandingTasks implements IGetOutStandingTasks, IPagableActivityStep {

    // constructors
    public AbstractGetOutStandingTasks(BankFusionEnvironment env) {
    }

    public AbstractGetOutStandingTasks() {
    }

    /**
     * Input and output tables are separate objects, each starting as its own empty VectorTable, so
     * storing results with setF_OUT_GetOutstandingTasks does not alter the input table.
     */
    private VectorTable f_IN_GetOutstandingTasks = new VectorTable();
    private Integer f_IN_GetOutstandingTasks_NUMBEROFROWS = new Integer(10);
    private String f_IN_GetOutstandingTasks_PAGINGSUPPORT = "N";
    /**
     * Defaults to a Timestamp of zero milliseconds, not the moment of construction, so a caller
     * that needs the present time has to set it.
     */
    private Timestamp f_IN_CurrentTimeStamp = new Timestamp(0);
    private Integer f_IN_GetOutstandingTasks_PAGENUMBER = new Integer(1);
    /**
     * Starts at CommonConstants.DOUBLE_ZERO; being a boxed Double, a setter may also store null,
     * which then appears in the input map.
     */
    private Double f_IN_Hours_Left = CommonConstants.DOUBLE_ZERO;
    private VectorTable f_OUT_GetOutstandingTasks = new VectorTable();
    private Integer f_OUT_GetOutstandingTasks_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_GetOutstandingTasks_HASMOREPAGES = Boolean.FALSE;
    private Integer f_OUT_GetOutstandingTasks_NOOFROWS = CommonConstants.INTEGER_ZERO;
    /**
     * Created while this object is still being built; fields declared above already hold their
     * defaults then.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    /**
     * Empty body, so calling it produces no results and changes no field.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
    }

    /**
     * @return VectorTable
     */
    public VectorTable getF_IN_GetOutstandingTasks() {
        return f_IN_GetOutstandingTasks;
    }

    public void setF_IN_GetOutstandingTasks(VectorTable param) {
        this.f_IN_GetOutstandingTasks = param;
    }

    /**
     * @return Integer
     */
    public Integer getF_IN_GetOutstandingTasks_NUMBEROFROWS() {
        return f_IN_GetOutstandingTasks_NUMBEROFROWS;
    }

    public void setF_IN_GetOutstandingTasks_NUMBEROFROWS(Integer param) {
        this.f_IN_GetOutstandingTasks_NUMBEROFROWS = param;
    }

    /**
     * @return String
     */
    public String getF_IN_GetOutstandingTasks_PAGINGSUPPORT() {
        return f_IN_GetOutstandingTasks_PAGINGSUPPORT;
    }

    public void setF_IN_GetOutstandingTasks_PAGINGSUPPORT(String param) {
        this.f_IN_GetOutstandingTasks_PAGINGSUPPORT = param;
    }

    /**
     * @return Timestamp
     */
    public Timestamp getF_IN_CurrentTimeStamp() {
        return f_IN_CurrentTimeStamp;
    }

    public void setF_IN_CurrentTimeStamp(Timestamp param) {
        this.f_IN_CurrentTimeStamp = param;
    }

    /**
     * @return Integer
     */
    public Integer getF_IN_GetOutstandingTasks_PAGENUMBER() {
        return f_IN_GetOutstandingTasks_PAGENUMBER;
    }

    public void setF_IN_GetOutstandingTasks_PAGENUMBER(Integer param) {
        this.f_IN_GetOutstandingTasks_PAGENUMBER = param;
    }

    /**
     * @return Double
     */
    public Double getF_IN_Hours_Left() {
        return f_IN_Hours_Left;
    }

    public void setF_IN_Hours_Left(Double param) {
        this.f_IN_Hours_Left = param;
    }

    /**
     * @return Map containing all inputs.
     */
    public Map getInDataMap() {
        // Six entries. The key GetOutstandingTasks also appears in the output map for a different
        // field; that is harmless only because the two methods return separate maps, and putting
        // both into one map would let the later put replace the earlier value.
        Map dataInMap = new HashMap();
        dataInMap.put("GetOutstandingTasks" , f_IN_GetOutstandingTasks);
        dataInMap.put("GetOutstandingTasks_NUMBEROFROWS" , f_IN_GetOutstandingTasks_NUMBEROFROWS);
        dataInMap.put("GetOutstandingTasks_PAGINGSUPPORT" , f_IN_GetOutstandingTasks_PAGINGSUPPORT);
        dataInMap.put("CurrentTimeStamp" , f_IN_CurrentTimeStamp);
        dataInMap.put("GetOutstandingTasks_PAGENUMBER" , f_IN_GetOutstandingTasks_PAGENUMBER);
        dataInMap.put("Hours_Left" , f_IN_Hours_Left);
        return dataInMap;
    }

    /**
     * @return VectorTable
     */
    public VectorTable getF_OUT_GetOutstandingTasks() {
        return f_OUT_GetOutstandingTasks;
    }

    public void setF_OUT_GetOutstandingTasks(VectorTable param) {
        this.f_OUT_GetOutstandingTasks = param;
    }

    /**
     * @return Integer
     */
    public Integer getF_OUT_GetOutstandingTasks_TOTALPAGES() {
        return f_OUT_GetOutstandingTasks_TOTALPAGES;
    }

    public void setF_OUT_GetOutstandingTasks_TOTALPAGES(Integer param) {
        this.f_OUT_GetOutstandingTasks_TOTALPAGES = param;
    }

    /**
     * @return Boolean
     */
    public Boolean isF_OUT_GetOutstandingTasks_HASMOREPAGES() {
        return f_OUT_GetOutstandingTasks_HASMOREPAGES;
    }

    public void setF_OUT_GetOutstandingTasks_HASMOREPAGES(Boolean param) {
        this.f_OUT_GetOutstandingTasks_HASMOREPAGES = param;
    }

    /**
     * @return Integer
     */
    public Integer getF_OUT_GetOutstandingTasks_NOOFROWS() {
        return f_OUT_GetOutstandingTasks_NOOFROWS;
    }

    public void setF_OUT_GetOutstandingTasks_NOOFROWS(Integer param) {
        this.f_OUT_GetOutstandingTasks_NOOFROWS = param;
    }

    /**
     * @return Map containing all outputs.
     */
    public Map getOutDataMap() {
        // Four entries: the result table under GetOutstandingTasks and the paging results under
        // keys with the GetOutstandingTasks_ prefix.
        Map dataOutMap = new HashMap();
        dataOutMap.put("GetOutstandingTasks" , f_OUT_GetOutstandingTasks);
        dataOutMap.put("GetOutstandingTasks_TOTALPAGES" , f_OUT_GetOutstandingTasks_TOTALPAGES);
        dataOutMap.put("GetOutstandingTasks_HASMOREPAGES" , f_OUT_GetOutstandingTasks_HASMOREPAGES);
        dataOutMap.put("GetOutstandingTasks_NOOFROWS" , f_OUT_GetOutstandingTasks_NOOFROWS);
        return dataOutMap;
    }

    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    public ActivityStepPagingState createActivityStepPagingState() {
        // Each call returns a new state tied to this step, so callers never share one.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    public Object processPagingState(BankFusionEnvironment environment, ActivityStepPagingState state, Map inputTableData) {
        // Ignores all three arguments and returns null.
        return null;
    }

    public String getResourceID() {
        // Spelled GetOutStandingTasks with a capital S, unlike the GetOutstandingTasks map keys;
        // the two strings differ in case and are not interchangeable.
        return "GetOutStandingTasks";
    }
}
