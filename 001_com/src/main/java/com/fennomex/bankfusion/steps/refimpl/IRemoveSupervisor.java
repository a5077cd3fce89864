/*
 * Declares the contract for a step that works on role tables. It takes two whole input tables,
 * AssociatedRoles and UnassociatedRoles, plus paging controls for three tables that come back as
 * outputs: OutputAssociatedRoles, OutputUnassociatedRoles and EscalatorRoles. Each value can be
 * reached through a key constant, a typed F_IN_ or F_OUT_ getter and setter, or the raw maps.
 * Nothing in these declarations enforces an order among the input setters, process and the output
 * getters, so an implementation decides what an output getter returns before process has run.
 */
package com.fennomex.bankfusion.steps.refimpl;

import java.util.Map;

/**
 * Extends both IPagableActivityStep and Processable, so an implementation must supply their
 * members as well as these. Interface fields are implicitly public static final and methods
 * implicitly public abstract, so the repeated modifiers change nothing.
 */
public interface IRemoveSupervisor extends com.fennomex.bankfusion.servercommon.steps.refimpl.IPagableActivityStep, com.fennomex.bankfusion.servercommon.steps.refimpl.Processable {
	
	
	
	// Input Pageable Table Names
	
	
	 public final static String IN_EscalatorRoles_PAGENUMBER = "EscalatorRoles_PAGENUMBER"; //$NON-NLS-1$

	 /**
	  * Each paged table has three input keys with the suffixes PAGENUMBER, NUMBEROFROWS and
	  * PAGINGSUPPORT. The first two have Integer accessors and the third a String accessor.
	  */
	 public final static String IN_OutputUnassociatedRoles_PAGENUMBER = "OutputUnassociatedRoles_PAGENUMBER"; //$NON-NLS-1$

	 public final static String IN_EscalatorRoles_PAGINGSUPPORT = "EscalatorRoles_PAGINGSUPPORT"; //$NON-NLS-1$

	 /**
	  * AssociatedRoles and UnassociatedRoles have no paging siblings, and their accessors take a
	  * whole VectorTable rather than a number or a flag.
	  */
	 public final static String IN_AssociatedRoles = "AssociatedRoles"; //$NON-NLS-1$

	 public final static String IN_OutputAssociatedRoles_PAGENUMBER = "OutputAssociatedRoles_PAGENUMBER"; //$NON-NLS-1$

	 /**
	  * The input row-count suffix is NUMBEROFROWS but the output one is NOOFROWS, so
	  * OutputAssociatedRoles_NUMBEROFROWS and OutputAssociatedRoles_NOOFROWS are different keys.
	  */
	 public final static String IN_OutputAssociatedRoles_NUMBEROFROWS = "OutputAssociatedRoles_NUMBEROFROWS"; //$NON-NLS-1$

	 /**
	  * EscalatorRoles has paging inputs but no input table of that name; its rows appear only as
	  * OUT_EscalatorRoles.
	  */
	 public final static String IN_EscalatorRoles_NUMBEROFROWS = "EscalatorRoles_NUMBEROFROWS"; //$NON-NLS-1$

	 public final static String IN_UnassociatedRoles = "UnassociatedRoles"; //$NON-NLS-1$

	 public final static String IN_OutputUnassociatedRoles_NUMBEROFROWS = "OutputUnassociatedRoles_NUMBEROFROWS"; //$NON-NLS-1$

	 public final static String IN_OutputAssociatedRoles_PAGINGSUPPORT = "OutputAssociatedRoles_PAGINGSUPPORT"; //$NON-NLS-1$

	 public final static String IN_OutputUnassociatedRoles_PAGINGSUPPORT = "OutputUnassociatedRoles_PAGINGSUPPORT"; //$NON-NLS-1$

	
	// Output Pageable Table Names
	
	
	 public final static String OUT_OutputUnassociatedRoles = "OutputUnassociatedRoles"; //$NON-NLS-1$

	 /**
	  * Each constant's value is its own name without the IN_ or OUT_ prefix, which is also the
	  * suffix of its accessor. For example, OUT_OutputAssociatedRoles holds OutputAssociatedRoles
	  * and pairs with getF_OUT_OutputAssociatedRoles.
	  */
	 public final static String OUT_OutputAssociatedRoles = "OutputAssociatedRoles"; //$NON-NLS-1$

