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
 * Purpose: This class is the base class used by the implementations of this
 * step.<br>
 * <br>
 * STEP: SearchEventCodeByEventAndModule<br>
 * <br>
 * STEP TYPE: Paging Activity Step<br>
 */
public abstract class AbstractSearchEventCodeByEventAndModule implements ISearchEventCodeByEventAndModule, IPagableActivityStep {

    /**
     * Standard constructor.
     * 
     * @param env
     *            the environment of this step execution.
     */
    public AbstractSearchEventCodeByEventAndModule(BankFusionEnvironment env) {
        // The environment argument is not kept. Both constructors leave every field at its
        // declared default, so the two are interchangeable for initial state.
        super();
    }

    /**
     * Constructor that may be used in cases when the environment is not known.
     */
    public AbstractSearchEventCodeByEventAndModule() {
        super();
    }

    /**
     * Text inputs default to "" rather than null, so getInDataMap holds a non-null value for each
     * of them until a setter stores null.
     */
    private String f_IN_EventCodeNumber = ""; //$NON-NLS-1$
    private String f_IN_Host = ""; //$NON-NLS-1$
    /**
     * Two paged tables, EventCodes and ExistingEventCode, each have their own page number, rows
     * per page and paging-support flag. Each starts at page 1, 10 rows and "N". new Integer makes
     * a distinct object, so compare these values with equals, not ==.
     */
    private Integer f_IN_EventCodes_PAGENUMBER = new Integer(1);
    private VectorTable f_IN_EventCodes = new VectorTable();
    private Integer f_IN_ExistingEventCode_NUMBEROFROWS = new Integer(10);
    private String f_IN_EventCodes_PAGINGSUPPORT = "N"; //$NON-NLS-1$
    private String f_IN_EventCode = ""; //$NON-NLS-1$
    private Integer f_IN_ExistingEventCode_PAGENUMBER = new Integer(1);
    private Integer f_IN_EventCodes_NUMBEROFROWS = new Integer(10);
    private String f_IN_ExistingEventCode_PAGINGSUPPORT = "N"; //$NON-NLS-1$
    private String f_IN_Severity = ""; //$NON-NLS-1$
    /**
     * This is a Boolean wrapper, so the setter accepts null, and unboxing the getter's result
     * after that throws NullPointerException.
     */
    private Boolean f_IN_UserConfigurable = Boolean.FALSE;
    private String f_IN_ModuleId = ""; //$NON-NLS-1$
    private String f_IN_EventDesc = ""; //$NON-NLS-1$

