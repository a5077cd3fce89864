/*
 * Raises a notification task after a user's security profile changes, but only when
 * MultiAppEnabled in conf/bankfusion.properties is false or absent. process picks the task payload
 * from the service name input, which is either an update or one of two resynchronisation services.
 * putDetail, with the getGroups and getZones joiners, fills a details map describing the user, and
 * that map is merged into the task's own details before the task is raised.
 */
package com.fennomex.bankfusion.steps.refimpl;

import bf.com.oblatro.bf.attributes.UserDetail;
import bf.com.oblatro.bf.attributes.UserGroups;
import bf.com.oblatro.bf.attributes.UserZones;

import com.oblatro.bankfusion.subsystem.task.ITaskService;
import com.oblatro.bankfusion.subsystem.task.mbean.impl.TaskService;
import com.fennomex.bankfusion.boundary.outward.BankFusionPropertySupport;
import com.fennomex.bankfusion.core.BankFusionException;
import com.fennomex.bankfusion.servercommon.commands.BankFusionEnvironment;
import com.fennomex.bankfusion.tasks.ITask;
import com.fennomex.bankfusion.utils.Tracer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RaiseNotificationForSecurity extends AbstractRaiseNotificationForSecurity {

	
	/**
	 * Generated Serial Version ID 
	 */
	private static final long serialVersionUID = 1L;
	
	public static final String cvsRevision = "$Revision: 1.1 $";

	static {
		Tracer.register(cvsRevision);
	}

	public RaiseNotificationForSecurity() {
	}

	public RaiseNotificationForSecurity(BankFusionEnvironment env) {
	}

	@Override
	public void process(BankFusionEnvironment env)throws BankFusionException {
		
		final String ServiceName = getF_IN_ServiceName();
		final Map<String, Serializable> details = new HashMap<String, Serializable>();
		// Defaults to "FALSE", so a missing property lets the notification be raised; any value
		// other than "false" ignoring case skips the whole step.
		final String multiAppEnabled = BankFusionPropertySupport.getProperty("conf/bankfusion.properties","MultiAppEnabled","FALSE");
		
		if (multiAppEnabled.equalsIgnoreCase("FALSE")) {
			final ITaskService taskService = TaskService.getInstance();
			final ITask task = taskService.createTask(this.getF_IN_TaskName());
			
			// Each branch builds a three-element payload of the user ID and two flags: update
			// gives {userID, true, reference user}, specific resynchronisation {userID, false,
			// false} and all-users resynchronisation {userID, false, true}. A service name
			// matching none of them still raises the task, with no payload set and no details
			// added.
			if (ServiceName.equalsIgnoreCase("UpdateUserDetailService")) {
				// The generic input must be a UserDetail, otherwise the cast throws
				// ClassCastException.
				final UserDetail userDetail = (UserDetail) this.getF_IN_InputValue();
				String userID = userDetail.getUserID();
				final Object[] businessData = { userID, true, userDetail.getReferenceUser() };
				task.setPayLoad(businessData);
				putDetail(userDetail, details);
			} else if (ServiceName.equalsIgnoreCase("ReSynchroniseSpecificUserService")) {
				final UserDetail userDetail = (UserDetail) this.getF_IN_InputValue();
				String userID = userDetail.getUserID();
				final Object[] businessData = { userID, false, false };
				task.setPayLoad(businessData);
				putDetail(userDetail, details);
			} else if (ServiceName.equalsIgnoreCase("ReSynchroniseAllUsersService")) {
				final UserDetail userDetail = (UserDetail) this.getF_IN_InputValue();
				String userID = userDetail.getUserID();
				final Object[] businessData = { userID, false, true };
				task.setPayLoad(businessData);
				putDetail(userDetail, details);
			}
			
			task.setComment("User profile is updated");
			// The entries are added into the map the task already holds rather than replacing it,
			// and the HashMap gives them no fixed order.
			task.getDetails().putAll(details);
			taskService.raiseTask(task);
		}
	}

	/**
	 * Records the user's types, branch sort codes, BM branches and default zones as returned, and
	 * the zone and group arrays as ';'-joined text.
	 */
	private void putDetail(final UserDetail userDetail, final Map<String, Serializable> details) {
		details.put("User Type(s)", userDetail
				.getUserType());
		details.put("Branch Sort Code(s)", userDetail
				.getBranchSortCode());
		details.put("BMBranch(es)", userDetail
				.getBMBranch());
		details.put("Default Zone(s)",
				userDetail.getZone());
		details.put("Zone(s)", this.getZones(userDetail
				.getUserZones()));
		details.put("Role(s)", this.getGroups(userDetail
				.getUserGroups()));
	}

	/**
	 * Joins each group's name with ';' between entries, so groups Admin and Teller give
	 * "Admin;Teller" and an empty array gives an empty string; getZones does the same for zones.
	 */
	private String getGroups(final UserGroups[] userGroup) {
		StringBuffer groups = new StringBuffer();
		for (int i = 0; i < userGroup.length; i++) {
			groups.append(userGroup[i].getGroup());
			if (i + 1 != userGroup.length) {
				groups.append(";");
			}
		}
		return groups.toString();
	}

	private String getZones(final UserZones[] userZone) {
		StringBuffer zones = new StringBuffer();
		for (int i = 0; i < userZone.length; i++) {
			zones.append(userZone[i].getZone());
			if (i + 1 != userZone.length) {
				zones.append(";");
			}
		}
		return zones.toString();
	}
}