	 /**
	  * Each paged output has HASMOREPAGES as a Boolean and TOTALPAGES and NOOFROWS as Integers.
	  */
	 public final static String OUT_OutputUnassociatedRoles_HASMOREPAGES = "OutputUnassociatedRoles_HASMOREPAGES"; //$NON-NLS-1$

	 public final static String OUT_OutputUnassociatedRoles_NOOFROWS = "OutputUnassociatedRoles_NOOFROWS"; //$NON-NLS-1$

	 public final static String OUT_EscalatorRoles_TOTALPAGES = "EscalatorRoles_TOTALPAGES"; //$NON-NLS-1$

	 public final static String OUT_OutputUnassociatedRoles_TOTALPAGES = "OutputUnassociatedRoles_TOTALPAGES"; //$NON-NLS-1$

	 public final static String OUT_OutputAssociatedRoles_TOTALPAGES = "OutputAssociatedRoles_TOTALPAGES"; //$NON-NLS-1$

	 public final static String OUT_OutputAssociatedRoles_HASMOREPAGES = "OutputAssociatedRoles_HASMOREPAGES"; //$NON-NLS-1$

	 public final static String OUT_OutputAssociatedRoles_NOOFROWS = "OutputAssociatedRoles_NOOFROWS"; //$NON-NLS-1$

	 public final static String OUT_EscalatorRoles_NOOFROWS = "EscalatorRoles_NOOFROWS"; //$NON-NLS-1$

	 public final static String OUT_EscalatorRoles = "EscalatorRoles"; //$NON-NLS-1$

	 public final static String OUT_EscalatorRoles_HASMOREPAGES = "EscalatorRoles_HASMOREPAGES"; //$NON-NLS-1$

	
	
