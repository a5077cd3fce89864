/*
 * Holds the inputs and outputs of the RetrieveBOHistory step as typed fields with defaults, so a
 * subclass's process method reads inputs through getters and writes results through setters.
 * getInDataMap and getOutDataMap copy the field values into new maps keyed by the
 * IRetrieveBOHistory constants, and the output map also carries user-defined field data gathered
 * by setUDFData. Paging goes through a PagingHelper built on this instance and a paging state
 * created on demand; the base process and processPagingState do nothing.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState;
import com.fennomex.bankfusion.servercommon.fatoms.PagingHelper;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** Abstract implementation of RetrieveBOHistory */
public abstract class AbstractRetrieveBOHistory implements IRetrieveBOHistory, IPagableActivityStep {

	/**
	 * Takes the environment but keeps nothing from it; all state comes from the field
	 * initialisers.
	 */
	public AbstractRetrieveBOHistory(BankFusionEnvironment env){
        
    }
    
	public AbstractRetrieveBOHistory(){
        
    }    
    /**
     * Input defaults until a caller sets them: empty strings, paging support "N", 10 rows per
     * page, page 1, and both dates at Timestamp(0), the start of the epoch.
     */
    private String f_IN_bussinessID = "";
	private String f_IN_BOHistoryList_PAGINGSUPPORT = "N";
	private Integer f_IN_BOHistoryList_NUMBEROFROWS = new Integer(10);
	private Integer f_IN_BOHistoryList_PAGENUMBER = new Integer(1);
	private Timestamp f_IN_FromDate = new Timestamp(0);
	private String f_IN_branchsortcode = "";
	private String f_IN_operatedBy = "";
	private String f_IN_bussinessObject = "";
	private Timestamp f_IN_ToDate = new Timestamp(0);
    /**
     * Business object names passed to setUDFData, upper-cased, each kept once, in the order first
     * seen.
     */
    private ArrayList<String> udfBoNames = new ArrayList<String>();
    /**
     * UDF data keyed by the upper-cased name plus ":customProperties".
     */
    private HashMap udfStateData = new HashMap();
	/**
	 * Output defaults: an empty table, zero rows, no more pages and zero total pages;
	 * RetrieveBOHistory.process sets only the table.
	 */
	private VectorTable f_OUT_BOHistoryList = new VectorTable();
	private Integer f_OUT_BOHistoryList_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private Boolean f_OUT_BOHistoryList_HASMOREPAGES = Boolean.FALSE;
	private Integer f_OUT_BOHistoryList_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	/**
	 * Built with this step during field initialisation, so it exists before either constructor
	 * body runs.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);

	
	public void process(BankFusionEnvironment env) throws BankFusionException {

	}
	
	public String getF_IN_bussinessID() {
		return f_IN_bussinessID;
	}
	
	public void setF_IN_bussinessID(String param) {
		this.f_IN_bussinessID = param;
	}
	
	public String getF_IN_BOHistoryList_PAGINGSUPPORT() {
		return f_IN_BOHistoryList_PAGINGSUPPORT;
	}
	
	public void setF_IN_BOHistoryList_PAGINGSUPPORT(String param) {
		this.f_IN_BOHistoryList_PAGINGSUPPORT = param;
	}
	
	public Integer getF_IN_BOHistoryList_NUMBEROFROWS() {
		return f_IN_BOHistoryList_NUMBEROFROWS;
	}
	
	public void setF_IN_BOHistoryList_NUMBEROFROWS(Integer param) {
		this.f_IN_BOHistoryList_NUMBEROFROWS = param;
	}
	
	public Integer getF_IN_BOHistoryList_PAGENUMBER() {
		return f_IN_BOHistoryList_PAGENUMBER;
	}
	
	public void setF_IN_BOHistoryList_PAGENUMBER(Integer param) {
		this.f_IN_BOHistoryList_PAGENUMBER = param;
	}
	
	public Timestamp getF_IN_FromDate() {
		return f_IN_FromDate;
	}
	
	public void setF_IN_FromDate(Timestamp param) {
		this.f_IN_FromDate = param;
	}
	
	public String getF_IN_branchsortcode() {
		return f_IN_branchsortcode;
	}
	
	public void setF_IN_branchsortcode(String param) {
		this.f_IN_branchsortcode = param;
	}
	
	public String getF_IN_operatedBy() {
		return f_IN_operatedBy;
	}
	
	public void setF_IN_operatedBy(String param) {
		this.f_IN_operatedBy = param;
	}
	
	public String getF_IN_bussinessObject() {
		return f_IN_bussinessObject;
	}
	
	public void setF_IN_bussinessObject(String param) {
		this.f_IN_bussinessObject = param;
	}
	
	public Timestamp getF_IN_ToDate() {
		return f_IN_ToDate;
	}
	
	public void setF_IN_ToDate(Timestamp param) {
		this.f_IN_ToDate = param;
	}
	
	/**
	 * Builds a new map on each call, so putting into it does not change the fields; UDF data is
	 * not included.
	 */
	public Map getInDataMap() {
		final Map dataInMap = new HashMap();
		dataInMap.put(IN_bussinessID, f_IN_bussinessID);
		dataInMap.put(IN_BOHistoryList_PAGINGSUPPORT, f_IN_BOHistoryList_PAGINGSUPPORT);
		dataInMap.put(IN_BOHistoryList_NUMBEROFROWS, f_IN_BOHistoryList_NUMBEROFROWS);
		dataInMap.put(IN_BOHistoryList_PAGENUMBER, f_IN_BOHistoryList_PAGENUMBER);
		dataInMap.put(IN_FromDate, f_IN_FromDate);
		dataInMap.put(IN_branchsortcode, f_IN_branchsortcode);
		dataInMap.put(IN_operatedBy, f_IN_operatedBy);
		dataInMap.put(IN_bussinessObject, f_IN_bussinessObject);
		dataInMap.put(IN_ToDate, f_IN_ToDate);
		return dataInMap;
	}
	
