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
 * STEP: SearchForHosts<br>
 * <br>
 * STEP TYPE: Paging Activity Step<br>
 */
public abstract class AbstractSearchForHosts implements ISearchForHosts, IPagableActivityStep {

    /**
     * Standard constructor.
     * 
     * @param env
     *            the environment of this step execution.
     */
    public AbstractSearchForHosts(BankFusionEnvironment env) {
        // The environment argument is not kept. Both constructors leave every field at its
        // declared default.
        super();
    }

    /**
     * Constructor that may be used in cases when the environment is not known.
     */
    public AbstractSearchForHosts() {
        super();
    }

    /**
     * Text inputs default to "" rather than null, so getInDataMap holds a non-null value for each
     * of them until a setter stores null.
     */
    private String f_IN_HostName = ""; //$NON-NLS-1$
    /**
     * The SearchResults table starts at page 1 with 10 rows per page and paging support "N". new
     * Integer makes a distinct object, so compare with equals, not ==.
     */
    private Integer f_IN_SearchResults_PAGENUMBER = new Integer(1);
    private String f_IN_SearchResults_PAGINGSUPPORT = "N"; //$NON-NLS-1$
    private String f_IN_HostID = ""; //$NON-NLS-1$
    private String f_IN_ShortName = ""; //$NON-NLS-1$
    private Integer f_IN_SearchResults_NUMBEROFROWS = new Integer(10);

    /**
     * Outputs start as HASMOREPAGES false, counters from CommonConstants.INTEGER_ZERO and an empty
     * table. getOutDataMap returns these defaults for anything never set.
     */
    private Boolean f_OUT_SearchResults_HASMOREPAGES = Boolean.FALSE;
    private Integer f_OUT_SearchResults_TOTALPAGES = CommonConstants.INTEGER_ZERO;
    private VectorTable f_OUT_SearchResults = new VectorTable();
    private Integer f_OUT_SearchResults_NOOFROWS = CommonConstants.INTEGER_ZERO;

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
     * Getter method for parameter IN_HostName
     * 
     * @return the IN_HostName parameter.
     */
    public String getF_IN_HostName() {
        return f_IN_HostName;
    }

    /**
     * Setter method for parameter IN_HostName.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_HostName(String param) {
        f_IN_HostName = param;
    }

    /**
     * Getter method for parameter IN_SearchResults_PAGENUMBER
     * 
     * @return the IN_SearchResults_PAGENUMBER parameter.
     */
    public Integer getF_IN_SearchResults_PAGENUMBER() {
        return f_IN_SearchResults_PAGENUMBER;
    }

    /**
     * Setter method for parameter IN_SearchResults_PAGENUMBER.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_SearchResults_PAGENUMBER(Integer param) {
        f_IN_SearchResults_PAGENUMBER = param;
    }

    /**
     * Getter method for parameter IN_SearchResults_PAGINGSUPPORT
     * 
     * @return the IN_SearchResults_PAGINGSUPPORT parameter.
     */
    public String getF_IN_SearchResults_PAGINGSUPPORT() {
        return f_IN_SearchResults_PAGINGSUPPORT;
    }

    /**
     * Setter method for parameter IN_SearchResults_PAGINGSUPPORT.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_SearchResults_PAGINGSUPPORT(String param) {
        f_IN_SearchResults_PAGINGSUPPORT = param;
    }

    /**
     * Getter method for parameter IN_HostID
     * 
     * @return the IN_HostID parameter.
     */
    public String getF_IN_HostID() {
        return f_IN_HostID;
    }

    /**
     * Setter method for parameter IN_HostID.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_HostID(String param) {
        f_IN_HostID = param;
    }

    /**
     * Getter method for parameter IN_ShortName
     * 
     * @return the IN_ShortName parameter.
     */
    public String getF_IN_ShortName() {
        return f_IN_ShortName;
    }

    /**
     * Setter method for parameter IN_ShortName.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_ShortName(String param) {
        f_IN_ShortName = param;
    }

    /**
     * Getter method for parameter IN_SearchResults_NUMBEROFROWS
     * 
     * @return the IN_SearchResults_NUMBEROFROWS parameter.
     */
    public Integer getF_IN_SearchResults_NUMBEROFROWS() {
        return f_IN_SearchResults_NUMBEROFROWS;
    }

