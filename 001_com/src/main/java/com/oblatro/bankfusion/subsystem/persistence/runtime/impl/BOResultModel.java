/*
 * Holds the settings and per-column metadata for one business-object result: flags for subtotals,
 * grand totals and detail rows, a Query, the input and output tag maps, and identifiers read from
 * the caller's activity step. The model is filled by init from a BOSConnector, by initWithFilter
 * from a filter Wrapper, or field by field through setters. Column metadata lives in one map from
 * column name to an inner ColumnDetail holding short name, table alias and data type. The bulk
 * setters merge entries into that map, the map getters project one attribute back out keyed by
 * column name, and the per-column accessors read or change single entries.
 */
package com.oblatro.bankfusion.subsystem.persistence.runtime.impl;

import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.Wrapper;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.querybuilder.Query;
import com.fennomex.bankfusion.servercommon.fatoms.BOSConnector;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BOResultModel implements Serializable{

	private static final long serialVersionUID = -5749157381084737065L;

	public static final String cvsRevision = "$Revision: 1.4 $";

	private static final transient Log logger;

	private String resultVectorName = null;

	/**
	 * Keyed by column name, with each value a ColumnDetail whose name matches the key. It stays
	 * null until a bulk setter or addReplaceColumnDetail creates it, and the map-building getters
	 * return null while it is null.
	 */
	private Map columnsDetails = null;
	
	/**
	 * Compared ignoring case with "Join" by isJoin, so it must be set before that call.
	 */
	private String mode = null;

	private String method = null;

	/**
	 * Each of the three flags stays false until init, initWithFilter or its setter assigns it, and
	 * those paths use different defaults for a missing value.
	 */
	private boolean subTotalRequired = false;

	private boolean grandTotalRequired = false;

	private boolean detailsRequired = false;
	
	private Query query = null;

	private Map inputTags = null;

	private Map outputTags = null;

	private String boTypeID = null;

	private String activityStepName = null;

	private String resourceID = null;

	static {
		// Runs once when the class is loaded, registering the revision string with Tracer and
		// creating the class logger.
		Tracer.register(cvsRevision);
		logger = LogFactory.getLog(BOResultModel.class.getName());
	}

	public BOResultModel() {
		
	}

	public BOResultModel(String resultVectorName) {
		this.resultVectorName = resultVectorName;
	}

	/**
	 * Keeps the maps returned by the connector and reads the flags and the Query from the input
	 * map. Mode, method, business-object type and both activity-step values come from the
	 * connector, so bos.getActivityStep() must be non-null. QueryObject is stored as given and may
	 * be null.
	 */
	public void init(BOSConnector bos) {
		inputTags = bos.getInputTags();
		outputTags = bos.getOutputTags();
		
		// Each flag value is cast to Boolean, so a tag holding another type throws
		// ClassCastException, while an absent tag falls back to a default.
		Boolean tmp = (Boolean) inputTags.get("SUBTOTALSTATUS");
		subTotalRequired = (tmp == null ? false : tmp.booleanValue());
		tmp = (Boolean) inputTags.get("GRANDTOTALSTATUS");
		grandTotalRequired = (tmp == null ? false : tmp.booleanValue());
		tmp = (Boolean) inputTags.get("DETAILSTATUS");
		// Unlike the two total flags, an absent DETAILSTATUS means true here, so detail rows are
		// on unless the input turns them off.
		detailsRequired = (tmp == null ? true : tmp.booleanValue());
		query = (Query) inputTags.get("QueryObject");
		mode = bos.getF_IN_mode();
		method = bos.getF_IN_method();
		boTypeID = bos.getF_IN_BOTYPEID();
		activityStepName = bos.getActivityStep().getName();
		resourceID = bos.getActivityStep().getResourceID();
	}

	/**
	 * Reads the same three flags and the Query from the filter's input map, where each entry is an
	 * Attribute whose value sits under property key "010" for flags or "111" for the query. All
	 * four entries must be present because each Attribute is dereferenced without a check. An
	 * absent flag value defaults to false, including DETAILSTATUS, unlike init. Mode, method and
	 * the tag maps are left untouched.
	 */
	public void initWithFilter(Wrapper filterWrapper) {
		Map filterInputs = (Map) filterWrapper.getProperty("019");
		Attribute tmpAttr = (Attribute) filterInputs.get("SUBTOTALSTATUS");
		Boolean tmp = (Boolean) tmpAttr.getProperty("010");
		subTotalRequired = (tmp == null ? false : tmp.booleanValue());
		
		tmpAttr = (Attribute) filterInputs.get("GRANDTOTALSTATUS");
		tmp = (Boolean) tmpAttr.getProperty("010");
		grandTotalRequired = (tmp == null ? false : tmp.booleanValue());
		
		tmpAttr = (Attribute) filterInputs.get("DETAILSTATUS");
		tmp = (Boolean) tmpAttr.getProperty("010");
		detailsRequired = (tmp == null ? false : tmp.booleanValue());
		
		tmpAttr = (Attribute) filterInputs.get("QueryObject");
		query = (Query) tmpAttr.getProperty("111");
		
		// Prefixes the query's select string in place, so a stored "from Account a" becomes
		// "select * from Account a". The prefix is added again on each call, and the change is
		// visible to every holder of this Query.
		String queryString = query.getSelectQueryString();
		queryString = "select * " + queryString;
		query.setSelectQueryString(queryString);
	}
	
	public Map getColumnsDetails() {
		return columnsDetails;
	}

	public void setColumnsDetails(Map columnsDetails) {
		this.columnsDetails = columnsDetails;
	}

	public String getResultVectorName() {
		return resultVectorName;
	}

	public void setResultVectorName(String resultVectorName) {
		this.resultVectorName = resultVectorName;
	}

	/**
	 * Returns a new map whose keys are the column names and whose values are all null, so only the
	 * key set carries information. The map is created inside the loop, so both a null and an empty
	 * columnsDetails yield null rather than an empty map.
	 */
	public Map getColumnNames() {
		Map columnNames = null;
		Iterator iter = null;
		String colName = null;

		if(columnsDetails != null)
		{
			iter = columnsDetails.keySet().iterator();

			while (iter.hasNext()) {
				if (columnNames == null) {
					columnNames = new HashMap();
				}
				colName = (String) iter.next();
				columnNames.put(colName, null);
			}
			return columnNames;
		}
		return columnNames;
	}

	/**
	 * Builds a map from column name to table alias. As with getColumnNames, null or empty details
	 * give null, and a column without an alias maps to null.
	 */
	public Map getTableAliasName()
	{
		Map tableAliasNames = null;
		ColumnDetail columnDetail = null;
		if(columnsDetails != null)
		{
			Set columnNames = columnsDetails.keySet();
			Iterator iter = columnNames.iterator();
			while (iter.hasNext()) {
				if (tableAliasNames == null) {
					tableAliasNames = new HashMap();
				}
				String colName = (String) iter.next();
				columnDetail = (ColumnDetail) columnsDetails.get(colName);
				tableAliasNames.put(colName, columnDetail.getTableAliasName());
			}
			return tableAliasNames;
		}
		return tableAliasNames;
	}

	/**
	 * Same projection as getTableAliasName, but returning short names. A column added only by
	 * setColumnNames maps to null.
	 */
	public Map getColumnShortNames() {
		Map columnShortNames = null;
		ColumnDetail columnDetail = null;
		Iterator iter = null;
		String colName = null;
		if(columnsDetails != null)
		{
			Set columnNames = columnsDetails.keySet();
			iter = columnNames.iterator();
			while (iter.hasNext()) {
				if (columnShortNames == null) {
					columnShortNames = new HashMap();
				}
				colName = (String) iter.next();
				columnDetail = (ColumnDetail) columnsDetails.get(colName);
				columnShortNames
						.put(colName, columnDetail.getShortName());
			}
			return columnShortNames;
		}
		return columnShortNames;
	}

	/**
	 * Merges names into columnsDetails using only the argument's keys. Each new name gets a
	 * ColumnDetail with no short name, alias or type, and existing entries are kept as they are.
	 * Nothing is removed, so passing {A, B} when the details hold {B, C} leaves {A, B, C}. The
	 * argument must not be null.
	 */
	public void setColumnNames(Map columnNames) {
		Iterator iter = null;
		String colName = null;
		ColumnDetail currCol = null;

		if (columnsDetails == null) {
			columnsDetails = new HashMap();
		}
		iter = columnNames.keySet().iterator();
		while (iter.hasNext()) {
			colName = (String) iter.next();
			if (!(columnsDetails.containsKey(colName))) {
				currCol = new ColumnDetail(colName, null, null, null);
				columnsDetails.put(colName, currCol);

			}
		}

	}

	/**
	 * Upserts short names. An existing column has only its short name replaced, keeping its alias
	 * and type, and a null value clears that short name. A new column is added with just its short
	 * name.
	 */
	public void setColumnShortNames(Map columnShortNames) {
		String colName = null;
		ColumnDetail currCol = null;

		if (columnsDetails == null) {
			columnsDetails = new HashMap();
		}
		Iterator iter = columnShortNames.keySet().iterator();
		while (iter.hasNext()) {
			colName = (String) iter.next();
			if (columnsDetails.containsKey(colName)) {
				currCol = (ColumnDetail) columnsDetails.get(colName);
				
				currCol.setShortName((String) columnShortNames.get(colName));
				
			} else {
				currCol = new ColumnDetail(colName, (String) columnShortNames
						.get(colName), null, null);
				columnsDetails.put(colName, currCol);

			}
		}
	}
	
	/**
	 * Applies the same upsert as setColumnShortNames to table aliases; an existing entry keeps its
	 * short name and type.
	 */
	public void setTableAliasName(Map tableAliasNames)
	{
		String colName = null;
		ColumnDetail currCol = null;
		
		if (columnsDetails == null) {
			columnsDetails = new HashMap();
		}
		Iterator iter = tableAliasNames.keySet().iterator();
		while (iter.hasNext()) {
			colName = (String) iter.next();
			if (columnsDetails.containsKey(colName)) {
				currCol = (ColumnDetail) columnsDetails.get(colName);
				currCol.setTableAliasName((String) tableAliasNames.get(colName));
				
			} else {
				currCol = new ColumnDetail(colName, null, (String) tableAliasNames
						.get(colName), null);
				columnsDetails.put(colName, currCol);
			}
		}
		
	}

	/**
	 * Changes only a column that already exists. An unknown column or null details are ignored
	 * without error, so the column must first be added by a bulk setter or addReplaceColumnDetail.
	 */
	public void setColumnDataType(String columnName, DataType dataType) {
		if (columnsDetails != null) {
			if (columnsDetails.containsKey(columnName)) {
				ColumnDetail columnDetail = (ColumnDetail) columnsDetails.get(columnName);
				columnDetail.setDatatype(dataType);
			}
		}
	}

	/**
	 * Follows the same rule as setColumnDataType: only an existing column is updated.
	 */
	public void setColumnShortName(String columnName, String columnShortName) {
		if (columnsDetails != null) {
			if (columnsDetails.containsKey(columnName)) {
				ColumnDetail columnDetail = (ColumnDetail) columnsDetails.get(columnName);
				columnDetail.setShortName(columnShortName);
			}
		}

	}

	/**
	 * Follows the same rule as setColumnDataType, changing only the alias of an existing column.
	 */
	public void setTableAliasName(String columnName, String tableAliasName)
	{
		if (columnsDetails != null) {
			if (columnsDetails.containsKey(columnName)) {
				ColumnDetail columnDetail = (ColumnDetail) columnsDetails.get(columnName);
				columnDetail.setTableAliasName(tableAliasName);
			}
		}
	}
	
	/**
	 * Replaces any entry for the column with a new ColumnDetail built from the four arguments, so
	 * nothing is carried over from the old entry. Details are created first when needed, which
	 * lets the removeColumnDetail call run without a null check.
	 */
	public void addReplaceColumnDetail(String columnName,
			String columnShortName, String tableAlias, DataType dataType) {
		ColumnDetail columnDetail = null;
		if (columnsDetails == null) {
			columnsDetails = new HashMap();
		}
		removeColumnDetail(columnName);
		columnDetail = new ColumnDetail(columnName, columnShortName, tableAlias,
				dataType);
		columnsDetails.put(columnName, columnDetail);

	}

	/**
	 * Expects columnsDetails to exist already. Removing an unknown column does nothing.
	 */
	public void removeColumnDetail(String columnName) {
		if (columnsDetails.containsKey(columnName)) {
			columnsDetails.remove(columnName);
		}
	}

	/**
	 * A null column name returns null without touching the map. Otherwise columnsDetails must
	 * exist, and an unknown column also yields null.
	 */
	public DataType getColumnDataType(String columnName) {
		DataType dataType = null;
		if (columnName != null) {

			if (columnsDetails.containsKey(columnName)) {

				dataType = ((ColumnDetail) columnsDetails.get(columnName))
						.getDatatype();
			}
		}

		return dataType;
	}

	/**
	 * Uses the same lookup rule as getColumnDataType, returning the short name.
	 */
	public String getColumnShortName(String columnName) {
		String shortName = null;

		if (columnName != null) {

			if (columnsDetails.containsKey(columnName)) {

				shortName = ((ColumnDetail) columnsDetails.get(columnName))
						.getShortName();
			}
		}

		return shortName;
	}

	/**
	 * Uses the same lookup rule as getColumnDataType, returning the table alias.
	 */
	public String getTableAliasName(String columnName)
	{
		String tableAlias = null;

		if (columnName != null) {

			if (columnsDetails.containsKey(columnName)) {

				tableAlias = ((ColumnDetail) columnsDetails.get(columnName))
						.getTableAliasName();
			}
		}

		return tableAlias;
	}
	/**
	 * The per-column record stored as a value in columnsDetails. As a non-static inner class, it
	 * belongs to an enclosing BOResultModel and is serialized together with it. setName does not
	 * re-key the entry in the map.
	 */
	class ColumnDetail implements Serializable {

		private static final long serialVersionUID = -2180025021714782380L;

		private String name = null;

		private String shortName = null;

		private DataType datatype = null;
		
		private String tableAliasName = null;

		public ColumnDetail(String columnName, String columnShortName, String tableAliasName, DataType comlumnDatatype) {
			this.name = columnName;
			this.shortName = columnShortName;
			datatype = comlumnDatatype;
			this.tableAliasName = tableAliasName;
		}

		public String getTableAliasName() {
			return tableAliasName;
		}

		public DataType getDatatype() {
			return datatype;
		}

		public void setDatatype(DataType datatype) {
			this.datatype = datatype;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getShortName() {
			return shortName;
		}

		public void setShortName(String shortName) {
			this.shortName = shortName;
		}
		
		public void setTableAliasName(String tableAliasName)
		{
			this.tableAliasName = tableAliasName;
		}
	}

	public String getMode() {
		return mode;
	}
	
	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * True when mode matches "Join" ignoring case, e.g. "JOIN". A null mode is dereferenced, so
	 * mode must be set first.
	 */
	public boolean isJoin() {
		return mode.equalsIgnoreCase("Join");
	}
	
	public Map getInputTags() {
		return inputTags;
	}

	/**
	 * Sets the same map that getInputTags returns and that init fills from the connector.
	 */
	public void setInputs(Map inputs) {
		this.inputTags = inputs;
	}

	public Map getOutputTags() {
		return outputTags;
	}

	public void setOutputTags(Map output) {
		this.outputTags = output;
	}

	public String getBoTypeID() {
		return boTypeID;
	}

	public void setBoTypeID(String boTypeID) {
		this.boTypeID = boTypeID;
	}

	public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getActivityStepName() {
		return activityStepName;
	}

	public void setActivityStepName(String activityStepName) {
		this.activityStepName = activityStepName;
	}

	public String getResourceID() {
		return resourceID;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}

	public boolean isDetailsRequired() {
		return detailsRequired;
	}

	/**
	 * A null argument is stored as false, which matches initWithFilter but not init, where an
	 * absent DETAILSTATUS means true.
	 */
	public void setDetailsRequired(Boolean detailsRequired) {
		if(detailsRequired == null) {
			this.detailsRequired = false;
		}
		else
			this.detailsRequired = detailsRequired;
	}

	public boolean isGrandTotalRequired() {
		return grandTotalRequired;
	}

	/**
	 * A null argument is stored as false; any other value is unboxed.
	 */
	public void setGrandTotalRequired(Boolean grandTotalRequired) {
		if(grandTotalRequired == null) {
			this.grandTotalRequired = false;
		}
		else
			this.grandTotalRequired = grandTotalRequired;
	}

	public boolean isSubTotalRequired() {
		return subTotalRequired;
	}

	/**
	 * A null argument is stored as false; any other value is unboxed.
	 */
	public void setSubTotalRequired(Boolean subTotalRequired) {
		if(subTotalRequired == null) {
			this.subTotalRequired = false;
		}
		else
			this.subTotalRequired = subTotalRequired;
	}

	/**
	 * Holds whatever init, initWithFilter or setQuery last stored, including the string prefixed
	 * by initWithFilter.
	 */
	public Query getQuery() {
		return query;
	}

	public void setQuery(Query query) {
		this.query = query;
	}
}
