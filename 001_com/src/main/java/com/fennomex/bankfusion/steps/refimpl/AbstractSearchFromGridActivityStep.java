/*
 * Holds the inputs and outputs of a grid search step as typed fields with defaults, and exposes
 * them through getters, setters and two maps keyed by name. Inputs carry the F_IN_ prefix and are
 * gathered by getInDataMap; outputs carry F_OUT_ and are gathered by getOutDataMap. Paging goes
 * through one PagingHelper built with this step during field initialization, and each call to
 * createActivityStepPagingState wraps the same step in a fresh state object.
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
 * Abstract, so only subclasses are instantiated; it implements both the grid-search step interface
 * and the pageable-step interface.
 */
public abstract class AbstractSearchFromGridActivityStep implements ISearchFromGridActivityStep, IPagableActivityStep {
	
	/**
	 * Both constructors leave the same state: every field takes the default from its initializer
	 * below, and nothing is read from env.
	 */
	public AbstractSearchFromGridActivityStep(BankFusionEnvironment env) {
		
	}

	public AbstractSearchFromGridActivityStep() {
	}
	
	
	public void process(BankFusionEnvironment env) throws BankFusionException {


		}
	                                                
	/**
	 * Input defaults are an empty search string, paging support "N", 10 rows per page, page 1, the
	 * list-of-value flag off and two empty tables.
	 */
	private String f_IN_InputSearchString = ""; 
	private String f_IN_OutPutCollection_PAGINGSUPPORT = "N"; 
	private String f_IN_ColumnNameToSearchFrom = ""; 
	/**
	 * Boxed Boolean, and the setter accepts null, so readers of isF_IN_isListOfValueSerch have to
	 * allow for a null as well as TRUE or FALSE.
	 */
	private Boolean f_IN_isListOfValueSerch = Boolean.FALSE; 
	/**
	 * new Integer(10) makes its own boxed instance, so compare this value with equals, not ==.
	 */
	private Integer f_IN_OutPutCollection_NUMBEROFROWS = new Integer(10); 
	private VectorTable f_IN_InputList = new VectorTable(); 
	private VectorTable f_IN_ListOFValueTOSearch = new VectorTable(); 
	private Integer f_IN_OutPutCollection_PAGENUMBER = new Integer(1); 
	/**
	 * Outputs start as no more pages, an empty table, zero rows and zero total pages, so reading
	 * them before anything sets them gives an empty result rather than null.
	 */
	private Boolean f_OUT_OutPutCollection_HASMOREPAGES = Boolean.FALSE; 
	private VectorTable f_OUT_OutPutCollection = new VectorTable(); 
	private Integer f_OUT_OutPutCollection_NOOFROWS = CommonConstants.INTEGER_ZERO; 
	private Integer f_OUT_OutPutCollection_TOTALPAGES = CommonConstants.INTEGER_ZERO; 

                                                
	public String getF_IN_InputSearchString() {
		return f_IN_InputSearchString;
		}
			    	
	/**
	 * Setters store the argument as given, including null; a VectorTable passed in is the same
	 * object the caller holds, not a copy.
	 */
	public void setF_IN_InputSearchString( String param ) {
		this.f_IN_InputSearchString = param;
		}
			    	
	public String getF_IN_OutPutCollection_PAGINGSUPPORT() {
		return f_IN_OutPutCollection_PAGINGSUPPORT;
		}
			    	
	public void setF_IN_OutPutCollection_PAGINGSUPPORT( String param ) {
		this.f_IN_OutPutCollection_PAGINGSUPPORT = param;
		}
			    	
	public String getF_IN_ColumnNameToSearchFrom() {
		return f_IN_ColumnNameToSearchFrom;
		}
			    	
	public void setF_IN_ColumnNameToSearchFrom( String param ) {
		this.f_IN_ColumnNameToSearchFrom = param;
		}
			    	
	public Boolean isF_IN_isListOfValueSerch() {
		return f_IN_isListOfValueSerch;
		}
			    	
	public void setF_IN_isListOfValueSerch( Boolean param ) {
		this.f_IN_isListOfValueSerch = param;
		}
			    	
	public Integer getF_IN_OutPutCollection_NUMBEROFROWS() {
		return f_IN_OutPutCollection_NUMBEROFROWS;
		}
			    	
	public void setF_IN_OutPutCollection_NUMBEROFROWS( Integer param ) {
		this.f_IN_OutPutCollection_NUMBEROFROWS = param;
		}
			    	
	public VectorTable getF_IN_InputList() {
		return f_IN_InputList;
		}
			    	
