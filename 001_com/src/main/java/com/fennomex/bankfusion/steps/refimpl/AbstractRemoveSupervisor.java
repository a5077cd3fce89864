/*
 * Holds the inputs and outputs of a paged step that works with three role tables: escalator roles,
 * associated roles and unassociated roles. Callers fill the f_IN_ fields through setters and read
 * results from the f_OUT_ fields, either one by one or through getOutDataMap; getInDataMap gives
 * the inputs under the same names without the prefix. Each table has a page number, rows per page
 * and a paging-support flag as inputs, and total pages, row count and a more-pages flag as
 * outputs. The PagingHelper and each ActivityStepPagingState are given this instance, and
 * setUDFData adds user-defined field data that goes out with the output map.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.UserDefinedFields;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.CommonConstants;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Both constructors leave every field at its declared default; the environment argument is not
 * stored anywhere.
 */
public abstract class  AbstractRemoveSupervisor implements IRemoveSupervisor,   com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep {
	public AbstractRemoveSupervisor(BankFusionEnvironment env) {
	}

	public AbstractRemoveSupervisor() {
	}
	/**
	 * Page numbers start at 1 and row counts at 10, so a step left unconfigured passes page 1 with
	 * 10 rows per page for each of the three tables.
	 */
	private Integer 	f_IN_EscalatorRoles_PAGENUMBER = new Integer(1);
	private Integer 	f_IN_OutputUnassociatedRoles_PAGENUMBER = new Integer(1);
	/**
	 * All three paging-support flags default to "N"; whatever string a setter stores is passed on
	 * unchanged by getInDataMap.
	 */
	private String 	f_IN_EscalatorRoles_PAGINGSUPPORT = "N";
	/**
	 * Input role tables start empty rather than null, so getInDataMap yields a null table only if
	 * a setter was given null.
	 */
	private VectorTable 	f_IN_AssociatedRoles = new VectorTable();
	private Integer 	f_IN_OutputAssociatedRoles_PAGENUMBER = new Integer(1);
	private Integer 	f_IN_OutputAssociatedRoles_NUMBEROFROWS = new Integer(10);
	private Integer 	f_IN_EscalatorRoles_NUMBEROFROWS = new Integer(10);
	private VectorTable 	f_IN_UnassociatedRoles = new VectorTable();
	private Integer 	f_IN_OutputUnassociatedRoles_NUMBEROFROWS = new Integer(10);
	private String 	f_IN_OutputAssociatedRoles_PAGINGSUPPORT = "N";
	private String 	f_IN_OutputUnassociatedRoles_PAGINGSUPPORT = "N";
	/**
	 * Upper-cased business object names passed to setUDFData, in first-seen order with no
	 * duplicates; getOutDataMap exposes this list itself under UDF_BONAMES.
	 */
	private ArrayList<String> udfBoNames = new ArrayList<String>();
	/**
	 * Maps "<UPPER-CASED NAME>:customProperties" to the last UserDefinedFields given for that
	 * name; it is raw-typed, so any key or value type compiles against it.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private HashMap udfStateData = new HashMap();
	/**
	 * Output tables, counters and flags start empty, zero and FALSE, which is what getOutDataMap
	 * reports when nothing has set them.
	 */
	private VectorTable 	f_OUT_OutputUnassociatedRoles = new VectorTable();
	private VectorTable 	f_OUT_OutputAssociatedRoles = new VectorTable();
	/**
	 * The HASMOREPAGES outputs are read through accessors named isF_OUT_..., not getF_OUT_....
	 */
	private Boolean 	f_OUT_OutputUnassociatedRoles_HASMOREPAGES = Boolean.FALSE;
	private Integer 	f_OUT_OutputUnassociatedRoles_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private Integer 	f_OUT_EscalatorRoles_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private Integer 	f_OUT_OutputUnassociatedRoles_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private Integer 	f_OUT_OutputAssociatedRoles_TOTALPAGES = CommonConstants.INTEGER_ZERO;
	private Boolean 	f_OUT_OutputAssociatedRoles_HASMOREPAGES = Boolean.FALSE;
	private Integer 	f_OUT_OutputAssociatedRoles_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private Integer 	f_OUT_EscalatorRoles_NOOFROWS = CommonConstants.INTEGER_ZERO;
	private VectorTable 	f_OUT_EscalatorRoles = new VectorTable();
	private Boolean 	f_OUT_EscalatorRoles_HASMOREPAGES = Boolean.FALSE;
	/**
	 * Created during field initialization with this; Java runs initializers in declaration order,
	 * so every field above already holds its default, but subclass fields are not yet set when the
	 * helper receives the instance.
	 */
	private com.fennomex.bankfusion.servercommon.fatoms.PagingHelper pagingHelper = new com.fennomex.bankfusion.servercommon.fatoms.PagingHelper(this);

