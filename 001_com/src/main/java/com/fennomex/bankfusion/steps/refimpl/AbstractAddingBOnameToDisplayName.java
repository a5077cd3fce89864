/*
 * Holds the inputs and outputs of a pageable activity step that works on mapper tables and on the
 * user defined fields of business objects. Input fields start at page 1, 10 rows and paging
 * support "N". Output fields start at zero pages, zero rows, no more pages and an empty table.
 * Setters replace the fields, and on every call getInDataMap and getOutDataMap put the current
 * field references into a new HashMap under fixed string keys. setUDFData builds up a name list
 * and an attributes map that callers reach only through the output map, and process and
 * processPagingState do nothing here, so the real work comes from a subclass.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * As an IPagableActivityStep it hands out one PagingHelper, held for the instance's lifetime, and
 * a new paging state on each request.
 */
public abstract class AbstractAddingBOnameToDisplayName implements IAddingBOnameToDisplayName, IPagableActivityStep {

	/**
	 * Both constructors do nothing and ignore the environment, so every field gets its default
	 * from its initializer.
	 */
	public AbstractAddingBOnameToDisplayName(BankFusionEnvironment env) {}
	public AbstractAddingBOnameToDisplayName (){}
	
	private String f_IN_BOMAPPER_ARTEFACTID = "";
	private Integer f_IN_mapperOutput_PAGENUMBER = new Integer(1);
	private String f_IN_BOMAPPER_DISPLAYNAME = "";
	private Integer f_IN_mapperOutput_NUMBEROFROWS = new Integer(10);
	private String f_IN_mapperOutput_PAGINGSUPPORT = "N";
	private VectorTable f_IN_mapperInput = new VectorTable();
	
	//passed on through the output data map
	private ArrayList<String> udfBoNames = new ArrayList<String>();
	/**
	 * Raw map from the upper-cased business object name plus ":customProperties" to that object's
	 * UserDefinedFields; only setUDFData writes to it.
	 */
	private HashMap udfStateData = new HashMap<String, UserDefinedFields>();
	
	private Integer f_OUT_mapperOutput_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private Boolean f_OUT_mapperOutput_HASMOREPAGES = Boolean.FALSE;
	private VectorTable f_OUT_mapperOutput = new VectorTable();
	private Integer f_OUT_mapperOutput_NOOFROWS = CommonConstants.INTEGER_ZERO;
	/**
	 * Built with this while the fields initialize, so the helper holds a reference to the step
	 * before any constructor body runs.
	 */
	private PagingHelper pagingHelper = new PagingHelper(this);



	/**
	 * Does nothing here; subclasses override it.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException {
	}

	public String getF_IN_BOMAPPER_ARTEFACTID () {
		return f_IN_BOMAPPER_ARTEFACTID;
	}

	public void setF_IN_BOMAPPER_ARTEFACTID (String param) {
		this.f_IN_BOMAPPER_ARTEFACTID = param;
	}

	public Integer getF_IN_mapperOutput_PAGENUMBER () {
		return f_IN_mapperOutput_PAGENUMBER;
	}

	public void setF_IN_mapperOutput_PAGENUMBER (Integer param) {
		this.f_IN_mapperOutput_PAGENUMBER = param;
	}

	public String getF_IN_BOMAPPER_DISPLAYNAME () {
		return f_IN_BOMAPPER_DISPLAYNAME;
	}

	public void setF_IN_BOMAPPER_DISPLAYNAME (String param) {
		this.f_IN_BOMAPPER_DISPLAYNAME = param;
	}

	public Integer getF_IN_mapperOutput_NUMBEROFROWS () {
		return f_IN_mapperOutput_NUMBEROFROWS;
	}

	public void setF_IN_mapperOutput_NUMBEROFROWS (Integer param) {
		this.f_IN_mapperOutput_NUMBEROFROWS = param;
	}

	public String getF_IN_mapperOutput_PAGINGSUPPORT () {
		return f_IN_mapperOutput_PAGINGSUPPORT;
	}

	public void setF_IN_mapperOutput_PAGINGSUPPORT (String param) {
		this.f_IN_mapperOutput_PAGINGSUPPORT = param;
	}

	public VectorTable getF_IN_mapperInput () {
		return f_IN_mapperInput;
	}

	public void setF_IN_mapperInput (VectorTable param) {
		this.f_IN_mapperInput = param;
	}

	/**
	 * Keys are the field names without the f_IN_ prefix, and the map holds the field objects
	 * themselves, so changing a returned VectorTable changes the step's input.
	 */
	public Map getInDataMap () {
		Map dataInMap = new HashMap(); 
		dataInMap.put("BOMAPPER_ARTEFACTID", f_IN_BOMAPPER_ARTEFACTID);
		dataInMap.put("mapperOutput_PAGENUMBER", f_IN_mapperOutput_PAGENUMBER);
		dataInMap.put("BOMAPPER_DISPLAYNAME", f_IN_BOMAPPER_DISPLAYNAME);
		dataInMap.put("mapperOutput_NUMBEROFROWS", f_IN_mapperOutput_NUMBEROFROWS);
		dataInMap.put("mapperOutput_PAGINGSUPPORT", f_IN_mapperOutput_PAGINGSUPPORT);
		dataInMap.put("mapperInput", f_IN_mapperInput);
		return dataInMap;

	}

