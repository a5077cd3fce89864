/*
 * Finds the organization group of the given user, then collects every user in that group's
 * supervisor groups into a RecipientListDetails. The users keep the service's order, and provider
 * id 102 is attached as the recipient provider.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;

import com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl.IOrganizationGroupService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;
import java.util.List;

public class SupervisorUsersInformationImpl extends AbstractSupervisorUsersInformation {

	SupervisorUsersInformationImpl() {
		super();
	}

	public SupervisorUsersInformationImpl(BankFusionEnvironment env) {
		super(env);
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		String userName = getF_IN_userName();
		// This empty list is overwritten by the service result two steps later.
		List<String> userList = new ArrayList<>();
		IOrganizationGroupService groupService = getOrganizationGroupServiceInstance();
		String group = groupService.getGroupFromUserName(userName);
		userList = groupService.getAllSupervisorGroupUsers(group);
		RecipientListDetails recipientListDetails = new RecipientListDetails();
		// The provider id is set before any user is added, so it is present even when no users are
		// found.
		recipientListDetails.setRecipientProviderId(102);
		// With an empty result, the output holds the provider id and no recipients.
		if (!userList.isEmpty()) {
			for (String users : userList) {
				recipientListDetails.addRecipientList(users);

			}
		}
		setF_OUT_RecipientUsersList(recipientListDetails);

	}

	/**
	 * The service is looked up by name from the service manager on every call, and the cast
	 * requires the registered service to implement IOrganizationGroupService.
	 */
	private IOrganizationGroupService getOrganizationGroupServiceInstance() {
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		return (IOrganizationGroupService) serviceManager.getServiceForName("OrganizationGroupService");
	}
}
