/*
 * Concrete request that removes users from a group. The group-to-user rows and the name checks all
 * come from UserGroupMappingRequest, and this class supplies only command id 101.
 */
package com.fennomex.bankfusion.commander.requests.security;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.fennomex.bankfusion.commander.requests.security.inputs.IGroupData;
import com.fennomex.bankfusion.utils.Tracer;

public class RemoveUsersFromGroupRequest extends UserGroupMappingRequest {

	public final static String CVS_REVISION = "$Revision: 1.1 $"; 

	static {
		Tracer.register(CVS_REVISION);
	}
	
	public RemoveUsersFromGroupRequest(String sessionId, IGroupData groupData, ICommandRequester source) {
		// The group data and its users collection are passed on unchanged to the mapping base
		// class.
		super(sessionId, groupData, source);

	}

	public RemoveUsersFromGroupRequest(IUserToken utok, IGroupData groupData, ICommandRequester source) {
		super(utok, groupData, source);

	}

	public int getCommandId() {
		return 101; 
	}

}
