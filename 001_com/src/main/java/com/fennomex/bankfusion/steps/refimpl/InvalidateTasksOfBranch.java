/*
 * Marks as Invalidated each task message whose task group belongs to a given zone and branch sort
 * code, along with all recipients of that message. process scans every row of the recipients view
 * and loads the row's task group by primary key. For a matching group it loads the message by its
 * id, then every TaskMessageRecipient row tied to that message. Only the status fields of the
 * loaded business objects are changed.
 */
package com.fennomex.bankfusion.steps.refimpl;

import com.oblatro.bankfusion.subsystem.persistence.runtime.impl.BankFusionThreadLocal;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskGroup;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessage;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipient;
import com.fennomex.bankfusion.bo.refimpl.IBOTaskMessageRecipientsView;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class InvalidateTasksOfBranch extends AbstractInvalidateTasksOfBranch implements
		IInvalidateTasksOfBranch {

	private static final Log LOG = LogFactory.getLog(InvalidateTasksOfBranch.class);

	public InvalidateTasksOfBranch() {
		super();
	}

	public InvalidateTasksOfBranch(BankFusionEnvironment env) {
		super();
	}

	/**
	 * @see com.fennomex.bankfusion.servercommon.steps.refimpl.Processable#process(com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment)
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		String zone = this.getF_IN_ZoneSystemPrefix();
		String branchSortCode = this.getF_IN_BranchSortCode();

		List<IBOTaskMessageRecipient> taskMessageRecipientList = new ArrayList<IBOTaskMessageRecipient>();
		// All view rows are read with no filter, because the zone and branch test is made per row
		// below; each row therefore costs one task group lookup.
		List<IBOTaskMessageRecipientsView> taskMessageRecipientListTemporary = BankFusionThreadLocal.getPersistanceFactory().findAll("TaskMessageRecipientsView", null, true);
		IBOTaskMessage taskMessageToInvalidate;
		
		

		// find task group IDs of relevant zone and branch sort code
		if (taskMessageRecipientListTemporary != null && taskMessageRecipientListTemporary.isEmpty() == false) {

			for (int j = 0; j < taskMessageRecipientListTemporary.size(); j++) {

				IBOTaskGroup taskGroup = (IBOTaskGroup) BankFusionThreadLocal.getPersistanceFactory().findByPrimaryKey("TaskGroup",
						taskMessageRecipientListTemporary.get(j).getF_TASKGROUPID(), true);
				// Zone and sort code are compared ignoring case, and a row whose group is not
				// found is skipped.
				if (taskGroup != null && taskGroup.getF_BRANCHSORTCODE().equalsIgnoreCase(branchSortCode) && taskGroup.getF_ZONE().equalsIgnoreCase(zone)) {

					List params3 = new ArrayList();
					params3.add(taskMessageRecipientListTemporary.get(j).getF_TASKMESSAGEID());
					// get task message to be invalidated
					taskMessageToInvalidate = (IBOTaskMessage) BankFusionThreadLocal.getPersistanceFactory()
							.findFirstByQuery("TaskMessage", "WHERE boID=?", params3, true);
					// set status field in message
					taskMessageToInvalidate.setF_STATUS("Invalidated");

					// get the task message recipient records which need to be
					// invalidated as well
					List params4 = new ArrayList();
					params4.add(taskMessageToInvalidate.getBoID());
					// Recipients are loaded by the message's own id, so this also covers
					// recipients reached through other view rows of the same message. A message
					// that appears in several view rows is invalidated again for each of them.
					taskMessageRecipientList = BankFusionThreadLocal.getPersistanceFactory().findByQuery("TaskMessageRecipient", 
							"WHERE f_TASKMESSAGEID=?", params4, null, true);

					// set status field in message recipient
					if (taskMessageRecipientList != null && taskMessageRecipientList.isEmpty() == false) {
						for (int k = 0; k < taskMessageRecipientList.size(); k++) {
							taskMessageRecipientList.get(k).setF_STATUS("Invalidated");

						}
					}
				}
			}
		}
	}
}
