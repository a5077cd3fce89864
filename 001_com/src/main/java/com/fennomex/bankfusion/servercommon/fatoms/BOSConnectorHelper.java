/*
 * Turns a list of persistent objects from a business-object query into a VectorTable, optionally
 * adding subtotal and grand-total rows. buildReturnVectorTable walks the objects once. It fills a
 * shared map of column name to value list, plus a parallel list of row-type markers ('D' detail,
 * 'S' subtotal, 'G' grand total), and populateAllRows combines the two. Totals are summed in
 * memory when paging is off. With paging on they come from a separate SUM query in
 * getTotalFromDatabase, since a page holds only part of the rows. getSubTotalRecord appends one
 * total row to the same column lists, and getFeatureAttributes separately filters a feature's
 * attributes.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import Zql.ZQuery;
import Zql.ZSelectItem;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.ActivityStepPagingData;
import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BOResultModel;
import com.oblatro.bankfusion.subsystem.persistence.runtime.util.SQLQueryParser;
import com.fennomex.bankfusion.bo.refimpl.IBOUDFInformation;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.DataType;
import com.fennomex.bankfusion.core.SimplePersistentObject;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.core.attributes.Attribute;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.querybuilder.Query;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.features.SimpleFeatureImpl;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BOSConnectorHelper {

	private static final transient Log LOG = LogFactory.getLog(BOSConnectorHelper.class.getName());

	/**
	 * Builds the Return Vector
	 */
	public static VectorTable buildReturnVectorTable(List parentBOList, List extensionBOList, BOResultModel boResultModel,
			ActivityStepPagingData activityStepPagingData, IPagingData pagingData, Query query, boolean useExtensionTables, List<IBOUDFInformation> udfList,
			String boidName) {

		// newHash and rowTypes are shared by detail and total rows, so each row written adds one
		// entry to every column list and one type marker.
		VectorTable returnVector = new VectorTable();
		Boolean pagingSupported = (Boolean) activityStepPagingData.getPagingMetaData("PAGINGSUPPORT");
		boolean joinMode = "Join".equalsIgnoreCase(boResultModel.getMode());
		Set columnNames = getColumnNamesSet(boResultModel);
		int rowIndexInEntireResultSet = 1;
		Integer iNumberOfRows = 1;
		if (pagingSupported) {
			iNumberOfRows = (Integer) activityStepPagingData.getPagingMetaData("NUMBEROFROWS");
			// Serial numbers continue across pages: with 10 rows per page on page 3, the first row
			// gets 10 * (3 - 1) + 1 = 21.
			rowIndexInEntireResultSet = iNumberOfRows.intValue() * (pagingData.getCurrentPageNumber() - 1) + 1;
		}

		boolean subtotalFlag = boResultModel.isSubTotalRequired();
		boolean grandtotalFlag = boResultModel.isGrandTotalRequired();
		boolean detailFlag = boResultModel.isDetailsRequired();
		boolean compositeBO = false;
		ArrayList orderCols = null, orderAlias = null;
		// With paging on, the page holds only some of the rows, so totals are fetched from the
		// database instead of being summed here.
		boolean sumOnTheFly = !pagingSupported && (subtotalFlag || grandtotalFlag);

		if (query == null) {
			query = boResultModel.getQuery();
		}
		// The order-by attributes define the subtotal groups. orderCols holds the column keys that
		// getSubTotalRecord matches (table alias in join mode, field name otherwise), and
		// orderAlias holds the attribute names used to read each row's values.
		if (query != null && subtotalFlag) {
			ArrayList arrList = query.getOrder();
			orderCols = new ArrayList(arrList.size());
			orderAlias = new ArrayList(arrList.size());
			Iterator itr = arrList.iterator();
			String attrName = null;
			while (itr.hasNext()) {
				attrName = ((Object[]) itr.next())[0].toString();
				if (joinMode) {
					orderCols.add(boResultModel.getTableAliasName(attrName));
				} else {
					orderCols.add(CommonConstants.getFieldName(attrName));
				}
				orderAlias.add(attrName);
			}
		}
		Iterator itr = parentBOList.iterator();
		SimplePersistentObject spo = null;
		Map runningSubTotals = null;
		Map runningGrandTotals = null;
		if (sumOnTheFly) {
			runningSubTotals = new HashMap();
			runningGrandTotals = new HashMap();
		}
		GroupHolder prevSubTotalKey = null;
		String orderTagName = null, fldName = null;
		Map<String, List> newHash = new HashMap();
		List rowTypes = new ArrayList();
		while (itr.hasNext()) {

			spo = (SimplePersistentObject) itr.next();
			Map dataRequired = spo.getDataMap();
			if (subtotalFlag) {
				// The group key is the row's values for the order columns, looked up by short name
				// with the field name as fallback.
				ArrayList orderValues = new ArrayList(orderCols.size());
				for (int i = 0; i < orderCols.size(); i++) {
					orderTagName = orderAlias.get(i).toString();
					fldName = boResultModel.getColumnShortName(orderTagName);
					if (fldName == null) {
						fldName = CommonConstants.getFieldName(orderTagName);
					}
					orderValues.add(dataRequired.get(fldName));
				}
				GroupHolder newGrp = new GroupHolder(orderCols, orderValues);
				if (prevSubTotalKey == null) {
					prevSubTotalKey = newGrp;
				} else if (!prevSubTotalKey.equals(newGrp)) {
					if (grandtotalFlag && sumOnTheFly) {
						addToRunningGTotal(runningSubTotals, runningGrandTotals);
					}
					if (!sumOnTheFly) {
						runningSubTotals = getTotalFromDatabase(boResultModel, columnNames, prevSubTotalKey);
					}
					getSubTotalRecord(orderCols, prevSubTotalKey, boResultModel, runningSubTotals, detailFlag, subtotalFlag, columnNames, newHash);
					rowTypes.add(Character.valueOf('S'));
					prevSubTotalKey = newGrp;
					if (sumOnTheFly) {
						// Restarts the sums for the new group so they do not carry over.
						runningSubTotals = new HashMap();
					}
				}
			}
			for (Object columnName2 : columnNames) {
				String columnName = columnName2.toString();
				if (columnName.equalsIgnoreCase(boidName)) {

					// The BO's own id column is stored under BOID; after the loop it is exposed
					// again under boidName.
					columnName = "BOID";
				}
				List valueList = newHash.get(columnName);
				// The list is created even for SELECT, SRNO and BOTYPEID, which are filled
				// separately below, so those keys exist in newHash.
				if (valueList == null) {
					valueList = new ArrayList();
					newHash.put(columnName, valueList);
				}
				if (columnName2.equals("SELECT") || columnName2.equals("SRNO") || columnName2.equals("BOTYPEID")) {
					continue;
				}

				// The value is looked up by field name, then by short name, then through a
				// getF_<column> getter on a composite key object; that last step also marks the
				// result as composite.
				Object value = dataRequired.get(CommonConstants.getFieldName(columnName));
				if (value == null) {
					value = dataRequired.get(boResultModel.getColumnShortName(columnName));
				}

				if (value == null && dataRequired.get("CompositeBoid") != null) {
					compositeBO = true;
					Object compositeIDObj = dataRequired.get("CompositeBoid");
					try {
						Method method = compositeIDObj.getClass().getDeclaredMethod("getF_" + columnName, null);
						value = method.invoke(compositeIDObj, null);
					} catch (Exception exception) {
						LOG.error("Error while retrieving value for a composite key: " + exception.getMessage());
					}
				}

				// Only BigDecimal values are summed, keyed by field name, which is the key
				// getSubTotalRecord reads.
				if (sumOnTheFly && value instanceof BigDecimal) {
					addToRunningTotal((BigDecimal) value, CommonConstants.getFieldName(columnName), runningSubTotals);
				}
				// The row is summed above either way, but written only when details are required.
				if (detailFlag) {
					valueList.add(value);
				}
			}
			if (detailFlag && newHash.containsKey("SRNO")) {
				newHash.get("SRNO").add(rowIndexInEntireResultSet);
			}
			if (detailFlag && newHash.containsKey("SELECT")) {
				newHash.get("SELECT").add(Boolean.FALSE);
			}
			// The counter advances for every row, even when details are not written.
			rowIndexInEntireResultSet++;
			if (detailFlag) {
				rowTypes.add(Character.valueOf('D'));
			}
			if (subtotalFlag || grandtotalFlag) {
				// Final totals follow the last row, and with paging only on the last page; an
				// empty list produces no total rows.
				if (!itr.hasNext()
						&& (!pagingSupported || pagingSupported && pagingData.getTotalPages() == pagingData.getCurrentPageNumber())) {
					if (subtotalFlag) {
						if (!sumOnTheFly) {
							runningSubTotals = getTotalFromDatabase(boResultModel, columnNames, prevSubTotalKey);
						}
						getSubTotalRecord(orderCols, prevSubTotalKey, boResultModel, runningSubTotals, detailFlag, subtotalFlag, columnNames, newHash);
						rowTypes.add(Character.valueOf('S'));
					}
					if (grandtotalFlag) {
						if (sumOnTheFly) {
							// Folds the last group's sums into the grand total; without subtotals,
							// runningSubTotals holds the sums of every row.
							addToRunningGTotal(runningSubTotals, runningGrandTotals);
						} else {
							runningGrandTotals = getTotalFromDatabase(boResultModel, columnNames, null);
						}
						// A null group makes this the grand-total row.
						getSubTotalRecord(orderCols, null, boResultModel, runningGrandTotals, detailFlag, subtotalFlag, columnNames, newHash);
						rowTypes.add(Character.valueOf('G'));
					}
				}
			}
		}
		// UDF values belong to the detail rows, so they too are written only with the details.
		if (detailFlag) {
			addUDFInfoToVector(parentBOList, extensionBOList, useExtensionTables, newHash, udfList);
		}

		// Rows are written into the table when details or totals are required; detail rows were
		// collected above only when details are required.
		if (detailFlag || subtotalFlag || grandtotalFlag) {
			//Check for Composite BO and set the Original BOID as a Column Variable instead of "CompositeBoid"
			if ((compositeBO != true) && (boidName != null)) {
				// For non-composite BOs, the id column is also exposed under its own name, sharing
				// the BOID list.
				if (newHash.get("BOID") != null) {
					List origList = newHash.get("BOID");
					newHash.put(boidName, origList);
				}
			}
			returnVector.populateAllRows(newHash, rowTypes);
		}

		if (returnVector.size() > 0) {
			// Makes the first row current whenever the table is not empty.
			returnVector.selectRow(0);
		}

		Map outputTags = boResultModel.getOutputTags();
		if (pagingSupported) {
			String tableResultName = (String) activityStepPagingData.getPagingMetaData(CommonConstants.TABLERESULTMODEL);
			PagingHelper.setPagingDataForVector(returnVector, tableResultName, pagingData.getCurrentPageNumber(), pagingData.getPageSize(), pagingData
					.getTotalPages());
			outputTags.put("TOTALPAGES", pagingData.getTotalPages());
			// HASMOREPAGES is false from the last page on.
			if (pagingData.getCurrentPageNumber() >= pagingData.getTotalPages()) {
				outputTags.put("HASMOREPAGES", Boolean.FALSE);
			} else {
				outputTags.put("HASMOREPAGES", Boolean.TRUE);
			}
		}

		// NOOFROWS counts the objects passed in, not the total rows added.
		outputTags.put("NOOFROWS", parentBOList.size());
		return returnVector;
	}

	private static void addUDFInfoToVector(List parentBOList, List extensionBOList, boolean useExtensionTables, Map<String, List> newHash,
			List<IBOUDFInformation> udfList) {
		// UDF values come from the extension objects when extension tables are used, and from the
		// parent objects otherwise; a null list adds nothing.
		if (!useExtensionTables) {
			if (parentBOList != null) {
				BOHelper.setUDFInVector(parentBOList, newHash, udfList);
			}
		} else if (extensionBOList != null) {
			BOHelper.setUDFInVector(extensionBOList, newHash, udfList);
		}
	}

	private static Set getColumnNamesSet(BOResultModel boResultModel) {
		Map columnDetails = boResultModel.getColumnsDetails();
		Set columnNames = null;
		// Column details take precedence; the column-names map is used when details are null or
		// empty.
		if (columnDetails == null || columnDetails.isEmpty()) {
			columnNames = boResultModel.getColumnNames().keySet();
		} else {
			columnNames = columnDetails.keySet();
		}
		return columnNames;
	}

	private static void addToRunningTotal(BigDecimal value, Object key, Map runningTotals) {
		// The first value for a key is stored as is and later ones are added, so 5 then 3 gives 8.
		Object orgValue = runningTotals.get(key);
		if (orgValue == null) {
			runningTotals.put(key, value);
		} else {
			runningTotals.put(key, ((BigDecimal) orgValue).add(value));
		}
	}

	private static void addToRunningGTotal(Map runningTotals, Map runningGTotals) {
		// Adds each column's subtotal into the grand total: a grand total of 10 and a subtotal of
		// 4 give 14.
		Iterator itr = runningTotals.keySet().iterator();
		Object key = null, orgValue = null;
		BigDecimal value = null;
		while (itr.hasNext()) {
			key = itr.next();
			orgValue = runningGTotals.get(key);
			value = (BigDecimal) runningTotals.get(key);
			if (orgValue == null) {
				runningGTotals.put(key, value);
			} else {
				runningGTotals.put(key, ((BigDecimal) orgValue).add(value));
			}

		}
	}

	private static Map getTotalFromDatabase(BOResultModel boResultModel, Set columnNames, GroupHolder groupHolder) {
		Map inputTags = boResultModel.getInputTags();
		boolean joinMode = "Join".equalsIgnoreCase(boResultModel.getMode());
		ArrayList sumColumns = new ArrayList();
		ArrayList sumTags = new ArrayList();

		Query query = boResultModel.getQuery();
		String fullQuery = query.getSelectQueryString();
		// The query's own SQL is parsed, ended with a semicolon, so its FROM list, select aliases
		// and WHERE clause can be reused.
		ZQuery zQuery = SQLQueryParser.parseSQLQuery(fullQuery + ";");

		String whereClause = "";
		HashMap aliases = new HashMap();

		Object colAlias = null;
		for (Object key : columnNames) {
			String columnName = key.toString();
			DataType colDataType = boResultModel.getColumnDataType(columnName);
			// Only BIGDECIMAL and CURRENCY columns are summed.
			if (!colDataType.equals(DataType.BIGDECIMAL) && !colDataType.equals(DataType.CURRENCY)) {
				continue;
			}
			sumTags.add(columnName);

			if (joinMode) {
				// In join mode the sum needs a real table.column. The select item whose alias
				// equals the column's short name supplies it, with the table alias name as
				// fallback. aliases maps it back to the field name so the result keys match what
				// getSubTotalRecord reads.
				Iterator itr = zQuery.getSelect().iterator();
				ZSelectItem selItem = null;
				colAlias = null;
				while (itr.hasNext()) {
					selItem = (ZSelectItem) itr.next();
					if (selItem.getAlias().equals(boResultModel.getColumnShortName(columnName))) {
						colAlias = selItem.getTable() + "." + selItem.getColumn();
						break;
					}
				}
				if (colAlias == null) {
					colAlias = boResultModel.getTableAliasName(columnName);
				}
				sumColumns.add(colAlias);
				aliases.put(colAlias, CommonConstants.getFieldName(columnName));
			} else {

				sumColumns.add(CommonConstants.getFieldName(columnName));
			}
		}

		Vector values = query.getQueryParameters();
		// Without a WHERE clause, 1 = 1 keeps the text after WHERE valid when a group filter is
		// appended.
		whereClause = zQuery.getWhere() != null ? zQuery.getWhere().toString() : "1 = 1";
		ArrayList params = new ArrayList(values.size());
		String paramAttrName = null;
		// Bind values are taken from the input tags, in the order of the query's parameter names.
		for (int i = 0; i < values.size(); i++) {
			paramAttrName = values.get(i).toString();
			params.add(inputTags.get(paramAttrName));
		}
		IPersistenceObjectsFactory factory = BankFusionThreadLocal.getPersistanceFactory();
		// For a = ? and b = ? the count is 2; it is passed with params to the group filter.
		int paramsCount = 0;
		int startidx = 0;
		// count the bind placeholders in the where clause
		while (startidx < whereClause.length()) {
			startidx = whereClause.indexOf("?", startidx);
			if (startidx > -1) {
				paramsCount++;
				startidx++;
			} else {
				break;
			}
		}
		List list = null;
		if (joinMode) {
			// Builds select sum(t.x) AS <field name of x>, ... followed by the FROM list and the
			// WHERE clause.
			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append("select ");
			Iterator itr = sumColumns.iterator();
			Object sumcol = null;
			while (itr.hasNext()) {
				sumcol = itr.next();
				strBuilder.append("sum(").append(sumcol).append(")");
				strBuilder.append(" AS ").append(aliases.get(sumcol)).append(itr.hasNext() ? ", " : "");
			}

			list = factory.executeGenericQuery(strBuilder.toString() + getFromString(zQuery.getFrom()) + " WHERE " + whereClause
					+ (groupHolder != null ? groupHolder.getSubtotalFilter(params, paramsCount) : ""), params, null, false);
		} else {
			// Without a join, the factory's sum aggregate runs on the BO type with the same where
			// clause and bind values.
			list = factory.aggregateFunction(boResultModel.getBoTypeID(), " WHERE " + whereClause
					+ (groupHolder != null ? groupHolder.getSubtotalFilter(params, paramsCount) : ""), params, null, "sum", sumColumns, false);
		}
		// Only the first result row is read; it holds one sum per column.
		return ((SimplePersistentObject) list.get(0)).getDataMap();
	}

	private static String getFromString(Vector vect) {
		// Joins the table entries with commas, giving for example " from A, B".
		StringBuilder strBuilder = new StringBuilder(" from ");
		Iterator itr = vect.iterator();
		while (itr.hasNext()) {
			strBuilder.append(itr.next()).append(itr.hasNext() ? ", " : "");
		}
		return strBuilder.toString();
	}

	private static void getSubTotalRecord(ArrayList keyColumn, GroupHolder val, BOResultModel tableResultModel, Map sumHash, boolean detailFlag,
			boolean subTotalFlag, Set columnNames, Map<String, List> newHash) {
		// Each column starts from its type's initial value; a null val means this is the
		// grand-total row.
		for (Object key : columnNames) {
			String columnName = key.toString();
			DataType colDataType = tableResultModel.getColumnDataType(columnName);
			Object value = colDataType.getInitialValue();
			String colKey = tableResultModel.getTableAliasName(columnName);
			if (colKey == null) {
				colKey = CommonConstants.getFieldName(columnName);
			}

			// Order columns carry the group label: the group value plus " Sub Total" when details
			// are shown, and the bare value otherwise. On the grand-total row, " Grand Total"
			// appears only when neither details nor subtotals are on.
			if (keyColumn != null && keyColumn.contains(colKey)) {
				if (val != null) {
					if (detailFlag) {
						value = val.getColVal(colKey) + " Sub Total";
					} else {
						value = val.getColVal(colKey);
					}
				} else if (!detailFlag && !subTotalFlag) {
					value = " Grand Total";
				}
			} else if (colDataType.equals(DataType.BIGDECIMAL) || colDataType.equals(DataType.CURRENCY)) {
				value = sumHash.get(CommonConstants.getFieldName(columnName));
			} else if (colDataType.equals(DataType.STRING) || colDataType.equals(DataType.DATE) || DataType.STATIC_DATE.equals(colDataType)) {
				value = "      ---";
			}
			if (columnName.equals("SELECT") || columnName.equals("SRNO") || columnName.equals("BOTYPEID")) {
				continue;
			}
			List columnValue = newHash.get(columnName);
			// A column stored under BOID during the detail pass has no list under its own name, so
			// the BOID list takes the value.
			if (columnValue == null) {
				columnValue = newHash.get("BOID");
			}
			columnValue.add(value);
		}
		// Total rows get serial number 0 and are never selected.
		newHash.get("SRNO").add(0);
		newHash.get("SELECT").add(Boolean.FALSE);
	}

	/*
	 * This method will get all the attributes that are to be returned by the current feature(SimpleFeatureImpl). From the list of all attributes in the BO.
	 */
	public static Map getFeatureAttributes(SimpleFeatureImpl feature, Map allAttributes, Vector filterCols) {
		// Each attribute is looked up in allAttributes under <feature name>_<key>, except BOID,
		// which uses the attribute's own name. Matches are returned under the plain key and also
		// appended to the caller's filterCols.
		Map attributesToReturn = new Hashtable();
		Map attributes = feature.getAttributes();
		Attribute val = null;

		String key = null;
		Iterator itr = attributes.keySet().iterator();
		while (itr.hasNext()) {
			key = itr.next().toString();

			// BOTYPEID is never returned.
			if (key.equals("BOTYPEID")) {
				continue;
			}

			String hashKey = "";
			if (key.equals("BOID")) {
				hashKey = feature.getName() + "_" + ((Attribute) attributes.get(key)).getName();
			} else {
				hashKey = feature.getName() + "_" + key;
			}
			if (allAttributes.containsKey(hashKey)) {
				val = (Attribute) allAttributes.get(hashKey);
				attributesToReturn.put(key, val);
				filterCols.add(key);
			}
		}

		if (LOG.isDebugEnabled()) {
			LOG.debug("\tNo. of attributes in return are : " + attributesToReturn.size());
		}
		return attributesToReturn;
	}
}
