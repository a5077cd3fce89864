/*
 * Declares a paged step whose only inputs are its paging controls and which returns the TaskTypes
 * table. TaskTypes_NUMBEROFROWS, TaskTypes_PAGENUMBER and TaskTypes_PAGINGSUPPORT set the page
 * request, and TaskTypes_TOTALPAGES, TaskTypes_HASMOREPAGES and TaskTypes_NOOFROWS report on the
 * page returned in TaskTypes.
 */
package com.fennomex.bankfusion.steps.refimpl;

import java.util.Map;

/**
 * An implementation supplies the members of IPagableActivityStep and Processable as well as the
 * accessors and process declared here.
 */
public interface IRetrieveTaskType extends com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep, com.fennomex.bankfusion.servercommon.steps.refimpl.Processable {
	
	
	
	// Input Pageable Table Names
	
	
	 public final static String IN_TaskTypes_NUMBEROFROWS = "TaskTypes_NUMBEROFROWS"; //$NON-NLS-1$

	 public final static String IN_TaskTypes_PAGENUMBER = "TaskTypes_PAGENUMBER"; //$NON-NLS-1$

	 public final static String IN_TaskTypes_PAGINGSUPPORT = "TaskTypes_PAGINGSUPPORT"; //$NON-NLS-1$

	
	// Output Pageable Table Names
	
	
	 public final static String OUT_TaskTypes_TOTALPAGES = "TaskTypes_TOTALPAGES"; //$NON-NLS-1$

	 public final static String OUT_TaskTypes = "TaskTypes"; //$NON-NLS-1$

	 public final static String OUT_TaskTypes_HASMOREPAGES = "TaskTypes_HASMOREPAGES"; //$NON-NLS-1$

	 public final static String OUT_TaskTypes_NOOFROWS = "TaskTypes_NOOFROWS"; //$NON-NLS-1$

	
	
	@Override
	public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException;

	// Getters and Setters for Input Pageable Table Attributes

	 public Integer getF_IN_TaskTypes_NUMBEROFROWS() ;

	 public void setF_IN_TaskTypes_NUMBEROFROWS(Integer aF_IN_TaskTypes_NUMBEROFROWS) ;

	 public Integer getF_IN_TaskTypes_PAGENUMBER() ;

	 public void setF_IN_TaskTypes_PAGENUMBER(Integer aF_IN_TaskTypes_PAGENUMBER) ;

	 public String getF_IN_TaskTypes_PAGINGSUPPORT() ;

	 public void setF_IN_TaskTypes_PAGINGSUPPORT(String aF_IN_TaskTypes_PAGINGSUPPORT) ;

	public Map getInDataMap();

	// Getters and Setters for Output Pageable Table Attributes

	 public Integer getF_OUT_TaskTypes_TOTALPAGES() ;

	 public void setF_OUT_TaskTypes_TOTALPAGES(Integer aF_OUT_TaskTypes_TOTALPAGES) ;

	 public com.fennomex.bankfusion.core.VectorTable getF_OUT_TaskTypes() ;

	 public void setF_OUT_TaskTypes(com.fennomex.bankfusion.core.VectorTable aF_OUT_TaskTypes) ;

	 /**
	  * Returns a Boolean wrapper under an is prefix, so a null result must be checked before it is
	  * used in a condition.
	  */
	 public Boolean isF_OUT_TaskTypes_HASMOREPAGES() ;

	 public void setF_OUT_TaskTypes_HASMOREPAGES(Boolean aF_OUT_TaskTypes_HASMOREPAGES) ;

	 public Integer getF_OUT_TaskTypes_NOOFROWS() ;

	 public void setF_OUT_TaskTypes_NOOFROWS(Integer aF_OUT_TaskTypes_NOOFROWS) ;

	public Map getOutDataMap();

}
