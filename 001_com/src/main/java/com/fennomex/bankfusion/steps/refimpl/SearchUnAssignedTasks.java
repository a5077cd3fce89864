package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PagedQuery;
import bf.com.oblatro.bankfusion.attributes.PagingRequest;

import com.oblatro.bankfusion.subsystem.persistence.ISimpleQueryHelper;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.PagingData;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SearchUnAssignedTasks extends AbstractSearchUnAssignedTasks {

	/**
	 * Per instance; process builds it and keeps it in the paging model for processPagingState.
	 */
	public StringBuffer sqlQuery;

	/**
	 * Kept like sqlQuery, holding one value per ? marker in the same order; processPagingState
	 * reuses it unchanged.
	 */
	public ArrayList<String> params;

	IPersistenceFactory factory = null;

	/**
	 * Set by appendClause after the first clause, so every later clause is joined with AND instead
	 * of WHERE.
	 */
	boolean isWhereClauseAppended = false;

	VectorTable parsedResults;

	/**
	 * Resolved while the instance is built, through getFactory.
	 */
	ISimpleQueryHelper queryHelper = getFactory(true).getSimpleQueryHelper();

	private static final int INTEGER_ONE = 1;

	public SearchUnAssignedTasks(BankFusionEnvironment env) {
	}

	public SearchUnAssignedTasks() {
		super();
	}
 @Override
 public ActivityStepPagingState createActivityStepPagingState(){
	ActivityStepPagingState pagingState = super.createActivityStepPagingState();
	PagingHelper pagingHelper = pagingState.getPagingHelper();
	Map supportedData = pagingHelper.getPagingModel();
	supportedData.put("PAGING_INFO", getF_IN_PagedQuery());
	supportedData.put("SQL_QUERY", sqlQuery);
	supportedData.put("PARAMS", params);
	return pagingState;
}
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.fennomex.bankfusion.steps.refimpl.AbstractSearchUnAssignedTasks#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		// Every new search starts at page 1 and keeps the requested page size.
		initializePagingData();
		VectorTable output = null;
		// Must be assigned before initializeQueryAndParams, because appendClause writes into this
		// buffer.
		sqlQuery = new StringBuffer();
		params = initializeQueryAndParams();
		// Same table goes to both outputs.
		List queryResult = getPagedQueryResult(sqlQuery, params);
		output = getPopulatedOutputTags(queryResult);
		setF_OUT_paginatedData(output);
		setF_OUT_searchResult(output);
	}
/**
 * This method will get the paged query result 
 * @param sqlQuery
 * @param params
 * @return
 */
	private List getPagedQueryResult(StringBuffer sqlQuery, ArrayList<String> params) {
		// Passing paging data limits the rows returned to the requested page.
		List queryResult = null;
		queryResult = BankFusionThreadLocal.getPersistanceFactory().findByQuery("UnAssignedTasksView", sqlQuery.toString(), params,
				getPagingData(), false);
		return queryResult;
	}/*
	 * This method is mainly use to count total number of record available in database
	 */
	private int getResultCount() {
		// Runs the same query with no paging data, so every matching row is loaded and counted in
		// memory; relies on sqlQuery and params already being set.
		List queryResult = null;
		queryResult = BankFusionThreadLocal.getPersistanceFactory().findByQuery("UnAssignedTasksView", sqlQuery.toString(), params,
				null, false);
		return queryResult.size();

	}
/**
 * This method will return the arraylist of the paramas as per the where caluse applicable in the sqlQuery
 * @return
 */
	private ArrayList<String> initializeQueryAndParams() {
		// Null or empty filters add nothing, and "All" disables the channel and type filters. With
		// no filters the query text stays empty.
		String originator = getF_IN_Originator();
		String channelType = getF_IN_ChannelType();
		String type = getF_IN_TaskType();
		ArrayList<String> params = new ArrayList<String>();

		// LIKE is used, so wildcard characters in the originator act as patterns.
		if (originator != null && !originator.equals("")) {
			appendClause("( f_RAISEDBY LIKE ? ) ", sqlQuery);
			params.add(originator);
		}
		if (channelType != null && !channelType.equals("") && !channelType.equals("All")) {
			appendClause("( f_CHANNELTYPE = ? ) ", sqlQuery);
			params.add(channelType);
		}
		if (type != null && !type.equals("") && !type.equals("All")) {
			appendClause("( f_TYPE = ? )", sqlQuery);
			params.add(type);
		}

		return params;
	}
