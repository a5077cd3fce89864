/*
 * Carries the inputs and outputs of a pageable step with text criteria (task type, status, branch,
 * referrer, comment), a raise time and a PagedQuery that holds its own PagingRequest. Its outputs
 * are a referrals table, its page counters and a paginated-data value typed as Object. Both
 * constructors run the same setup: they configure the query's paging request, assign every field
 * that has no initializer, and create the PagingHelper last. The filtering itself belongs in a
 * subclass's process override. getInDataMap and getOutDataMap expose the fields as maps keyed by
 * name and rebuilt on each call.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PagedQuery;
import bf.com.oblatro.bankfusion.attributes.PagingRequest;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.utils.Utils;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractFilterTasks implements IFilterTasks, IPagableActivityStep {

    /**
     * The environment is not read. The body repeats the no-argument constructor line for line, so
     * any change to the defaults must be made in both.
     */
    public AbstractFilterTasks(BankFusionEnvironment env) {
        // The query's paging request starts at 0 total pages, requested page 0 and 10 rows. These
        // values are separate from f_IN_filteredReferrals_NUMBEROFROWS and from
        // f_IN_filteredReferrals_PAGENUMBER, which starts at 1, and nothing here keeps the two
        // sets in step.
        PagingRequest pagingRequest = new PagingRequest();
        pagingRequest.setTotalPages(Utils.getINTEGERValue("0"));
        pagingRequest.setRequestedPage(Utils.getINTEGERValue("0"));
        pagingRequest.setNumberOfRows(Utils.getINTEGERValue("10"));

        // f_IN_PagedQuery is not null here, because field initializers run before the constructor
        // body even though the declaration appears further down.
        f_IN_PagedQuery.setPagingRequest(pagingRequest);  
        // The query data starts as an empty string rather than null.
        f_IN_PagedQuery.setQueryData("");
        f_IN_comment = "";
        f_IN_taskStatus = "";
        // Both paging-support flags in this step default to "Y".
        f_IN_PAGINGSUPPORT = "Y";
        f_IN_referrer = "";
        f_IN_filteredReferrals_PAGENUMBER = new Integer("1");
        f_IN_taskType = "";
        f_IN_branch = "";
        f_IN_filteredReferrals_PAGINGSUPPORT = "Y";
        // Output defaults are zero rows, zero pages, no more pages, an empty table, and an empty
        // String as the paginated data.
        f_OUT_filteredReferrals_NOOFROWS = CommonConstants.INTEGER_ZERO;
        f_OUT_filteredReferrals_HASMOREPAGES = Boolean.FALSE;
        f_OUT_filteredReferrals_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        f_OUT_filteredReferrals = new VectorTable(); 
        f_OUT_PaginatedData = new String(); 
        // The helper is created after every field has been assigned, so it never sees this class's
        // fields unset. Fields declared in a subclass are still unset at this point.
        pagingHelper = new PagingHelper(this);
    }

    public AbstractFilterTasks() {
        // This is the same setup as the environment constructor. The query was already created by
        // its field initializer before this body runs.
        PagingRequest pagingRequest = new PagingRequest();
        pagingRequest.setTotalPages(Utils.getINTEGERValue("0"));
        pagingRequest.setRequestedPage(Utils.getINTEGERValue("0"));
        pagingRequest.setNumberOfRows(Utils.getINTEGERValue("10"));

        f_IN_PagedQuery.setPagingRequest(pagingRequest);  
        f_IN_PagedQuery.setQueryData("");
        f_IN_comment = "";
        f_IN_taskStatus = "";
        f_IN_PAGINGSUPPORT = "Y";
        f_IN_referrer = "";
        f_IN_filteredReferrals_PAGENUMBER = new Integer("1");
        f_IN_taskType = "";
        f_IN_branch = "";
        f_IN_filteredReferrals_PAGINGSUPPORT = "Y";
        f_OUT_filteredReferrals_NOOFROWS = CommonConstants.INTEGER_ZERO;
        f_OUT_filteredReferrals_HASMOREPAGES = Boolean.FALSE;
        f_OUT_filteredReferrals_TOTALPAGES = CommonConstants.INTEGER_ZERO;
        f_OUT_filteredReferrals = new VectorTable(); 
        f_OUT_PaginatedData = new String(); 
        pagingHelper = new PagingHelper(this);
    }

    /**
     * Only these three fields have initializers. The fields below stay null until a constructor
     * assigns them, so any new constructor must set them as well.
     */
    private Integer f_IN_filteredReferrals_NUMBEROFROWS = new Integer("10");
    /**
     * The raise time defaults to a Timestamp of zero milliseconds rather than null.
     */
    private Timestamp f_IN_raisedAt = new Timestamp(0);
    private PagedQuery f_IN_PagedQuery = new PagedQuery();
    private String f_IN_comment;
    private String f_IN_taskStatus;
    private String f_IN_PAGINGSUPPORT;
    private String f_IN_referrer;
    private Integer f_IN_filteredReferrals_PAGENUMBER;
    private String f_IN_taskType;
    private String f_IN_branch;
    private String f_IN_filteredReferrals_PAGINGSUPPORT;
    private Integer f_OUT_filteredReferrals_NOOFROWS;
    private Boolean f_OUT_filteredReferrals_HASMOREPAGES;
    private Integer f_OUT_filteredReferrals_TOTALPAGES;
    private VectorTable f_OUT_filteredReferrals;
    /**
     * Declared as Object, so the setter accepts any value, while the constructors start it as an
     * empty String.
     */
    private Object f_OUT_PaginatedData;

    private PagingHelper pagingHelper;

    /**
     * Empty here. A subclass overrides it to read the criteria and fill the referrals table and
     * its counters.
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        // Logic needs to be implemented here in the implementation class.
    }

    @Override
    public Integer getF_IN_filteredReferrals_NUMBEROFROWS() {
        return f_IN_filteredReferrals_NUMBEROFROWS;
    }

    @Override
    public void setF_IN_filteredReferrals_NUMBEROFROWS(Integer param) {
        this.f_IN_filteredReferrals_NUMBEROFROWS = param;
    }

    @Override
    public Timestamp getF_IN_raisedAt() {
        return f_IN_raisedAt;
    }

    @Override
    public void setF_IN_raisedAt(Timestamp param) {
        this.f_IN_raisedAt = param;
    }

    @Override
    public PagedQuery getF_IN_PagedQuery() {
        // Returns the query the constructor configured, not a copy. Editing its PagingRequest
        // through this reference changes what getInDataMap hands out later.
        return f_IN_PagedQuery;
    }

    @Override
    public void setF_IN_PagedQuery(PagedQuery param) {
        // Replacing the query discards the PagingRequest built in the constructor, so the new
        // query supplies its own or none.
        this.f_IN_PagedQuery = param;
    }

    @Override
    public String getF_IN_comment() {
        return f_IN_comment;
    }

    @Override
    public void setF_IN_comment(String param) {
        this.f_IN_comment = param;
    }

    @Override
    public String getF_IN_taskStatus() {
        return f_IN_taskStatus;
    }

    @Override
    public void setF_IN_taskStatus(String param) {
        this.f_IN_taskStatus = param;
    }

    @Override
    public String getF_IN_PAGINGSUPPORT() {
        return f_IN_PAGINGSUPPORT;
    }

    @Override
    public void setF_IN_PAGINGSUPPORT(String param) {
        this.f_IN_PAGINGSUPPORT = param;
    }

    @Override
    public String getF_IN_referrer() {
        return f_IN_referrer;
    }

    @Override
    public void setF_IN_referrer(String param) {
        this.f_IN_referrer = param;
    }

    @Override
    public Integer getF_IN_filteredReferrals_PAGENUMBER() {
        return f_IN_filteredReferrals_PAGENUMBER;
    }

    @Override
    public void setF_IN_filteredReferrals_PAGENUMBER(Integer param) {
        this.f_IN_filteredReferrals_PAGENUMBER = param;
    }

    @Override
    public String getF_IN_taskType() {
        return f_IN_taskType;
    }

    @Override
    public void setF_IN_taskType(String param) {
        this.f_IN_taskType = param;
    }

    @Override
    public String getF_IN_branch() {
        return f_IN_branch;
    }

    @Override
    public void setF_IN_branch(String param) {
        this.f_IN_branch = param;
    }

    @Override
    public String getF_IN_filteredReferrals_PAGINGSUPPORT() {
        return f_IN_filteredReferrals_PAGINGSUPPORT;
    }

    @Override
    public void setF_IN_filteredReferrals_PAGINGSUPPORT(String param) {
        this.f_IN_filteredReferrals_PAGINGSUPPORT = param;
    }

    @Override
    public Map getInDataMap() {
        // Builds eleven entries, one for each input field, under keys without the f_IN_ prefix.
        // The values are the current references, so the map reflects later changes to mutable
        // objects such as the query, but not later setter calls.
        final Map dataInMap = new HashMap();
        dataInMap.put("filteredReferrals_NUMBEROFROWS",this.f_IN_filteredReferrals_NUMBEROFROWS);
        dataInMap.put("raisedAt",this.f_IN_raisedAt);
        dataInMap.put("PagedQuery",this.f_IN_PagedQuery);
        dataInMap.put("comment",this.f_IN_comment);
        dataInMap.put("taskStatus",this.f_IN_taskStatus);
        dataInMap.put("PAGINGSUPPORT",this.f_IN_PAGINGSUPPORT);
        dataInMap.put("referrer",this.f_IN_referrer);
        dataInMap.put("filteredReferrals_PAGENUMBER",this.f_IN_filteredReferrals_PAGENUMBER);
        dataInMap.put("taskType",this.f_IN_taskType);
        dataInMap.put("branch",this.f_IN_branch);
        dataInMap.put("filteredReferrals_PAGINGSUPPORT",this.f_IN_filteredReferrals_PAGINGSUPPORT);
        return dataInMap;
    }

    @Override
    public Integer getF_OUT_filteredReferrals_NOOFROWS() {
        return f_OUT_filteredReferrals_NOOFROWS;
    }

    @Override
    public void setF_OUT_filteredReferrals_NOOFROWS(Integer param) {
        this.f_OUT_filteredReferrals_NOOFROWS = param;
    }

    @Override
    public Boolean isF_OUT_filteredReferrals_HASMOREPAGES() {
        return f_OUT_filteredReferrals_HASMOREPAGES;
    }

    @Override
    public void setF_OUT_filteredReferrals_HASMOREPAGES(Boolean param) {
        this.f_OUT_filteredReferrals_HASMOREPAGES = param;
    }

    @Override
    public Integer getF_OUT_filteredReferrals_TOTALPAGES() {
        return f_OUT_filteredReferrals_TOTALPAGES;
    }

    @Override
    public void setF_OUT_filteredReferrals_TOTALPAGES(Integer param) {
        this.f_OUT_filteredReferrals_TOTALPAGES = param;
    }

    @Override
    public VectorTable getF_OUT_filteredReferrals() {
        // Returns the table object itself, so a subclass can fill it in place instead of calling
        // the setter.
        return f_OUT_filteredReferrals;
    }

    @Override
    public void setF_OUT_filteredReferrals(VectorTable param) {
        this.f_OUT_filteredReferrals = param;
    }

    @Override
    public Object getF_OUT_PaginatedData() {
        return f_OUT_PaginatedData;
    }

    @Override
    public void setF_OUT_PaginatedData(Object param) {
        this.f_OUT_PaginatedData = param;
    }

    /**
     * Builds five entries under keys without the f_OUT_ prefix, including the Object-typed
     * paginated data as it stands.
     */
    @Override
    public Map getOutDataMap() {
        final Map dataOutMap = new HashMap();
        dataOutMap.put("filteredReferrals_NOOFROWS",this.f_OUT_filteredReferrals_NOOFROWS);
        dataOutMap.put("filteredReferrals_HASMOREPAGES",this.f_OUT_filteredReferrals_HASMOREPAGES);
        dataOutMap.put("filteredReferrals_TOTALPAGES",this.f_OUT_filteredReferrals_TOTALPAGES);
        dataOutMap.put("filteredReferrals",this.f_OUT_filteredReferrals);
        dataOutMap.put("PaginatedData",this.f_OUT_PaginatedData);
        return dataOutMap;
    }

    @Override
    public PagingHelper getPagingHelper() {
        return pagingHelper;
    }

    @Override
    public ActivityStepPagingState createActivityStepPagingState() {
        // Each call builds a separate state bound to this step, and the step does not keep it.
        final ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
        return pagingState;
    }

    /**
     * Returns null in this base class, so a subclass override must supply any paging result.
     */
    @Override
    public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map dataMap) {
        return null;
    }

    /**
     * A fixed identifier that does not depend on any field.
     */
    @Override
    public String getResourceID() {
        return "FilterTasks";
    }
}
