/*
 * Moves the rows of an unassociated-roles table that are marked in their SELECT column into the
 * associated roles, leaving the rest unassociated. It also builds an escalator roles table made of
 * a blank entry followed by every associated row. For example, associated [A] with unassociated [B
 * selected, C not] gives associated [A, B], unassociated [C] and escalator roles [" ", A, B].
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

public class RemoveSupervisorImpl extends AbstractRemoveSupervisor {

	public RemoveSupervisorImpl() {
	}

	public RemoveSupervisorImpl(BankFusionEnvironment env) {
	}


	
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		
		final VectorTable associateddGroup =  this.getF_IN_AssociatedRoles();
		
		final VectorTable unassignedGroup =  this.getF_IN_UnassociatedRoles(); 
		
		final VectorTable assignedGroupRows = new VectorTable();
		
		final VectorTable unassignedGroupRows = new VectorTable();
		
		final VectorTable escationroles = new VectorTable();
		
		
		assignedGroupRows.addAll(associateddGroup);
		
		boolean isSelected = false;
		
		HashMap row=null;
		
		int count = unassignedGroup.size();
		
		for(int i=0;i<count;i++){
			
			isSelected = false;
			
			row = unassignedGroup.getRowTags(i);
			
			// SELECT may hold a Boolean or any value whose text is "true" ignoring case; a missing
			// SELECT value throws NullPointerException at toString.
			if(row.get("SELECT") instanceof Boolean){
			 isSelected = ((Boolean)row.get("SELECT")).booleanValue();
			}else{
				String value = row.get("SELECT").toString();
				if (value.equalsIgnoreCase("TRUE")) {
					isSelected = true;	
				}
			}
			
			if(isSelected){
			final HashMap selectedVectorRowTag = unassignedGroup.getRowTags(i);
			assignedGroupRows.addAll(new VectorTable(selectedVectorRowTag));
			}else{
			final HashMap notSelectedVectorRowTag = unassignedGroup.getRowTags(i);
			unassignedGroupRows.addAll(new VectorTable(notSelectedVectorRowTag));				
			}
		
		}
		
   	    // The row with a single-space GROUPNAME goes first, ahead of the associated roles.
   	    Map emptyrow  = new HashMap();
		emptyrow.put("GROUPNAME"," "); 
		escationroles.addAll(new VectorTable(emptyrow));
		escationroles.addAll(assignedGroupRows);
		
		this.setF_OUT_OutputAssociatedRoles(assignedGroupRows);
		this.setF_OUT_OutputUnassociatedRoles(unassignedGroupRows);
		this.setF_OUT_EscalatorRoles(escationroles);
	
	}
}
