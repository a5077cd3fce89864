/*
 * Declares a paged step that takes a String UserName and returns the UserGroups table one page at
 * a time. The page request goes in through UserGroups_PAGENUMBER, UserGroups_NUMBEROFROWS and
 * UserGroups_PAGINGSUPPORT. The page result comes back through UserGroups_HASMOREPAGES,
 * UserGroups_TOTALPAGES and UserGroups_NOOFROWS, each with a key constant and a typed accessor.
 */
package com.fennomex.bankfusion.steps.refimpl;

import java.util.Map;

public interface IRetrieveGroupsByUser extends com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep, com.fennomex.bankfusion.servercommon.steps.refimpl.Processable {
	
	
	
	// Input Pageable Table Names
	
	
	 public final static String IN_UserGroups_PAGENUMBER = "UserGroups_PAGENUMBER"; //$NON-NLS-1$

	 public final static String IN_UserGroups_PAGINGSUPPORT = "UserGroups_PAGINGSUPPORT"; //$NON-NLS-1$

	 public final static String IN_UserGroups_NUMBEROFROWS = "UserGroups_NUMBEROFROWS"; //$NON-NLS-1$

	 /**
	  * UserName is the only input besides paging; as a plain String it can hold null or an empty
	  * value, and these declarations do not tell the two apart.
	  */
	 public final static String IN_UserName = "UserName"; //$NON-NLS-1$

	
	// Output Pageable Table Names
	
	
	 public final static String OUT_UserGroups_HASMOREPAGES = "UserGroups_HASMOREPAGES"; //$NON-NLS-1$

	 /**
	  * The output row-count key ends in NOOFROWS and the input key in NUMBEROFROWS, so the two
	  * strings differ and cannot be swapped.
	  */
	 public final static String OUT_UserGroups_NOOFROWS = "UserGroups_NOOFROWS"; //$NON-NLS-1$

	 public final static String OUT_UserGroups_TOTALPAGES = "UserGroups_TOTALPAGES"; //$NON-NLS-1$

	 public final static String OUT_UserGroups = "UserGroups"; //$NON-NLS-1$

	
	
	@Override
	public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException;

	// Getters and Setters for Input Pageable Table Attributes

	 public Integer getF_IN_UserGroups_PAGENUMBER() ;

	 public void setF_IN_UserGroups_PAGENUMBER(Integer aF_IN_UserGroups_PAGENUMBER) ;

	 public String getF_IN_UserGroups_PAGINGSUPPORT() ;

	 public void setF_IN_UserGroups_PAGINGSUPPORT(String aF_IN_UserGroups_PAGINGSUPPORT) ;

	 public Integer getF_IN_UserGroups_NUMBEROFROWS() ;

	 public void setF_IN_UserGroups_NUMBEROFROWS(Integer aF_IN_UserGroups_NUMBEROFROWS) ;

	 public String getF_IN_UserName() ;

	 public void setF_IN_UserName(String aF_IN_UserName) ;

	public Map getInDataMap();

	// Getters and Setters for Output Pageable Table Attributes

	 public Boolean isF_OUT_UserGroups_HASMOREPAGES() ;

	 public void setF_OUT_UserGroups_HASMOREPAGES(Boolean aF_OUT_UserGroups_HASMOREPAGES) ;

	 public Integer getF_OUT_UserGroups_NOOFROWS() ;

	 public void setF_OUT_UserGroups_NOOFROWS(Integer aF_OUT_UserGroups_NOOFROWS) ;

	 public Integer getF_OUT_UserGroups_TOTALPAGES() ;

	 public void setF_OUT_UserGroups_TOTALPAGES(Integer aF_OUT_UserGroups_TOTALPAGES) ;

	 /**
	  * The returned table is a VectorTable, the same type the other steps here use for their table
	  * inputs and outputs.
	  */
	 public com.fennomex.bankfusion.core.VectorTable getF_OUT_UserGroups() ;

	 public void setF_OUT_UserGroups(com.fennomex.bankfusion.core.VectorTable aF_OUT_UserGroups) ;

	public Map getOutDataMap();

}