	public VectorTable getF_OUT_BOHistoryList() {
		return f_OUT_BOHistoryList;
	}
	
	public void setF_OUT_BOHistoryList(VectorTable param) {
		this.f_OUT_BOHistoryList = param;
	}
	
	
    /**
     * Upper-cases boName, so "Customer" and "CUSTOMER" share one list entry and the key
     * "CUSTOMER:customProperties"; a later call for the same name replaces the earlier data. A
     * null boName throws NullPointerException.
     */
    public void setUDFData(String boName, UserDefinedFields data)
    {
        if(!udfBoNames.contains(boName.toUpperCase())) {
            udfBoNames.add(boName.toUpperCase());
        }
        
        String udfKey = boName.toUpperCase()+":customProperties"; 
        udfStateData.put(udfKey , data);
    }
	public Integer getF_OUT_BOHistoryList_NOOFROWS() {
		return f_OUT_BOHistoryList_NOOFROWS;
	}
	
	public void setF_OUT_BOHistoryList_NOOFROWS(Integer param) {
		this.f_OUT_BOHistoryList_NOOFROWS = param;
	}
	
	public Boolean isF_OUT_BOHistoryList_HASMOREPAGES() {
		return f_OUT_BOHistoryList_HASMOREPAGES;
	}
	
	public void setF_OUT_BOHistoryList_HASMOREPAGES(Boolean param) {
		this.f_OUT_BOHistoryList_HASMOREPAGES = param;
	}
	
	public Integer getF_OUT_BOHistoryList_TOTALPAGES() {
		return f_OUT_BOHistoryList_TOTALPAGES;
	}
	
	public void setF_OUT_BOHistoryList_TOTALPAGES(Integer param) {
		this.f_OUT_BOHistoryList_TOTALPAGES = param;
	}
	
	/**
	 * Adds the UDF list and map under literal keys that have no constant in IRetrieveBOHistory;
	 * these are the live collections, so later setUDFData calls show through a map already
	 * returned.
	 */
	public Map getOutDataMap() {
		final Map dataOutMap = new HashMap();
		dataOutMap.put(OUT_BOHistoryList, f_OUT_BOHistoryList);
        dataOutMap.put("UDF_BONAMES", udfBoNames);
        dataOutMap.put("UDF_STATE_DATA", udfStateData);
		dataOutMap.put(OUT_BOHistoryList_NOOFROWS, f_OUT_BOHistoryList_NOOFROWS);
		dataOutMap.put(OUT_BOHistoryList_HASMOREPAGES, f_OUT_BOHistoryList_HASMOREPAGES);
		dataOutMap.put(OUT_BOHistoryList_TOTALPAGES, f_OUT_BOHistoryList_TOTALPAGES);
		return dataOutMap;
	}
	
		// this method can be overridden to provide implementation
	public Object processPagingState(BankFusionEnvironment env, ActivityStepPagingState pagingState, Map currentStateData) {
		return null;
	}
	
	public PagingHelper getPagingHelper() {
		return pagingHelper;
	}
	

	
	/**
	 * Returns a new paging state bound to this step on every call; nothing here keeps it.
	 */
	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState pagingState = new ActivityStepPagingState(this);
	
		return pagingState;
	}

	
    public String getResourceID() {
        return "RetrieveBOHistory";
    }
}
