package com.fennomex.bankfusion.commander.requests.security;

import com.oblatro.bankfusion.subsystem.messaging.webservice.ICommandRequester;
import com.oblatro.bankfusion.subsystem.messaging.webservice.IUserToken;
import com.fennomex.bankfusion.commander.requests.security.inputs.IGroupData;
import com.fennomex.bankfusion.utils.Tracer;

/**
 * <p>
 * Title: AddUsersToGroupRequest </p>
 * 
 * <p>
 * Description: Encapsulates all the information necessary to send a request to the server to add
 * users to a group.</p>
 * 
 */
public class AddUsersToGroupRequest extends UserGroupMappingRequest {

	public static final String CVS_REVISION = "$Revision: 1.1 $";

	static {
		Tracer.register(CVS_REVISION);
	}

	/**
	 * Both constructors only pass through; the group data carries the group and the users to add
	 * to it.
	 */
	public AddUsersToGroupRequest(String username, IGroupData groupData, ICommandRequester commandRequester) {
		super(username, groupData, commandRequester);
	}

	public AddUsersToGroupRequest(IUserToken userToken, IGroupData groupData, ICommandRequester commandRequester) {
		super(userToken, groupData, commandRequester);
	}

	public int getCommandId() {
		// Mapping logic is inherited from UserGroupMappingRequest; this class supplies only the
		// command id.
		return 100;
	}
}
