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
 * GetSessionsForLoggedInUser
 * 
 */
public abstract class AbstractGetSessionsForLoggedInUser implements IGetSessionsForLoggedInUser, IPagableActivityStep {

	/**
	 * The environment argument is ignored. Both constructors leave every input and output at its
	 * field default.
	 */
	public AbstractGetSessionsForLoggedInUser(BankFusionEnvironment env) {
		super();

	}

	public AbstractGetSessionsForLoggedInUser() {
		super();
	}

	// Step Inputs
	private String f_IN_clientSessions_PAGINGSUPPORT = "N";

	/**
	 * Without setters, paging is off ("N"), 10 rows make a page and page 1 is requested.
	 * getInDataMap reports these values.
	 */
	private Integer f_IN_clientSessions_NUMBEROFROWS = new Integer(10);

	private Integer f_IN_clientSessions_PAGENUMBER = new Integer(1);

	private String f_IN_userName = "";

	// Step Outputs
	private Integer f_OUT_clientSessions_NOOFROWS = CommonConstants.INTEGER_ZERO;

	/**
	 * Until process or the setters change them, the outputs report 0 rows, 0 pages, an empty table
	 * and no more pages.
	 */
	private Integer f_OUT_clientSessions_TOTALPAGES = CommonConstants.INTEGER_ZERO;

	private VectorTable f_OUT_clientSessions = new VectorTable();

	private Boolean f_OUT_clientSessions_HASMOREPAGES = Boolean.FALSE;

	/**
	 * This helper is built with a reference to this step while the step is still being
	 * constructed. It is declared last, so every field above is already set, but subclass fields
	 * and constructor bodies have not yet run.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	/**
	 * Perform the process function
	 * @param env BankFusionEnvironment
	 * @throws BankFusionException if any error occurs
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	/**
	 * Queries the paging support that is to be applied for 'clientSessions'.
	 * @return the String
	 */
	public String getF_IN_clientSessions_PAGINGSUPPORT() {
		return f_IN_clientSessions_PAGINGSUPPORT;
	}

	/**
	 * Sets the paging support that is to be applied for 'clientSessions'.
	 * @param f_IN_clientSessions_PAGINGSUPPORT String
	 */
	public void setF_IN_clientSessions_PAGINGSUPPORT(String f_IN_clientSessions_PAGINGSUPPORT) {

		this.f_IN_clientSessions_PAGINGSUPPORT = f_IN_clientSessions_PAGINGSUPPORT;
	}

	/**
	 * Queries the number of rows per page to be displayed in the paging for 'clientSessions'.
	 * @return the Integer
	 */
	public Integer getF_IN_clientSessions_NUMBEROFROWS() {
		return f_IN_clientSessions_NUMBEROFROWS;
	}

	/**
	 * Sets the number of rows per page to be displayed in the paging for 'clientSessions'.
	 * @param f_IN_clientSessions_NUMBEROFROWS Integer
	 */
	public void setF_IN_clientSessions_NUMBEROFROWS(Integer f_IN_clientSessions_NUMBEROFROWS) {

		this.f_IN_clientSessions_NUMBEROFROWS = f_IN_clientSessions_NUMBEROFROWS;
	}

	/**
	 * Queries the ID of the page that has to be displayed for 'clientSessions'.
	 * @return the Integer
	 */
	public Integer getF_IN_clientSessions_PAGENUMBER() {
		return f_IN_clientSessions_PAGENUMBER;
	}

	/**
	 * Sets the ID of the page that has to be displayed for 'clientSessions'.
	 * @param f_IN_clientSessions_PAGENUMBER Integer
	 */
	public void setF_IN_clientSessions_PAGENUMBER(Integer f_IN_clientSessions_PAGENUMBER) {

		this.f_IN_clientSessions_PAGENUMBER = f_IN_clientSessions_PAGENUMBER;
	}

	/**
	 * Queries the name of the user whose sessions are requested
	 * @return the String
	 */
	public String getF_IN_userName() {
		return f_IN_userName;
	}

	/**
	 * Sets the name of the user whose sessions are requested
	 * @param f_IN_userName String
	 */
	public void setF_IN_userName(String f_IN_userName) {

		this.f_IN_userName = f_IN_userName;
	}