    /**
     * Output tables start empty, the row and page counters start from
     * CommonConstants.INTEGER_ZERO, and the HASMOREPAGES flags start false. getOutDataMap returns
     * these defaults for anything a subclass never sets.
     */
    private VectorTable f_OUT_EventCodes = new VectorTable();
    /**
     * ExistingEventCode exists only as an output table. Unlike EventCodes, it has paging inputs
     * but no matching input table.
     */
    private VectorTable f_OUT_ExistingEventCode = new VectorTable();
    private Boolean f_OUT_ExistingEventCode_HASMOREPAGES = Boolean.FALSE;
    private Integer f_OUT_ExistingEventCode_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_EventCodes_NOOFROWS = CommonConstants.INTEGER_ZERO;
    private Boolean f_OUT_EventCodes_HASMOREPAGES = Boolean.FALSE;
    private Integer f_OUT_EventCodes_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private Integer f_OUT_ExistingEventCode_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * Main step entry point.
     * 
     * @param env
     *            the environment of this step execution.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // implement the business logic here
    }

    /**
     * Getter method for parameter IN_EventCodeNumber
     * 
     * @return the IN_EventCodeNumber parameter.
     */
    public String getF_IN_EventCodeNumber() {
        return f_IN_EventCodeNumber;
    }

    /**
     * Setter method for parameter IN_EventCodeNumber.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_EventCodeNumber(String param) {
        f_IN_EventCodeNumber = param;
    }

    /**
     * Getter method for parameter IN_Host
     * 
     * @return the IN_Host parameter.
     */
    public String getF_IN_Host() {
        return f_IN_Host;
    }

    /**
     * Setter method for parameter IN_Host.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_Host(String param) {
        f_IN_Host = param;
    }

    /**
     * Getter method for parameter IN_EventCodes_PAGENUMBER
     * 
     * @return the IN_EventCodes_PAGENUMBER parameter.
     */
    public Integer getF_IN_EventCodes_PAGENUMBER() {
        return f_IN_EventCodes_PAGENUMBER;
    }

    /**
     * Setter method for parameter IN_EventCodes_PAGENUMBER.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_EventCodes_PAGENUMBER(Integer param) {
        f_IN_EventCodes_PAGENUMBER = param;
    }

    /**
     * Getter method for parameter IN_EventCodes
     * 
     * @return the IN_EventCodes parameter.
     */
    public VectorTable getF_IN_EventCodes() {
        return f_IN_EventCodes;
    }

    /**
     * Setter method for parameter IN_EventCodes.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_EventCodes(VectorTable param) {
        // Stores the caller's table itself, so later changes the caller makes to it show through
        // getF_IN_EventCodes and getInDataMap.
        f_IN_EventCodes = param;
    }

    /**
     * Getter method for parameter IN_ExistingEventCode_NUMBEROFROWS
     * 
     * @return the IN_ExistingEventCode_NUMBEROFROWS parameter.
     */
    public Integer getF_IN_ExistingEventCode_NUMBEROFROWS() {
        return f_IN_ExistingEventCode_NUMBEROFROWS;
    }

    /**
     * Setter method for parameter IN_ExistingEventCode_NUMBEROFROWS.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_ExistingEventCode_NUMBEROFROWS(Integer param) {
        f_IN_ExistingEventCode_NUMBEROFROWS = param;
    }

    /**
     * Getter method for parameter IN_EventCodes_PAGINGSUPPORT
     * 
     * @return the IN_EventCodes_PAGINGSUPPORT parameter.
     */
    public String getF_IN_EventCodes_PAGINGSUPPORT() {
        return f_IN_EventCodes_PAGINGSUPPORT;
    }

    /**
     * Setter method for parameter IN_EventCodes_PAGINGSUPPORT.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_EventCodes_PAGINGSUPPORT(String param) {
        f_IN_EventCodes_PAGINGSUPPORT = param;
    }

    /**
     * Getter method for parameter IN_EventCode
     * 
     * @return the IN_EventCode parameter.
     */
    public String getF_IN_EventCode() {
        return f_IN_EventCode;
    }

    /**
     * Setter method for parameter IN_EventCode.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_EventCode(String param) {
        f_IN_EventCode = param;
    }

    /**
     * Getter method for parameter IN_ExistingEventCode_PAGENUMBER
     * 
     * @return the IN_ExistingEventCode_PAGENUMBER parameter.
     */
    public Integer getF_IN_ExistingEventCode_PAGENUMBER() {
        return f_IN_ExistingEventCode_PAGENUMBER;
    }

    /**
     * Setter method for parameter IN_ExistingEventCode_PAGENUMBER.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_ExistingEventCode_PAGENUMBER(Integer param) {
        f_IN_ExistingEventCode_PAGENUMBER = param;
    }

    /**
     * Getter method for parameter IN_EventCodes_NUMBEROFROWS
     * 
     * @return the IN_EventCodes_NUMBEROFROWS parameter.
     */
    public Integer getF_IN_EventCodes_NUMBEROFROWS() {
        return f_IN_EventCodes_NUMBEROFROWS;
    }

    /**
     * Setter method for parameter IN_EventCodes_NUMBEROFROWS.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_EventCodes_NUMBEROFROWS(Integer param) {
        f_IN_EventCodes_NUMBEROFROWS = param;
    }

    /**
     * Getter method for parameter IN_ExistingEventCode_PAGINGSUPPORT
     * 
     * @return the IN_ExistingEventCode_PAGINGSUPPORT parameter.
     */
    public String getF_IN_ExistingEventCode_PAGINGSUPPORT() {
        return f_IN_ExistingEventCode_PAGINGSUPPORT;
    }

    /**
     * Setter method for parameter IN_ExistingEventCode_PAGINGSUPPORT.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_ExistingEventCode_PAGINGSUPPORT(String param) {
        f_IN_ExistingEventCode_PAGINGSUPPORT = param;
    }

    /**
     * Getter method for parameter IN_Severity
     * 
     * @return the IN_Severity parameter.
     */
    public String getF_IN_Severity() {
        return f_IN_Severity;
    }

    /**
     * Setter method for parameter IN_Severity.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_Severity(String param) {
        f_IN_Severity = param;
    }

    /**
     * Getter method for parameter IN_UserConfigurable
     * 
     * @return the IN_UserConfigurable parameter.
     */
    public Boolean isF_IN_UserConfigurable() {
        // Returns the stored wrapper as it is, which is null after setF_IN_UserConfigurable(null).
        return f_IN_UserConfigurable;
    }

    /**
     * Setter method for parameter IN_UserConfigurable.
     *         
     * @param param
     *            the value to set.
     */
    public void setF_IN_UserConfigurable(Boolean param) {
        f_IN_UserConfigurable = param;
    }

    /**
     * Getter method for parameter IN_ModuleId
     * 
     * @return the IN_ModuleId parameter.
     */
    public String getF_IN_ModuleId() {
        return f_IN_ModuleId;
    }

    /**
     * Setter method for parameter IN_ModuleId.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_ModuleId(String param) {
        f_IN_ModuleId = param;
    }

    /**
     * Getter method for parameter IN_EventDesc
     * 
     * @return the IN_EventDesc parameter.
     */
    public String getF_IN_EventDesc() {
        return f_IN_EventDesc;
    }

    /**
     * Setter method for parameter IN_EventDesc.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_EventDesc(String param) {
        f_IN_EventDesc = param;
    }

    /**
     * Generates the map of input parameters of this activity step.
     * 
     * @return A Map with keys being the parameter names and values holding
     *         the input data from the parameters.
     */
    public Map getInDataMap() {
        // A new HashMap is built on each call, so callers may add or remove entries without
        // touching the step. The values are the field objects themselves, so changing a
        // VectorTable taken from the map changes this step's input. Keys are the field names
        // without the f_IN_ prefix.
        Map dataInMap = new HashMap();
        dataInMap.put("EventCodeNumber", f_IN_EventCodeNumber); //$NON-NLS-1$
        dataInMap.put("Host", f_IN_Host); //$NON-NLS-1$
        dataInMap.put("EventCodes_PAGENUMBER", f_IN_EventCodes_PAGENUMBER); //$NON-NLS-1$
        // The map holds the same VectorTable the setter stored, not a copy.
        dataInMap.put("EventCodes", f_IN_EventCodes); //$NON-NLS-1$
        dataInMap.put("ExistingEventCode_NUMBEROFROWS", f_IN_ExistingEventCode_NUMBEROFROWS); //$NON-NLS-1$
        dataInMap.put("EventCodes_PAGINGSUPPORT", f_IN_EventCodes_PAGINGSUPPORT); //$NON-NLS-1$
        dataInMap.put("EventCode", f_IN_EventCode); //$NON-NLS-1$
        dataInMap.put("ExistingEventCode_PAGENUMBER", f_IN_ExistingEventCode_PAGENUMBER); //$NON-NLS-1$
        dataInMap.put("EventCodes_NUMBEROFROWS", f_IN_EventCodes_NUMBEROFROWS); //$NON-NLS-1$
        dataInMap.put("ExistingEventCode_PAGINGSUPPORT", f_IN_ExistingEventCode_PAGINGSUPPORT); //$NON-NLS-1$
        dataInMap.put("Severity", f_IN_Severity); //$NON-NLS-1$
        dataInMap.put("UserConfigurable", f_IN_UserConfigurable); //$NON-NLS-1$
        dataInMap.put("ModuleId", f_IN_ModuleId); //$NON-NLS-1$
        dataInMap.put("EventDesc", f_IN_EventDesc); //$NON-NLS-1$
        return dataInMap;
    }

    /**
     * Getter method for parameter OUT_EventCodes
     * 
     * @return the OUT_EventCodes parameter.
     */
    public VectorTable getF_OUT_EventCodes() {
        return f_OUT_EventCodes;
    }

    /**
     * Setter method for parameter OUT_EventCodes.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_OUT_EventCodes(VectorTable param) {
        f_OUT_EventCodes = param;
    }

    /**
     * Getter method for parameter OUT_ExistingEventCode
     * 
     * @return the OUT_ExistingEventCode parameter.
     */
    public VectorTable getF_OUT_ExistingEventCode() {
        return f_OUT_ExistingEventCode;
    }

    /**
     * Setter method for parameter OUT_ExistingEventCode.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_OUT_ExistingEventCode(VectorTable param) {
        f_OUT_ExistingEventCode = param;
    }

    /**
     * Getter method for parameter OUT_ExistingEventCode_HASMOREPAGES
     * 
     * @return the OUT_ExistingEventCode_HASMOREPAGES parameter.
     */
    public Boolean isF_OUT_ExistingEventCode_HASMOREPAGES() {
        return f_OUT_ExistingEventCode_HASMOREPAGES;
    }

    /**
     * Setter method for parameter OUT_ExistingEventCode_HASMOREPAGES.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_OUT_ExistingEventCode_HASMOREPAGES(Boolean param) {
        f_OUT_ExistingEventCode_HASMOREPAGES = param;
    }

    /**
     * Getter method for parameter OUT_ExistingEventCode_TOTALPAGES
     * 
     * @return the OUT_ExistingEventCode_TOTALPAGES parameter.
     */
    public Integer getF_OUT_ExistingEventCode_TOTALPAGES() {
        return f_OUT_ExistingEventCode_TOTALPAGES;
    }

    /**
     * Setter method for parameter OUT_ExistingEventCode_TOTALPAGES.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_OUT_ExistingEventCode_TOTALPAGES(Integer param) {
        f_OUT_ExistingEventCode_TOTALPAGES = param;
    }

    /**
     * Getter method for parameter OUT_EventCodes_NOOFROWS
     * 
     * @return the OUT_EventCodes_NOOFROWS parameter.
     */
    public Integer getF_OUT_EventCodes_NOOFROWS() {
        return f_OUT_EventCodes_NOOFROWS;
    }

    /**
     * Setter method for parameter OUT_EventCodes_NOOFROWS.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_OUT_EventCodes_NOOFROWS(Integer param) {
        f_OUT_EventCodes_NOOFROWS = param;
    }

    /**
     * Getter method for parameter OUT_EventCodes_HASMOREPAGES
     * 
     * @return the OUT_EventCodes_HASMOREPAGES parameter.
     */
    public Boolean isF_OUT_EventCodes_HASMOREPAGES() {
        return f_OUT_EventCodes_HASMOREPAGES;
    }

    /**
     * Setter method for parameter OUT_EventCodes_HASMOREPAGES.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_OUT_EventCodes_HASMOREPAGES(Boolean param) {
        f_OUT_EventCodes_HASMOREPAGES = param;
    }

    /**
     * Getter method for parameter OUT_EventCodes_TOTALPAGES
     * 
     * @return the OUT_EventCodes_TOTALPAGES parameter.
     */
    public Integer getF_OUT_EventCodes_TOTALPAGES() {
        return f_OUT_EventCodes_TOTALPAGES;
    }

    /**
     * Setter method for parameter OUT_EventCodes_TOTALPAGES.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_OUT_EventCodes_TOTALPAGES(Integer param) {
        f_OUT_EventCodes_TOTALPAGES = param;
    }

    /**
     * Getter method for parameter OUT_ExistingEventCode_NOOFROWS
     * 
     * @return the OUT_ExistingEventCode_NOOFROWS parameter.
     */
    public Integer getF_OUT_ExistingEventCode_NOOFROWS() {
        return f_OUT_ExistingEventCode_NOOFROWS;
    }

    /**
     * Setter method for parameter OUT_ExistingEventCode_NOOFROWS.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_OUT_ExistingEventCode_NOOFROWS(Integer param) {
        f_OUT_ExistingEventCode_NOOFROWS = param;
    }

    /**
     * Generates the map of output parameters of this activity step.
     * 
     * @return A Map with keys being the parameter names and values holding
     *         the output data from the parameters.
     */
    public Map getOutDataMap() {
        // This follows the same pattern as getInDataMap: a fresh map holding live field
        // references. The key "EventCodes" also appears in the input map, but there it maps
        // f_IN_EventCodes; the two are separate tables.
        Map dataOutMap = new HashMap();

        dataOutMap.put("EventCodes", f_OUT_EventCodes); //$NON-NLS-1$
        dataOutMap.put("ExistingEventCode", f_OUT_ExistingEventCode); //$NON-NLS-1$
        dataOutMap.put("ExistingEventCode_HASMOREPAGES", f_OUT_ExistingEventCode_HASMOREPAGES); //$NON-NLS-1$
        dataOutMap.put("ExistingEventCode_TOTALPAGES", f_OUT_ExistingEventCode_TOTALPAGES); //$NON-NLS-1$
        dataOutMap.put("EventCodes_NOOFROWS", f_OUT_EventCodes_NOOFROWS); //$NON-NLS-1$
        dataOutMap.put("EventCodes_HASMOREPAGES", f_OUT_EventCodes_HASMOREPAGES); //$NON-NLS-1$
        dataOutMap.put("EventCodes_TOTALPAGES", f_OUT_EventCodes_TOTALPAGES); //$NON-NLS-1$
        dataOutMap.put("ExistingEventCode_NOOFROWS", f_OUT_ExistingEventCode_NOOFROWS); //$NON-NLS-1$
        return dataOutMap;
    }

    /**
     * This is declared after every parameter field. Field initializers run in textual order after
     * super(), so all parameters already hold their defaults when PagingHelper receives this.
     * Moving this line above them would expose null fields to anything PagingHelper reads while it
     * is being built.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    /**
     * @return the pagingHelper
     */
    public PagingHelper getPagingHelper() {
        // Returns the single helper created with this instance, not a new one per call.
        return pagingHelper;
    }

    /**
     * {@inheritDoc}
     * 
     */
    public ActivityStepPagingState createActivityStepPagingState() {
        // Builds a fresh state bound to this step on every call; nothing is cached between calls.
        ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * {@inheritDoc}
     * 
     */
    public Object processPagingState(BankFusionEnvironment bankfusionenvironment, ActivityStepPagingState activitysteppagingstate,
            Map map) {
        // Always returns null and ignores all three arguments unless a subclass overrides it.
        return null;
    }

	public String getResourceID() {
		// Matches the STEP name in the class comment.
		return "SearchEventCodeByEventAndModule"; //$NON-NLS-1$
	}
}