/**
 * This method will return the paging data as per the selected page number and page size(Number of rows to be shown on particiular pageno)
 * @return
 */
	private IPagingData getPagingData() {
		// Page number and page size both come from the input paging request.
		PagingRequest pagDet = null;
		pagDet = getF_IN_PagedQuery().getPagingRequest();

		int currentPage = pagDet.getRequestedPage();
		IPagingData pagingData = new PagingData(currentPage, getF_IN_PagedQuery().getPagingRequest()
				.getNumberOfRows());
		pagingData.setPageSize(getF_IN_PagedQuery().getPagingRequest().getNumberOfRows());

		return pagingData;
	}

	/*
	 * method to initialize Paging data of the input paging query tag
	 */
	private void initializePagingData() {
		// Page size is written back with its own value; only the page number changes.
		getF_IN_PagedQuery().getPagingRequest().setRequestedPage(INTEGER_ONE);
		getF_IN_PagedQuery().getPagingRequest().setNumberOfRows(
				getF_IN_PagedQuery().getPagingRequest().getNumberOfRows());

	}

	private VectorTable getPopulatedOutputTags(List queryResult) {
		BankFusionMessages.getInstance().getFormattedEventMessage(11500138, null, null, true);
		Iterator resultIterator = queryResult.iterator();
		// A null parse result becomes an empty table so paging data can still be set.
		parsedResults = (VectorTable) queryHelper.parseResults(resultIterator);

		if (parsedResults == null) {
			parsedResults = new VectorTable();
		}

		if (!(parsedResults instanceof VectorTable)) {
			BankFusionMessages.getInstance().getFormattedEventMessage(11500081,
					new Object[] { parsedResults.getClass().getName() }, null, true);

			parsedResults = new VectorTable();
		}

		int noOfRecords = getResultCount();
		// Page count rounds up, e.g. 23 records at 10 rows gives 2.3, so 3 pages; 0 records gives
		// 0 pages.
		double value = (double) noOfRecords / getF_IN_PagedQuery().getPagingRequest().getNumberOfRows();
		int noOfPages = (int) Math.ceil(value);

		// Paging data order is requested page, rows per page, page count, then null.
		Object[] pageData = { getF_IN_PagedQuery().getPagingRequest().getRequestedPage(),
				getF_IN_PagedQuery().getPagingRequest().getNumberOfRows(), noOfPages, null };
		parsedResults.setPagingData(pageData);
		return parsedResults;
	}

	/**
	 * Utility method to add a where clause to the sql query which is being built by this query search.
	 * 
	 * @param clauseName
	 * @param sqlQuery
	 */
	private StringBuffer appendClause(String clauseName, StringBuffer sqlQuery) {
		// First clause opens with WHERE, later ones with AND, e.g. " WHERE ( f_RAISEDBY LIKE ? )
		// AND ( f_TYPE = ? )".
		if (!isWhereClauseAppended) {
			sqlQuery.append(" WHERE ");
		}
		if (isWhereClauseAppended) {
			sqlQuery.append(" AND ");
		}
		sqlQuery.append(clauseName);
		isWhereClauseAppended = true;
		return sqlQuery;
	}

	/**
	 * Returns the field when it is set; otherwise looks the factory up and returns it without
	 * storing it.
	 */
	private IPersistenceFactory getFactory(boolean readOnly) {
		if (factory == null) {
			IPersistenceFactory factory = (IPersistenceFactory) SubsystemFactory.getInstance().getSubsystemFactory(111);

			return factory;
		} else {
			return factory;
		}
	}
	/**
	 * Restores page size and query from the model saved in createActivityStepPagingState and takes
	 * page and total pages from supportData, then reruns the stored query.
	 */
	@Override
	public Object processPagingState(BankFusionEnvironment env,
			ActivityStepPagingState pagingState, Map supportData) {
 
		PagingHelper pagingHelper = pagingState.getPagingHelper();
		Map pagingModel = pagingHelper.getPagingModel();
		PagedQuery pagedQuery = this.getF_IN_PagedQuery();
		PagingRequest pagingRequest = pagedQuery.getPagingRequest();
		pagingRequest.setNumberOfRows(((PagedQuery)pagingModel.get("PAGING_INFO")).getPagingRequest().getNumberOfRows());	
		pagingRequest.setRequestedPage((Integer)supportData.get("PAGENO"));
		pagingRequest.setTotalPages((Integer)supportData.get("TOTALPAGES"));
		if (pagingModel.get("SQL_QUERY") != null) {
			sqlQuery = (StringBuffer) pagingModel.get("SQL_QUERY");
			params = (ArrayList<String>) pagingModel.get("PARAMS");
		}
		VectorTable output = null;
		List queryResult = getPagedQueryResult(sqlQuery, params);
		output = getPopulatedOutputTags(queryResult);
		// Replaces the paging data set in getPopulatedOutputTags; the page count here is the
		// TOTALPAGES passed in, not the fresh recount.
		Object[] pageData = { (Integer)supportData.get("PAGENO"), ((PagedQuery) pagingModel.get("PAGING_INFO")).getPagingRequest().getNumberOfRows(), getF_IN_PagedQuery().getPagingRequest().getTotalPages(), null };
		output.setStepID((String) supportData.get("027"));
		output.setPagingData(pageData);
		setF_OUT_paginatedData(output);		
		return output;	
	} 

}
