/*
 * Splits the unassociated role table by each row's SELECT value: ticked rows join the associated
 * roles and the others stay unassociated. The roles left unassociated, preceded by one blank row,
 * also form the escalation role list.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.HashMap;
import java.util.Map;

	/**
	 * Purpose: To AddEscalationRoles
	 */

    public class AddSupervisorImpl extends AbstractAddSupervisor {

    public AddSupervisorImpl() {
    }

    public AddSupervisorImpl(BankFusionEnvironment env) {

    }

    public void process(BankFusionEnvironment env) throws BankFusionException {

        VectorTable associateddGroup = this.getF_IN_AssociatedRoles();
        VectorTable unassignedGroup = this.getF_IN_UnassociatedRoles();
        
        VectorTable assignedGroupRows = new VectorTable();
        VectorTable unassignedGroupRows = new VectorTable();
        VectorTable escationroles=new VectorTable();

        assignedGroupRows.addAll(associateddGroup);

        boolean isSelected = false;

        HashMap row = null;
        String value;
        int count = unassignedGroup.size();
        for (int i = 0; i < count; i++) {
            row = unassignedGroup.getRowTags(i);
            // SELECT may arrive as a Boolean or as text. Text counts as selected only when it
            // equals "TRUE" in any case, so values such as "yes" or "1" count as not selected. A
            // missing SELECT throws when toString is called.
            if((row.get("SELECT") instanceof java.lang.Boolean)){
            	isSelected = ((Boolean) row.get("SELECT")).booleanValue();
            }else
            	{
            		 value = row.get("SELECT").toString();
            		isSelected = value.equalsIgnoreCase("TRUE");
            	}
            if (isSelected == true) {
                HashMap selectedVectorRowTag = unassignedGroup.getRowTags(i);
                assignedGroupRows.addAll(new VectorTable(selectedVectorRowTag));
            }
            else {
                HashMap notSelectedVectorRowTag = unassignedGroup.getRowTags(i);
                unassignedGroupRows.addAll(new VectorTable(notSelectedVectorRowTag));
            }
        }
        //Add a blank entry to the escalation roles (assigned to field)
        Map emptyrow=new HashMap();
        emptyrow.put("GROUPNAME"," ");
        // The blank row is added first so it is the first escalation choice, and it has only
        // GROUPNAME, set to a single space. For example, three unassociated roles with one ticked
        // give two leftover roles plus the blank row, so three escalation rows.
        escationroles.addAll(new VectorTable(emptyrow));
        escationroles.addAll(unassignedGroupRows);
        
        this.setF_OUT_OutputAssociatedRoles(assignedGroupRows);
        this.setF_OUT_OutputUnassociatedRoles(unassignedGroupRows);
        this.setF_OUT_EscalationRoles(escationroles);
    }
}
