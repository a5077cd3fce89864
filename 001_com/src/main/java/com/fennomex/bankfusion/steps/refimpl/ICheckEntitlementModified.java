/*
 * Declares an input-only step that receives four tables of assigned and unassigned entries,
 * captured before and after. It defines no outputs, so its process call returns nothing and
 * declares only BankFusionException.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.steps.refimpl.Processable;

public interface ICheckEntitlementModified extends Processable {

	/**
	 * The four keys form two before-and-after pairs. The constants are not declared in pair order,
	 * so match keys by name rather than by position. Each value is the field name without IN_, for
	 * example "AssignedBefore".
	 */
	String IN_UnassignedBefore = "UnassignedBefore";
	String IN_AssignedAfter = "AssignedAfter";
	String IN_UnassignedAfter = "UnassignedAfter";
	String IN_AssignedBefore = "AssignedBefore";

public void process(final BankFusionEnvironment env) throws BankFusionException;	
	public com.fennomex.bankfusion.core.VectorTable getF_IN_UnassignedBefore() ;
	public void setF_IN_UnassignedBefore(com.fennomex.bankfusion.core.VectorTable IN_UnassignedBefore);
	public com.fennomex.bankfusion.core.VectorTable getF_IN_AssignedAfter() ;
	public void setF_IN_AssignedAfter(com.fennomex.bankfusion.core.VectorTable IN_AssignedAfter);
	public com.fennomex.bankfusion.core.VectorTable getF_IN_UnassignedAfter() ;
	public void setF_IN_UnassignedAfter(com.fennomex.bankfusion.core.VectorTable IN_UnassignedAfter);
	public com.fennomex.bankfusion.core.VectorTable getF_IN_AssignedBefore() ;
	public void setF_IN_AssignedBefore(com.fennomex.bankfusion.core.VectorTable IN_AssignedBefore);
	public java.util.Map getInDataMap();
}