	/**
	 * @throws BankFusionException
	 *  
	 */
	public void	process(BankFusionEnvironment env) throws BankFusionException {
	}

	/**
	 	* @return Integer
	*/
	public   Integer getF_IN_EscalatorRoles_PAGENUMBER(){
		return	f_IN_EscalatorRoles_PAGENUMBER;}

	/**
	 	* @param param
	*/
	public   void setF_IN_EscalatorRoles_PAGENUMBER(Integer param){
		// Accepts null; getInDataMap then stores null under EscalatorRoles_PAGENUMBER, which
		// HashMap permits.
		f_IN_EscalatorRoles_PAGENUMBER=param;}

	/**
	 	* @return Integer
	*/
	public   Integer getF_IN_OutputUnassociatedRoles_PAGENUMBER(){
		return	f_IN_OutputUnassociatedRoles_PAGENUMBER;}

	/**
	 	* @param param
	*/
	public   void setF_IN_OutputUnassociatedRoles_PAGENUMBER(Integer param){
		f_IN_OutputUnassociatedRoles_PAGENUMBER=param;}

	/**
	 	* @return String
	*/
	public   String getF_IN_EscalatorRoles_PAGINGSUPPORT(){
		return	f_IN_EscalatorRoles_PAGINGSUPPORT;}

	/**
	 	* @param param
	*/
	public   void setF_IN_EscalatorRoles_PAGINGSUPPORT(String param){
		f_IN_EscalatorRoles_PAGINGSUPPORT=param;}

	/**
	 	* @return VectorTable
	*/
	public   VectorTable getF_IN_AssociatedRoles(){
		return	f_IN_AssociatedRoles;}

	/**
	 	* @param param
	*/
	public   void setF_IN_AssociatedRoles(VectorTable param){
		// Only the reference is replaced, so a map returned earlier by getInDataMap still holds
		// the previous table.
		f_IN_AssociatedRoles=param;}

	/**
	 	* @return Integer
	*/
	public   Integer getF_IN_OutputAssociatedRoles_PAGENUMBER(){
		return	f_IN_OutputAssociatedRoles_PAGENUMBER;}

	/**
	 	* @param param
	*/
	public   void setF_IN_OutputAssociatedRoles_PAGENUMBER(Integer param){
		f_IN_OutputAssociatedRoles_PAGENUMBER=param;}

	/**
	 	* @return Integer
	*/
	public   Integer getF_IN_OutputAssociatedRoles_NUMBEROFROWS(){
		return	f_IN_OutputAssociatedRoles_NUMBEROFROWS;}

	/**
	 	* @param param
	*/
	public   void setF_IN_OutputAssociatedRoles_NUMBEROFROWS(Integer param){
		f_IN_OutputAssociatedRoles_NUMBEROFROWS=param;}

	/**
	 	* @return Integer
	*/
	public   Integer getF_IN_EscalatorRoles_NUMBEROFROWS(){
		return	f_IN_EscalatorRoles_NUMBEROFROWS;}

	/**
	 	* @param param
	*/
	public   void setF_IN_EscalatorRoles_NUMBEROFROWS(Integer param){
		f_IN_EscalatorRoles_NUMBEROFROWS=param;}

