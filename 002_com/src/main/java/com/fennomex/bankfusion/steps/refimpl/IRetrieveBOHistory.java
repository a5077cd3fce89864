/*
 * Declares the contract of the RetrieveBOHistory step: the string keys its data maps use, a
 * process entry point, typed getters and setters for each input and output, and the two map views
 * of them. It extends IPagableActivityStep and Processable, so an implementation also supplies
 * paging support, as AbstractRetrieveBOHistory does.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

import java.sql.Timestamp;
import java.util.Map;

/** Interface for RetrieveBOHistory */
public interface IRetrieveBOHistory extends IPagableActivityStep, Processable {

	/**
	 * Keys under which getInDataMap stores the input values; changing a value changes the key that
	 * every reader of that map must use.
	 */
	public static final String IN_bussinessID = "bussinessID";
	public static final String IN_BOHistoryList_PAGINGSUPPORT = "BOHistoryList_PAGINGSUPPORT";
	public static final String IN_BOHistoryList_NUMBEROFROWS = "BOHistoryList_NUMBEROFROWS";
	public static final String IN_BOHistoryList_PAGENUMBER = "BOHistoryList_PAGENUMBER";
	public static final String IN_FromDate = "FromDate";
	public static final String IN_branchsortcode = "branchsortcode";
	public static final String IN_operatedBy = "operatedBy";
	public static final String IN_bussinessObject = "bussinessObject";
	public static final String IN_ToDate = "ToDate";
	/**
	 * Keys for the output map; the UDF entries that AbstractRetrieveBOHistory adds use literal
	 * keys and have no constant here.
	 */
	public static final String OUT_BOHistoryList = "BOHistoryList";
	public static final String OUT_BOHistoryList_NOOFROWS = "BOHistoryList_NOOFROWS";
	public static final String OUT_BOHistoryList_HASMOREPAGES = "BOHistoryList_HASMOREPAGES";
	public static final String OUT_BOHistoryList_TOTALPAGES = "BOHistoryList_TOTALPAGES";

	/**
	 * In RetrieveBOHistory this reads the inputs and sets the output table; the abstract base
	 * leaves it empty.
	 */
	public void process(BankFusionEnvironment env) throws BankFusionException;
	
	public String getF_IN_bussinessID();

	public void setF_IN_bussinessID(String param);
	public String getF_IN_BOHistoryList_PAGINGSUPPORT();

	public void setF_IN_BOHistoryList_PAGINGSUPPORT(String param);
	public Integer getF_IN_BOHistoryList_NUMBEROFROWS();

	public void setF_IN_BOHistoryList_NUMBEROFROWS(Integer param);
	public Integer getF_IN_BOHistoryList_PAGENUMBER();

	public void setF_IN_BOHistoryList_PAGENUMBER(Integer param);
	public Timestamp getF_IN_FromDate();

	public void setF_IN_FromDate(Timestamp param);
	public String getF_IN_branchsortcode();

	public void setF_IN_branchsortcode(String param);
	public String getF_IN_operatedBy();

	public void setF_IN_operatedBy(String param);
	public String getF_IN_bussinessObject();

	public void setF_IN_bussinessObject(String param);
	public Timestamp getF_IN_ToDate();

	public void setF_IN_ToDate(Timestamp param);

	/**
	 * AbstractRetrieveBOHistory returns a fresh map of the nine inputs keyed by the IN_ constants.
	 */
	public Map getInDataMap();
	
	public VectorTable getF_OUT_BOHistoryList();

	public void setF_OUT_BOHistoryList(VectorTable param);
	public Integer getF_OUT_BOHistoryList_NOOFROWS();

	public void setF_OUT_BOHistoryList_NOOFROWS(Integer param);
	public Boolean isF_OUT_BOHistoryList_HASMOREPAGES();

	public void setF_OUT_BOHistoryList_HASMOREPAGES(Boolean param);
	public Integer getF_OUT_BOHistoryList_TOTALPAGES();

	public void setF_OUT_BOHistoryList_TOTALPAGES(Integer param);
	
	/**
	 * AbstractRetrieveBOHistory returns the four OUT_ values plus its two UDF entries.
	 */
	public Map getOutDataMap();

}
