/*
 * Looks up task-list entries through the task service, using filters built from the step's inputs,
 * and returns one page of them as a VectorTable with paging data. process builds the column and
 * operator maps and fetches the first page. createActivityStepPagingState stores the paged query
 * and those maps in the paging model, and processPagingState reads them back to fetch a later
 * page. Each page is parsed by the simple query helper, and the page count comes from a second
 * query with no paging data over the same filters. The task service is fetched once and then
 * cached per instance.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.PagedQuery;
import bf.com.oblatro.bankfusion.attributes.PagingRequest;

import com.oblatro.bankfusion.subsystem.persistence.ISimpleQueryHelper;
import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.ITasksPersistenceHelper;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskList;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.gateway.SubsystemFactory;
import com.fennomex.bankfusion.gateway.persistence.IPersistenceFactory;
import com.fennomex.bankfusion.gateway.persistence.interfaces.IPagingData;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.persistence.core.PagingData;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.steps.refimpl.AbstractFilterTasks;
import com.fennomex.bankfusion.utils.BankFusionMessages;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 *         Fatom that filters tasks through the TaskService and returns the matching tasks page by page
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class FilterTasks extends AbstractFilterTasks {
    // BankFusion logger
    private static final transient Log logger = LogFactory.getLog(FilterTasks.class.getName());

    // Filled on first use by getTaskService from TaskService.getInstance, then reused.
    private ITaskService taskService;
    
    private static final int INTEGER_ONE = 1;

    ITasksPersistenceHelper tasksPersistenceHelper = null;
    // Resolved while the object is being built, through getFactory. The factory field is still
    // null at that point, so the value comes from SubsystemFactory.
    ISimpleQueryHelper queryHelper = getFactory(true).getSimpleQueryHelper();

    IPersistenceFactory factory = null;
    
    // The last parsed page, replaced on every call to getPopulatedOutputTags.
    VectorTable parsedResults;
    
    public FilterTasks() {
        super();
    }

    public FilterTasks(BankFusionEnvironment env) {
    }
    
    
    // Stores the paged query and the filter maps under PAGING_INFO, COLUMN_DATA and OPERATORS, so
    // that later page requests reuse the filters built by process.
    public ActivityStepPagingState createActivityStepPagingState() {
        ActivityStepPagingState pagingState = super.createActivityStepPagingState();
        Map supportedData = pagingState.getPagingHelper().getPagingModel();
        supportedData.put("PAGING_INFO", this.getF_IN_PagedQuery());
        supportedData.put("COLUMN_DATA", columnData);
        supportedData.put("OPERATORS", operators);
        return pagingState;
    }
    
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState obj, Map supportData) {
        PagingHelper pagingHelper = obj.getPagingHelper();
        Map pagingModel = pagingHelper.getPagingModel();
        PagedQuery pagedQuery = getF_IN_PagedQuery();
        PagingRequest pagingRequest = pagedQuery.getPagingRequest();
        // Rows per page come from the paged query stored in the paging model. The page number and
        // the total pages come from supportData.
        pagingRequest.setNumberOfRows(((PagedQuery) pagingModel.get("PAGING_INFO")).getPagingRequest().getNumberOfRows());
        pagingRequest.setRequestedPage((Integer) supportData.get("PAGENO"));
        pagingRequest.setTotalPages((Integer) supportData.get("TOTALPAGES"));
        // The filter maps are restored only if they were stored; otherwise this instance's current
        // maps are used.
        if (pagingModel.get("COLUMN_DATA") != null) {
            columnData = (HashMap<String, Object>) pagingModel.get("COLUMN_DATA");
            operators = (HashMap<String, Object>) pagingModel.get("OPERATORS");
        }
        List result = getPagedQueryResult(getPagingData(), columnData, operators);
        VectorTable bfResult = getPopulatedOutputTags(result);
        // Replaces the paging data set by getPopulatedOutputTags. Slot 2 here holds the total
        // pages from the request rather than a new count, and the fourth slot stays null.
        Object[] pagingData  = new Object[4];
        pagingData[0] = (Integer) supportData.get("PAGENO");
        pagingData[1] = ((PagedQuery) pagingModel.get("PAGING_INFO")).getPagingRequest().getNumberOfRows();
        pagingData[2] = this.getF_IN_PagedQuery().getPagingRequest().getTotalPages();
        bfResult.setStepID((String) supportData.get("027"));
        bfResult.setPagingData(pagingData);
        setF_OUT_PaginatedData(bfResult);
        return bfResult;
    }

    // Per instance; the maps built by process are kept in the paging model for processPagingState.
    public HashMap<String,Object> columnData;
    public HashMap<String,Object> operators;

    private IPagingData getPagingData() {
        // Builds paging data for the requested page, with a page size equal to the rows-per-page
        // input.
        int currentPage = this.getF_IN_PagedQuery().getPagingRequest().getRequestedPage().intValue();
        IPagingData pagingData = new PagingData(currentPage, getF_IN_PagedQuery().getPagingRequest().getNumberOfRows().intValue());
        pagingData.setPageSize(getF_IN_PagedQuery().getPagingRequest().getNumberOfRows().intValue());
        return pagingData;
    }

    private void initializePagingData() {
        // Always restarts at page 1. The row count is written back unchanged.
        getF_IN_PagedQuery().getPagingRequest().setRequestedPage(1);
        getF_IN_PagedQuery().getPagingRequest().setNumberOfRows(getF_IN_PagedQuery().getPagingRequest().getNumberOfRows());
    }

    private int getResultCount() {
        // Runs the same filtered query with null paging data and counts the rows returned.
        List queryResult = getPagedQueryResult(null, columnData, operators);
        return queryResult.size();
    }

    private VectorTable getPopulatedOutputTags(List queryResult) {
        BankFusionMessages.getInstance().getFormattedEventMessage(11500138, null, null, true);

        Iterator resultIterator = queryResult.iterator();
        parsedResults = (VectorTable) queryHelper.parseResults(resultIterator);
        // A null parse result is replaced by an empty table, so there is always a table to attach
        // paging data to.
        if (parsedResults == null) {
            parsedResults = new VectorTable();
        }
        if (!(parsedResults instanceof VectorTable)) {
            BankFusionMessages.getInstance().getFormattedEventMessage(
                    11500081,
                    new Object[] { parsedResults.getClass().getName() }, null, true);
            parsedResults = new VectorTable();
        }
        int noOfRecords = 0;
        noOfRecords = getResultCount();
        double value = ((double) noOfRecords / (this.getF_IN_PagedQuery().getPagingRequest()
                .getNumberOfRows()).intValue());
        // The page count is the number of matches divided by the page size, rounded up, with a
        // minimum of 1. For example, 23 matches at 10 rows per page give 2.3, so 3 pages, and 0
        // matches give 1 page.
        int noOfPages = (int) Math.ceil(value);
        if(noOfPages==0){
            noOfPages = 1;
        }
        // Only the first three slots are filled: requested page, rows per page and page count.
        Object[] pagingData = new Object[4];
        pagingData[0] = this.getF_IN_PagedQuery().getPagingRequest().getRequestedPage();
        pagingData[1] = this.getF_IN_PagedQuery().getPagingRequest().getNumberOfRows();
        pagingData[2] = noOfPages;
        parsedResults.setPagingData(pagingData);
        return parsedResults;
    }

    // Resets the page, rebuilds the filter maps, then fetches page 1. Both outputs get the
    // same table.
    public void process(BankFusionEnvironment env) throws BankFusionException {
        initializePagingData();
        columnData = new HashMap<String, Object>();
        operators = new HashMap<String, Object>();
        createQuery(columnData, operators);
        List filteredTaskList = getPagedQueryResult(getPagingData(), columnData, operators);
        VectorTable result = getPopulatedOutputTags(filteredTaskList);
        setF_OUT_PaginatedData(result);
        setF_OUT_filteredReferrals(result);
        
    }

    // Task type is filtered with Like unless it is null or ALL in any case. The other four filters
    // are always added, each as a one-element list, and only raised-at uses =.
    private void createQuery(HashMap<String, Object> columnData,  HashMap<String, Object> operators) {
        String taskType = getF_IN_taskType();
        if (taskType != null && !taskType.equalsIgnoreCase("ALL")) {
            columnData.put("f_TYPE", newArrayList(getF_IN_taskType()));
            operators.put("f_TYPE", newArrayList("Like"));
        }
        columnData.put("f_STATUS", newArrayList(getF_IN_taskStatus()));
        columnData.put("f_RAISEDBY", newArrayList(getF_IN_referrer()));
        columnData.put("f_COMMENT", newArrayList(getF_IN_comment()));
        columnData.put("f_RAISEDAT", newArrayList(getF_IN_raisedAt()));
        operators.put("f_STATUS", newArrayList("Like"));
        operators.put("f_RAISEDBY", newArrayList("Like"));
        operators.put("f_RAISEDAT", newArrayList("="));
        operators.put("f_COMMENT", newArrayList("Like"));
    }

    private List getPagedQueryResult(IPagingData pagingData, HashMap<String, Object> columnData,  HashMap<String, Object> operators) {
        List<IBOTaskList> filteredTaskList;
        IPersistenceObjectsFactory persistenceObjectsFactory = BankFusionThreadLocal.getPersistanceFactory();
        // Paging data is null when this is called from getResultCount, and set when a page is
        // fetched.
        filteredTaskList = getTaskService().getFilteredTaskList(
                columnData, operators, pagingData,
                persistenceObjectsFactory, false);
        return filteredTaskList;
    }

    // Returns true if any column maps to a non-empty list. Every value in the map must be a List.
    private boolean isAnyDataAdded(Map columnData) {
        Iterator itr = columnData.keySet().iterator();
        while (itr.hasNext()) {
            String columnName = (String) itr.next();
            List columnValue = (List) columnData.get(columnName);
            if (!columnValue.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    // Wraps one value, null included, in a new mutable list.
    private List newArrayList(Object value) {
        List list = new ArrayList();
        list.add(value);
        return list;
    }

    // Returns the stored factory if one was set. Otherwise it looks one up from SubsystemFactory
    // on each call without storing it.
    private IPersistenceFactory getFactory(boolean readOnly) {
        if (this.factory == null) {
            IPersistenceFactory factory = ((IPersistenceFactory) SubsystemFactory.getInstance().getSubsystemFactory(
                    111));
            return factory;
        }
        return this.factory;
    }

    private ITaskService getTaskService() {
        if (taskService == null) {
            taskService = TaskService.getInstance();
        }
        return taskService;
    }
}