	/**
	 	* @return VectorTable
	*/
	public   VectorTable getF_IN_UnassociatedRoles(){
		return	f_IN_UnassociatedRoles;}

	/**
	 	* @param param
	*/
	public   void setF_IN_UnassociatedRoles(VectorTable param){
		f_IN_UnassociatedRoles=param;}

	/**
	 	* @return Integer
	*/
	public   Integer getF_IN_OutputUnassociatedRoles_NUMBEROFROWS(){
		return	f_IN_OutputUnassociatedRoles_NUMBEROFROWS;}

	/**
	 	* @param param
	*/
	public   void setF_IN_OutputUnassociatedRoles_NUMBEROFROWS(Integer param){
		f_IN_OutputUnassociatedRoles_NUMBEROFROWS=param;}

	/**
	 	* @return String
	*/
	public   String getF_IN_OutputAssociatedRoles_PAGINGSUPPORT(){
		return	f_IN_OutputAssociatedRoles_PAGINGSUPPORT;}

	/**
	 	* @param param
	*/
	public   void setF_IN_OutputAssociatedRoles_PAGINGSUPPORT(String param){
		f_IN_OutputAssociatedRoles_PAGINGSUPPORT=param;}

	/**
	 	* @return String
	*/
	public   String getF_IN_OutputUnassociatedRoles_PAGINGSUPPORT(){
		return	f_IN_OutputUnassociatedRoles_PAGINGSUPPORT;}

	/**
	 	* @param param
	*/
	public   void setF_IN_OutputUnassociatedRoles_PAGINGSUPPORT(String param){
		f_IN_OutputUnassociatedRoles_PAGINGSUPPORT=param;}

	/**
	 	* @return Map
	*/
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public   Map getInDataMap(){
		// A new HashMap is built on each call, keyed by attribute name without the f_IN_ prefix;
		// the values are the field objects themselves, so a VectorTable taken from the map is the
		// same table the field holds.
		Map dataInMap = new HashMap();
		dataInMap.put("EscalatorRoles_PAGENUMBER", f_IN_EscalatorRoles_PAGENUMBER);
		dataInMap.put("OutputUnassociatedRoles_PAGENUMBER", f_IN_OutputUnassociatedRoles_PAGENUMBER);
		dataInMap.put("EscalatorRoles_PAGINGSUPPORT", f_IN_EscalatorRoles_PAGINGSUPPORT);
		dataInMap.put("AssociatedRoles", f_IN_AssociatedRoles);
		dataInMap.put("OutputAssociatedRoles_PAGENUMBER", f_IN_OutputAssociatedRoles_PAGENUMBER);
		dataInMap.put("OutputAssociatedRoles_NUMBEROFROWS", f_IN_OutputAssociatedRoles_NUMBEROFROWS);
		dataInMap.put("EscalatorRoles_NUMBEROFROWS", f_IN_EscalatorRoles_NUMBEROFROWS);
		dataInMap.put("UnassociatedRoles", f_IN_UnassociatedRoles);
		dataInMap.put("OutputUnassociatedRoles_NUMBEROFROWS", f_IN_OutputUnassociatedRoles_NUMBEROFROWS);
		dataInMap.put("OutputAssociatedRoles_PAGINGSUPPORT", f_IN_OutputAssociatedRoles_PAGINGSUPPORT);
		dataInMap.put("OutputUnassociatedRoles_PAGINGSUPPORT", f_IN_OutputUnassociatedRoles_PAGINGSUPPORT);
		return dataInMap;
	}

	/**
	 	* @return VectorTable
	*/
	public   VectorTable getF_OUT_OutputUnassociatedRoles(){
		return	f_OUT_OutputUnassociatedRoles;}

	/**
	 	* @param param
	*/
	public   void setF_OUT_OutputUnassociatedRoles(VectorTable param){
		// Replacing the table after getOutDataMap was called leaves that earlier map pointing at
		// the old table.
		f_OUT_OutputUnassociatedRoles=param;}

