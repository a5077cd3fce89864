/*
 * Finds the organization group of the given user through the OrganizationGroupService. It then
 * asks for that group's supervisor groups and returns them as a SupervisorGroupListDetails, in the
 * order the service returns them.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bankfusion.attributes.SupervisorGroupListDetails;

import com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl.IOrganizationGroupService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.services.IServiceManager;
import com.fennomex.bankfusion.servercommon.services.ServiceManagerFactory;

import java.util.ArrayList;
import java.util.List;

public class SupervisorGroupInformationImpl extends AbstractSupervisorGroupInformation {

	SupervisorGroupInformationImpl() {
		super();
	}

	public SupervisorGroupInformationImpl(BankFusionEnvironment env) {
		super(env);
	}

	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		String userName = getF_IN_userName();
		// This empty list is replaced by the service result two steps later.
		List<String> groupList = new ArrayList<>();
		IOrganizationGroupService groupService = getOrganizationGroupServiceInstance();
		String group = groupService.getGroupFromUserName(userName);
		groupList = groupService.getSupervisorGroups(group);
		SupervisorGroupListDetails supervisorGroupListDetails = new SupervisorGroupListDetails();
		// An empty result still yields an output object that simply holds no groups.
		if (!groupList.isEmpty()) {
			for (String groups : groupList) {
				supervisorGroupListDetails.addSupervisorGroupList(groups);
			}
		}
		setF_OUT_supervisorGroups(supervisorGroupListDetails);

	}

	/**
	 * The service is looked up by name on each call, and the cast requires the registered service
	 * to implement IOrganizationGroupService.
	 */
	private IOrganizationGroupService getOrganizationGroupServiceInstance() {
		IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
		return (IOrganizationGroupService) serviceManager.getServiceForName("OrganizationGroupService");
	}
}
