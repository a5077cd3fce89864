/*
 * Moves the rows ticked in the unassigned-groups table into the assigned-groups table on the user
 * maintenance screen. process copies the incoming assigned rows into a new table. It then walks
 * the unassigned rows once, in order, adding each row whose SELECT tag is true to that copy and
 * every other row to a fresh unassigned table. Both new tables become the outputs, and the input
 * tables are not changed by this code.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.core.VectorTable;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.HashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This Step is to Append Selected Groups in the Groups Vector in User Maintenance Screen
 */
public class AppendSelectedGroup extends AbstractAppendSelectedGroup {
	
	/** The cvs revision. */
	public static final String cvsRevision = "$Revision: 1.1 $";//$NON-NLS-1$
	
	/** The logger. */
	private static final transient Log logger = LogFactory.getLog(GetSelectedUnSelectedRows.class
            .getName());
	
	static {
        Tracer.register(cvsRevision);
    }

	/**
	 * Constructor for AppendSelectedGroup.
	 */
	public AppendSelectedGroup() {
        super();
    }

	/**
	 * Constructor for AppendSelectedGroup.
	 * @param env BankFusionEnvironment
	 */
    public AppendSelectedGroup(BankFusionEnvironment env) {
        super();
    }

    /**
     * This method appends Selected groups in a unAssignedGroup to the AssignedGroup Vector
     */
    @Override
    public void process(BankFusionEnvironment env) throws BankFusionException {
        VectorTable assignedGroup = getF_IN_AssignedGroups();
        VectorTable unassignedGroup = getF_IN_UnAssignedGroups();

        VectorTable assignedGroupRows = new VectorTable();
        VectorTable unassignedGroupRows = new VectorTable();
        // Copying the existing assignments first keeps them ahead of newly selected rows: with 2
        // assigned rows and row 1 of 3 unassigned rows ticked, the assigned output holds 3 rows
        // with the ticked one last, and the unassigned output holds the other 2.
        assignedGroupRows.addAll(assignedGroup);

        boolean isSelected = false;
        HashMap row = null; 

        int count = unassignedGroup.size();
        for (int i = 0; i < count; i++) {
            row = unassignedGroup.getRowTags(i);
            // Every unassigned row must carry a Boolean SELECT tag, because a missing tag yields
            // null, which fails when unboxed into the boolean.
            isSelected = (Boolean) row.get("SELECT");//$NON-NLS-1$

            if (isSelected) {
                HashMap selectedVectorRowTag = unassignedGroup.getRowTags(i);
                assignedGroupRows.addAll(new VectorTable(selectedVectorRowTag));
            } else {
                HashMap notSelectedVectorRowTag = unassignedGroup.getRowTags(i);
                unassignedGroupRows.addAll(new VectorTable(notSelectedVectorRowTag));
            }
        }
        setF_OUT_AssignedGroups(assignedGroupRows);
        setF_OUT_UnAssignedGroups(unassignedGroupRows);
    }
}