	/**
	 * Records user-defined field data for one business object name; a null udfBOName throws
	 * NullPointerException at the first toUpperCase call.
	 */
	public void setUDFData(String udfBOName, UserDefinedFields customPropertyItem) {
		// Names are compared after upper-casing, so "Customer" and "CUSTOMER" are listed once;
		// upper-casing uses the default locale.
		if(!udfBoNames.contains(udfBOName.toUpperCase())){
			udfBoNames.add(udfBOName.toUpperCase());
		}
		// For udfBOName "customer" the key is "CUSTOMER:customProperties"; a second call for the
		// same name overwrites the earlier entry instead of adding another.
		String udfFileNameKey = udfBOName.toUpperCase()+ ":" + "customProperties";
		udfStateData.put(udfFileNameKey, customPropertyItem);
	}
	/**
	 	* @return VectorTable
	*/
	public   VectorTable getF_OUT_OutputAssociatedRoles(){
		return	f_OUT_OutputAssociatedRoles;}

	/**
	 	* @param param
	*/
	public   void setF_OUT_OutputAssociatedRoles(VectorTable param){
		f_OUT_OutputAssociatedRoles=param;}

	/**
	 	* @return Boolean
	*/
	public   Boolean isF_OUT_OutputUnassociatedRoles_HASMOREPAGES(){
		return	f_OUT_OutputUnassociatedRoles_HASMOREPAGES;}

	/**
	 	* @param param
	*/
	public   void setF_OUT_OutputUnassociatedRoles_HASMOREPAGES(Boolean param){
		f_OUT_OutputUnassociatedRoles_HASMOREPAGES=param;}

	/**
	 	* @return Integer
	*/
	public   Integer getF_OUT_OutputUnassociatedRoles_NOOFROWS(){
		return	f_OUT_OutputUnassociatedRoles_NOOFROWS;}

	/**
	 	* @param param
	*/
	public   void setF_OUT_OutputUnassociatedRoles_NOOFROWS(Integer param){
		f_OUT_OutputUnassociatedRoles_NOOFROWS=param;}

	/**
	 	* @return Integer
	*/
	public   Integer getF_OUT_EscalatorRoles_TOTALPAGES(){
		return	f_OUT_EscalatorRoles_TOTALPAGES;}

	/**
	 	* @param param
	*/
	public   void setF_OUT_EscalatorRoles_TOTALPAGES(Integer param){
		f_OUT_EscalatorRoles_TOTALPAGES=param;}

	/**
	 	* @return Integer
	*/
	public   Integer getF_OUT_OutputUnassociatedRoles_TOTALPAGES(){
		return	f_OUT_OutputUnassociatedRoles_TOTALPAGES;}

	/**
	 	* @param param
	*/
	public   void setF_OUT_OutputUnassociatedRoles_TOTALPAGES(Integer param){
		f_OUT_OutputUnassociatedRoles_TOTALPAGES=param;}

	/**
	 	* @return Integer
	*/
	public   Integer getF_OUT_OutputAssociatedRoles_TOTALPAGES(){
		return	f_OUT_OutputAssociatedRoles_TOTALPAGES;}

	/**
	 	* @param param
	*/
	public   void setF_OUT_OutputAssociatedRoles_TOTALPAGES(Integer param){
		f_OUT_OutputAssociatedRoles_TOTALPAGES=param;}

	/**
	 	* @return Boolean
	*/
	public   Boolean isF_OUT_OutputAssociatedRoles_HASMOREPAGES(){
		return	f_OUT_OutputAssociatedRoles_HASMOREPAGES;}

	/**
	 	* @param param
	*/
	public   void setF_OUT_OutputAssociatedRoles_HASMOREPAGES(Boolean param){
		f_OUT_OutputAssociatedRoles_HASMOREPAGES=param;}

	/**
	 	* @return Integer
	*/
	public   Integer getF_OUT_OutputAssociatedRoles_NOOFROWS(){
		return	f_OUT_OutputAssociatedRoles_NOOFROWS;}

	/**
	 	* @param param
	*/
	public   void setF_OUT_OutputAssociatedRoles_NOOFROWS(Integer param){
		f_OUT_OutputAssociatedRoles_NOOFROWS=param;}

