/*
 * Declares a paged step that takes a String hostName and returns the ListOfCategories table. The
 * caller picks a page through the PAGENUMBER, NUMBEROFROWS and PAGINGSUPPORT inputs and reads
 * HASMOREPAGES, TOTALPAGES and NOOFROWS back. Like the other paged steps here, it extends
 * IPagableActivityStep as well as Processable.
 */
package com.fennomex.bankfusion.steps.refimpl;

import java.util.Map;

public interface IRetrieveApplicationCategories extends com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep, com.fennomex.bankfusion.servercommon.steps.refimpl.Processable {
	
	
	
	// Input Pageable Table Names
	
	
	 public final static String IN_ListOfCategories_PAGINGSUPPORT = "ListOfCategories_PAGINGSUPPORT"; //$NON-NLS-1$

	 public final static String IN_ListOfCategories_PAGENUMBER = "ListOfCategories_PAGENUMBER"; //$NON-NLS-1$

	 public final static String IN_ListOfCategories_NUMBEROFROWS = "ListOfCategories_NUMBEROFROWS"; //$NON-NLS-1$

	 /**
	  * hostName is the only input that is not a paging control, even though it sits under the
	  * pageable heading.
	  */
	 public final static String IN_hostName = "hostName"; //$NON-NLS-1$

	
	// Output Pageable Table Names
	
	
	 public final static String OUT_ListOfCategories_HASMOREPAGES = "ListOfCategories_HASMOREPAGES"; //$NON-NLS-1$

	 public final static String OUT_ListOfCategories_TOTALPAGES = "ListOfCategories_TOTALPAGES"; //$NON-NLS-1$

	 /**
	  * The output count ends in NOOFROWS and the input count in NUMBEROFROWS, so
	  * ListOfCategories_NOOFROWS and ListOfCategories_NUMBEROFROWS are distinct keys.
	  */
	 public final static String OUT_ListOfCategories_NOOFROWS = "ListOfCategories_NOOFROWS"; //$NON-NLS-1$

	 public final static String OUT_ListOfCategories = "ListOfCategories"; //$NON-NLS-1$

	
	
	@Override
	public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException;

	// Getters and Setters for Input Pageable Table Attributes

	 public String getF_IN_ListOfCategories_PAGINGSUPPORT() ;

	 public void setF_IN_ListOfCategories_PAGINGSUPPORT(String aF_IN_ListOfCategories_PAGINGSUPPORT) ;

	 public Integer getF_IN_ListOfCategories_PAGENUMBER() ;

	 public void setF_IN_ListOfCategories_PAGENUMBER(Integer aF_IN_ListOfCategories_PAGENUMBER) ;

	 public Integer getF_IN_ListOfCategories_NUMBEROFROWS() ;

	 public void setF_IN_ListOfCategories_NUMBEROFROWS(Integer aF_IN_ListOfCategories_NUMBEROFROWS) ;

	 public String getF_IN_hostName() ;

	 public void setF_IN_hostName(String aF_IN_hostName) ;

	public Map getInDataMap();

	// Getters and Setters for Output Pageable Table Attributes

	 public Boolean isF_OUT_ListOfCategories_HASMOREPAGES() ;

	 public void setF_OUT_ListOfCategories_HASMOREPAGES(Boolean aF_OUT_ListOfCategories_HASMOREPAGES) ;

	 /**
	  * TOTALPAGES and NOOFROWS are Integer wrappers and HASMOREPAGES is a Boolean, so each can be
	  * null before it is set and needs a check before unboxing.
	  */
	 public Integer getF_OUT_ListOfCategories_TOTALPAGES() ;

	 public void setF_OUT_ListOfCategories_TOTALPAGES(Integer aF_OUT_ListOfCategories_TOTALPAGES) ;

	 public Integer getF_OUT_ListOfCategories_NOOFROWS() ;

	 public void setF_OUT_ListOfCategories_NOOFROWS(Integer aF_OUT_ListOfCategories_NOOFROWS) ;

	 public com.fennomex.bankfusion.core.VectorTable getF_OUT_ListOfCategories() ;

	 public void setF_OUT_ListOfCategories(com.fennomex.bankfusion.core.VectorTable aF_OUT_ListOfCategories) ;

	public Map getOutDataMap();

}
