/*
 * Resolves recipients as the users of the supervisor groups above the group of the user who raised
 * the task. initialise records that user. getRecipients asks OrganizationGroupService for the
 * user's group, then that group's supervisor groups, then the users of each one, adding one
 * recipient per user. The provider reports the fixed id 102, accepts every filter, and builds a
 * recipient for whatever name getRecipient receives.
 */
package com.oblatro.bankfusion.subsystem.task.runtime.impl;

import com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl.IOrganizationGroupService;
import com.fennomex.bankfusion.persistence.core.IPersistenceObjectsFactory;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessage;
import com.fennomex.bankfusion.tasks.messaging.ITaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.TaskMessageRecipient;
import com.fennomex.bankfusion.tasks.messaging.providers.IRecipientsProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class GroupSupervisorHierarchyProvider implements IRecipientsProvider {

	private static final long serialVersionUID = 3206093459760846163L;
	
	public static final int GROUP_SUPERVISOR_HIERARCHY_PROVIDERID = 102;

	private String taskRaisedBy;

	public GroupSupervisorHierarchyProvider() {
		// Stays empty until initialise is called, so lookups before then use an empty user name.
		this.taskRaisedBy = "";
	}

	public void initialise(ITask taskToProcess, ITaskMessage taskMessage) {
		this.setTaskRaisedBy(taskToProcess.getRaisedBy());
	}

	public Collection<ITaskMessageRecipient> getRecipients(
			IPersistenceObjectsFactory pof) {

		// Recipients are added group by group, in the order the service lists supervisor groups,
		// then users in the service's order. A user in two supervisor groups appears twice,
		// because duplicates are not removed. No supervisor groups gives an empty collection, and
		// both branches return the same collection.
		Collection<ITaskMessageRecipient> recipients = new ArrayList<ITaskMessageRecipient>();
		ITaskMessageRecipient taskMessageRecipient = null;

		IOrganizationGroupService organizationGroupService = getOrganizationGroupServiceInstance();
		String recipentGroupName = organizationGroupService.getGroupFromUserName(getTaskRaisedBy());
		List<String> supervisorGroupNames = organizationGroupService.getSupervisorGroups(recipentGroupName);

		if (!supervisorGroupNames.isEmpty()) {
			for (String supervisorGroupName : supervisorGroupNames) {

				List<String> supervisorList = organizationGroupService.getUsers(supervisorGroupName);
				for (Object user : supervisorList.toArray()) {
					taskMessageRecipient = new TaskMessageRecipient();
					// Each recipient's name is the user element's toString value.
					taskMessageRecipient.setName(user.toString());
					recipients.add(taskMessageRecipient);

				}

			}
			return recipients;
		} else {
			return recipients;
		}

	}

	/**
	 * Gets the group service instance.
	 * 
	 * @return the group service instance
	 */
	private IOrganizationGroupService getOrganizationGroupServiceInstance() {
		// The service is looked up by name on every getRecipients call rather than kept in a
		// field.
		final IServiceManager serviceManager = ServiceManagerFactory
				.getInstance().getServiceManager();
		return (IOrganizationGroupService) serviceManager.getServiceForName("OrganizationGroupService");
	}

	public int getRecipientsProviderId() {
		return GROUP_SUPERVISOR_HIERARCHY_PROVIDERID;
	}
	
	protected String getTaskRaisedBy() {
		return this.taskRaisedBy;
	}

	private void setTaskRaisedBy(String taskRaisedBy) {
		this.taskRaisedBy = taskRaisedBy;
	}

	public boolean passesFilter(Map<String, Object> taskFilter) {
		return true;
	}

	@Override
	public ITaskMessageRecipient getRecipient(String recipientName) {
		// Does not check whether the name belongs to any supervisor group.
		ITaskMessageRecipient taskMessageRecipient = new TaskMessageRecipient();
		taskMessageRecipient.setName(recipientName);
		return taskMessageRecipient;
	}

}