	/**
	 	* @return Integer
	*/
	public   Integer getF_OUT_EscalatorRoles_NOOFROWS(){
		return	f_OUT_EscalatorRoles_NOOFROWS;}

	/**
	 	* @param param
	*/
	public   void setF_OUT_EscalatorRoles_NOOFROWS(Integer param){
		f_OUT_EscalatorRoles_NOOFROWS=param;}

	/**
	 	* @return VectorTable
	*/
	public   VectorTable getF_OUT_EscalatorRoles(){
		return	f_OUT_EscalatorRoles;}

	/**
	 	* @param param
	*/
	public   void setF_OUT_EscalatorRoles(VectorTable param){
		f_OUT_EscalatorRoles=param;}

	/**
	 	* @return Boolean
	*/
	public   Boolean isF_OUT_EscalatorRoles_HASMOREPAGES(){
		return	f_OUT_EscalatorRoles_HASMOREPAGES;}

	/**
	 	* @param param
	*/
	public   void setF_OUT_EscalatorRoles_HASMOREPAGES(Boolean param){
		f_OUT_EscalatorRoles_HASMOREPAGES=param;}

	/**
	 	* @return Map
	*/
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public   Map getOutDataMap(){
		// Unlike getInDataMap, this also carries the UDF name list and state map; both are the
		// live collections, so later setUDFData calls also show up in a map already returned.
		Map dataOutMap = new HashMap();
		dataOutMap.put("OutputUnassociatedRoles", f_OUT_OutputUnassociatedRoles);
		dataOutMap.put("UDF_BONAMES", udfBoNames);
		dataOutMap.put("UDF_STATE_DATA", udfStateData);
		dataOutMap.put("OutputAssociatedRoles", f_OUT_OutputAssociatedRoles);
		dataOutMap.put("OutputUnassociatedRoles_HASMOREPAGES", f_OUT_OutputUnassociatedRoles_HASMOREPAGES);
		dataOutMap.put("OutputUnassociatedRoles_NOOFROWS", f_OUT_OutputUnassociatedRoles_NOOFROWS);
		dataOutMap.put("EscalatorRoles_TOTALPAGES", f_OUT_EscalatorRoles_TOTALPAGES);
		dataOutMap.put("OutputUnassociatedRoles_TOTALPAGES", f_OUT_OutputUnassociatedRoles_TOTALPAGES);
		dataOutMap.put("OutputAssociatedRoles_TOTALPAGES", f_OUT_OutputAssociatedRoles_TOTALPAGES);
		dataOutMap.put("OutputAssociatedRoles_HASMOREPAGES", f_OUT_OutputAssociatedRoles_HASMOREPAGES);
		dataOutMap.put("OutputAssociatedRoles_NOOFROWS", f_OUT_OutputAssociatedRoles_NOOFROWS);
		dataOutMap.put("EscalatorRoles_NOOFROWS", f_OUT_EscalatorRoles_NOOFROWS);
		dataOutMap.put("EscalatorRoles", f_OUT_EscalatorRoles);
		dataOutMap.put("EscalatorRoles_HASMOREPAGES", f_OUT_EscalatorRoles_HASMOREPAGES);
		return dataOutMap;
	}

	/**
	 * Returns the single helper created with the instance, not a new one per call.
	 */
	public com.fennomex.bankfusion.servercommon.fatoms.PagingHelper getPagingHelper() {
		return pagingHelper;
	}
	/**
	 * Each call builds a new paging state bound to this step, unlike getPagingHelper, which reuses
	 * one helper.
	 */
	public com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState createActivityStepPagingState() {
		com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState pagingState = new com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState(this);
		return pagingState;
	}
	public Object processPagingState(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env,com.fennomex.bankfusion.servercommon.fatoms.ActivityStepPagingState state, Map dataToStoreMap) {
		return null;
	}
	/**
	 * Fixed identifier returned by every instance of this step.
	 */
	public String getResourceID(){
		return "RemoveSupervisor";
	}
	
}
