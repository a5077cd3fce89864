/*
 * Builds the recipient list for escalating a task raised by a user. process finds the user's group
 * and asks the organisation group service for that group's escalation supervisor group. It then
 * adds every user of that supervisor group as a recipient. The service is fetched by name from the
 * service manager on each call.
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

public class GetEscalationGroup extends AbstractGetEscalationGroup {

    GetEscalationGroup() {
    }

    public GetEscalationGroup(final BankFusionEnvironment env) {
        super(env);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void process(final BankFusionEnvironment env) throws BankFusionException {
        final String taskRaisedBy = getF_IN_UserName();
        List<String> usersList = new ArrayList<String>();
        final RecipientListDetails recipientListDetails = new RecipientListDetails();
        // The provider id is fixed at 102 for every list this step returns.
        recipientListDetails.setRecipientProviderId(102);
        IOrganizationGroupService groupService = getOrganizationGroupServiceInstance();
        // A null user name skips all lookups, and the list is still output with no recipients.
        if (taskRaisedBy != null) {
            final String escalationGroupName = groupService.getEscalationSupervisorGroup(groupService
                    .getGroupFromUserName(taskRaisedBy));
            usersList = groupService.getUsers(escalationGroupName);
            if (!usersList.isEmpty()) {
                for (String user : usersList) {
                    recipientListDetails.addRecipientList(user);
                }
            }
        }
        setF_OUT_RecipientList(recipientListDetails);
    }

    private IOrganizationGroupService getOrganizationGroupServiceInstance() {
        IServiceManager serviceManager = ServiceManagerFactory.getInstance().getServiceManager();
        return (IOrganizationGroupService) serviceManager.getServiceForName("OrganizationGroupService");

    }
}
