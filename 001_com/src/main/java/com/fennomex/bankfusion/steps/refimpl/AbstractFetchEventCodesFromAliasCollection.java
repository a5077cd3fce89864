/*
 * Carries the inputs and outputs of a paged step that works on three event-code lists,
 * SelectecEventCodes, UnSelectedEventCodes and EventCodes, plus an event group id and an alias
 * table. Callers fill the f_IN_ fields through setters, and getInDataMap publishes them under keys
 * with the f_IN_ prefix dropped; getOutDataMap publishes the f_OUT_ fields the same way. Paging is
 * wired through a PagingHelper built with this object and through createActivityStepPagingState.
 * The process and processPagingState bodies here do no work, so the outputs keep their initial
 * values unless a subclass or a caller sets them.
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

/**
 * Holds the state and defaults for the step; because the process method here does nothing, the
 * step's actual work has to come from a subclass that overrides it.
 */
public abstract class AbstractFetchEventCodesFromAliasCollection implements
		IFetchEventCodesFromAliasCollection, IPagableActivityStep {

	/**
	 * Empty Constructor
	 */
	public AbstractFetchEventCodesFromAliasCollection(BankFusionEnvironment env) {
	}

	/**
	 * Empty Constructor
	 */
	public AbstractFetchEventCodesFromAliasCollection() {
	}

	/**
	 * Step Method
	 *
	 * @param env
	 *            The <b>BankFusionEnvironment</b>.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {

	}

	/* Input properties. */

	private String f_IN_SelectecEventCodes_PAGINGSUPPORT = "N";
	/**
	 * Each of the three lists gets the same trio of paging inputs: PAGINGSUPPORT "N", NUMBEROFROWS
	 * 10 and PAGENUMBER 1. With no setter calls, a reader of getInDataMap therefore sees page 1 of
	 * 10 rows for every list, with paging support marked N.
	 */
	private Integer f_IN_SelectecEventCodes_NUMBEROFROWS = new Integer(10);
	private String f_IN_UnSelectedEventCodes_PAGINGSUPPORT = "N";
	private Integer f_IN_EventCodes_PAGENUMBER = new Integer(1);
	/**
	 * EventGroupId starts empty and EventCodesAlias starts as an empty VectorTable, so
	 * getInDataMap never yields null for them unless a setter stores null, which none of the
	 * setters reject.
	 */
	private String f_IN_EventGroupId = "";
	private VectorTable f_IN_EventCodesAlias = new VectorTable();
	private Integer f_IN_UnSelectedEventCodes_PAGENUMBER = new Integer(1);
	private String f_IN_EventCodes_PAGINGSUPPORT = "N";
	private Integer f_IN_UnSelectedEventCodes_NUMBEROFROWS = new Integer(10);
	private Integer f_IN_EventCodes_NUMBEROFROWS = new Integer(10);
	private Integer f_IN_SelectecEventCodes_PAGENUMBER = new Integer(1);


	public String getF_IN_SelectecEventCodes_PAGINGSUPPORT() {
		return this.f_IN_SelectecEventCodes_PAGINGSUPPORT;
	}


	/**
	 * Setters assign without validation, so a null, a negative row count or a page number of 0 is
	 * stored as given and passed on unchanged by getInDataMap.
	 */
	public void setF_IN_SelectecEventCodes_PAGINGSUPPORT(String value) {
		this.f_IN_SelectecEventCodes_PAGINGSUPPORT = value;
	}


	public Integer getF_IN_SelectecEventCodes_NUMBEROFROWS() {
		return this.f_IN_SelectecEventCodes_NUMBEROFROWS;
	}


	public void setF_IN_SelectecEventCodes_NUMBEROFROWS(Integer value) {
		this.f_IN_SelectecEventCodes_NUMBEROFROWS = value;
	}


	public String getF_IN_UnSelectedEventCodes_PAGINGSUPPORT() {
		return this.f_IN_UnSelectedEventCodes_PAGINGSUPPORT;
	}


	public void setF_IN_UnSelectedEventCodes_PAGINGSUPPORT(String value) {
		this.f_IN_UnSelectedEventCodes_PAGINGSUPPORT = value;
	}


	public Integer getF_IN_EventCodes_PAGENUMBER() {
		return this.f_IN_EventCodes_PAGENUMBER;
	}


	public void setF_IN_EventCodes_PAGENUMBER(Integer value) {
		this.f_IN_EventCodes_PAGENUMBER = value;
	}


	public String getF_IN_EventGroupId() {
		return this.f_IN_EventGroupId;
	}


	public void setF_IN_EventGroupId(String value) {
		this.f_IN_EventGroupId = value;
	}


	public VectorTable getF_IN_EventCodesAlias() {
		return this.f_IN_EventCodesAlias;
	}


	public void setF_IN_EventCodesAlias(VectorTable value) {
		this.f_IN_EventCodesAlias = value;
	}


	public Integer getF_IN_UnSelectedEventCodes_PAGENUMBER() {
		return this.f_IN_UnSelectedEventCodes_PAGENUMBER;
	}


	public void setF_IN_UnSelectedEventCodes_PAGENUMBER(Integer value) {
		this.f_IN_UnSelectedEventCodes_PAGENUMBER = value;
	}


	public String getF_IN_EventCodes_PAGINGSUPPORT() {
		return this.f_IN_EventCodes_PAGINGSUPPORT;
	}


	public void setF_IN_EventCodes_PAGINGSUPPORT(String value) {
		this.f_IN_EventCodes_PAGINGSUPPORT = value;
	}


	public Integer getF_IN_UnSelectedEventCodes_NUMBEROFROWS() {
		return this.f_IN_UnSelectedEventCodes_NUMBEROFROWS;
	}


	public void setF_IN_UnSelectedEventCodes_NUMBEROFROWS(Integer value) {
		this.f_IN_UnSelectedEventCodes_NUMBEROFROWS = value;
	}


	public Integer getF_IN_EventCodes_NUMBEROFROWS() {
		return this.f_IN_EventCodes_NUMBEROFROWS;
	}


	public void setF_IN_EventCodes_NUMBEROFROWS(Integer value) {
		this.f_IN_EventCodes_NUMBEROFROWS = value;
	}


	public Integer getF_IN_SelectecEventCodes_PAGENUMBER() {
		return this.f_IN_SelectecEventCodes_PAGENUMBER;
	}


	public void setF_IN_SelectecEventCodes_PAGENUMBER(Integer value) {
		this.f_IN_SelectecEventCodes_PAGENUMBER = value;
	}


	/**
	 * Builds the input map by pairing each f_IN_ field with its name minus that prefix. For
	 * example, f_IN_EventCodes_PAGENUMBER becomes key EventCodes_PAGENUMBER with value 1 by
	 * default. All eleven input fields are put, each exactly once.
	 */
	public Map getInDataMap() {

		// A new HashMap is made on each call, so adding or removing keys in a returned map does
		// not reach the fields or any later map.
		final Map dataInMap = new HashMap();
		dataInMap.put("SelectecEventCodes_PAGINGSUPPORT",
				this.f_IN_SelectecEventCodes_PAGINGSUPPORT);
		dataInMap.put("SelectecEventCodes_NUMBEROFROWS",
				this.f_IN_SelectecEventCodes_NUMBEROFROWS);
		dataInMap.put("UnSelectedEventCodes_PAGINGSUPPORT",
				this.f_IN_UnSelectedEventCodes_PAGINGSUPPORT);
		dataInMap.put("EventCodes_PAGENUMBER", this.f_IN_EventCodes_PAGENUMBER);
		dataInMap.put("EventGroupId", this.f_IN_EventGroupId);
		// The VectorTable goes in by reference, so rows added to the table taken from this map
		// also show up in f_IN_EventCodesAlias. A later setF_IN_EventCodesAlias call, by contrast,
		// leaves an already built map holding the old table.
		dataInMap.put("EventCodesAlias", this.f_IN_EventCodesAlias);
		dataInMap.put("UnSelectedEventCodes_PAGENUMBER",
				this.f_IN_UnSelectedEventCodes_PAGENUMBER);
		dataInMap.put("EventCodes_PAGINGSUPPORT",
				this.f_IN_EventCodes_PAGINGSUPPORT);
		dataInMap.put("UnSelectedEventCodes_NUMBEROFROWS",
				this.f_IN_UnSelectedEventCodes_NUMBEROFROWS);
		dataInMap.put("EventCodes_NUMBEROFROWS",
				this.f_IN_EventCodes_NUMBEROFROWS);
		dataInMap.put("SelectecEventCodes_PAGENUMBER",
				this.f_IN_SelectecEventCodes_PAGENUMBER);
		return dataInMap;
	}

	/* Output properties. */

	private Integer f_OUT_SelectecEventCodes_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	/**
	 * Output defaults are per list: TOTALPAGES and NOOFROWS start at CommonConstants.INTEGER_ZERO,
	 * HASMOREPAGES at Boolean.FALSE and each table empty. These are the values getOutDataMap
	 * returns if nothing sets them.
	 */
	private Integer f_OUT_EventCodes_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private VectorTable f_OUT_SelectecEventCodes = new VectorTable();
	private VectorTable f_OUT_EventCodes = new VectorTable();
	private Integer f_OUT_UnSelectedEventCodes_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private Boolean f_OUT_SelectecEventCodes_HASMOREPAGES = Boolean.FALSE;
	private Integer f_OUT_UnSelectedEventCodes_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private Integer f_OUT_EventCodes_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private Integer f_OUT_SelectecEventCodes_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private Boolean f_OUT_UnSelectedEventCodes_HASMOREPAGES = Boolean.FALSE;
	private Boolean f_OUT_EventCodes_HASMOREPAGES = Boolean.FALSE;
	private VectorTable f_OUT_UnSelectedEventCodes = new VectorTable();
	/**
	 * Created during field initialization with this, so the helper receives the object before any
	 * subclass field initializers or constructor bodies have run. One helper exists per instance.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	public Integer getF_OUT_SelectecEventCodes_TOTALPAGES() {
		return this.f_OUT_SelectecEventCodes_TOTALPAGES;
	}


	public void setF_OUT_SelectecEventCodes_TOTALPAGES(Integer value) {
		this.f_OUT_SelectecEventCodes_TOTALPAGES = value;
	}


	public Integer getF_OUT_EventCodes_NOOFROWS() {
		return this.f_OUT_EventCodes_NOOFROWS;
	}


	public void setF_OUT_EventCodes_NOOFROWS(Integer value) {
		this.f_OUT_EventCodes_NOOFROWS = value;
	}


	public VectorTable getF_OUT_SelectecEventCodes() {
		return this.f_OUT_SelectecEventCodes;
	}


	public void setF_OUT_SelectecEventCodes(VectorTable value) {
		this.f_OUT_SelectecEventCodes = value;
	}


	public VectorTable getF_OUT_EventCodes() {
		return this.f_OUT_EventCodes;
	}


	public void setF_OUT_EventCodes(VectorTable value) {
		this.f_OUT_EventCodes = value;
	}


	public Integer getF_OUT_UnSelectedEventCodes_TOTALPAGES() {
		return this.f_OUT_UnSelectedEventCodes_TOTALPAGES;
	}


	public void setF_OUT_UnSelectedEventCodes_TOTALPAGES(Integer value) {
		this.f_OUT_UnSelectedEventCodes_TOTALPAGES = value;
	}


	/**
	 * The HASMOREPAGES accessors use the is prefix with a boxed Boolean, so they return null if a
	 * setter stored null.
	 */
	public Boolean isF_OUT_SelectecEventCodes_HASMOREPAGES() {
		return this.f_OUT_SelectecEventCodes_HASMOREPAGES;
	}


	public void setF_OUT_SelectecEventCodes_HASMOREPAGES(Boolean value) {
		this.f_OUT_SelectecEventCodes_HASMOREPAGES = value;
	}


	public Integer getF_OUT_UnSelectedEventCodes_NOOFROWS() {
		return this.f_OUT_UnSelectedEventCodes_NOOFROWS;
	}


	public void setF_OUT_UnSelectedEventCodes_NOOFROWS(Integer value) {
		this.f_OUT_UnSelectedEventCodes_NOOFROWS = value;
	}


	public Integer getF_OUT_EventCodes_TOTALPAGES() {
		return this.f_OUT_EventCodes_TOTALPAGES;
	}


	public void setF_OUT_EventCodes_TOTALPAGES(Integer value) {
		this.f_OUT_EventCodes_TOTALPAGES = value;
	}


	public Integer getF_OUT_SelectecEventCodes_NOOFROWS() {
		return this.f_OUT_SelectecEventCodes_NOOFROWS;
	}


	public void setF_OUT_SelectecEventCodes_NOOFROWS(Integer value) {
		this.f_OUT_SelectecEventCodes_NOOFROWS = value;
	}


	public Boolean isF_OUT_UnSelectedEventCodes_HASMOREPAGES() {
		return this.f_OUT_UnSelectedEventCodes_HASMOREPAGES;
	}


	public void setF_OUT_UnSelectedEventCodes_HASMOREPAGES(Boolean value) {
		this.f_OUT_UnSelectedEventCodes_HASMOREPAGES = value;
	}


	public Boolean isF_OUT_EventCodes_HASMOREPAGES() {
		return this.f_OUT_EventCodes_HASMOREPAGES;
	}


	public void setF_OUT_EventCodes_HASMOREPAGES(Boolean value) {
		this.f_OUT_EventCodes_HASMOREPAGES = value;
	}


	public VectorTable getF_OUT_UnSelectedEventCodes() {
		return this.f_OUT_UnSelectedEventCodes;
	}


	public void setF_OUT_UnSelectedEventCodes(VectorTable value) {
		this.f_OUT_UnSelectedEventCodes = value;
	}


	/**
	 * Mirrors getInDataMap for the twelve output fields, dropping the f_OUT_ prefix; for example,
	 * key EventCodes_HASMOREPAGES holds false by default. The pagingHelper field is not among the
	 * entries.
	 */
	public Map getOutDataMap() {

		final Map dataOutMap = new HashMap();
		dataOutMap.put("SelectecEventCodes_TOTALPAGES",
				this.f_OUT_SelectecEventCodes_TOTALPAGES);
		dataOutMap.put("EventCodes_NOOFROWS", this.f_OUT_EventCodes_NOOFROWS);
		dataOutMap.put("SelectecEventCodes", this.f_OUT_SelectecEventCodes);
		dataOutMap.put("EventCodes", this.f_OUT_EventCodes);
		dataOutMap.put("UnSelectedEventCodes_TOTALPAGES",
				this.f_OUT_UnSelectedEventCodes_TOTALPAGES);
		dataOutMap.put("SelectecEventCodes_HASMOREPAGES",
				this.f_OUT_SelectecEventCodes_HASMOREPAGES);
		dataOutMap.put("UnSelectedEventCodes_NOOFROWS",
				this.f_OUT_UnSelectedEventCodes_NOOFROWS);
		dataOutMap
				.put("EventCodes_TOTALPAGES", this.f_OUT_EventCodes_TOTALPAGES);
		dataOutMap.put("SelectecEventCodes_NOOFROWS",
				this.f_OUT_SelectecEventCodes_NOOFROWS);
		dataOutMap.put("UnSelectedEventCodes_HASMOREPAGES",
				this.f_OUT_UnSelectedEventCodes_HASMOREPAGES);
		dataOutMap.put("EventCodes_HASMOREPAGES",
				this.f_OUT_EventCodes_HASMOREPAGES);
		dataOutMap.put("UnSelectedEventCodes", this.f_OUT_UnSelectedEventCodes);
		return dataOutMap;
	}


	/**
	 * Returns the same helper created at construction on every call, never a new one.
	 */
	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}


	/**
	 * Each call builds a fresh ActivityStepPagingState tied to this step; nothing here stores or
	 * reuses it.
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}


	/**
	 * Ignores env, pagingState and dataMap and returns null, so a non-null result can only come
	 * from a subclass override.
	 */
	public Object processPagingState(BankFusionEnvironment env,
			ActivityStepPagingState pagingState, Map dataMap) {
		return null;

	}

	/**
	 * @return Resource identifier.
	 */
	public String getResourceID() {
		// Constant identifier; the NON-NLS marker tells Eclipse tooling that this string is not
		// meant for translation.
		return "FetchEventCodesFromAliasCollection"; //$NON-NLS-1$
	}
}