    /**
     * Setter method for parameter IN_SearchResults_NUMBEROFROWS.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_IN_SearchResults_NUMBEROFROWS(Integer param) {
        f_IN_SearchResults_NUMBEROFROWS = param;
    }

    /**
     * Generates the map of input parameters of this activity step.
     * 
     * @return A Map with keys being the parameter names and values holding
     *         the input data from the parameters.
     */
    public Map getInDataMap() {
        // A new HashMap is built on each call, keyed by field name without the f_IN_ prefix.
        // Values are the stored objects, not copies.
        Map dataInMap = new HashMap();
        dataInMap.put("HostName", f_IN_HostName); //$NON-NLS-1$
        dataInMap.put("SearchResults_PAGENUMBER", f_IN_SearchResults_PAGENUMBER); //$NON-NLS-1$
        dataInMap.put("SearchResults_PAGINGSUPPORT", f_IN_SearchResults_PAGINGSUPPORT); //$NON-NLS-1$
        dataInMap.put("HostID", f_IN_HostID); //$NON-NLS-1$
        dataInMap.put("ShortName", f_IN_ShortName); //$NON-NLS-1$
        dataInMap.put("SearchResults_NUMBEROFROWS", f_IN_SearchResults_NUMBEROFROWS); //$NON-NLS-1$
        return dataInMap;
    }

    /**
     * Getter method for parameter OUT_SearchResults_HASMOREPAGES
     * 
     * @return the OUT_SearchResults_HASMOREPAGES parameter.
     */
    public Boolean isF_OUT_SearchResults_HASMOREPAGES() {
        return f_OUT_SearchResults_HASMOREPAGES;
    }

    /**
     * Setter method for parameter OUT_SearchResults_HASMOREPAGES.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_OUT_SearchResults_HASMOREPAGES(Boolean param) {
        f_OUT_SearchResults_HASMOREPAGES = param;
    }

    /**
     * Getter method for parameter OUT_SearchResults_TOTALPAGES
     * 
     * @return the OUT_SearchResults_TOTALPAGES parameter.
     */
    public Integer getF_OUT_SearchResults_TOTALPAGES() {
        return f_OUT_SearchResults_TOTALPAGES;
    }

    /**
     * Setter method for parameter OUT_SearchResults_TOTALPAGES.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_OUT_SearchResults_TOTALPAGES(Integer param) {
        f_OUT_SearchResults_TOTALPAGES = param;
    }

    /**
     * Getter method for parameter OUT_SearchResults
     * 
     * @return the OUT_SearchResults parameter.
     */
    public VectorTable getF_OUT_SearchResults() {
        return f_OUT_SearchResults;
    }

    /**
     * Setter method for parameter OUT_SearchResults.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_OUT_SearchResults(VectorTable param) {
        // Stores the caller's table itself, and the getter and getOutDataMap hand back that same
        // object.
        f_OUT_SearchResults = param;
    }

    /**
     * Getter method for parameter OUT_SearchResults_NOOFROWS
     * 
     * @return the OUT_SearchResults_NOOFROWS parameter.
     */
    public Integer getF_OUT_SearchResults_NOOFROWS() {
        return f_OUT_SearchResults_NOOFROWS;
    }

    /**
     * Setter method for parameter OUT_SearchResults_NOOFROWS.
     * 
     * @param param
     *            the value to set.
     */
    public void setF_OUT_SearchResults_NOOFROWS(Integer param) {
        f_OUT_SearchResults_NOOFROWS = param;
    }

    /**
     * Generates the map of output parameters of this activity step.
     * 
     * @return A Map with keys being the parameter names and values holding
     *         the output data from the parameters.
     */
    public Map getOutDataMap() {
        // A fresh map with live field references, keyed without the f_OUT_ prefix. SearchResults
        // exists only as an output table; the inputs carry only its paging values.
        Map dataOutMap = new HashMap();

        dataOutMap.put("SearchResults_HASMOREPAGES", f_OUT_SearchResults_HASMOREPAGES); //$NON-NLS-1$
        dataOutMap.put("SearchResults_TOTALPAGES", f_OUT_SearchResults_TOTALPAGES); //$NON-NLS-1$
        dataOutMap.put("SearchResults", f_OUT_SearchResults); //$NON-NLS-1$
        dataOutMap.put("SearchResults_NOOFROWS", f_OUT_SearchResults_NOOFROWS); //$NON-NLS-1$
        return dataOutMap;
    }

    /**
     * This is declared after every parameter field, so all of them hold their defaults when
     * PagingHelper receives this. Placing it earlier would expose null fields to anything
     * PagingHelper reads while it is being built.
     */
    private PagingHelper pagingHelper = new PagingHelper(this);

    /**
     * @return the pagingHelper
     */
    public PagingHelper getPagingHelper() {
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
		return "SearchForHosts"; //$NON-NLS-1$
	}
}