	/**
	 * Redeclares process with BankFusionException as its only checked exception, so an
	 * implementation may not throw any other checked exception.
	 */
	@Override
	public void process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment env) throws com.fennomex.bankfusion.core.BankFusionException;

	// Getters and Setters for Input Pageable Table Attributes

	 public Integer getF_IN_EscalatorRoles_PAGENUMBER() ;

	 /**
	  * Page numbers and row counts are Integer rather than int, so an unset value can be null, and
	  * unboxing it throws NullPointerException.
	  */
	 public void setF_IN_EscalatorRoles_PAGENUMBER(Integer aF_IN_EscalatorRoles_PAGENUMBER) ;

	 public Integer getF_IN_OutputUnassociatedRoles_PAGENUMBER() ;

	 public void setF_IN_OutputUnassociatedRoles_PAGENUMBER(Integer aF_IN_OutputUnassociatedRoles_PAGENUMBER) ;

	 public String getF_IN_EscalatorRoles_PAGINGSUPPORT() ;

	 public void setF_IN_EscalatorRoles_PAGINGSUPPORT(String aF_IN_EscalatorRoles_PAGINGSUPPORT) ;

	 public com.fennomex.bankfusion.core.VectorTable getF_IN_AssociatedRoles() ;

	 public void setF_IN_AssociatedRoles(com.fennomex.bankfusion.core.VectorTable aF_IN_AssociatedRoles) ;

	 public Integer getF_IN_OutputAssociatedRoles_PAGENUMBER() ;

	 public void setF_IN_OutputAssociatedRoles_PAGENUMBER(Integer aF_IN_OutputAssociatedRoles_PAGENUMBER) ;

	 public Integer getF_IN_OutputAssociatedRoles_NUMBEROFROWS() ;

	 public void setF_IN_OutputAssociatedRoles_NUMBEROFROWS(Integer aF_IN_OutputAssociatedRoles_NUMBEROFROWS) ;

	 public Integer getF_IN_EscalatorRoles_NUMBEROFROWS() ;

	 public void setF_IN_EscalatorRoles_NUMBEROFROWS(Integer aF_IN_EscalatorRoles_NUMBEROFROWS) ;

	 public com.fennomex.bankfusion.core.VectorTable getF_IN_UnassociatedRoles() ;

	 public void setF_IN_UnassociatedRoles(com.fennomex.bankfusion.core.VectorTable aF_IN_UnassociatedRoles) ;

	 public Integer getF_IN_OutputUnassociatedRoles_NUMBEROFROWS() ;

	 public void setF_IN_OutputUnassociatedRoles_NUMBEROFROWS(Integer aF_IN_OutputUnassociatedRoles_NUMBEROFROWS) ;

	 public String getF_IN_OutputAssociatedRoles_PAGINGSUPPORT() ;

	 public void setF_IN_OutputAssociatedRoles_PAGINGSUPPORT(String aF_IN_OutputAssociatedRoles_PAGINGSUPPORT) ;

	 public String getF_IN_OutputUnassociatedRoles_PAGINGSUPPORT() ;

	 public void setF_IN_OutputUnassociatedRoles_PAGINGSUPPORT(String aF_IN_OutputUnassociatedRoles_PAGINGSUPPORT) ;

	/**
	 * Returns a raw Map, so keys and values come out as Object and need a cast, and assigning it
	 * to a generic Map gives an unchecked warning.
	 */
	public Map getInDataMap();

	// Getters and Setters for Output Pageable Table Attributes

	 public com.fennomex.bankfusion.core.VectorTable getF_OUT_OutputUnassociatedRoles() ;

	 public void setF_OUT_OutputUnassociatedRoles(com.fennomex.bankfusion.core.VectorTable aF_OUT_OutputUnassociatedRoles) ;

	 public com.fennomex.bankfusion.core.VectorTable getF_OUT_OutputAssociatedRoles() ;

	 public void setF_OUT_OutputAssociatedRoles(com.fennomex.bankfusion.core.VectorTable aF_OUT_OutputAssociatedRoles) ;

	 /**
	  * Returns a Boolean wrapper despite the is prefix, so a null result throws
	  * NullPointerException when used directly in a condition.
	  */
	 public Boolean isF_OUT_OutputUnassociatedRoles_HASMOREPAGES() ;

	 public void setF_OUT_OutputUnassociatedRoles_HASMOREPAGES(Boolean aF_OUT_OutputUnassociatedRoles_HASMOREPAGES) ;

	 public Integer getF_OUT_OutputUnassociatedRoles_NOOFROWS() ;

	 public void setF_OUT_OutputUnassociatedRoles_NOOFROWS(Integer aF_OUT_OutputUnassociatedRoles_NOOFROWS) ;

	 public Integer getF_OUT_EscalatorRoles_TOTALPAGES() ;

	 public void setF_OUT_EscalatorRoles_TOTALPAGES(Integer aF_OUT_EscalatorRoles_TOTALPAGES) ;

	 public Integer getF_OUT_OutputUnassociatedRoles_TOTALPAGES() ;

	 public void setF_OUT_OutputUnassociatedRoles_TOTALPAGES(Integer aF_OUT_OutputUnassociatedRoles_TOTALPAGES) ;

	 public Integer getF_OUT_OutputAssociatedRoles_TOTALPAGES() ;

	 public void setF_OUT_OutputAssociatedRoles_TOTALPAGES(Integer aF_OUT_OutputAssociatedRoles_TOTALPAGES) ;

	 public Boolean isF_OUT_OutputAssociatedRoles_HASMOREPAGES() ;

	 public void setF_OUT_OutputAssociatedRoles_HASMOREPAGES(Boolean aF_OUT_OutputAssociatedRoles_HASMOREPAGES) ;

	 public Integer getF_OUT_OutputAssociatedRoles_NOOFROWS() ;

	 public void setF_OUT_OutputAssociatedRoles_NOOFROWS(Integer aF_OUT_OutputAssociatedRoles_NOOFROWS) ;

	 public Integer getF_OUT_EscalatorRoles_NOOFROWS() ;

	 public void setF_OUT_EscalatorRoles_NOOFROWS(Integer aF_OUT_EscalatorRoles_NOOFROWS) ;

	 public com.fennomex.bankfusion.core.VectorTable getF_OUT_EscalatorRoles() ;

	 public void setF_OUT_EscalatorRoles(com.fennomex.bankfusion.core.VectorTable aF_OUT_EscalatorRoles) ;

	 public Boolean isF_OUT_EscalatorRoles_HASMOREPAGES() ;

	 public void setF_OUT_EscalatorRoles_HASMOREPAGES(Boolean aF_OUT_EscalatorRoles_HASMOREPAGES) ;

	public Map getOutDataMap();

}
