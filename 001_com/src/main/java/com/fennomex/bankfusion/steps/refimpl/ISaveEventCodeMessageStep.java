/*
 * Declares a paged step with String inputs EventCodeId, EventCodeMessageId, ProcessName, Locale,
 * DesignTimeMessage and RunTimeMessage, plus an input table, EventCodeMSgListIN. It returns a
 * Boolean result and an EventCodeMsgOut table, paged through the PAGENUMBER, NUMBEROFROWS and
 * PAGINGSUPPORT inputs and the HASMOREPAGES, TOTALPAGES and NOOFROWS outputs. Every scalar input
 * is a String, including both ids.
 */
package com.fennomex.bankfusion.steps.refimpl;

import java.util.Map;

public interface ISaveEventCodeMessageStep extends com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep, com.fennomex.bankfusion.servercommon.steps.refimpl.Processable {
	
	
	
	// Input Pageable Table Names
	
	
	 public final static String IN_Locale = "Locale"; //$NON-NLS-1$

	 /**
	  * The paging keys name EventCodeMsgOut, but the input table is EventCodeMSgListIN, so the
	  * paged table and the input table go by different names.
	  */
	 public final static String IN_EventCodeMsgOut_PAGENUMBER = "EventCodeMsgOut_PAGENUMBER"; //$NON-NLS-1$

	 public final static String IN_EventCodeMsgOut_PAGINGSUPPORT = "EventCodeMsgOut_PAGINGSUPPORT"; //$NON-NLS-1$

	 public final static String IN_EventCodeId = "EventCodeId"; //$NON-NLS-1$

	 public final static String IN_ProcessName = "ProcessName"; //$NON-NLS-1$

	 public final static String IN_DesignTimeMessage = "DesignTimeMessage"; //$NON-NLS-1$

	 public final static String IN_EventCodeMessageId = "EventCodeMessageId"; //$NON-NLS-1$

	 public final static String IN_EventCodeMsgOut_NUMBEROFROWS = "EventCodeMsgOut_NUMBEROFROWS"; //$NON-NLS-1$

	 /**
	  * The key keeps the mixed-case MSg exactly as written, so a lookup with any other spelling,
	  * such as EventCodeMsgListIN, does not match it.
	  */
	 public final static String IN_EventCodeMSgListIN = "EventCodeMSgListIN"; //$NON-NLS-1$

	 public final static String IN_RunTimeMessage = "RunTimeMessage"; //$NON-NLS-1$

	
	
	 /**
	  * result is the only output outside the paged table and carries no paging suffix.
	  */
	 public final static String OUT_result = "result"; //$NON-NLS-1$

	 public final static String OUT_EventCodeMsgOut_TOTALPAGES = "EventCodeMsgOut_TOTALPAGES"; //$NON-NLS-1$

	 public final static String OUT_EventCodeMsgOut_NOOFROWS = "EventCodeMsgOut_NOOFROWS"; //$NON-NLS-1$

	 public final static String OUT_EventCodeMsgOut = "EventCodeMsgOut"; //$NON-NLS-1$

	 public final static String OUT_EventCodeMsgOut_HASMOREPAGES = "EventCodeMsgOut_HASMOREPAGES"; //$NON-NLS-1$

	
	
	@Override
	public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException;

	// Getters and Setters for Input Pageable Table Attributes

	 public String getF_IN_Locale() ;

	 public void setF_IN_Locale(String aF_IN_Locale) ;

	 public Integer getF_IN_EventCodeMsgOut_PAGENUMBER() ;

	 public void setF_IN_EventCodeMsgOut_PAGENUMBER(Integer aF_IN_EventCodeMsgOut_PAGENUMBER) ;

	 public String getF_IN_EventCodeMsgOut_PAGINGSUPPORT() ;

	 public void setF_IN_EventCodeMsgOut_PAGINGSUPPORT(String aF_IN_EventCodeMsgOut_PAGINGSUPPORT) ;

	 public String getF_IN_EventCodeId() ;

	 public void setF_IN_EventCodeId(String aF_IN_EventCodeId) ;

	 public String getF_IN_ProcessName() ;

	 public void setF_IN_ProcessName(String aF_IN_ProcessName) ;

	 public String getF_IN_DesignTimeMessage() ;

	 public void setF_IN_DesignTimeMessage(String aF_IN_DesignTimeMessage) ;

	 public String getF_IN_EventCodeMessageId() ;

	 public void setF_IN_EventCodeMessageId(String aF_IN_EventCodeMessageId) ;

	 public Integer getF_IN_EventCodeMsgOut_NUMBEROFROWS() ;

	 public void setF_IN_EventCodeMsgOut_NUMBEROFROWS(Integer aF_IN_EventCodeMsgOut_NUMBEROFROWS) ;

	 public com.fennomex.bankfusion.core.VectorTable getF_IN_EventCodeMSgListIN() ;

	 public void setF_IN_EventCodeMSgListIN(com.fennomex.bankfusion.core.VectorTable aF_IN_EventCodeMSgListIN) ;

	 public String getF_IN_RunTimeMessage() ;

	 public void setF_IN_RunTimeMessage(String aF_IN_RunTimeMessage) ;

	public Map getInDataMap();

	// Getters and Setters for Output Pageable Table Attributes

	 public Boolean isF_OUT_result() ;

	 /**
	  * result is a Boolean wrapper read through isF_OUT_result, so it may be null until set and
	  * needs a check before unboxing.
	  */
	 public void setF_OUT_result(Boolean aF_OUT_result) ;

	 public Integer getF_OUT_EventCodeMsgOut_TOTALPAGES() ;

	 public void setF_OUT_EventCodeMsgOut_TOTALPAGES(Integer aF_OUT_EventCodeMsgOut_TOTALPAGES) ;

	 public Integer getF_OUT_EventCodeMsgOut_NOOFROWS() ;

	 public void setF_OUT_EventCodeMsgOut_NOOFROWS(Integer aF_OUT_EventCodeMsgOut_NOOFROWS) ;

	 public com.fennomex.bankfusion.core.VectorTable getF_OUT_EventCodeMsgOut() ;

	 public void setF_OUT_EventCodeMsgOut(com.fennomex.bankfusion.core.VectorTable aF_OUT_EventCodeMsgOut) ;

	 public Boolean isF_OUT_EventCodeMsgOut_HASMOREPAGES() ;

	 public void setF_OUT_EventCodeMsgOut_HASMOREPAGES(Boolean aF_OUT_EventCodeMsgOut_HASMOREPAGES) ;

	public Map getOutDataMap();

}