	public Integer getF_OUT_mapperOutput_TOTALPAGES () {
		return f_OUT_mapperOutput_TOTALPAGES;
	}

	public void setF_OUT_mapperOutput_TOTALPAGES (Integer param) {
		this.f_OUT_mapperOutput_TOTALPAGES = param;
	}
	
	/**
	 * Records the business object name and stores its user defined fields
	 * under the key "BONAME:customProperties" for the output data map.
	 * 
	 * @param boName
	 *            name of the artifact
	 * @param attributes
	 *            custom attributes of given name object
	 */
	public void setUDFData(String boName, UserDefinedFields attributes) {
		// The list keeps each exact name once, while the map replaces attributes per key. For
		// example, setUDFData("Loan", a) then setUDFData("Loan", b) gives the list ["Loan"] and
		// the map entry LOAN:customProperties -> b, but "Loan" and "LOAN" would make two list
		// entries that share one key.
		if (!udfBoNames.contains(boName))
			udfBoNames.add(boName);
		String key = boName.toUpperCase() + ":customProperties";
		udfStateData.put(key, attributes);
	}

	public Boolean isF_OUT_mapperOutput_HASMOREPAGES () {
		return f_OUT_mapperOutput_HASMOREPAGES;
	}

	public void setF_OUT_mapperOutput_HASMOREPAGES (Boolean param) {
		this.f_OUT_mapperOutput_HASMOREPAGES = param;
	}

	public VectorTable getF_OUT_mapperOutput () {
		return f_OUT_mapperOutput;
	}

	public void setF_OUT_mapperOutput (VectorTable param) {
		this.f_OUT_mapperOutput = param;
	}

	public Integer getF_OUT_mapperOutput_NOOFROWS () {
		return f_OUT_mapperOutput_NOOFROWS;
	}

	public void setF_OUT_mapperOutput_NOOFROWS (Integer param) {
		this.f_OUT_mapperOutput_NOOFROWS = param;
	}

	public Map getOutDataMap () {
		Map dataOutMap = new HashMap(); 
		dataOutMap.put("mapperOutput_TOTALPAGES", f_OUT_mapperOutput_TOTALPAGES);
		// The list and map go in as they are, so setUDFData calls made after this returns still
		// show up in the returned map.
		dataOutMap.put("UDF_BONAMES", udfBoNames);
		dataOutMap.put("UDF_STATE_DATA", udfStateData);
		dataOutMap.put("mapperOutput_HASMOREPAGES", f_OUT_mapperOutput_HASMOREPAGES);
		dataOutMap.put("mapperOutput", f_OUT_mapperOutput);
		dataOutMap.put("mapperOutput_NOOFROWS", f_OUT_mapperOutput_NOOFROWS);
		return dataOutMap;

	}
	

	public PagingHelper getPagingHelper() {
		return this.pagingHelper;
	}

	public ActivityStepPagingState createActivityStepPagingState() {
		ActivityStepPagingState activitysteppagingstate = new ActivityStepPagingState(this);
		return activitysteppagingstate;
	}

	/**
	 * Returns null whatever the state or map holds.
	 */
	public Object processPagingState(
			BankFusionEnvironment bankfusionenvironment,
			ActivityStepPagingState activitysteppagingstate, Map map) {
		return null;
	}

	public String getResourceID() {
		return "AddingBOnameToDisplayName";
	}

}
