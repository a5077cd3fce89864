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
 * Step with two paged VectorTable outputs, one for modules and one for versions. Each has its own
 * PAGINGSUPPORT, PAGENUMBER and NUMBEROFROWS inputs and its own HASMOREPAGES, NOOFROWS and
 * TOTALPAGES outputs, so the two sides page independently. process does nothing here.
 */
public abstract class AbstractModifyModuleAndVersionVector implements IModifyModuleAndVersionVector, IPagableActivityStep {

    /**
     * @category Constructor for Step Class IModifyModuleAndVersionVector.
     */
    public AbstractModifyModuleAndVersionVector(
            BankFusionEnvironment env) {

    }

    /**
     * @category Default Constructor for Step Class IModifyModuleAndVersionVector.
     */

    public AbstractModifyModuleAndVersionVector() {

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
     * @category Declaration of f_IN_OutputModulesVector_PAGINGSUPPORT Variable.
     * IN OutputModulesVector_PAGINGSUPPORT String
     */
    private String f_IN_OutputModulesVector_PAGINGSUPPORT = "N";

    /**
     * @category IN Getter Method for OutputModulesVector_PAGINGSUPPORT
     * @return returns String 
     */

    @Override
    public String getF_IN_OutputModulesVector_PAGINGSUPPORT() {
        // Starts as "N". The setter below stores any string, null included, without checking.
        return f_IN_OutputModulesVector_PAGINGSUPPORT;
    }

    /**
     * @category IN Setter Method for OutputModulesVector_PAGINGSUPPORT
     * @param param The f_IN_OutputModulesVector_PAGINGSUPPORT to set.
     */

    @Override
    public void setF_IN_OutputModulesVector_PAGINGSUPPORT(String param) {
        f_IN_OutputModulesVector_PAGINGSUPPORT = param;
    }

    /**
     * @category Declaration of f_IN_OutputModulesVector_NUMBEROFROWS Variable.
     * IN OutputModulesVector_NUMBEROFROWS Integer
     */
    private Integer f_IN_OutputModulesVector_NUMBEROFROWS = new Integer(10);

    /**
     * @category IN Getter Method for OutputModulesVector_NUMBEROFROWS
     * @return returns Integer 
     */

    @Override
    public Integer getF_IN_OutputModulesVector_NUMBEROFROWS() {
        // Starts at 10 rows per page. The setter accepts null, zero or negative values unchecked.
        return f_IN_OutputModulesVector_NUMBEROFROWS;
    }

    /**
     * @category IN Setter Method for OutputModulesVector_NUMBEROFROWS
     * @param param The f_IN_OutputModulesVector_NUMBEROFROWS to set.
     */

    @Override
    public void setF_IN_OutputModulesVector_NUMBEROFROWS(Integer param) {
        f_IN_OutputModulesVector_NUMBEROFROWS = param;
    }

    /**
     * @category Declaration of f_IN_InputVectorVersion Variable.
     * IN InputVectorVersion VectorTable
     */
    private VectorTable f_IN_InputVectorVersion = new VectorTable();

    /**
     * @category IN Getter Method for InputVectorVersion
     * @return returns VectorTable 
     */

    @Override
    public VectorTable getF_IN_InputVectorVersion() {
        // Returns the held table itself, not a copy, so a caller's edits show up in getInDataMap.
        return f_IN_InputVectorVersion;
    }

    /**
     * @category IN Setter Method for InputVectorVersion
     * @param param The f_IN_InputVectorVersion to set.
     */

    @Override
    public void setF_IN_InputVectorVersion(VectorTable param) {
        f_IN_InputVectorVersion = param;
    }

    /**
     * @category Declaration of f_IN_InputVectorModule Variable.
     * IN InputVectorModule VectorTable
     */
    private VectorTable f_IN_InputVectorModule = new VectorTable();

    /**
     * @category IN Getter Method for InputVectorModule
     * @return returns VectorTable 
     */

    @Override
    public VectorTable getF_IN_InputVectorModule() {
        return f_IN_InputVectorModule;
    }

    /**
     * @category IN Setter Method for InputVectorModule
     * @param param The f_IN_InputVectorModule to set.
     */

    @Override
    public void setF_IN_InputVectorModule(VectorTable param) {
        f_IN_InputVectorModule = param;
    }

    /**
     * @category Declaration of f_IN_OutputModulesVector_PAGENUMBER Variable.
     * IN OutputModulesVector_PAGENUMBER Integer
     */
    private Integer f_IN_OutputModulesVector_PAGENUMBER = new Integer(1);

    /**
     * @category IN Getter Method for OutputModulesVector_PAGENUMBER
     * @return returns Integer 
     */

    @Override
    public Integer getF_IN_OutputModulesVector_PAGENUMBER() {
        // Both outputs start at page 1, each with 10 rows per page by default.
        return f_IN_OutputModulesVector_PAGENUMBER;
    }

    /**
     * @category IN Setter Method for OutputModulesVector_PAGENUMBER
     * @param param The f_IN_OutputModulesVector_PAGENUMBER to set.
     */

    @Override
    public void setF_IN_OutputModulesVector_PAGENUMBER(Integer param) {
        f_IN_OutputModulesVector_PAGENUMBER = param;
    }

    /**
     * @category Declaration of f_IN_OutputVersionsVector_PAGENUMBER Variable.
     * IN OutputVersionsVector_PAGENUMBER Integer
     */
    private Integer f_IN_OutputVersionsVector_PAGENUMBER = new Integer(1);

    /**
     * @category IN Getter Method for OutputVersionsVector_PAGENUMBER
     * @return returns Integer 
     */

    @Override
    public Integer getF_IN_OutputVersionsVector_PAGENUMBER() {
        return f_IN_OutputVersionsVector_PAGENUMBER;
    }

    /**
     * @category IN Setter Method for OutputVersionsVector_PAGENUMBER
     * @param param The f_IN_OutputVersionsVector_PAGENUMBER to set.
     */

    @Override
    public void setF_IN_OutputVersionsVector_PAGENUMBER(Integer param) {
        f_IN_OutputVersionsVector_PAGENUMBER = param;
    }

    /**
     * @category Declaration of f_IN_OutputVersionsVector_NUMBEROFROWS Variable.
     * IN OutputVersionsVector_NUMBEROFROWS Integer
     */
    private Integer f_IN_OutputVersionsVector_NUMBEROFROWS = new Integer(10);

    /**
     * @category IN Getter Method for OutputVersionsVector_NUMBEROFROWS
     * @return returns Integer 
     */

    @Override
    public Integer getF_IN_OutputVersionsVector_NUMBEROFROWS() {
        return f_IN_OutputVersionsVector_NUMBEROFROWS;
    }

    /**
     * @category IN Setter Method for OutputVersionsVector_NUMBEROFROWS
     * @param param The f_IN_OutputVersionsVector_NUMBEROFROWS to set.
     */

    @Override
    public void setF_IN_OutputVersionsVector_NUMBEROFROWS(Integer param) {
        f_IN_OutputVersionsVector_NUMBEROFROWS = param;
    }

    /**
     * @category Declaration of f_IN_OutputVersionsVector_PAGINGSUPPORT Variable.
     * IN OutputVersionsVector_PAGINGSUPPORT String
     */
    private String f_IN_OutputVersionsVector_PAGINGSUPPORT = "N";

    /**
     * @category IN Getter Method for OutputVersionsVector_PAGINGSUPPORT
     * @return returns String 
     */

    @Override
    public String getF_IN_OutputVersionsVector_PAGINGSUPPORT() {
        return f_IN_OutputVersionsVector_PAGINGSUPPORT;
    }

    /**
     * @category IN Setter Method for OutputVersionsVector_PAGINGSUPPORT
     * @param param The f_IN_OutputVersionsVector_PAGINGSUPPORT to set.
     */

    @Override
    public void setF_IN_OutputVersionsVector_PAGINGSUPPORT(String param) {
        f_IN_OutputVersionsVector_PAGINGSUPPORT = param;
    }

    /**
     * @category InDataMap
     * @return returns Map
     */
    @Override
    public Map getInDataMap() {
        // Each key is its field name with the f_IN_ prefix removed. A key renamed here but not
        // elsewhere no longer lines up with its field. A new map is built on every call, but it
        // holds the fields' current objects.
        Map dataInMap = new HashMap();
        dataInMap.put("OutputModulesVector_PAGINGSUPPORT", f_IN_OutputModulesVector_PAGINGSUPPORT);
        dataInMap.put("OutputModulesVector_NUMBEROFROWS", f_IN_OutputModulesVector_NUMBEROFROWS);
        dataInMap.put("InputVectorVersion", f_IN_InputVectorVersion);
        dataInMap.put("InputVectorModule", f_IN_InputVectorModule);
        dataInMap.put("OutputModulesVector_PAGENUMBER", f_IN_OutputModulesVector_PAGENUMBER);
        dataInMap.put("OutputVersionsVector_PAGENUMBER", f_IN_OutputVersionsVector_PAGENUMBER);
        dataInMap.put("OutputVersionsVector_NUMBEROFROWS", f_IN_OutputVersionsVector_NUMBEROFROWS);
        dataInMap.put("OutputVersionsVector_PAGINGSUPPORT", f_IN_OutputVersionsVector_PAGINGSUPPORT);
        return dataInMap;
    }

    /**
     * @category Declaration of f_OUT_OutputModulesVector_HASMOREPAGES Variable.
     * OUT OutputModulesVector_HASMOREPAGES Boolean
     */
    private Boolean f_OUT_OutputModulesVector_HASMOREPAGES = Boolean.FALSE;

    /**
     * @category OUT Getter Method for OutputModulesVector_HASMOREPAGES
     * @return returns Boolean 
     */

    @Override
    public Boolean isF_OUT_OutputModulesVector_HASMOREPAGES() {
        // This returns a Boolean wrapper, so it is null if null was set. A caller that unboxes it
        // would then throw.
        return f_OUT_OutputModulesVector_HASMOREPAGES;
    }

    /**
     * @category OUT Setter Method for OutputModulesVector_HASMOREPAGES
     * @param param The f_OUT_OutputModulesVector_HASMOREPAGES to set.
     */

    @Override
    public void setF_OUT_OutputModulesVector_HASMOREPAGES(Boolean param) {
        f_OUT_OutputModulesVector_HASMOREPAGES = param;
    }

    /**
     * @category Declaration of f_OUT_OutputModulesVector Variable.
     * OUT OutputModulesVector VectorTable
     */
    private VectorTable f_OUT_OutputModulesVector = new VectorTable();

    /**
     * @category OUT Getter Method for OutputModulesVector
     * @return returns VectorTable 
     */

    @Override
    public VectorTable getF_OUT_OutputModulesVector() {
        return f_OUT_OutputModulesVector;
    }

    /**
     * @category OUT Setter Method for OutputModulesVector
     * @param param The f_OUT_OutputModulesVector to set.
     */

    @Override
    public void setF_OUT_OutputModulesVector(VectorTable param) {
        // Replaces the table object outright. A null here makes getOutDataMap map
        // "OutputModulesVector" to null.
        f_OUT_OutputModulesVector = param;
    }

    /**
     * @category Declaration of f_OUT_OutputModulesVector_NOOFROWS Variable.
     * OUT OutputModulesVector_NOOFROWS Integer
     */
    private Integer f_OUT_OutputModulesVector_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * @category OUT Getter Method for OutputModulesVector_NOOFROWS
     * @return returns Integer 
     */

    @Override
    public Integer getF_OUT_OutputModulesVector_NOOFROWS() {
        // Row counts and total pages start at CommonConstants.INTEGER_ZERO until a subclass sets
        // them.
        return f_OUT_OutputModulesVector_NOOFROWS;
    }

    /**
     * @category OUT Setter Method for OutputModulesVector_NOOFROWS
     * @param param The f_OUT_OutputModulesVector_NOOFROWS to set.
     */

    @Override
    public void setF_OUT_OutputModulesVector_NOOFROWS(Integer param) {
        f_OUT_OutputModulesVector_NOOFROWS = param;
    }

    /**
     * @category Declaration of f_OUT_OutputVersionsVector_HASMOREPAGES Variable.
     * OUT OutputVersionsVector_HASMOREPAGES Boolean
     */
    private Boolean f_OUT_OutputVersionsVector_HASMOREPAGES = Boolean.FALSE;

    /**
     * @category OUT Getter Method for OutputVersionsVector_HASMOREPAGES
     * @return returns Boolean 
     */

    @Override
    public Boolean isF_OUT_OutputVersionsVector_HASMOREPAGES() {
        return f_OUT_OutputVersionsVector_HASMOREPAGES;
    }

    /**
     * @category OUT Setter Method for OutputVersionsVector_HASMOREPAGES
     * @param param The f_OUT_OutputVersionsVector_HASMOREPAGES to set.
     */

    @Override
    public void setF_OUT_OutputVersionsVector_HASMOREPAGES(Boolean param) {
        f_OUT_OutputVersionsVector_HASMOREPAGES = param;
    }

    /**
     * @category Declaration of f_OUT_OutputVersionsVector_NOOFROWS Variable.
     * OUT OutputVersionsVector_NOOFROWS Integer
     */
    private Integer f_OUT_OutputVersionsVector_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * @category OUT Getter Method for OutputVersionsVector_NOOFROWS
     * @return returns Integer 
     */

    @Override
    public Integer getF_OUT_OutputVersionsVector_NOOFROWS() {
        return f_OUT_OutputVersionsVector_NOOFROWS;
    }

    /**
     * @category OUT Setter Method for OutputVersionsVector_NOOFROWS
     * @param param The f_OUT_OutputVersionsVector_NOOFROWS to set.
     */

    @Override
    public void setF_OUT_OutputVersionsVector_NOOFROWS(Integer param) {
        f_OUT_OutputVersionsVector_NOOFROWS = param;
    }

    /**
     * @category Declaration of f_OUT_OutputModulesVector_TOTALPAGES Variable.
     * OUT OutputModulesVector_TOTALPAGES Integer
     */
    private Integer f_OUT_OutputModulesVector_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    /**
     * @category OUT Getter Method for OutputModulesVector_TOTALPAGES
     * @return returns Integer 
     */

    @Override
    public Integer getF_OUT_OutputModulesVector_TOTALPAGES() {
        return f_OUT_OutputModulesVector_TOTALPAGES;
    }

    /**
     * @category OUT Setter Method for OutputModulesVector_TOTALPAGES
     * @param param The f_OUT_OutputModulesVector_TOTALPAGES to set.
     */

    @Override
    public void setF_OUT_OutputModulesVector_TOTALPAGES(Integer param) {
        f_OUT_OutputModulesVector_TOTALPAGES = param;
    }

    /**
     * @category Declaration of f_OUT_OutputVersionsVector_TOTALPAGES Variable.
     * OUT OutputVersionsVector_TOTALPAGES Integer
     */
    private Integer f_OUT_OutputVersionsVector_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    /**
     * @category OUT Getter Method for OutputVersionsVector_TOTALPAGES
     * @return returns Integer 
     */

    @Override
    public Integer getF_OUT_OutputVersionsVector_TOTALPAGES() {
        return f_OUT_OutputVersionsVector_TOTALPAGES;
    }

    /**
     * @category OUT Setter Method for OutputVersionsVector_TOTALPAGES
     * @param param The f_OUT_OutputVersionsVector_TOTALPAGES to set.
     */

    @Override
    public void setF_OUT_OutputVersionsVector_TOTALPAGES(Integer param) {
        f_OUT_OutputVersionsVector_TOTALPAGES = param;
    }

    /**
     * @category Declaration of f_OUT_OutputVersionsVector Variable.
     * OUT OutputVersionsVector VectorTable
     */
    private VectorTable f_OUT_OutputVersionsVector = new VectorTable();

    /**
     * @category OUT Getter Method for OutputVersionsVector
     * @return returns VectorTable 
     */

    @Override
    public VectorTable getF_OUT_OutputVersionsVector() {
        return f_OUT_OutputVersionsVector;
    }

    /**
     * @category OUT Setter Method for OutputVersionsVector
     * @param param The f_OUT_OutputVersionsVector to set.
     */

    @Override
    public void setF_OUT_OutputVersionsVector(VectorTable param) {
        f_OUT_OutputVersionsVector = param;
    }

    /**
     * @category OutDataMap
     * @return returns Map
     */
    @Override
    public Map getOutDataMap() {
        // Keys follow the same rule as getInDataMap, with the f_OUT_ prefix removed. All eight
        // outputs must be put here to be returned at all.
        Map dataOutMap = new HashMap();
        dataOutMap.put("OutputModulesVector_HASMOREPAGES", f_OUT_OutputModulesVector_HASMOREPAGES);
        dataOutMap.put("OutputModulesVector", f_OUT_OutputModulesVector);
        dataOutMap.put("OutputModulesVector_NOOFROWS", f_OUT_OutputModulesVector_NOOFROWS);
        dataOutMap.put("OutputVersionsVector_HASMOREPAGES", f_OUT_OutputVersionsVector_HASMOREPAGES);
        dataOutMap.put("OutputVersionsVector_NOOFROWS", f_OUT_OutputVersionsVector_NOOFROWS);
        dataOutMap.put("OutputModulesVector_TOTALPAGES", f_OUT_OutputModulesVector_TOTALPAGES);
        dataOutMap.put("OutputVersionsVector_TOTALPAGES", f_OUT_OutputVersionsVector_TOTALPAGES);
        dataOutMap.put("OutputVersionsVector", f_OUT_OutputVersionsVector);
        return dataOutMap;
    }

    /**
     * This is built during field initialization and handed this before any subclass constructor
     * has run. It is declared after every other field, so those fields already hold their defaults
     * by then.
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
        // Creates a new state object on every call. Nothing is kept on the step.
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
        return "ModifyModuleAndVersionVector";
    }
}
