/*
 * Defines a pageable, processable step whose inputs are filter values (branch, referrer, taskType,
 * taskStatus, comment, a raisedAt Timestamp and a PagedQuery) plus paging settings. Its outputs
 * are a VectorTable named filteredReferrals, its paging counters and an Object-typed
 * PaginatedData. A caller fills the inputs through the setters, calls process with a
 * BankFusionEnvironment, then reads the outputs through the getters or getOutDataMap. The string
 * constants give the names of those inputs and outputs, and each value equals the text after its
 * IN_ or OUT_ prefix.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PagedQuery;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.sql.Timestamp;
import java.util.Map;

public interface IFilterTasks extends IPagableActivityStep, Processable {

    /**
     * Input names; the filteredReferrals_ ones are paging settings for the filteredReferrals
     * result, while PAGINGSUPPORT stands on its own as a second, unprefixed paging-support input.
     */
    public static final String IN_filteredReferrals_NUMBEROFROWS="filteredReferrals_NUMBEROFROWS";

    public static final String IN_raisedAt="raisedAt";

    public static final String IN_PagedQuery="PagedQuery";

    public static final String IN_comment="comment";

    public static final String IN_taskStatus="taskStatus";

    public static final String IN_PAGINGSUPPORT="PAGINGSUPPORT";

    public static final String IN_referrer="referrer";

    public static final String IN_filteredReferrals_PAGENUMBER="filteredReferrals_PAGENUMBER";

    public static final String IN_taskType="taskType";

    public static final String IN_branch="branch";

    public static final String IN_filteredReferrals_PAGINGSUPPORT="filteredReferrals_PAGINGSUPPORT";

    /**
     * Output names; NOOFROWS, HASMOREPAGES and TOTALPAGES are the paging counters paired with the
     * filteredReferrals table.
     */
    public static final String OUT_filteredReferrals_NOOFROWS="filteredReferrals_NOOFROWS";

    public static final String OUT_filteredReferrals_HASMOREPAGES="filteredReferrals_HASMOREPAGES";

    public static final String OUT_filteredReferrals_TOTALPAGES="filteredReferrals_TOTALPAGES";

    public static final String OUT_filteredReferrals="filteredReferrals";

    public static final String OUT_PaginatedData="PaginatedData";

    public Integer getF_IN_filteredReferrals_NUMBEROFROWS();

    public void setF_IN_filteredReferrals_NUMBEROFROWS(Integer field);

    public Timestamp getF_IN_raisedAt();

    public void setF_IN_raisedAt(Timestamp field);

    public PagedQuery getF_IN_PagedQuery();

    public void setF_IN_PagedQuery(PagedQuery field);

    public String getF_IN_comment();

    public void setF_IN_comment(String field);

    public String getF_IN_taskStatus();

    public void setF_IN_taskStatus(String field);

    public String getF_IN_PAGINGSUPPORT();

    public void setF_IN_PAGINGSUPPORT(String field);

    public String getF_IN_referrer();

    public void setF_IN_referrer(String field);

    public Integer getF_IN_filteredReferrals_PAGENUMBER();

    public void setF_IN_filteredReferrals_PAGENUMBER(Integer field);

    public String getF_IN_taskType();

    public void setF_IN_taskType(String field);

    public String getF_IN_branch();

    public void setF_IN_branch(String field);

    public String getF_IN_filteredReferrals_PAGINGSUPPORT();

    public void setF_IN_filteredReferrals_PAGINGSUPPORT(String field);

    /**
     * Returns the inputs as a raw, untyped Map, so callers must cast the values they read from it.
     */
    public Map getInDataMap();

    public Integer getF_OUT_filteredReferrals_NOOFROWS();

    public void setF_OUT_filteredReferrals_NOOFROWS(Integer field);

    /**
     * This is the only Boolean output, so its getter uses the is prefix rather than get.
     */
    public Boolean isF_OUT_filteredReferrals_HASMOREPAGES();

    public void setF_OUT_filteredReferrals_HASMOREPAGES(Boolean field);

    public Integer getF_OUT_filteredReferrals_TOTALPAGES();

    public void setF_OUT_filteredReferrals_TOTALPAGES(Integer field);

    public VectorTable getF_OUT_filteredReferrals();

    public void setF_OUT_filteredReferrals(VectorTable field);

    public Object getF_OUT_PaginatedData();

    public void setF_OUT_PaginatedData(Object field);

    public Map getOutDataMap();
    
  

    /**
     * Runs the step against the given environment; failures surface as BankFusionException.
     */
    public void process(BankFusionEnvironment env) throws BankFusionException;

}
