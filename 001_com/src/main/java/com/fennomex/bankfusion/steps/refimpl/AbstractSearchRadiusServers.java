/*
 * Holds the inputs and outputs of a step that takes an IP address and a server name and returns a
 * paged SearchResults table, as typed fields with defaults. Callers set the F_IN_ values and read
 * them back as one map from getInDataMap; the F_OUT_ values are filled through setters and read
 * together from getOutDataMap. Paging goes through a single PagingHelper built with this step
 * during field initialization.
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
 * Abstract, so only subclasses are instantiated; it implements both the server-search interface
 * and the pageable-step interface.
 */
public abstract class AbstractSearchRadiusServers implements ISearchRadiusServers, IPagableActivityStep {
	
	/**
	 * Both constructors leave the same state, set entirely by the field initializers below; env is
	 * not read here.
	 */
	public AbstractSearchRadiusServers(BankFusionEnvironment env) {
		
	}

	public AbstractSearchRadiusServers() {
	}
	
	
	public void process(BankFusionEnvironment env) throws BankFusionException {


		}
	                                                
	/**
	 * Paging inputs default to page 1, paging support "N" and 10 rows per page; the IP address and
	 * server name default to empty strings.
	 */
	private Integer f_IN_SearchResults_PAGENUMBER = new Integer(1); 
	private String f_IN_SearchResults_PAGINGSUPPORT = "N"; 
	private String f_IN_IPAddress = ""; 
	private String f_IN_ServerName = ""; 
	/**
	 * new Integer(10) makes its own boxed instance, so compare this value with equals, not ==.
	 */
	private Integer f_IN_SearchResults_NUMBEROFROWS = new Integer(10); 
	/**
	 * Outputs start at zero total pages, no more pages, zero rows and an empty table, so a read
	 * before they are set gives an empty result rather than null.
	 */
	private Integer f_OUT_SearchResults_TOTALPAGES = CommonConstants.INTEGER_ZERO; 
	private Boolean f_OUT_SearchResults_HASMOREPAGES = Boolean.FALSE; 
	private Integer f_OUT_SearchResults_NOOFROWS = CommonConstants.INTEGER_ZERO; 
	private VectorTable f_OUT_SearchResults = new VectorTable(); 

                                                
	public Integer getF_IN_SearchResults_PAGENUMBER() {
		return f_IN_SearchResults_PAGENUMBER;
		}
			    	
	/**
	 * Setters store the argument as given, null included, with no range check, so a page number of
	 * 0 or below is kept as is.
	 */
	public void setF_IN_SearchResults_PAGENUMBER( Integer param ) {
		this.f_IN_SearchResults_PAGENUMBER = param;
		}
			    	
	public String getF_IN_SearchResults_PAGINGSUPPORT() {
		return f_IN_SearchResults_PAGINGSUPPORT;
		}
			    	
	public void setF_IN_SearchResults_PAGINGSUPPORT( String param ) {
		this.f_IN_SearchResults_PAGINGSUPPORT = param;
		}
			    	
	public String getF_IN_IPAddress() {
		return f_IN_IPAddress;
		}
			    	
	public void setF_IN_IPAddress( String param ) {
		this.f_IN_IPAddress = param;
		}
			    	
	public String getF_IN_ServerName() {
		return f_IN_ServerName;
		}
			    	
	public void setF_IN_ServerName( String param ) {
		this.f_IN_ServerName = param;
		}
			    	
	public Integer getF_IN_SearchResults_NUMBEROFROWS() {
		return f_IN_SearchResults_NUMBEROFROWS;
		}
			    	
	public void setF_IN_SearchResults_NUMBEROFROWS( Integer param ) {
		this.f_IN_SearchResults_NUMBEROFROWS = param;
		}
			    	
	/**
	 * Builds a new HashMap on every call, with keys equal to the field names minus the F_IN_
	 * prefix; e.g. after setF_IN_IPAddress("x") the entry "IPAddress" is "x".
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("SearchResults_PAGENUMBER",this.f_IN_SearchResults_PAGENUMBER);
		dataInMap.put("SearchResults_PAGINGSUPPORT",this.f_IN_SearchResults_PAGINGSUPPORT);
		dataInMap.put("IPAddress",this.f_IN_IPAddress);
		dataInMap.put("ServerName",this.f_IN_ServerName);
		dataInMap.put("SearchResults_NUMBEROFROWS",this.f_IN_SearchResults_NUMBEROFROWS);
		return dataInMap;
		}

	public Integer getF_OUT_SearchResults_TOTALPAGES() {
		return f_OUT_SearchResults_TOTALPAGES;
		}
			    	
	public void setF_OUT_SearchResults_TOTALPAGES( Integer param ) {
		this.f_OUT_SearchResults_TOTALPAGES = param;
		}
			    	
	public Boolean isF_OUT_SearchResults_HASMOREPAGES() {
		return f_OUT_SearchResults_HASMOREPAGES;
		}
			    	
	public void setF_OUT_SearchResults_HASMOREPAGES( Boolean param ) {
		this.f_OUT_SearchResults_HASMOREPAGES = param;
		}
			    	
	public Integer getF_OUT_SearchResults_NOOFROWS() {
		return f_OUT_SearchResults_NOOFROWS;
		}
			    	
	public void setF_OUT_SearchResults_NOOFROWS( Integer param ) {
		this.f_OUT_SearchResults_NOOFROWS = param;
		}
			    	
	public VectorTable getF_OUT_SearchResults() {
		return f_OUT_SearchResults;
		}
			    	
	/**
	 * Stores the caller's table itself, so changes the caller makes to it afterwards show up
	 * through getF_OUT_SearchResults and getOutDataMap.
	 */
	public void setF_OUT_SearchResults( VectorTable param ) {
		this.f_OUT_SearchResults = param;
		}
			    	
	/**
	 * Same pattern as getInDataMap for the four outputs; each call returns a new map holding the
	 * current field references.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("SearchResults_TOTALPAGES",this.f_OUT_SearchResults_TOTALPAGES);
		dataOutMap.put("SearchResults_HASMOREPAGES",this.f_OUT_SearchResults_HASMOREPAGES);
		dataOutMap.put("SearchResults_NOOFROWS",this.f_OUT_SearchResults_NOOFROWS);
		dataOutMap.put("SearchResults",this.f_OUT_SearchResults);
		return dataOutMap;
		}


	/**
	 * One helper per instance, built with this step; getPagingHelper always returns this one.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}

	/**
	 * Each call builds and returns a new state around this step without storing it.
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

	public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState,Map params) {
		return null;
	}
	public String getResourceID(){
		return "SearchRadiusServers";
	}
}
