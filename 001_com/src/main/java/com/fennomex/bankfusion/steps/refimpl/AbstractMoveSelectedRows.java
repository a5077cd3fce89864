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
 * Step with two sides. Each side has a VectorTable input (rowsOnSide1, rowsOnSide2) and a paged
 * VectorTable output (finalRowsOnSide1, finalRowsOnSide2). Paging inputs and outputs are kept
 * separately per side, so each side pages on its own. process does nothing here.
 */
public abstract class AbstractMoveSelectedRows implements IMoveSelectedRows,
        IPagableActivityStep {

    /**
     * @category Constructor for Step Class IMoveSelectedRows.
     */
    public AbstractMoveSelectedRows(
            BankFusionEnvironment env) {

    }

    /**
     * @category Default Constructor for Step Class IMoveSelectedRows.
     */

    public AbstractMoveSelectedRows() {

    }

    /**
     * @category process.
     */

    @Override
    public void process(
            BankFusionEnvironment env)
            throws BankFusionException {

    }

    /**
     * @category Declaration of f_IN_finalRowsOnSide2_PAGINGSUPPORT Variable.
     * IN finalRowsOnSide2_PAGINGSUPPORT String
     */
    private String f_IN_finalRowsOnSide2_PAGINGSUPPORT = "N";

    /**
     * @category IN Getter Method for finalRowsOnSide2_PAGINGSUPPORT
     * @return returns String 
     */

    @Override
    public String getF_IN_finalRowsOnSide2_PAGINGSUPPORT() {
        // Starts as "N" on both sides. The setters store any string, null included, without
        // checking.
        return f_IN_finalRowsOnSide2_PAGINGSUPPORT;
    }

    /**
     * @category IN Setter Method for finalRowsOnSide2_PAGINGSUPPORT
     * @param param The f_IN_finalRowsOnSide2_PAGINGSUPPORT to set.
     */

    @Override
    public void setF_IN_finalRowsOnSide2_PAGINGSUPPORT(String param) {
        f_IN_finalRowsOnSide2_PAGINGSUPPORT = param;
    }

    /**
     * @category Declaration of f_IN_finalRowsOnSide1_PAGENUMBER Variable.
     * IN finalRowsOnSide1_PAGENUMBER Integer
     */
    private Integer f_IN_finalRowsOnSide1_PAGENUMBER = new Integer(1);

    /**
     * @category IN Getter Method for finalRowsOnSide1_PAGENUMBER
     * @return returns Integer 
     */

    @Override
    public Integer getF_IN_finalRowsOnSide1_PAGENUMBER() {
        // Each side starts at page 1 with 10 rows per page. The setters accept null, zero or
        // negative values unchecked.
        return f_IN_finalRowsOnSide1_PAGENUMBER;
    }

    /**
     * @category IN Setter Method for finalRowsOnSide1_PAGENUMBER
     * @param param The f_IN_finalRowsOnSide1_PAGENUMBER to set.
     */

    @Override
    public void setF_IN_finalRowsOnSide1_PAGENUMBER(Integer param) {
        f_IN_finalRowsOnSide1_PAGENUMBER = param;
    }

    /**
     * @category Declaration of f_IN_finalRowsOnSide1_PAGINGSUPPORT Variable.
     * IN finalRowsOnSide1_PAGINGSUPPORT String
     */
    private String f_IN_finalRowsOnSide1_PAGINGSUPPORT = "N";

    /**
     * @category IN Getter Method for finalRowsOnSide1_PAGINGSUPPORT
     * @return returns String 
     */

    @Override
    public String getF_IN_finalRowsOnSide1_PAGINGSUPPORT() {
        return f_IN_finalRowsOnSide1_PAGINGSUPPORT;
    }

    /**
     * @category IN Setter Method for finalRowsOnSide1_PAGINGSUPPORT
     * @param param The f_IN_finalRowsOnSide1_PAGINGSUPPORT to set.
     */

    @Override
    public void setF_IN_finalRowsOnSide1_PAGINGSUPPORT(String param) {
        f_IN_finalRowsOnSide1_PAGINGSUPPORT = param;
    }

    /**
     * @category Declaration of f_IN_finalRowsOnSide1_NUMBEROFROWS Variable.
     * IN finalRowsOnSide1_NUMBEROFROWS Integer
     */
    private Integer f_IN_finalRowsOnSide1_NUMBEROFROWS = new Integer(10);

    /**
     * @category IN Getter Method for finalRowsOnSide1_NUMBEROFROWS
     * @return returns Integer 
     */

    @Override
    public Integer getF_IN_finalRowsOnSide1_NUMBEROFROWS() {
        return f_IN_finalRowsOnSide1_NUMBEROFROWS;
    }

    /**
     * @category IN Setter Method for finalRowsOnSide1_NUMBEROFROWS
     * @param param The f_IN_finalRowsOnSide1_NUMBEROFROWS to set.
     */

    @Override
    public void setF_IN_finalRowsOnSide1_NUMBEROFROWS(Integer param) {
        f_IN_finalRowsOnSide1_NUMBEROFROWS = param;
    }

    /**
     * @category Declaration of f_IN_finalRowsOnSide2_NUMBEROFROWS Variable.
     * IN finalRowsOnSide2_NUMBEROFROWS Integer
     */
    private Integer f_IN_finalRowsOnSide2_NUMBEROFROWS = new Integer(10);

    /**
     * @category IN Getter Method for finalRowsOnSide2_NUMBEROFROWS
     * @return returns Integer 
     */

    @Override
    public Integer getF_IN_finalRowsOnSide2_NUMBEROFROWS() {
        return f_IN_finalRowsOnSide2_NUMBEROFROWS;
    }

    /**
     * @category IN Setter Method for finalRowsOnSide2_NUMBEROFROWS
     * @param param The f_IN_finalRowsOnSide2_NUMBEROFROWS to set.
     */

    @Override
    public void setF_IN_finalRowsOnSide2_NUMBEROFROWS(Integer param) {
        f_IN_finalRowsOnSide2_NUMBEROFROWS = param;
    }

    /**
     * @category Declaration of f_IN_finalRowsOnSide2_PAGENUMBER Variable.
     * IN finalRowsOnSide2_PAGENUMBER Integer
     */
    private Integer f_IN_finalRowsOnSide2_PAGENUMBER = new Integer(1);

    /**
     * @category IN Getter Method for finalRowsOnSide2_PAGENUMBER
     * @return returns Integer 
     */

    @Override
    public Integer getF_IN_finalRowsOnSide2_PAGENUMBER() {
        return f_IN_finalRowsOnSide2_PAGENUMBER;
    }

    /**
     * @category IN Setter Method for finalRowsOnSide2_PAGENUMBER
     * @param param The f_IN_finalRowsOnSide2_PAGENUMBER to set.
     */

    @Override
    public void setF_IN_finalRowsOnSide2_PAGENUMBER(Integer param) {
        f_IN_finalRowsOnSide2_PAGENUMBER = param;
    }

    /**
     * @category Declaration of f_IN_rowsOnSide2 Variable.
     * IN rowsOnSide2 VectorTable
     */
    private VectorTable f_IN_rowsOnSide2 = new VectorTable();

    /**
     * @category IN Getter Method for rowsOnSide2
     * @return returns VectorTable 
     */

    @Override
    public VectorTable getF_IN_rowsOnSide2() {
        // Returns the held table itself, not a copy, so edits through it reach the map built by
        // getInDataMap.
        return f_IN_rowsOnSide2;
    }

    /**
     * @category IN Setter Method for rowsOnSide2
     * @param param The f_IN_rowsOnSide2 to set.
     */

    @Override
    public void setF_IN_rowsOnSide2(VectorTable param) {
        // Replaces the table object. Passing null makes getInDataMap map "rowsOnSide2" to null.
        f_IN_rowsOnSide2 = param;
    }

    /**
     * @category Declaration of f_IN_rowsOnSide1 Variable.
     * IN rowsOnSide1 VectorTable
     */
    private VectorTable f_IN_rowsOnSide1 = new VectorTable();

    /**
     * @category IN Getter Method for rowsOnSide1
     * @return returns VectorTable 
     */

    @Override
    public VectorTable getF_IN_rowsOnSide1() {
        return f_IN_rowsOnSide1;
    }

    /**
     * @category IN Setter Method for rowsOnSide1
     * @param param The f_IN_rowsOnSide1 to set.
     */

    @Override
    public void setF_IN_rowsOnSide1(VectorTable param) {
        f_IN_rowsOnSide1 = param;
    }

    /**
     * @category InDataMap
     * @return returns Map
     */
    @Override
    public Map getInDataMap() {
        // Keys are the field names with the f_IN_ prefix removed and the original case kept, for
        // example "finalRowsOnSide1_PAGENUMBER". A key changed here alone no longer matches its
        // field. A new map is built per call, but it holds the fields' current objects.
        Map dataInMap = new HashMap();
        dataInMap.put("finalRowsOnSide2_PAGINGSUPPORT",
                f_IN_finalRowsOnSide2_PAGINGSUPPORT);
        dataInMap.put("finalRowsOnSide1_PAGENUMBER",
                f_IN_finalRowsOnSide1_PAGENUMBER);
        dataInMap.put("finalRowsOnSide1_PAGINGSUPPORT",
                f_IN_finalRowsOnSide1_PAGINGSUPPORT);
        dataInMap.put("finalRowsOnSide1_NUMBEROFROWS",
                f_IN_finalRowsOnSide1_NUMBEROFROWS);
        dataInMap.put("finalRowsOnSide2_NUMBEROFROWS",
                f_IN_finalRowsOnSide2_NUMBEROFROWS);
        dataInMap.put("finalRowsOnSide2_PAGENUMBER",
                f_IN_finalRowsOnSide2_PAGENUMBER);
        dataInMap.put("rowsOnSide2", f_IN_rowsOnSide2);
        dataInMap.put("rowsOnSide1", f_IN_rowsOnSide1);
        return dataInMap;
    }

    /**
     * @category Declaration of f_OUT_finalRowsOnSide1_TOTALPAGES Variable.
     * OUT finalRowsOnSide1_TOTALPAGES Integer
     */
    private Integer f_OUT_finalRowsOnSide1_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    /**
     * @category OUT Getter Method for finalRowsOnSide1_TOTALPAGES
     * @return returns Integer 
     */

    @Override
    public Integer getF_OUT_finalRowsOnSide1_TOTALPAGES() {
        // Total pages and row counts on both sides start at CommonConstants.INTEGER_ZERO until a
        // subclass sets them.
        return f_OUT_finalRowsOnSide1_TOTALPAGES;
    }

    /**
     * @category OUT Setter Method for finalRowsOnSide1_TOTALPAGES
     * @param param The f_OUT_finalRowsOnSide1_TOTALPAGES to set.
     */

    @Override
    public void setF_OUT_finalRowsOnSide1_TOTALPAGES(Integer param) {
        f_OUT_finalRowsOnSide1_TOTALPAGES = param;
    }

    /**
     * @category Declaration of f_OUT_finalRowsOnSide1_HASMOREPAGES Variable.
     * OUT finalRowsOnSide1_HASMOREPAGES Boolean
     */
    private Boolean f_OUT_finalRowsOnSide1_HASMOREPAGES = Boolean.FALSE;

    /**
     * @category OUT Getter Method for finalRowsOnSide1_HASMOREPAGES
     * @return returns Boolean 
     */

    @Override
    public Boolean isF_OUT_finalRowsOnSide1_HASMOREPAGES() {
        // This returns a Boolean wrapper, so it is null if null was set. A caller that unboxes it
        // would then throw.
        return f_OUT_finalRowsOnSide1_HASMOREPAGES;
    }

    /**
     * @category OUT Setter Method for finalRowsOnSide1_HASMOREPAGES
     * @param param The f_OUT_finalRowsOnSide1_HASMOREPAGES to set.
     */

    @Override
    public void setF_OUT_finalRowsOnSide1_HASMOREPAGES(Boolean param) {
        f_OUT_finalRowsOnSide1_HASMOREPAGES = param;
    }

    /**
     * @category Declaration of f_OUT_finalRowsOnSide2 Variable.
     * OUT finalRowsOnSide2 VectorTable
     */
    private VectorTable f_OUT_finalRowsOnSide2 = new VectorTable();

    /**
     * @category OUT Getter Method for finalRowsOnSide2
     * @return returns VectorTable 
     */

    @Override
    public VectorTable getF_OUT_finalRowsOnSide2() {
        return f_OUT_finalRowsOnSide2;
    }

    /**
     * @category OUT Setter Method for finalRowsOnSide2
     * @param param The f_OUT_finalRowsOnSide2 to set.
     */

    @Override
    public void setF_OUT_finalRowsOnSide2(VectorTable param) {
        // Replaces the output table outright. A null makes getOutDataMap map "finalRowsOnSide2" to
        // null.
        f_OUT_finalRowsOnSide2 = param;
    }

    /**
     * @category Declaration of f_OUT_finalRowsOnSide2_HASMOREPAGES Variable.
     * OUT finalRowsOnSide2_HASMOREPAGES Boolean
     */
    private Boolean f_OUT_finalRowsOnSide2_HASMOREPAGES = Boolean.FALSE;

    /**
     * @category OUT Getter Method for finalRowsOnSide2_HASMOREPAGES
     * @return returns Boolean 
     */

    @Override
    public Boolean isF_OUT_finalRowsOnSide2_HASMOREPAGES() {
        return f_OUT_finalRowsOnSide2_HASMOREPAGES;
    }

    /**
     * @category OUT Setter Method for finalRowsOnSide2_HASMOREPAGES
     * @param param The f_OUT_finalRowsOnSide2_HASMOREPAGES to set.
     */

    @Override
    public void setF_OUT_finalRowsOnSide2_HASMOREPAGES(Boolean param) {
        f_OUT_finalRowsOnSide2_HASMOREPAGES = param;
    }

    /**
     * @category Declaration of f_OUT_finalRowsOnSide1 Variable.
     * OUT finalRowsOnSide1 VectorTable
     */
    private VectorTable f_OUT_finalRowsOnSide1 = new VectorTable();

    /**
     * @category OUT Getter Method for finalRowsOnSide1
     * @return returns VectorTable 
     */

    @Override
    public VectorTable getF_OUT_finalRowsOnSide1() {
        return f_OUT_finalRowsOnSide1;
    }

    /**
     * @category OUT Setter Method for finalRowsOnSide1
     * @param param The f_OUT_finalRowsOnSide1 to set.
     */

    @Override
    public void setF_OUT_finalRowsOnSide1(VectorTable param) {
        f_OUT_finalRowsOnSide1 = param;
    }

    /**
     * @category Declaration of f_OUT_finalRowsOnSide1_NOOFROWS Variable.
     * OUT finalRowsOnSide1_NOOFROWS Integer
     */
    private Integer f_OUT_finalRowsOnSide1_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * @category OUT Getter Method for finalRowsOnSide1_NOOFROWS
     * @return returns Integer 
     */

    @Override
    public Integer getF_OUT_finalRowsOnSide1_NOOFROWS() {
        return f_OUT_finalRowsOnSide1_NOOFROWS;
    }

    /**
     * @category OUT Setter Method for finalRowsOnSide1_NOOFROWS
     * @param param The f_OUT_finalRowsOnSide1_NOOFROWS to set.
     */

    @Override
    public void setF_OUT_finalRowsOnSide1_NOOFROWS(Integer param) {
        f_OUT_finalRowsOnSide1_NOOFROWS = param;
    }

    /**
     * @category Declaration of f_OUT_finalRowsOnSide2_TOTALPAGES Variable.
     * OUT finalRowsOnSide2_TOTALPAGES Integer
     */
    private Integer f_OUT_finalRowsOnSide2_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    /**
     * @category OUT Getter Method for finalRowsOnSide2_TOTALPAGES
     * @return returns Integer 
     */

    @Override
    public Integer getF_OUT_finalRowsOnSide2_TOTALPAGES() {
        return f_OUT_finalRowsOnSide2_TOTALPAGES;
    }

    /**
     * @category OUT Setter Method for finalRowsOnSide2_TOTALPAGES
     * @param param The f_OUT_finalRowsOnSide2_TOTALPAGES to set.
     */

    @Override
    public void setF_OUT_finalRowsOnSide2_TOTALPAGES(Integer param) {
        f_OUT_finalRowsOnSide2_TOTALPAGES = param;
    }

    /**
     * @category Declaration of f_OUT_finalRowsOnSide2_NOOFROWS Variable.
     * OUT finalRowsOnSide2_NOOFROWS Integer
     */
    private Integer f_OUT_finalRowsOnSide2_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * @category OUT Getter Method for finalRowsOnSide2_NOOFROWS
     * @return returns Integer 
     */

    @Override
    public Integer getF_OUT_finalRowsOnSide2_NOOFROWS() {
        return f_OUT_finalRowsOnSide2_NOOFROWS;
    }

    /**
     * @category OUT Setter Method for finalRowsOnSide2_NOOFROWS
     * @param param The f_OUT_finalRowsOnSide2_NOOFROWS to set.
     */

    @Override
    public void setF_OUT_finalRowsOnSide2_NOOFROWS(Integer param) {
        f_OUT_finalRowsOnSide2_NOOFROWS = param;
    }

    /**
     * @category OutDataMap
     * @return returns Map
     */
    @Override
    public Map getOutDataMap() {
        // Keys follow the same naming rule with f_OUT_ removed. An output left out of this map is
        // never returned.
        Map dataOutMap = new HashMap();
        dataOutMap.put("finalRowsOnSide1_TOTALPAGES",
                f_OUT_finalRowsOnSide1_TOTALPAGES);
        dataOutMap.put("finalRowsOnSide1_HASMOREPAGES",
                f_OUT_finalRowsOnSide1_HASMOREPAGES);
        dataOutMap.put("finalRowsOnSide2", f_OUT_finalRowsOnSide2);
        dataOutMap.put("finalRowsOnSide2_HASMOREPAGES",
                f_OUT_finalRowsOnSide2_HASMOREPAGES);
        dataOutMap.put("finalRowsOnSide1", f_OUT_finalRowsOnSide1);
        dataOutMap.put("finalRowsOnSide1_NOOFROWS",
                f_OUT_finalRowsOnSide1_NOOFROWS);
        dataOutMap.put("finalRowsOnSide2_TOTALPAGES",
                f_OUT_finalRowsOnSide2_TOTALPAGES);
        dataOutMap.put("finalRowsOnSide2_NOOFROWS",
                f_OUT_finalRowsOnSide2_NOOFROWS);
        return dataOutMap;
    }

    /**
     * This is built during field initialization and handed this before any subclass constructor
     * has run. It is declared after every other field, so those fields already hold their
     * defaults.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    /**
     * @category PagingHelper
     * @return returns PagingHelper 
     */
    @Override
    public PagingHelper getPagingHelper() {
        // Returns the same helper instance for the whole life of the step.
        return pagingHelper;
    }

    /**
     * @category ActivityStepPagingState for this IPagableActivityStep
     * @return returns ActivityStepPagingState 
     */
    @Override
    public ActivityStepPagingState createActivityStepPagingState() {
        // Creates a new state object on every call. Nothing is stored on the step.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * @category processPagingState for this IPagableActivityStep
     * @return returns Object 
     */
    @Override
    public Object processPagingState(
            BankFusionEnvironment bankfusionenvironment,
            ActivityStepPagingState activitysteppagingstate, Map map) {
        // Always returns null, and none of the arguments are read.
        return null;

    }

    /**
     * @category ResourceID of this step
     * @return returns String 
     */
    @Override
    public String getResourceID() {
        // Fixed id, the same for every instance of this step.
        return "MoveSelectedRows";
    }
}
