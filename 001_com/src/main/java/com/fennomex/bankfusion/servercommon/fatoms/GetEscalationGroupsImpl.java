/*
 * Collects the users who should receive an escalated task raised by the ReferrerName input. For
 * each organisation group the referrer belongs to, the process method asks the organisation
 * service for that group's escalation supervisor group. It then adds all users of that supervisor
 * group to one recipient list. The list is always set as the output, and when it ends up empty a
 * business error event is raised after setting it.
 */
package com.fennomex.bankfusion.servercommon.fatoms;

import bf.com.oblatro.bankfusion.attributes.RecipientListDetails;

import com.oblatro.bankfusion.common.eventcode.ITechnicalEventSupport;
import com.oblatro.bankfusion.common.runtime.eventcode.BusinessEventSupport;
import com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl.IOrganizationGroupService;
import com.oblatro.bankfusion.subsystem.organisationgroup.mbean.impl.OrganizationGroupService;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.events.TechnicalEventSupport;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.servercommon.core.BankFusionThreadLocal;
import com.fennomex.bankfusion.steps.refimpl.AbstractGetEscalationGroups;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GetEscalationGroupsImpl extends AbstractGetEscalationGroups {

	private static final transient Log LOG = LogFactory.getLog(GetEscalationGroupsImpl.class.getName());

	private IOrganizationGroupService oranizationService = null;

	private ITechnicalEventSupport technicalEventSupport;
	
	GetEscalationGroupsImpl() {
		super();
	}

	public GetEscalationGroupsImpl(BankFusionEnvironment env) {

		super(env);
	}

	
    private ITechnicalEventSupport getTechnicalEventSupport() {
		if(technicalEventSupport == null) {
			return TechnicalEventSupport.getInstance();
		}
		else
			return technicalEventSupport;
	}

	/**
	 * The core logic goes here
	 */
	@Override
	public void process(BankFusionEnvironment env) throws BankFusionException {
		
		// The service is filled in from the singleton only when none was injected through
		// setOranizationService, so a service set beforehand is kept.
		if (getOranizationService() == null ) {
			setOranizationService(OrganizationGroupService.getInstance());
		}
		final String taskRaisedBy = getF_IN_ReferrerName();
		List<String> usersList = new ArrayList<String>();
		RecipientListDetails recipientListDetails = new RecipientListDetails();
		recipientListDetails.setRecipientProviderId(102);
		
		
		// A null referrer skips the lookups, which leaves the list empty and leads to the error
		// event below.
		if (taskRaisedBy != null) {
			List<String> groups = oranizationService.getGroupsFromUserName(taskRaisedBy);
			for (Iterator<String> iterator = groups.iterator(); iterator.hasNext();) {
				String group = iterator.next();
				String escalationGroupName = oranizationService.getEscalationSupervisorGroup(group);
				usersList = oranizationService.getUsers(escalationGroupName);
				for (Iterator<String> iterator2 = usersList.iterator(); iterator2.hasNext();) {
					String user = iterator2.next();
					recipientListDetails.addRecipientList(user);

				}
			}

		}

		if (recipientListDetails.getRecipientListCount() > 0) {
			setF_OUT_RecipientList(recipientListDetails);
		} else 
		{
			setF_OUT_RecipientList(recipientListDetails);
			// The empty list is set first, so the output holds a value before the event is raised.
			BusinessEventSupport.getInstance().raiseBusinessErrorEvent(11000032, new Object[0], LOG, BankFusionThreadLocal.getBankFusionEnvironment());

		}
	}

	public IOrganizationGroupService getOranizationService() {
		return oranizationService;
	}

	public void setOranizationService(IOrganizationGroupService oranizationService) {
		this.oranizationService = oranizationService;
	}

}
