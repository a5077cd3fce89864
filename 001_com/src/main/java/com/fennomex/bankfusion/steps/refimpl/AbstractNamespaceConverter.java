package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.util.Map;

/**
 * Abstract base for the NamespaceConverter activity step. Each dataslot is a field with its own
 * default, and getInDataMap and getOutDataMap expose the fields under their dataslot names. Paging
 * comes from IPagableActivityStep, with one PagingHelper held for the life of each instance.
 */
public abstract class AbstractNamespaceConverter
    implements
    INamespaceConverter
, IPagableActivityStep
 {


    /**
     * Constructor for the abstract class taking the microflow environment;
     * only called from a concrete descendant.
     */
    public AbstractNamespaceConverter(BankFusionEnvironment bankfusionenvironment) {
		
    }
	
	/**
	 * This method is required to handle the various page operations
	 *   that the ActivityStep supports.
	 * Concrete implementations override this method in order to process
	 *   any exceptions or response data.
	 *
	 */
	public Object processPagingState(BankFusionEnvironment bankfusionenvironment, ActivityStepPagingState activitysteppagingstate, Map map) {
		// The base ignores all three arguments and returns null. A subclass that does not override
		// this gives the caller no paging response.
		return null ;
	}
	
	/**
	 * This is the default constructor for the abstract class and is only called from
	 * a concrete descendant.
	 */
	public AbstractNamespaceConverter() {
		
	}

    /**
     * This method makes the microflow environment available to the step.
     * Concrete implementations must override this method in order to access
     * any special classes such as event log, report and document objects.
     *
     */
    public void process(BankFusionEnvironment bankfusionenvironment)
        throws BankFusionException {

    }

    /**
     * Input Dataslot for Namespace result
     *
     */
    private VectorTable f_IN_NamespaceResult = new VectorTable();

    /**
     * Getter method for Input Dataslot f_IN_NamespaceResult.<br>
     * Input Dataslot for Namespace result
     */
    public VectorTable getF_IN_NamespaceResult() {
        return f_IN_NamespaceResult;
    }

    /**
     * Setter method for Input Dataslot f_IN_NamespaceResult.<br>
     * Input Dataslot for Namespace result
     */
    public void setF_IN_NamespaceResult(final VectorTable param) {
        // The reference is stored as given, with no copy and no null check. A null here goes into
        // the input map as a null value under "NamespaceResult".
        this.f_IN_NamespaceResult = param;
    }

    /**
     * Input Dataslot for Paging Support
     *
     */
    private String f_IN_ConvertedNamspace_PAGINGSUPPORT = "N";

    /**
     * Getter method for Input Dataslot f_IN_ConvertedNamspace_PAGINGSUPPORT.<br>
     * Input Dataslot for Paging Support
     */
    public String getF_IN_ConvertedNamspace_PAGINGSUPPORT() {
        return f_IN_ConvertedNamspace_PAGINGSUPPORT;
    }

    /**
     * Setter method for Input Dataslot f_IN_ConvertedNamspace_PAGINGSUPPORT.<br>
     * Input Dataslot for Paging Support
     */
    public void setF_IN_ConvertedNamspace_PAGINGSUPPORT(final String param) {
        // Defaults to "N". Any string is accepted here without validation.
        this.f_IN_ConvertedNamspace_PAGINGSUPPORT = param;
    }

    /**
     * Input Dataslot for no of rows per page
     *
     */
    private Integer f_IN_ConvertedNamspace_NUMBEROFROWS = new Integer(10);

    /**
     * Getter method for Input Dataslot f_IN_ConvertedNamspace_NUMBEROFROWS.<br>
     * Input Dataslot for no of rows per page
     */
    public Integer getF_IN_ConvertedNamspace_NUMBEROFROWS() {
        return f_IN_ConvertedNamspace_NUMBEROFROWS;
    }

    /**
     * Setter method for Input Dataslot f_IN_ConvertedNamspace_NUMBEROFROWS.<br>
     * Input Dataslot for no of rows per page
     */
    public void setF_IN_ConvertedNamspace_NUMBEROFROWS(final Integer param) {
        // Defaults to 10 rows per page. No range check is made, so zero or a negative count
        // reaches whoever reads the slot unchanged.
        this.f_IN_ConvertedNamspace_NUMBEROFROWS = param;
    }

    /**
     * Input Dataslot for page number
     *
     */
    private Integer f_IN_ConvertedNamspace_PAGENUMBER = new Integer(1);

    /**
     * Getter method for Input Dataslot f_IN_ConvertedNamspace_PAGENUMBER.<br>
     * Input Dataslot for page number
     */
    public Integer getF_IN_ConvertedNamspace_PAGENUMBER() {
        return f_IN_ConvertedNamspace_PAGENUMBER;
    }

    /**
     * Setter method for Input Dataslot f_IN_ConvertedNamspace_PAGENUMBER.<br>
     * Input Dataslot for page number
     */
    public void setF_IN_ConvertedNamspace_PAGENUMBER(final Integer param) {
        // Defaults to page 1. As with the row count, any Integer, including null, is stored as
        // given.
        this.f_IN_ConvertedNamspace_PAGENUMBER = param;
    }

    /**
     * This method returns the input slots of the activity step,
     *   keyed by dataslot name.
     *
     */

    public java.util.Map getInDataMap() {
        // A fresh HashMap is built on every call and holds the current field objects, not copies.
        // The keys are the dataslot names: the field name without the "f_IN_" prefix. For example,
        // f_IN_ConvertedNamspace_PAGENUMBER is stored under "ConvertedNamspace_PAGENUMBER". The
        // spelling "Namspace" is part of each key, so keys and slot names must change together.
        java.util.Map dataInMap = new java.util.HashMap();

        dataInMap
            .put("NamespaceResult", this.f_IN_NamespaceResult);

        dataInMap
            .put("ConvertedNamspace_PAGINGSUPPORT",
                this.f_IN_ConvertedNamspace_PAGINGSUPPORT);
        dataInMap
            .put("ConvertedNamspace_NUMBEROFROWS",
                this.f_IN_ConvertedNamspace_NUMBEROFROWS);
        dataInMap
            .put("ConvertedNamspace_PAGENUMBER",
                this.f_IN_ConvertedNamspace_PAGENUMBER);
        return dataInMap;
    }

    /**
     * States whether there are more records in the result set maintained by the system
     *
     */
    private Boolean f_OUT_ConvertedNamspace_HASMOREPAGES = Boolean.FALSE;

    /**
     * Getter method for Output Dataslot f_OUT_ConvertedNamspace_HASMOREPAGES.<br>
     * States whether there are more records in the result set maintained by the system
     */
    public Boolean isF_OUT_ConvertedNamspace_HASMOREPAGES() {
        // This returns the Boolean wrapper, so it can be null after a null is set. Unboxing a null
        // to boolean throws NullPointerException.
        return f_OUT_ConvertedNamspace_HASMOREPAGES;
    }

    /**
     * Setter method for Output Dataslot f_OUT_ConvertedNamspace_HASMOREPAGES.<br>
     * States whether there are more records in the result set maintained by the system
     */
    public void setF_OUT_ConvertedNamspace_HASMOREPAGES(final Boolean param) {
        this.f_OUT_ConvertedNamspace_HASMOREPAGES = param;
    }

    /**
     * Output Dataslot ConvertedNamspace
     *
     */
    private VectorTable f_OUT_ConvertedNamspace = new VectorTable();

    /**
     * Getter method for Output Dataslot f_OUT_ConvertedNamspace.<br>
     * Output Dataslot ConvertedNamspace
     */
    public VectorTable getF_OUT_ConvertedNamspace() {
        return f_OUT_ConvertedNamspace;
    }

    /**
     * Setter method for Output Dataslot f_OUT_ConvertedNamspace.<br>
     * Output Dataslot ConvertedNamspace
     */
    public void setF_OUT_ConvertedNamspace(final VectorTable param) {
        this.f_OUT_ConvertedNamspace = param;
    }

    /**
     * States the total no of pages in the result set.
     *
     */
    private Integer f_OUT_ConvertedNamspace_TOTALPAGES = CommonConstants.INTEGER_ZERO;

    /**
     * Getter method for Output Dataslot f_OUT_ConvertedNamspace_TOTALPAGES.<br>
     * States the total no of pages in the result set.
     */
    public Integer getF_OUT_ConvertedNamspace_TOTALPAGES() {
        return f_OUT_ConvertedNamspace_TOTALPAGES;
    }

    /**
     * Setter method for Output Dataslot f_OUT_ConvertedNamspace_TOTALPAGES.<br>
     * States the total no of pages in the result set.
     */
    public void setF_OUT_ConvertedNamspace_TOTALPAGES(final Integer param) {
        this.f_OUT_ConvertedNamspace_TOTALPAGES = param;
    }

    /**
     * Output Dataslot for no of rows
     *
     */
    private Integer f_OUT_ConvertedNamspace_NOOFROWS = CommonConstants.INTEGER_ZERO;

    /**
     * Getter method for Output Dataslot f_OUT_ConvertedNamspace_NOOFROWS.<br>
     * Output Dataslot for no of rows
     */
    public Integer getF_OUT_ConvertedNamspace_NOOFROWS() {
        return f_OUT_ConvertedNamspace_NOOFROWS;
    }

    /**
     * Setter method for Output Dataslot f_OUT_ConvertedNamspace_NOOFROWS.<br>
     * Output Dataslot for no of rows
     */
    public void setF_OUT_ConvertedNamspace_NOOFROWS(final Integer param) {
        this.f_OUT_ConvertedNamspace_NOOFROWS = param;
    }

    /**
     * This method returns the output slots of the activity step,
     *   keyed by dataslot name.
     *
     */

    public java.util.Map getOutDataMap() {
        // Built the same way as the input map: a new map per call, keyed by slot name without
        // "f_OUT_", with total pages and row count starting at zero.
        java.util.Map dataOutMap = new java.util.HashMap();

        dataOutMap
            .put("ConvertedNamspace_HASMOREPAGES",
                this.f_OUT_ConvertedNamspace_HASMOREPAGES);
        dataOutMap.put("ConvertedNamspace", this.f_OUT_ConvertedNamspace);
        dataOutMap
            .put("ConvertedNamspace_TOTALPAGES",
                this.f_OUT_ConvertedNamspace_TOTALPAGES);
        dataOutMap
            .put("ConvertedNamspace_NOOFROWS",
                this.f_OUT_ConvertedNamspace_NOOFROWS);
        return dataOutMap;
    }

	/**
	 * Field initializers run in textual order before any constructor body. The helper therefore
	 * receives this while the constructor is still running, and subclass fields are not yet set.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);
	/**
	 * Returns the value of the pagingHelper for this activity.
	 *
	 */
	public PagingHelper getPagingHelper() {
		return pagingHelper ;
	}

	/**
	 * Creates a new object of this activityStep paging state type
	 * @return created paging state object
	 *
	 *
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		// Each call creates a new paging state bound to this step. Nothing is cached or reused
		// between calls.
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this) ;
		return pagingState ;
	}
	/**
	 	*
	 	* Returns the ID for this activityStep.
	 	*/
	public String getResourceID() {
		// The same fixed ID is returned for every instance, whatever subclass it is.
		return "NamespaceConverter" ;
	}
}
