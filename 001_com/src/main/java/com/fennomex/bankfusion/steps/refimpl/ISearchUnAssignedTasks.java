package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.PagedQuery;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Paged task search. It takes a PagedQuery input and returns both the VectorTable searchResult and
 * an Object-typed paginatedData.
 */
public interface ISearchUnAssignedTasks extends IPagableActivityStep, Processable
{
    /**
	 * @throws BankFusionException	 
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * ChannelType, Originator and TaskType are the String inputs besides paging and PagedQuery.
     */
    public static final String IN_ChannelType = "ChannelType";
    /**
     * These keys keep the lower-case searchResult prefix. String keys compare case-sensitively, so
     * SearchResults as used in other steps is a different key.
     */
    public static final String IN_searchResult_PAGENUMBER = "searchResult_PAGENUMBER";
    /**
     * PAGINGSUPPORT has no table prefix, unlike searchResult_PAGINGSUPPORT. The two are separate
     * keys with separate setters.
     */
    public static final String IN_PAGINGSUPPORT = "PAGINGSUPPORT";
    public static final String IN_PagedQuery = "PagedQuery";
    public static final String IN_searchResult_PAGINGSUPPORT = "searchResult_PAGINGSUPPORT";
    public static final String IN_searchResult_NUMBEROFROWS = "searchResult_NUMBEROFROWS";
    public static final String IN_Originator = "Originator";
    public static final String IN_TaskType = "TaskType";
    public static final String OUT_searchResult_TOTALPAGES = "searchResult_TOTALPAGES";
    /**
     * paginatedData is typed Object, so readers must cast it. It has no paging keys of its own.
     */
    public static final String OUT_paginatedData = "paginatedData";
    public static final String OUT_searchResult = "searchResult";
    public static final String OUT_searchResult_HASMOREPAGES = "searchResult_HASMOREPAGES";
    public static final String OUT_searchResult_NOOFROWS = "searchResult_NOOFROWS";

    /**
     * Gets the value of String typed field IN_ChannelType.
     */
     public String getF_IN_ChannelType();
 
    /**
     * Sets the value of String typed field IN_ChannelType.
     */
     public void setF_IN_ChannelType(String input);
 
    /**
     * Gets the value of Integer typed field IN_searchResult_PAGENUMBER.
     */
     public Integer getF_IN_searchResult_PAGENUMBER();
 
    /**
     * Sets the value of Integer typed field IN_searchResult_PAGENUMBER.
     */
     public void setF_IN_searchResult_PAGENUMBER(Integer input);
 
    /**
     * Gets the value of String typed field IN_PAGINGSUPPORT.
     */
     public String getF_IN_PAGINGSUPPORT();
 
    /**
     * Sets the value of String typed field IN_PAGINGSUPPORT.
     */
     public void setF_IN_PAGINGSUPPORT(String input);
 
    /**
     * Gets the value of PagedQuery typed field IN_PagedQuery.
     */
     public PagedQuery getF_IN_PagedQuery();
 
    /**
     * Sets the value of PagedQuery typed field IN_PagedQuery.
     */
     public void setF_IN_PagedQuery(PagedQuery input);
 
    /**
     * Gets the value of String typed field IN_searchResult_PAGINGSUPPORT.
     */
     public String getF_IN_searchResult_PAGINGSUPPORT();
 
    /**
     * Sets the value of String typed field IN_searchResult_PAGINGSUPPORT.
     */
     public void setF_IN_searchResult_PAGINGSUPPORT(String input);
 
    /**
     * Gets the value of Integer typed field IN_searchResult_NUMBEROFROWS.
     */
     public Integer getF_IN_searchResult_NUMBEROFROWS();
 
    /**
     * Sets the value of Integer typed field IN_searchResult_NUMBEROFROWS.
     */
     public void setF_IN_searchResult_NUMBEROFROWS(Integer input);
 
    /**
     * Gets the value of String typed field IN_Originator.
     */
     public String getF_IN_Originator();
 
    /**
     * Sets the value of String typed field IN_Originator.
     */
     public void setF_IN_Originator(String input);
 
    /**
     * Gets the value of String typed field IN_TaskType.
     */
     public String getF_IN_TaskType();
 
    /**
     * Sets the value of String typed field IN_TaskType.
     */
     public void setF_IN_TaskType(String input);
 
     /**
     * @return the Input Data Map
     */
     public Map getInDataMap();
 
    /**
     * Gets the value of Integer typed field OUT_searchResult_TOTALPAGES.
     */
     public Integer getF_OUT_searchResult_TOTALPAGES();
 
    /**
     * Sets the value of Integer typed field OUT_searchResult_TOTALPAGES.
     */
     public void setF_OUT_searchResult_TOTALPAGES(Integer output);
 
    /**
     * Gets the value of Object typed field OUT_paginatedData.
     */
     public Object getF_OUT_paginatedData();
 
    /**
     * Sets the value of Object typed field OUT_paginatedData.
     */
     public void setF_OUT_paginatedData(Object output);
 
    /**
     * Gets the value of VectorTable typed field OUT_searchResult.
     */
     public VectorTable getF_OUT_searchResult();
 
    /**
     * Sets the value of VectorTable typed field OUT_searchResult.
     */
     public void setF_OUT_searchResult(VectorTable output);
 
    /**
     * Gets the value of Boolean typed field OUT_searchResult_HASMOREPAGES.
     */
     public Boolean isF_OUT_searchResult_HASMOREPAGES();
 
    /**
     * Sets the value of Boolean typed field OUT_searchResult_HASMOREPAGES.
     */
     public void setF_OUT_searchResult_HASMOREPAGES(Boolean output);
 
    /**
     * Gets the value of Integer typed field OUT_searchResult_NOOFROWS.
     */
     public Integer getF_OUT_searchResult_NOOFROWS();
 
    /**
     * Sets the value of Integer typed field OUT_searchResult_NOOFROWS.
     */
     public void setF_OUT_searchResult_NOOFROWS(Integer output);
 
    /**
     * @return the Output Data Map
     */
    public Map getOutDataMap();

}
