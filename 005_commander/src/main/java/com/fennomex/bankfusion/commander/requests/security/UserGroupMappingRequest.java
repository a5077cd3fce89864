/*
 * Shared base for requests that change the links between one group and a set of users, with the
 * command id left to subclasses. createInputData turns the group and its users into one
 * SecurityTreeObject row per user. validateInput checks that the group has a name or id and that
 * every user has a name.
 */
package com.fennomex.bankfusion.commander.requests.security;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.oblatro.bankfusion.subsystem.security.common.impl.SecurityTreeObject;
import com.fennomex.bankfusion.commander.requests.security.inputs.IGroupData;
import com.fennomex.bankfusion.commander.requests.security.inputs.IUserData;
import com.fennomex.bankfusion.utils.Tracer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public abstract class UserGroupMappingRequest extends SecurityRelatedRequest {

	public final static String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}

	private final static transient Log logger = LogFactory.getLog(CreateUserRequest.class.getName());
	
	public UserGroupMappingRequest(String sessionId, IGroupData groupData, ICommandRequester source) {
		super(sessionId, groupData, source);

	}

	public UserGroupMappingRequest(IUserToken utok, IGroupData groupData, ICommandRequester source) {
		super(utok, groupData, source);

	}

	protected Object createInputData() {
		// The cast holds because both constructors accept only IGroupData, and the stored data is
		// fixed after construction.
		IGroupData input = (IGroupData) getSecurityData();
		Collection inputData = new ArrayList();
		Iterator iter = input.getUsers().iterator();
		IUserData user = null;
		SecurityTreeObject treeObject = null;
		// Every row repeats the group id and name next to one user. For example, group "G1" with
		// users "ann" and "bob" gives two rows. An empty users collection sends an empty list.
		while (iter.hasNext()) {
			user = (IUserData) iter.next();
			treeObject = new SecurityTreeObject();
			treeObject.setGroupID(input.getId());
			treeObject.setGroupName(input.getName());
			// Only the user's name is copied into the row, so the name is the sole user identifier
			// the receiver sees.
			treeObject.setUserName(user.getName());
			inputData.add(treeObject);
		}
		return inputData;
	}

	/**
	 * Checks that the group is identified by a name or id and each of its users by a name.
	 */
	public void validateInput() {
		// The base class checks run first, then the group check, then each user.
		super.validateInput();
		IGroupData input = (IGroupData) getSecurityData();

		//first check if the group is properly identified by a name or id
		if (input.getName().length() == 0 && input.getId().length() == 0)
			throwBankFusionCommanderValidationError(12000012, logger);
		//then check if every user is properly identified
		Iterator iter = input.getUsers().iterator();
		IUserData user = null;
		while (iter.hasNext()) {
			user = (IUserData) iter.next();
			// Each user needs a non-empty name, matching the user delete, and an empty one reports
			// 12000005. A null name would throw NullPointerException here.
			if (user.getName().length() == 0)
				throwBankFusionCommanderValidationError(12000005,logger);
		}

	}
}
