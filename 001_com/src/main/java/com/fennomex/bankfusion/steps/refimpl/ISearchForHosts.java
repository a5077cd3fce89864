package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.util.Map;

/**
 * Paged search step with one result table, SearchResults, which carries the usual paging keys. All
 * other inputs are plain Strings.
 */
public interface ISearchForHosts extends IPagableActivityStep, Processable
{
    /**
	 * @throws BankFusionException	 
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException;

    /**
     * HostName, HostID and ShortName are the only non-paging inputs, and all are String typed.
     */
    public static final String IN_HostName = "HostName";
    /**
     * PAGENUMBER and NUMBEROFROWS are Integer, but PAGINGSUPPORT is a String, not a Boolean, and
     * its setter takes a String.
     */
    public static final String IN_SearchResults_PAGENUMBER = "SearchResults_PAGENUMBER";
    public static final String IN_SearchResults_PAGINGSUPPORT = "SearchResults_PAGINGSUPPORT";
    public static final String IN_HostID = "HostID";
    public static final String IN_ShortName = "ShortName";
    public static final String IN_SearchResults_NUMBEROFROWS = "SearchResults_NUMBEROFROWS";
    /**
     * The output keys share the SearchResults prefix and have the same string values as in
     * ISearchRadiusServers. Each interface declares its own copies, so a change to one does not
     * reach the other.
     */
    public static final String OUT_SearchResults_HASMOREPAGES = "SearchResults_HASMOREPAGES";
    public static final String OUT_SearchResults_TOTALPAGES = "SearchResults_TOTALPAGES";
    public static final String OUT_SearchResults = "SearchResults";
    public static final String OUT_SearchResults_NOOFROWS = "SearchResults_NOOFROWS";

    /**
     * Gets the value of String typed field IN_HostName.
     */
     public String getF_IN_HostName();
 
    /**
     * Sets the value of String typed field IN_HostName.
     */
     public void setF_IN_HostName(String input);
 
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
     * Gets the value of String typed field IN_HostID.
     */
     public String getF_IN_HostID();
 
    /**
     * Sets the value of String typed field IN_HostID.
     */
     public void setF_IN_HostID(String input);
 
    /**
     * Gets the value of String typed field IN_ShortName.
     */
     public String getF_IN_ShortName();
 
    /**
     * Sets the value of String typed field IN_ShortName.
     */
     public void setF_IN_ShortName(String input);
 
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
     * Gets the value of Boolean typed field OUT_SearchResults_HASMOREPAGES.
     */
     public Boolean isF_OUT_SearchResults_HASMOREPAGES();
 
    /**
     * Sets the value of Boolean typed field OUT_SearchResults_HASMOREPAGES.
     */
     public void setF_OUT_SearchResults_HASMOREPAGES(Boolean output);
 
    /**
     * Gets the value of Integer typed field OUT_SearchResults_TOTALPAGES.
     */
     public Integer getF_OUT_SearchResults_TOTALPAGES();
 
    /**
     * Sets the value of Integer typed field OUT_SearchResults_TOTALPAGES.
     */
     public void setF_OUT_SearchResults_TOTALPAGES(Integer output);
 
    /**
     * Gets the value of VectorTable typed field OUT_SearchResults.
     */
     public VectorTable getF_OUT_SearchResults();
 
    /**
     * Sets the value of VectorTable typed field OUT_SearchResults.
     */
     public void setF_OUT_SearchResults(VectorTable output);
 
    /**
     * Gets the value of Integer typed field OUT_SearchResults_NOOFROWS.
     */
     public Integer getF_OUT_SearchResults_NOOFROWS();
 
    /**
     * Sets the value of Integer typed field OUT_SearchResults_NOOFROWS.
     */
     public void setF_OUT_SearchResults_NOOFROWS(Integer output);
 
    /**
     * @return the Output Data Map
     */
    public Map getOutDataMap();

}