	public void setF_IN_InputList( VectorTable param ) {
		this.f_IN_InputList = param;
		}
			    	
	public VectorTable getF_IN_ListOFValueTOSearch() {
		return f_IN_ListOFValueTOSearch;
		}
			    	
	public void setF_IN_ListOFValueTOSearch( VectorTable param ) {
		this.f_IN_ListOFValueTOSearch = param;
		}
			    	
	public Integer getF_IN_OutPutCollection_PAGENUMBER() {
		return f_IN_OutPutCollection_PAGENUMBER;
		}
			    	
	public void setF_IN_OutPutCollection_PAGENUMBER( Integer param ) {
		this.f_IN_OutPutCollection_PAGENUMBER = param;
		}
			    	
	/**
	 * Builds a new HashMap on every call, keyed by each input's name without the F_IN_ prefix,
	 * e.g. after setF_IN_InputSearchString("abc") the entry "InputSearchString" is "abc"; the map
	 * holds the current references, so a later setter call does not change a map already returned.
	 */
	public Map getInDataMap() {
		Map dataInMap = new HashMap();
		dataInMap.put("InputSearchString",this.f_IN_InputSearchString);
		dataInMap.put("OutPutCollection_PAGINGSUPPORT",this.f_IN_OutPutCollection_PAGINGSUPPORT);
		dataInMap.put("ColumnNameToSearchFrom",this.f_IN_ColumnNameToSearchFrom);
		dataInMap.put("isListOfValueSerch",this.f_IN_isListOfValueSerch);
		dataInMap.put("OutPutCollection_NUMBEROFROWS",this.f_IN_OutPutCollection_NUMBEROFROWS);
		dataInMap.put("InputList",this.f_IN_InputList);
		dataInMap.put("ListOFValueTOSearch",this.f_IN_ListOFValueTOSearch);
		dataInMap.put("OutPutCollection_PAGENUMBER",this.f_IN_OutPutCollection_PAGENUMBER);
		return dataInMap;
		}

	public Boolean isF_OUT_OutPutCollection_HASMOREPAGES() {
		return f_OUT_OutPutCollection_HASMOREPAGES;
		}
			    	
	public void setF_OUT_OutPutCollection_HASMOREPAGES( Boolean param ) {
		this.f_OUT_OutPutCollection_HASMOREPAGES = param;
		}
			    	
	public VectorTable getF_OUT_OutPutCollection() {
		return f_OUT_OutPutCollection;
		}
			    	
	public void setF_OUT_OutPutCollection( VectorTable param ) {
		this.f_OUT_OutPutCollection = param;
		}
			    	
	public Integer getF_OUT_OutPutCollection_NOOFROWS() {
		return f_OUT_OutPutCollection_NOOFROWS;
		}
			    	
	public void setF_OUT_OutPutCollection_NOOFROWS( Integer param ) {
		this.f_OUT_OutPutCollection_NOOFROWS = param;
		}
			    	
	public Integer getF_OUT_OutPutCollection_TOTALPAGES() {
		return f_OUT_OutPutCollection_TOTALPAGES;
		}
			    	
	public void setF_OUT_OutPutCollection_TOTALPAGES( Integer param ) {
		this.f_OUT_OutPutCollection_TOTALPAGES = param;
		}
			    	
	/**
	 * Same pattern as getInDataMap for the four outputs, keyed without the F_OUT_ prefix; the
	 * table under "OutPutCollection" is the field's own object.
	 */
	public Map getOutDataMap() {
		Map dataOutMap = new HashMap();
		dataOutMap.put("OutPutCollection_HASMOREPAGES",this.f_OUT_OutPutCollection_HASMOREPAGES);
		dataOutMap.put("OutPutCollection",this.f_OUT_OutPutCollection);
		dataOutMap.put("OutPutCollection_NOOFROWS",this.f_OUT_OutPutCollection_NOOFROWS);
		dataOutMap.put("OutPutCollection_TOTALPAGES",this.f_OUT_OutPutCollection_TOTALPAGES);
		return dataOutMap;
		}


	/**
	 * Created once per instance while fields are initialized, with this step as its argument;
	 * getPagingHelper returns this same helper every time.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}

	/**
	 * Each call builds a new state around this step and keeps no reference to it, so two calls
	 * give two separate state objects.
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
		return pagingState;
	}

	public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState,Map params) {
		return null;
	}
	/**
	 * Fixed identifier, the same for every instance unless a subclass overrides it.
	 */
	public String getResourceID(){
		return "SearchFromGridActivityStep";
	}
}