	/**
	 * getInDataMap This method will return the Input Step parameters structure.
	 * @return Map
	 */
	public Map getInDataMap() {

		// Each call returns a new HashMap, so adding or removing keys never touches the step. The
		// values are the field objects themselves. The keys drop the "f_IN_" prefix.
		Map dataInMap = new HashMap();

		dataInMap.put("clientSessions_PAGINGSUPPORT", this.f_IN_clientSessions_PAGINGSUPPORT);

		dataInMap.put("clientSessions_NUMBEROFROWS", this.f_IN_clientSessions_NUMBEROFROWS);

		dataInMap.put("clientSessions_PAGENUMBER", this.f_IN_clientSessions_PAGENUMBER);

		dataInMap.put("userName", this.f_IN_userName);

		return dataInMap;
	}

	/**
	 * Queries the the number of rows in the current page for 'clientSessions'.
	 * @return the Integer
	 */
	public Integer getF_OUT_clientSessions_NOOFROWS() {
		return f_OUT_clientSessions_NOOFROWS;
	}

	/**
	 * Sets the the number of rows in the current page for 'clientSessions'.
	 * @param f_OUT_clientSessions_NOOFROWS Integer
	 */
	public void setF_OUT_clientSessions_NOOFROWS(Integer f_OUT_clientSessions_NOOFROWS) {

		this.f_OUT_clientSessions_NOOFROWS = f_OUT_clientSessions_NOOFROWS;
	}

	/**
	 * Queries the the total number of pages of the pagable 'clientSessions'.
	 * @return the Integer
	 */
	public Integer getF_OUT_clientSessions_TOTALPAGES() {
		return f_OUT_clientSessions_TOTALPAGES;
	}

	/**
	 * Sets the the total number of pages of the pagable 'clientSessions'.
	 * @param f_OUT_clientSessions_TOTALPAGES Integer
	 */
	public void setF_OUT_clientSessions_TOTALPAGES(Integer f_OUT_clientSessions_TOTALPAGES) {

		this.f_OUT_clientSessions_TOTALPAGES = f_OUT_clientSessions_TOTALPAGES;
	}

	/**
	 * Queries the list of Sessions for Logged in user
	 * @return the VectorTable
	 */
	public VectorTable getF_OUT_clientSessions() {
		return f_OUT_clientSessions;
	}

	/**
	 * Sets the list of Sessions for Logged in user
	 * @param f_OUT_clientSessions VectorTable
	 */
	public void setF_OUT_clientSessions(VectorTable f_OUT_clientSessions) {

		this.f_OUT_clientSessions = f_OUT_clientSessions;
	}

	/**
	 * Queries the a flag indicating if more rows are available for 'clientSessions'.
	 * @return the Boolean
	 */
	public Boolean isF_OUT_clientSessions_HASMOREPAGES() {
		return f_OUT_clientSessions_HASMOREPAGES;
	}

	/**
	 * Sets the a flag indicating if more rows are available for 'clientSessions'.
	 * @param f_OUT_clientSessions_HASMOREPAGES Boolean
	 */
	public void setF_OUT_clientSessions_HASMOREPAGES(
			Boolean f_OUT_clientSessions_HASMOREPAGES) {

		this.f_OUT_clientSessions_HASMOREPAGES = f_OUT_clientSessions_HASMOREPAGES;
	}

	/**
	 * getOutDataMap This method will return the Output Step parameters structure.
	 * @return Map
	 */
	public Map getOutDataMap() {

		// The "clientSessions" entry is the step's own VectorTable instance, so rows changed
		// through the map change the step's output.
		Map dataOutMap = new HashMap();

		dataOutMap.put("clientSessions_NOOFROWS", this.f_OUT_clientSessions_NOOFROWS);

		dataOutMap.put("clientSessions_TOTALPAGES", this.f_OUT_clientSessions_TOTALPAGES);

		dataOutMap.put("clientSessions", this.f_OUT_clientSessions);

		dataOutMap.put("clientSessions_HASMOREPAGES", this.f_OUT_clientSessions_HASMOREPAGES);

		return dataOutMap;
	}

	/**
	 * This method will return a helper object to be used by other class to enable the paging functionality of the step.
	 * @return the paging helper
	 */
	public PagingHelper getPagingHelper() {
		return this.pagingHelper;
	}

	/**
	 * This method will return the input paging parameters to be stored as a context.
	 * @return the created paging state
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		// Each call creates a new paging state from this step, so the caller must keep the one it
		// needs.
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

	/**
	 * Will process the input as per the paging state
	 * @param env BankFusionEnvironment for this particular step
	 * @param pagingState contains the state paging object
	 * @param dataMap ActivityDataMap for the current step
	 * @return null
	 */
	public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map dataMap) {
		return null;
	}

	/**
	 * This method will provide the resource id of the Step.
	 * @return String
	 */
	public String getResourceID() {
		// The resource ID is a fixed string and does not depend on any input.
		return "GetSessionsForLoggedInUser";
	}
}
