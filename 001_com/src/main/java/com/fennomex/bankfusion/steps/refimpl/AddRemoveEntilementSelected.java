/*
 * Moves the entitlements ticked in the unassigned table over to the assigned table and keeps the
 * rest unassigned, passing the user name, group name and entitlement type through unchanged. The
 * assigned output starts as a copy of every assigned input row, then each unassigned row is
 * appended to one of the two outputs according to its SELECT value. Row order within each output
 * follows the input order.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;
import java.util.Map;

	/**
	 * Purpose: To add or remove the entitlements to assigned and available entitlement list collection.
	 */

public class AddRemoveEntilementSelected extends AbstractAddRemoveEntilementSelected {

    public AddRemoveEntilementSelected() {
    }

    public AddRemoveEntilementSelected(BankFusionEnvironment env) {
    }

    private static final long serialVersionUID = 1L; // version #. Change only if not
                                                        // backward compatible
    public static final String cvsRevision = "$Revision: 1.1 $";
    static {
        Tracer.register(cvsRevision);
    }

    public void process(BankFusionEnvironment env) throws BankFusionException {
        //Pick up the metadata and applicants listed
        String userName = this.getF_IN_UserName();
        String groupName = this.getF_IN_GroupName();
        String entitlementType = this.getF_IN_EntitlementType();
        BankFusionThreadLocal.getPersistanceFactory();

        VectorTable assignedEntitlement = this.getF_IN_AssignedEntitlement();
        VectorTable unassignedEntitlement = this.getF_IN_UnassignedEntitlement();

        VectorTable assignedEntitlementRows = new VectorTable();
        VectorTable unassignedEntitlemenRows = new VectorTable();
        assignedEntitlementRows.addAll(assignedEntitlement);
        boolean isSelected = false;

        Map row = null;
       
        // The size is read once. An empty unassigned table leaves the assigned output equal to the
        // assigned input and the unassigned output empty.
        int count = unassignedEntitlement.size();

        for (int i = 0; i < count; i++) {
            row = unassignedEntitlement.getRowTags(i);
            // SELECT must hold a Boolean here. A missing value makes the unboxing throw a
            // NullPointerException, and text such as "true" makes the cast throw a
            // ClassCastException.
            isSelected = ((Boolean) row.get("SELECT")).booleanValue();
           
            if (isSelected == true) {
                HashMap selectedVectorRowTag = unassignedEntitlement.getRowTags(i);
                // Each chosen row is wrapped in a one-row table so that addAll appends it as a
                // single row. Rows are carried over as they are, so a moved row still has SELECT
                // set to true.
                assignedEntitlementRows.addAll(new VectorTable(selectedVectorRowTag));
            }
            else {
                HashMap notSelectedVectorRowTag = unassignedEntitlement.getRowTags(i);
                unassignedEntitlemenRows.addAll(new VectorTable(notSelectedVectorRowTag));
            }

        }
        this.setF_OUT_AssignedEntitlement(assignedEntitlementRows);
        this.setF_OUT_UnassignedEntitlement(unassignedEntitlemenRows);
        this.setF_OUT_UserName(userName);
        this.setF_OUT_GroupName(groupName);
        this.setF_OUT_EntitlementType(entitlementType);
    }
}
