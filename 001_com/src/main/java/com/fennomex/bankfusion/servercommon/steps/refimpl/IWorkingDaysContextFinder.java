/*
 * Declares a pageable step contract that takes a string value and a mode and returns a VectorTable
 * result. Three inputs describe the page wanted (support flag, page number, rows per page). Three
 * outputs report on paging (row count, total pages, whether more pages follow). Each value has a
 * typed getter and setter, and the inputs and outputs are also exposed as maps. The string
 * constants give the key names for these values.
 */
package com.fennomex.bankfusion.servercommon.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.Map;

/**
 * generated step interface class
 */

public  interface IWorkingDaysContextFinder extends IPagableActivityStep,Processable
{

	/**
	 * Input key names; each string matches the part of its constant name after the IN_ prefix.
	 */
	public final static String IN_Result_PAGINGSUPPORT = "Result_PAGINGSUPPORT";

	public final static String IN_Result_PAGENUMBER = "Result_PAGENUMBER";

	public final static String IN_value = "value";

	public final static String IN_Result_NUMBEROFROWS = "Result_NUMBEROFROWS";

	public final static String IN_mode = "mode";

	/**
	 * Output key names match their constant names minus the OUT_ prefix; the result table itself
	 * uses the bare key Result.
	 */
	public final static String OUT_Result_NOOFROWS = "Result_NOOFROWS";

	public final static String OUT_Result_TOTALPAGES = "Result_TOTALPAGES";

	public final static String OUT_Result_HASMOREPAGES = "Result_HASMOREPAGES";

	public final static String OUT_Result = "Result";

	public  void process(BankFusionEnvironment env) throws BankFusionException;

	public String getF_IN_Result_PAGINGSUPPORT();
	
	public void setF_IN_Result_PAGINGSUPPORT(String value);

	public Integer getF_IN_Result_PAGENUMBER();
	
	public void setF_IN_Result_PAGENUMBER(Integer value);

	public String getF_IN_value();
	
	public void setF_IN_value(String value);

	public Integer getF_IN_Result_NUMBEROFROWS();
	
	public void setF_IN_Result_NUMBEROFROWS(Integer value);

	public String getF_IN_mode();
	
	public void setF_IN_mode(String value);
	
	public Map getInDataMap();

	public Integer getF_OUT_Result_NOOFROWS();
	
	public void setF_OUT_Result_NOOFROWS(Integer value);

	public Integer getF_OUT_Result_TOTALPAGES();
	
	public void setF_OUT_Result_TOTALPAGES(Integer value);

	public Boolean isF_OUT_Result_HASMOREPAGES();
	
	public void setF_OUT_Result_HASMOREPAGES(Boolean value);

	public VectorTable getF_OUT_Result();
	
	public void setF_OUT_Result(VectorTable value);
	
	public Map getOutDataMap();
}
