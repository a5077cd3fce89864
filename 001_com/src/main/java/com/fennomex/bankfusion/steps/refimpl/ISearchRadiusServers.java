package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Paged server search with one result table, SearchResults. It has the same shape as
 * ISearchForHosts but takes IPAddress and ServerName as inputs.
 */
public interface ISearchRadiusServers extends IPagableActivityStep, Processable
{
    /**
	 * @throws BankFusionException	 
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * Paging inputs for SearchResults: PAGENUMBER and NUMBEROFROWS are Integer, and PAGINGSUPPORT
     * is a String.
     */
    public static final String IN_SearchResults_PAGENUMBER = "SearchResults_PAGENUMBER";
    public static final String IN_SearchResults_PAGINGSUPPORT = "SearchResults_PAGINGSUPPORT";
    /**
     * IPAddress is held as a String, and this interface fixes no format for it.
     */
    public static final String IN_IPAddress = "IPAddress";
    public static final String IN_ServerName = "ServerName";
    public static final String IN_SearchResults_NUMBEROFROWS = "SearchResults_NUMBEROFROWS";
    /**
     * These output values repeat those declared in ISearchForHosts for SearchResults. They are
     * separate constants, so edits here do not carry over.
     */
    public static final String OUT_SearchResults_TOTALPAGES = "SearchResults_TOTALPAGES";
    public static final String OUT_SearchResults_HASMOREPAGES = "SearchResults_HASMOREPAGES";
    public static final String OUT_SearchResults_NOOFROWS = "SearchResults_NOOFROWS";
    public static final String OUT_SearchResults = "SearchResults";

    /**
     * Gets the value of Integer typed field IN_SearchResults_PAGENUMBER.
     */
     public Integer getF_IN_SearchResults_PAGENUMBER();
 
    /**
     * Sets the value of Integer typed field IN_SearchResults_PAGENUMBER.
     */
     public void setF_IN_SearchResults_PAGENUMBER(Integer input);
 
    /**
     * Gets the value of String typed field IN_SearchResults_PAGINGSUPPORT.
     */
     public String getF_IN_SearchResults_PAGINGSUPPORT();
 
    /**
     * Sets the value of String typed field IN_SearchResults_PAGINGSUPPORT.
     */
     public void setF_IN_SearchResults_PAGINGSUPPORT(String input);
 
    /**
     * Gets the value of String typed field IN_IPAddress.
     */
     public String getF_IN_IPAddress();
 
    /**
     * Sets the value of String typed field IN_IPAddress.
     */
     public void setF_IN_IPAddress(String input);
 
    /**
     * Gets the value of String typed field IN_ServerName.
     */
     public String getF_IN_ServerName();
 
    /**
     * Sets the value of String typed field IN_ServerName.
     */
     public void setF_IN_ServerName(String input);
 
    /**
     * Gets the value of Integer typed field IN_SearchResults_NUMBEROFROWS.
     */
     public Integer getF_IN_SearchResults_NUMBEROFROWS();
 
    /**
     * Sets the value of Integer typed field IN_SearchResults_NUMBEROFROWS.
     */
     public void setF_IN_SearchResults_NUMBEROFROWS(Integer input);
 
     /**
     * @return the Input Data Map
     */
     public Map getInDataMap();
 
    /**
     * Gets the value of Integer typed field OUT_SearchResults_TOTALPAGES.
     */
     public Integer getF_OUT_SearchResults_TOTALPAGES();
 
    /**
     * Sets the value of Integer typed field OUT_SearchResults_TOTALPAGES.
     */
     public void setF_OUT_SearchResults_TOTALPAGES(Integer output);
 
    /**
     * Gets the value of Boolean typed field OUT_SearchResults_HASMOREPAGES.
     */
     public Boolean isF_OUT_SearchResults_HASMOREPAGES();
 
    /**
     * Sets the value of Boolean typed field OUT_SearchResults_HASMOREPAGES.
     */
     public void setF_OUT_SearchResults_HASMOREPAGES(Boolean output);
 
    /**
     * Gets the value of Integer typed field OUT_SearchResults_NOOFROWS.
     */
     public Integer getF_OUT_SearchResults_NOOFROWS();
 
    /**
     * Sets the value of Integer typed field OUT_SearchResults_NOOFROWS.
     */
     public void setF_OUT_SearchResults_NOOFROWS(Integer output);
 
    /**
     * Gets the value of VectorTable typed field OUT_SearchResults.
     */
     public VectorTable getF_OUT_SearchResults();
 
    /**
     * Sets the value of VectorTable typed field OUT_SearchResults.
     */
     public void setF_OUT_SearchResults(VectorTable output);
 
    /**
     * @return the Output Data Map
     */
    public Map getOutDataMap();

}
